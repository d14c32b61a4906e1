/*
 * Wraps the uala_auth_horizontal_recycler_view layout, a RelativeLayout root with a single
 * RecyclerView, and exposes that RecyclerView as a field. inflate creates the tree and passes it
 * to bind, which returns a binding only when the RecyclerView is found under the given root.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthHorizontalRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rowHorizontalRecyclerview;

  private UalaAuthHorizontalRecyclerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rowHorizontalRecyclerview) {
    this.rootView = rootView;
    this.rowHorizontalRecyclerview = rowHorizontalRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthHorizontalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthHorizontalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params. The addView below attaches the root
    // when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.uala_auth_horizontal_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthHorizontalRecyclerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one lookup, a break here always leaves id as R.id.row_horizontal_recyclerview, so that
    // is the name the exception reports.
    missingId: {
      id = R.id.row_horizontal_recyclerview;
      RecyclerView rowHorizontalRecyclerview = rootView.findViewById(id);
      if (rowHorizontalRecyclerview == null) {
        break missingId;
      }

      return new UalaAuthHorizontalRecyclerViewBinding((RelativeLayout) rootView,
          rowHorizontalRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

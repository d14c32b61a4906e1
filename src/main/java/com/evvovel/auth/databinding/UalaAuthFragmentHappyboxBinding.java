/*
 * Wraps the happybox layout in a typed holder whose root must be a RelativeLayout containing a
 * close FrameLayout, a top bar RelativeLayout and a RecyclerView. Both inflate overloads end in
 * bind, which searches the inflated tree for the three children by id and hands them to the
 * private constructor, so an instance exists only when every child was found. A missing child
 * aborts binding with a NullPointerException that names its id.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthFragmentHappyboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentHappyboxClose;

  @NonNull
  public final RelativeLayout fragmentHappyboxTopbar;

  @NonNull
  public final RecyclerView list;

  private UalaAuthFragmentHappyboxBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentHappyboxClose, @NonNull RelativeLayout fragmentHappyboxTopbar,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.fragmentHappyboxClose = fragmentHappyboxClose;
    this.fragmentHappyboxTopbar = fragmentHappyboxTopbar;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthFragmentHappyboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root gets no layout parameters from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentHappyboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is false so the inflater can build layout parameters for
    // that parent yet return the layout's own root. Attaching is then done by hand below, so bind
    // still receives the root and not the parent.
    View root = inflater.inflate(R.layout.uala_auth_fragment_happybox, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentHappyboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before checking, so an early break leaves id on the first
    // missing view. For example, if the top bar is absent, the list is never searched and the
    // error names fragment_happybox_topbar.
    missingId: {
      id = R.id.fragment_happybox_close;
      FrameLayout fragmentHappyboxClose = rootView.findViewById(id);
      if (fragmentHappyboxClose == null) {
        break missingId;
      }

      id = R.id.fragment_happybox_topbar;
      RelativeLayout fragmentHappyboxTopbar = rootView.findViewById(id);
      if (fragmentHappyboxTopbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. Any other view type fails this cast with a
      // ClassCastException, even when all three children exist.
      return new UalaAuthFragmentHappyboxBinding((RelativeLayout) rootView, fragmentHappyboxClose,
          fragmentHappyboxTopbar, list);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

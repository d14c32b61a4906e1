/*
 * Wraps the orders layout in a typed holder with a RelativeLayout root and three children: a
 * BounceCircles loader, a RecyclerView and a loading FrameLayout container. Inflation produces the
 * root, and bind looks the three children up by id. It builds the binding only when all are found
 * and otherwise throws a NullPointerException naming the first missing id.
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
import com.evvovel.common.ui.loader.BounceCircles;

public final class UalaAuthFragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BounceCircles fullscreenLoading;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout loadingContainer;

  private UalaAuthFragmentOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull BounceCircles fullscreenLoading, @NonNull RecyclerView list,
      @NonNull FrameLayout loadingContainer) {
    this.rootView = rootView;
    this.fullscreenLoading = fullscreenLoading;
    this.list = list;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthFragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the root, while the parent still supplies layout
    // parameters when present.
    View root = inflater.inflate(R.layout.uala_auth_fragment_orders, parent, false);
    // Requires a non-null parent when the flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, and id keeps that lookup's value. With the loader missing,
    // the first lookup breaks and neither list nor loading_container is searched.
    missingId: {
      id = R.id.fullscreen_loading;
      BounceCircles fullscreenLoading = rootView.findViewById(id);
      if (fullscreenLoading == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_container;
      FrameLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new UalaAuthFragmentOrdersBinding((RelativeLayout) rootView, fullscreenLoading, list,
          loadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

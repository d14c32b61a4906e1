/*
 * Wraps the order layout in a typed holder with six children under a RelativeLayout root: a back
 * RelativeLayout, a BounceCircles loader, a RecyclerView, a FrameLayout loading container, a title
 * TextView and a top bar. Both inflate overloads route the new root into bind, which resolves the
 * six ids in order and constructs the binding only when all are present. The first missing one
 * raises a NullPointerException with its name.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;
import com.evvovel.common.ui.loader.BounceCircles;

public final class UalaAuthFragmentOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final BounceCircles fullscreenLoading;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * Private, so bind is the single caller, and it passes only views that have passed their null
   * checks.
   */
  private UalaAuthFragmentOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout back, @NonNull BounceCircles fullscreenLoading,
      @NonNull RecyclerView list, @NonNull FrameLayout loadingContainer, @NonNull TextView title,
      @NonNull RelativeLayout topbar) {
    this.rootView = rootView;
    this.back = back;
    this.fullscreenLoading = fullscreenLoading;
    this.list = list;
    this.loadingContainer = loadingContainer;
    this.title = title;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthFragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so that inflate returns the root, while a given parent still shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.uala_auth_fragment_order, parent, false);
    // attachToParent set to true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is reassigned before each lookup so that a break reports the right view. If only
    // title is missing, four lookups pass, the fifth breaks, the message names title, and topbar
    // is never searched.
    missingId: {
      id = R.id.back;
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.title;
      // If the view under this id is not a TextView, this assignment throws ClassCastException.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new UalaAuthFragmentOrderBinding((RelativeLayout) rootView, back, fullscreenLoading,
          list, loadingContainer, title, topbar);
    }
    // Reached only through a break, where the failed id is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

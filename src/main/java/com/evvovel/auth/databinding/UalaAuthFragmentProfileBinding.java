/*
 * Wraps the uala_auth_fragment_profile layout, exposing its loader, a FrameLayout container and a
 * list as final fields. The inflate overloads build the layout and delegate to bind, which finds
 * the three required children by ID and throws a NullPointerException naming the first missing
 * one.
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

public final class UalaAuthFragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned only by the constructor and non-null once bind returns, like the other public fields.
   */
  @NonNull
  public final BounceCircles fragmentAccountFullscreenLoading;

  @NonNull
  public final FrameLayout fragmentAccountLoadingContainer;

  @NonNull
  public final RecyclerView list;

  private UalaAuthFragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull BounceCircles fragmentAccountFullscreenLoading,
      @NonNull FrameLayout fragmentAccountLoadingContainer, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.fragmentAccountFullscreenLoading = fragmentAccountFullscreenLoading;
    this.fragmentAccountLoadingContainer = fragmentAccountLoadingContainer;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static UalaAuthFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets layout params from parent's type;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.uala_auth_fragment_profile, parent, false);
    // Requires a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup so the throw can name it; if the container is missing, the
    // loader lookup passes and id is R.id.fragment_account_loading_container after the break.
    missingId: {
      id = R.id.fragment_account_fullscreen_loading;
      BounceCircles fragmentAccountFullscreenLoading = rootView.findViewById(id);
      if (fragmentAccountFullscreenLoading == null) {
        break missingId;
      }

      id = R.id.fragment_account_loading_container;
      FrameLayout fragmentAccountLoadingContainer = rootView.findViewById(id);
      if (fragmentAccountLoadingContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root is cast, not searched for, and must be a RelativeLayout.
      return new UalaAuthFragmentProfileBinding((RelativeLayout) rootView,
          fragmentAccountFullscreenLoading, fragmentAccountLoadingContainer, list);
    }
    // Only the first missing view is reported, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

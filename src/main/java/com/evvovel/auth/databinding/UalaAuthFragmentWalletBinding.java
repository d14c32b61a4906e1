/*
 * Gives typed access to the views of the uala_auth_fragment_wallet layout, whose RelativeLayout
 * root holds a BounceCircles loader, a FrameLayout container and a RecyclerView. inflate builds
 * the tree from the layout resource and passes it to bind. bind can also be called on a tree that
 * already exists. It finds each child by id and constructs the binding only when all three exist,
 * so the public fields of a returned instance are never null.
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

/**
 * Binding for the wallet fragment layout
 */
public final class UalaAuthFragmentWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BounceCircles fragmentWalletFullscreenLoading;

  @NonNull
  public final FrameLayout fragmentWalletLoadingContainer;

  @NonNull
  public final RecyclerView list;

  private UalaAuthFragmentWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull BounceCircles fragmentWalletFullscreenLoading,
      @NonNull FrameLayout fragmentWalletLoadingContainer, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.fragmentWalletFullscreenLoading = fragmentWalletFullscreenLoading;
    this.fragmentWalletLoadingContainer = fragmentWalletLoadingContainer;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthFragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent while leaving the root detached. When attachToParent is true, parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.uala_auth_fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if the first two views are found but list is not, id still holds R.id.list at the
    // break, so the exception names the list view.
    missingId: {
      id = R.id.fragment_wallet_fullscreen_loading;
      BounceCircles fragmentWalletFullscreenLoading = rootView.findViewById(id);
      if (fragmentWalletFullscreenLoading == null) {
        break missingId;
      }

      id = R.id.fragment_wallet_loading_container;
      FrameLayout fragmentWalletLoadingContainer = rootView.findViewById(id);
      if (fragmentWalletLoadingContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, even after
      // every lookup has succeeded.
      return new UalaAuthFragmentWalletBinding((RelativeLayout) rootView,
          fragmentWalletFullscreenLoading, fragmentWalletLoadingContainer, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

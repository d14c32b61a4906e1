/*
 * Gives typed access to the two children of the uala_auth_fragment_yellowpass layout, a plain View
 * and a RecyclerView, under a RelativeLayout root. inflate creates the tree from the resource and
 * passes it to bind. bind finds both children by id and fails with a NullPointerException naming
 * the first one that is absent.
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

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class UalaAuthFragmentYellowpassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final RecyclerView list;

  private UalaAuthFragmentYellowpassBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthFragmentYellowpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentYellowpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached afterwards, and only if
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.uala_auth_fragment_yellowpass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentYellowpassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view; a root that is not a RelativeLayout fails
      // this cast.
      return new UalaAuthFragmentYellowpassBinding((RelativeLayout) rootView, backgroundView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

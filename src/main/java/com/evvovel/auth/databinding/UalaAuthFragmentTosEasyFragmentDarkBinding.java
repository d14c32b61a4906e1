/*
 * Wraps the uala_auth_fragment_tos_easy_fragment_dark layout, exposing a list and a top bar with
 * two child views as final fields. Both inflate overloads build that layout and call bind, which
 * resolves each of four required IDs in a fixed order and throws a NullPointerException naming the
 * first absent one.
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

import de.morrox.fontinator.FontTextView;

public final class UalaAuthFragmentTosEasyFragmentDarkBinding implements ViewBinding {
  /**
   * The view bind received, cast rather than looked up; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final FrameLayout topbarBack;

  @NonNull
  public final FontTextView topbarTitle;

  /**
   * Private so instances exist only after bind has found every view.
   */
  private UalaAuthFragmentTosEasyFragmentDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull RelativeLayout topbar, @NonNull FrameLayout topbarBack,
      @NonNull FontTextView topbarTitle) {
    this.rootView = rootView;
    this.list = list;
    this.topbar = topbar;
    this.topbarBack = topbarBack;
    this.topbarTitle = topbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the layout are not kept.
   */
  @NonNull
  public static UalaAuthFragmentTosEasyFragmentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentTosEasyFragmentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below if asked for.
    View root = inflater.inflate(R.layout.uala_auth_fragment_tos_easy_fragment_dark, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentTosEasyFragmentDarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its ID; if topbar_title is missing, the first three pass and id is
    // R.id.topbar_title when the block is left.
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.topbar_back;
      FrameLayout topbarBack = rootView.findViewById(id);
      if (topbarBack == null) {
        break missingId;
      }

      id = R.id.topbar_title;
      FontTextView topbarTitle = rootView.findViewById(id);
      if (topbarTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root even when all lookups succeed.
      return new UalaAuthFragmentTosEasyFragmentDarkBinding((RelativeLayout) rootView, list, topbar,
          topbarBack, topbarTitle);
    }
    // The message carries the resource name of the first missing view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

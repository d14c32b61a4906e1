/*
 * Holds a RelativeLayout root and a title FontTextView for the dark title row layout. The title ID
 * is the same one the light title row uses, so bind accepts a tree from either layout; only
 * inflate fixes which layout resource is read.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowLoginSignupTitleDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView rowLoginSignupTitle;

  private UalaAuthRowLoginSignupTitleDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView rowLoginSignupTitle) {
    this.rootView = rootView;
    this.rowLoginSignupTitle = rowLoginSignupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowLoginSignupTitleDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowLoginSignupTitleDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_login_signup_title_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowLoginSignupTitleDarkBinding bind(@NonNull View rootView) {
    // A missing title view throws NullPointerException carrying the resource name; otherwise the
    // root is cast and wrapped.
    int id = R.id.row_login_signup_title;
    FontTextView rowLoginSignupTitle = rootView.findViewById(id);
    if (rowLoginSignupTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UalaAuthRowLoginSignupTitleDarkBinding((RelativeLayout) rootView, rowLoginSignupTitle);
  }
}

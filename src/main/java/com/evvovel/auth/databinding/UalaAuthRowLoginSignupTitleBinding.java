/*
 * Pairs the title row's RelativeLayout root with its single FontTextView, so callers reach the
 * text view without their own lookup. inflate builds the view tree and passes it to bind, which
 * fails fast if the title view is absent.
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

public final class UalaAuthRowLoginSignupTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView rowLoginSignupTitle;

  private UalaAuthRowLoginSignupTitleBinding(@NonNull RelativeLayout rootView,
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
  public static UalaAuthRowLoginSignupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowLoginSignupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the root's layout params;
    // addView then runs only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.uala_auth_row_login_signup_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowLoginSignupTitleBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants; a null result means the layout lacks
    // this ID and leads to the exception below.
    int id = R.id.row_login_signup_title;
    FontTextView rowLoginSignupTitle = rootView.findViewById(id);
    if (rowLoginSignupTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UalaAuthRowLoginSignupTitleBinding((RelativeLayout) rootView, rowLoginSignupTitle);
  }
}

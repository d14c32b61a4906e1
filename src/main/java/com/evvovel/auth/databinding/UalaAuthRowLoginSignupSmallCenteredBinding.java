/*
 * Wraps the small-centered row layout, exposing its RelativeLayout root and a single FontTextView.
 * inflate builds the tree from the layout resource and calls bind, which requires that one text
 * view to be present.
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

public final class UalaAuthRowLoginSignupSmallCenteredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView rowLoginSignupSmallCenteredText;

  private UalaAuthRowLoginSignupSmallCenteredBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView rowLoginSignupSmallCenteredText) {
    this.rootView = rootView;
    this.rowLoginSignupSmallCenteredText = rowLoginSignupSmallCenteredText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowLoginSignupSmallCenteredBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowLoginSignupSmallCenteredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout params only; attaching is done explicitly
    // afterwards, and attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.uala_auth_row_login_signup_small_centered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowLoginSignupSmallCenteredBinding bind(@NonNull View rootView) {
    // With one required child there is no labeled block: a failed lookup throws straight away with
    // the resource name of this ID.
    int id = R.id.row_login_signup_small_centered_text;
    FontTextView rowLoginSignupSmallCenteredText = rootView.findViewById(id);
    if (rowLoginSignupSmallCenteredText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to RelativeLayout; a root of another type throws ClassCastException.
    return new UalaAuthRowLoginSignupSmallCenteredBinding((RelativeLayout) rootView,
        rowLoginSignupSmallCenteredText);
  }
}

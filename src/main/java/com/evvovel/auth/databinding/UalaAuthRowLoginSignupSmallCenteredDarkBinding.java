/*
 * Gives typed access to the dark variant of the small-centered row: a RelativeLayout root and one
 * FontTextView. It shares the text view's ID with the light variant but inflates its own layout
 * resource. bind would accept a tree from either layout, since it checks only that ID and the root
 * type.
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

public final class UalaAuthRowLoginSignupSmallCenteredDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView rowLoginSignupSmallCenteredText;

  private UalaAuthRowLoginSignupSmallCenteredDarkBinding(@NonNull RelativeLayout rootView,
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
  public static UalaAuthRowLoginSignupSmallCenteredDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowLoginSignupSmallCenteredDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; the addView below attaches when requested
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.uala_auth_row_login_signup_small_centered_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowLoginSignupSmallCenteredDarkBinding bind(@NonNull View rootView) {
    // Only one view is required, so a miss throws immediately, with a message whose resource name
    // ends in row_login_signup_small_centered_text.
    int id = R.id.row_login_signup_small_centered_text;
    FontTextView rowLoginSignupSmallCenteredText = rootView.findViewById(id);
    if (rowLoginSignupSmallCenteredText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UalaAuthRowLoginSignupSmallCenteredDarkBinding((RelativeLayout) rootView,
        rowLoginSignupSmallCenteredText);
  }
}

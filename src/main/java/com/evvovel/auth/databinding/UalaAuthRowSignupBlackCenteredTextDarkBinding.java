/*
 * Binds the dark variant of the centered signup row. It reads the same id,
 * row_signup_black_centered_text, as UalaAuthRowSignupBlackCenteredTextBinding, but from its own
 * layout resource. The layout is inflated through the three-argument inflate and handed to bind,
 * which casts the LinearLayout root, finds the single FontTextView and throws if it is absent.
 * container and getRoot() both return that root.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowSignupBlackCenteredTextDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same instance as rootView, exposed publicly under the container name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FontTextView rowSignupBlackCenteredText;

  private UalaAuthRowSignupBlackCenteredTextDarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FontTextView rowSignupBlackCenteredText) {
    this.rootView = rootView;
    this.container = container;
    this.rowSignupBlackCenteredText = rowSignupBlackCenteredText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowSignupBlackCenteredTextDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowSignupBlackCenteredTextDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The dark layout is the only difference from the light binding. parent lends layout params
    // here and is added to below only when attachToParent is true, which then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.uala_auth_row_signup_black_centered_text_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowSignupBlackCenteredTextDarkBinding bind(@NonNull View rootView) {
    // Cast happens before the lookup, so a wrong root type fails with ClassCastException rather
    // than the missing-view message.
    LinearLayout container = (LinearLayout) rootView;

    int id = R.id.row_signup_black_centered_text;
    FontTextView rowSignupBlackCenteredText = rootView.findViewById(id);
    // The layout must contain this id somewhere under the root, since findViewById searches the
    // root and all its descendants.
    if (rowSignupBlackCenteredText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UalaAuthRowSignupBlackCenteredTextDarkBinding((LinearLayout) rootView, container,
        rowSignupBlackCenteredText);
  }
}

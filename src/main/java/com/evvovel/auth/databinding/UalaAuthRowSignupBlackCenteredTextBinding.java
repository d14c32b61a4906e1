/*
 * Holds typed references into a signup row whose root is a LinearLayout with one FontTextView
 * inside it. The three-argument inflate always delegates to bind, so the cast, the lookup and the
 * missing-view check happen in one place. The container field is the root itself, so container and
 * getRoot() return the same object.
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

public final class UalaAuthRowSignupBlackCenteredTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from a single cast of the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FontTextView rowSignupBlackCenteredText;

  private UalaAuthRowSignupBlackCenteredTextBinding(@NonNull LinearLayout rootView,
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
  public static UalaAuthRowSignupBlackCenteredTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag skip the addView branch, so this overload never needs a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowSignupBlackCenteredTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done next so bind sees the same
    // root either way. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.uala_auth_row_signup_black_centered_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowSignupBlackCenteredTextBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing-id error can be raised.
    LinearLayout container = (LinearLayout) rootView;

    int id = R.id.row_signup_black_centered_text;
    FontTextView rowSignupBlackCenteredText = rootView.findViewById(id);
    if (rowSignupBlackCenteredText == null) {
      // getResourceName turns the numeric id into its full resource name, so the message names the
      // absent view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UalaAuthRowSignupBlackCenteredTextBinding((LinearLayout) rootView, container,
        rowSignupBlackCenteredText);
  }
}

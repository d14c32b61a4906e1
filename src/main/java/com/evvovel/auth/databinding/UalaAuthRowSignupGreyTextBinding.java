/*
 * Binds the grey-text signup row: a LinearLayout root with one FontTextView. inflate builds the
 * view tree and passes its root to bind. bind casts the root once, stores it as both rootView and
 * container, and stops with a NullPointerException naming the id if the text view is absent.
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

public final class UalaAuthRowSignupGreyTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, taken from one cast of the root in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FontTextView rowSignupGreyText;

  private UalaAuthRowSignupGreyTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FontTextView rowSignupGreyText) {
    this.rootView = rootView;
    this.container = container;
    this.rowSignupGreyText = rowSignupGreyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowSignupGreyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false means the root is returned unattached, and its own layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowSignupGreyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so bind runs on the inflated root in both branches.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uala_auth_row_signup_grey_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowSignupGreyTextBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before the id is checked.
    LinearLayout container = (LinearLayout) rootView;

    int id = R.id.row_signup_grey_text;
    FontTextView rowSignupGreyText = rootView.findViewById(id);
    if (rowSignupGreyText == null) {
      // Converts the numeric id to its full resource name so the exception text identifies the
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UalaAuthRowSignupGreyTextBinding((LinearLayout) rootView, container,
        rowSignupGreyText);
  }
}

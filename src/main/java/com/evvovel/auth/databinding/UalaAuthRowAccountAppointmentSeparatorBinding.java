/*
 * Wraps one inflated row layout that has no child views with ids, so only the root is exposed.
 * Each of the two inflate methods creates the row from the layout resource and passes it to bind,
 * which performs no lookups and just checks the root and casts it to RelativeLayout.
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

public final class UalaAuthRowAccountAppointmentSeparatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind after its null check.
   */
  private UalaAuthRowAccountAppointmentSeparatorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, leaving placement to the caller.
   */
  @NonNull
  public static UalaAuthRowAccountAppointmentSeparatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentSeparatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the row itself and not a given parent.
    View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_separator, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentSeparatorBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard, and it throws a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout makes this cast throw ClassCastException.
    return new UalaAuthRowAccountAppointmentSeparatorBinding((RelativeLayout) rootView);
  }
}

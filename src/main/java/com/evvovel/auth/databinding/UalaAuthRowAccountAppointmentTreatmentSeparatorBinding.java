/*
 * Wraps one inflated row layout that has no child views with ids and exposes only its
 * RelativeLayout root. Each of the two inflate methods inflates the layout resource and passes the
 * root to bind, which checks it for null and casts it without any id lookups.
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

public final class UalaAuthRowAccountAppointmentTreatmentSeparatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so instances are created only by bind after its null check.
   */
  private UalaAuthRowAccountAppointmentTreatmentSeparatorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the caller decides where the row goes.
   */
  @NonNull
  public static UalaAuthRowAccountAppointmentTreatmentSeparatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentTreatmentSeparatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the row itself rather than the parent.
    View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_treatment_separator, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentTreatmentSeparatorBinding bind(@NonNull View rootView) {
    // No child lookups exist here, so this explicit null check is the only guard, and its message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not a RelativeLayout.
    return new UalaAuthRowAccountAppointmentTreatmentSeparatorBinding((RelativeLayout) rootView);
  }
}

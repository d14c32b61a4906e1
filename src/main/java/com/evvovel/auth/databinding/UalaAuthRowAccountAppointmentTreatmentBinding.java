/*
 * Wraps one inflated row layout with a price text view and a title text view, exposed as non-null
 * fields. Each of the two inflate methods inflates the layout resource and hands its root to bind.
 * bind resolves the price and then the title by id, and either returns the binding or throws with
 * the resource name of the first id it could not find.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowAccountAppointmentTreatmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentAccountAppointmentTreatmentPrice;

  @NonNull
  public final TextView fragmentAccountAppointmentTreatmentTitle;

  /**
   * Private, so every instance has passed bind's lookups and holds non-null children.
   */
  private UalaAuthRowAccountAppointmentTreatmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentAccountAppointmentTreatmentPrice,
      @NonNull TextView fragmentAccountAppointmentTreatmentTitle) {
    this.rootView = rootView;
    this.fragmentAccountAppointmentTreatmentPrice = fragmentAccountAppointmentTreatmentPrice;
    this.fragmentAccountAppointmentTreatmentTitle = fragmentAccountAppointmentTreatmentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params apply and nothing is attached.
   */
  @NonNull
  public static UalaAuthRowAccountAppointmentTreatmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentTreatmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the row itself; a given parent only shapes layout params, and attaching
    // is done below.
    View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_treatment, parent, false);
    // A true attachToParent requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentTreatmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // A failed lookup exits with id set to the view that failed; finding both returns inside the
    // block, so the throw below is reached only on failure.
    missingId: {
      id = R.id.fragment_account_appointment_treatment_price;
      TextView fragmentAccountAppointmentTreatmentPrice = rootView.findViewById(id);
      if (fragmentAccountAppointmentTreatmentPrice == null) {
        break missingId;
      }

      id = R.id.fragment_account_appointment_treatment_title;
      TextView fragmentAccountAppointmentTreatmentTitle = rootView.findViewById(id);
      if (fragmentAccountAppointmentTreatmentTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new UalaAuthRowAccountAppointmentTreatmentBinding((RelativeLayout) rootView,
          fragmentAccountAppointmentTreatmentPrice, fragmentAccountAppointmentTreatmentTitle);
    }
    // getResourceName maps the numeric id to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

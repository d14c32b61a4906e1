/*
 * Wraps one inflated row layout that pairs a RecyclerView with a LinearLayout shadow view, and
 * exposes both as non-null typed fields. Each of the two inflate methods inflates the layout
 * resource and passes its root to bind. bind looks up the RecyclerView first and then the shadow
 * view, and returns a binding only when both exist; otherwise it throws with the resource name of
 * the first id it missed. Configuring the list, such as its adapter or layout manager, is left to
 * the caller through the exposed field.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowAccountAppointmentShadowContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rowAccountAppointmentShadowContainerRecyclerview;

  @NonNull
  public final LinearLayout rowAccountAppointmentShadowContainerShadowView;

  /**
   * Private, so every instance comes from bind with both children already found.
   */
  private UalaAuthRowAccountAppointmentShadowContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rowAccountAppointmentShadowContainerRecyclerview,
      @NonNull LinearLayout rowAccountAppointmentShadowContainerShadowView) {
    this.rootView = rootView;
    this.rowAccountAppointmentShadowContainerRecyclerview = rowAccountAppointmentShadowContainerRecyclerview;
    this.rowAccountAppointmentShadowContainerShadowView = rowAccountAppointmentShadowContainerShadowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params apply and the row stays detached.
   */
  @NonNull
  public static UalaAuthRowAccountAppointmentShadowContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentShadowContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated row; a non-null parent only lends layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_shadow_container, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentShadowContainerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The first failed lookup breaks out with id still holding its id; for example, a found
    // RecyclerView with an absent shadow view leaves id as the shadow view id.
    missingId: {
      id = R.id.row_account_appointment_shadow_container_recyclerview;
      RecyclerView rowAccountAppointmentShadowContainerRecyclerview = rootView.findViewById(id);
      if (rowAccountAppointmentShadowContainerRecyclerview == null) {
        break missingId;
      }

      id = R.id.row_account_appointment_shadow_container_shadowView;
      LinearLayout rowAccountAppointmentShadowContainerShadowView = rootView.findViewById(id);
      if (rowAccountAppointmentShadowContainerShadowView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new UalaAuthRowAccountAppointmentShadowContainerBinding((RelativeLayout) rootView,
          rowAccountAppointmentShadowContainerRecyclerview, rowAccountAppointmentShadowContainerShadowView);
    }
    // getResourceName turns the numeric id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

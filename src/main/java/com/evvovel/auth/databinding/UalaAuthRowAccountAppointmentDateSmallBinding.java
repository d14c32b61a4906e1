/*
 * Wraps the uala_auth_row_account_appointment_date_small layout: a RelativeLayout root holding
 * four TextViews for a date, start time, separator and end time, plus a LinearLayout named
 * rowAccountAppointmentDateSmallPaid. inflate builds the tree from the resource and passes it to
 * bind. bind finds all five children by id in field order and builds the binding only when each
 * one exists. Its date and time ids are the same R.id constants the plain date row binding uses,
 * so both layouts resolve those views through identical lookups.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowAccountAppointmentDateSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowAccountAppointmentDateDate;

  @NonNull
  public final LinearLayout rowAccountAppointmentDateSmallPaid;

  @NonNull
  public final TextView rowAccountAppointmentDateTimeEnd;

  @NonNull
  public final TextView rowAccountAppointmentDateTimeSeparator;

  @NonNull
  public final TextView rowAccountAppointmentDateTimeStart;

  private UalaAuthRowAccountAppointmentDateSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rowAccountAppointmentDateDate,
      @NonNull LinearLayout rowAccountAppointmentDateSmallPaid,
      @NonNull TextView rowAccountAppointmentDateTimeEnd,
      @NonNull TextView rowAccountAppointmentDateTimeSeparator,
      @NonNull TextView rowAccountAppointmentDateTimeStart) {
    this.rootView = rootView;
    this.rowAccountAppointmentDateDate = rowAccountAppointmentDateDate;
    this.rowAccountAppointmentDateSmallPaid = rowAccountAppointmentDateSmallPaid;
    this.rowAccountAppointmentDateTimeEnd = rowAccountAppointmentDateTimeEnd;
    this.rowAccountAppointmentDateTimeSeparator = rowAccountAppointmentDateTimeSeparator;
    this.rowAccountAppointmentDateTimeStart = rowAccountAppointmentDateTimeStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentDateSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentDateSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here. The addView below attaches the root
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_date_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentDateSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if the date is found but the paid LinearLayout is not, id holds
    // R.id.row_account_appointment_date_small_paid at the break. The three time lookups are then
    // skipped, and the exception names that view.
    missingId: {
      id = R.id.row_account_appointment_date_date;
      TextView rowAccountAppointmentDateDate = rootView.findViewById(id);
      if (rowAccountAppointmentDateDate == null) {
        break missingId;
      }

      id = R.id.row_account_appointment_date_small_paid;
      // The LinearLayout type comes from findViewById's generic return type. A view with this id
      // but of another type fails at this assignment with a ClassCastException, before the null
      // check runs.
      LinearLayout rowAccountAppointmentDateSmallPaid = rootView.findViewById(id);
      if (rowAccountAppointmentDateSmallPaid == null) {
        break missingId;
      }

      id = R.id.row_account_appointment_date_time_end;
      TextView rowAccountAppointmentDateTimeEnd = rootView.findViewById(id);
      if (rowAccountAppointmentDateTimeEnd == null) {
        break missingId;
      }

      id = R.id.row_account_appointment_date_time_separator;
      TextView rowAccountAppointmentDateTimeSeparator = rootView.findViewById(id);
      if (rowAccountAppointmentDateTimeSeparator == null) {
        break missingId;
      }

      id = R.id.row_account_appointment_date_time_start;
      TextView rowAccountAppointmentDateTimeStart = rootView.findViewById(id);
      if (rowAccountAppointmentDateTimeStart == null) {
        break missingId;
      }

      // The four TextView arguments share one type, so only their order ties each one to the right
      // field, and that order matches the constructor's parameter list. A root that is not a
      // RelativeLayout fails this cast.
      return new UalaAuthRowAccountAppointmentDateSmallBinding((RelativeLayout) rootView,
          rowAccountAppointmentDateDate, rowAccountAppointmentDateSmallPaid,
          rowAccountAppointmentDateTimeEnd, rowAccountAppointmentDateTimeSeparator,
          rowAccountAppointmentDateTimeStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

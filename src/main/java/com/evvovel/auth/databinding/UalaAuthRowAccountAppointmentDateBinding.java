/*
 * Wraps the uala_auth_row_account_appointment_date layout, a RelativeLayout root holding four
 * TextViews for a date, a start time, a separator and an end time. inflate builds the tree from
 * the resource and hands it to bind. bind looks the four up by id and constructs the binding only
 * when all are present. Fields and constructor parameters follow the same alphabetical order:
 * date, time end, separator, time start.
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

public final class UalaAuthRowAccountAppointmentDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowAccountAppointmentDateDate;

  @NonNull
  public final TextView rowAccountAppointmentDateTimeEnd;

  @NonNull
  public final TextView rowAccountAppointmentDateTimeSeparator;

  @NonNull
  public final TextView rowAccountAppointmentDateTimeStart;

  private UalaAuthRowAccountAppointmentDateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rowAccountAppointmentDateDate,
      @NonNull TextView rowAccountAppointmentDateTimeEnd,
      @NonNull TextView rowAccountAppointmentDateTimeSeparator,
      @NonNull TextView rowAccountAppointmentDateTimeStart) {
    this.rootView = rootView;
    this.rowAccountAppointmentDateDate = rowAccountAppointmentDateDate;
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
  public static UalaAuthRowAccountAppointmentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent while keeping the root detached. Attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the field order: date, time end, separator, time start. Example: if the first
    // two are found but the separator is not, id holds
    // R.id.row_account_appointment_date_time_separator at the break. The start time is then never
    // looked up, and the exception names the separator.
    missingId: {
      id = R.id.row_account_appointment_date_date;
      TextView rowAccountAppointmentDateDate = rootView.findViewById(id);
      if (rowAccountAppointmentDateDate == null) {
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

      // All four arguments are TextViews, so only their order ties each one to the right field;
      // swapping two would still compile. A root that is not a RelativeLayout fails the cast.
      return new UalaAuthRowAccountAppointmentDateBinding((RelativeLayout) rootView,
          rowAccountAppointmentDateDate, rowAccountAppointmentDateTimeEnd,
          rowAccountAppointmentDateTimeSeparator, rowAccountAppointmentDateTimeStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

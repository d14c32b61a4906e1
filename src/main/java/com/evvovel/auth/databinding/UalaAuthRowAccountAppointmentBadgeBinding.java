/*
 * Wraps the uala_auth_row_account_appointment_badge layout, a RelativeLayout root holding one
 * TextView exposed as rowAccountAppointmentBadge. inflate builds the tree from the resource and
 * passes it to bind. bind can also be called on a tree inflated elsewhere, and it returns a
 * binding only when that TextView is found.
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

public final class UalaAuthRowAccountAppointmentBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowAccountAppointmentBadge;

  private UalaAuthRowAccountAppointmentBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rowAccountAppointmentBadge) {
    this.rootView = rootView;
    this.rowAccountAppointmentBadge = rowAccountAppointmentBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent but
    // keeps it detached until the addView below. That call runs only when attachToParent is true,
    // and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.row_account_appointment_badge;
      TextView rowAccountAppointmentBadge = rootView.findViewById(id);
      if (rowAccountAppointmentBadge == null) {
        break missingId;
      }

      return new UalaAuthRowAccountAppointmentBadgeBinding((RelativeLayout) rootView,
          rowAccountAppointmentBadge);
    }
    // Reached only after a failed lookup; the id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

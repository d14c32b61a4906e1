/*
 * Wraps one inflated row layout with a single required title text view, exposed as a non-null
 * field. The two inflate methods inflate the layout resource and delegate to bind, which finds the
 * title by id or throws with that id's resource name.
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

public final class UalaAuthRowAccountAppointmentTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentAccountAppointmentTitleTitle;

  /**
   * Private, so instances exist only after bind has found the title.
   */
  private UalaAuthRowAccountAppointmentTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentAccountAppointmentTitleTitle) {
    this.rootView = rootView;
    this.fragmentAccountAppointmentTitleTitle = fragmentAccountAppointmentTitleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static UalaAuthRowAccountAppointmentTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned root the row itself; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_title, parent, false);
    // attachToParent true presumes a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentTitleBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // There is one lookup, so breaking out always means this title id was not found under
    // rootView.
    missingId: {
      id = R.id.fragment_account_appointment_title_title;
      TextView fragmentAccountAppointmentTitleTitle = rootView.findViewById(id);
      if (fragmentAccountAppointmentTitleTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new UalaAuthRowAccountAppointmentTitleBinding((RelativeLayout) rootView,
          fragmentAccountAppointmentTitleTitle);
    }
    // The id becomes its resource name so the message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

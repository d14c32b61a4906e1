/*
 * Wraps one inflated row layout whose only required child is a title text view. The two inflate
 * methods create the row from the layout resource and delegate to bind. bind checks for the title
 * by id and either returns the binding or throws with that id's resource name.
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

public final class UalaAuthRowAccountAppointmentReviewTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowAccountAppointmentReviewTitle;

  /**
   * Private, so instances come only from bind after the title lookup has succeeded.
   */
  private UalaAuthRowAccountAppointmentReviewTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rowAccountAppointmentReviewTitle) {
    this.rootView = rootView;
    this.rowAccountAppointmentReviewTitle = rowAccountAppointmentReviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static UalaAuthRowAccountAppointmentReviewTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentReviewTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the row itself; a given parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_review_title, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentReviewTitleBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // With a single lookup, breaking out always means the title id was not found under rootView.
    missingId: {
      id = R.id.row_account_appointment_review_title;
      TextView rowAccountAppointmentReviewTitle = rootView.findViewById(id);
      if (rowAccountAppointmentReviewTitle == null) {
        break missingId;
      }

      // ClassCastException follows if rootView is not a RelativeLayout.
      return new UalaAuthRowAccountAppointmentReviewTitleBinding((RelativeLayout) rootView,
          rowAccountAppointmentReviewTitle);
    }
    // The id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

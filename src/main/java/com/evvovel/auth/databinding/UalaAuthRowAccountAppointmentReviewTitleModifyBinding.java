/*
 * Wraps one inflated row layout with two text views, one used as a modify button and one as its
 * text, exposed as non-null fields. The two inflate methods inflate the layout resource and hand
 * the root to bind. bind looks up the button first and then the text, and returns a binding only
 * when both exist; otherwise it throws with the resource name of the first missing id. The button
 * is typed as a TextView, so callers get TextView methods on it rather than Button methods.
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

public final class UalaAuthRowAccountAppointmentReviewTitleModifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowAccountAppointmentReviewTitleModifyButton;

  @NonNull
  public final TextView rowAccountAppointmentReviewTitleModifyText;

  /**
   * Private, so bind's lookups are the only route to an instance and both text fields are
   * non-null.
   */
  private UalaAuthRowAccountAppointmentReviewTitleModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rowAccountAppointmentReviewTitleModifyButton,
      @NonNull TextView rowAccountAppointmentReviewTitleModifyText) {
    this.rootView = rootView;
    this.rowAccountAppointmentReviewTitleModifyButton = rowAccountAppointmentReviewTitleModifyButton;
    this.rowAccountAppointmentReviewTitleModifyText = rowAccountAppointmentReviewTitleModifyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so the caller must place getRoot() into a hierarchy.
   */
  @NonNull
  public static UalaAuthRowAccountAppointmentReviewTitleModifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentReviewTitleModifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that root stays the row view; a non-null parent contributes only layout
    // params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_review_title_modify, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentReviewTitleModifyBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The order matters for the message: if both views are absent, id still holds the button id,
    // because the search stops at the first failure.
    missingId: {
      id = R.id.row_account_appointment_review_title_modify_button;
      TextView rowAccountAppointmentReviewTitleModifyButton = rootView.findViewById(id);
      if (rowAccountAppointmentReviewTitleModifyButton == null) {
        break missingId;
      }

      id = R.id.row_account_appointment_review_title_modify_text;
      TextView rowAccountAppointmentReviewTitleModifyText = rootView.findViewById(id);
      if (rowAccountAppointmentReviewTitleModifyText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new UalaAuthRowAccountAppointmentReviewTitleModifyBinding((RelativeLayout) rootView,
          rowAccountAppointmentReviewTitleModifyButton, rowAccountAppointmentReviewTitleModifyText);
    }
    // Converts the failing int id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated row layout that holds a quote image and a body text label, and exposes both
 * as non-null typed fields. Each of the two inflate methods creates the view tree from the layout
 * resource and passes its root to bind. bind resolves the image first and then the text, and
 * returns a binding only when both are present; otherwise it throws with the name of the first
 * missing id. After construction the binding holds fixed references and performs no further
 * lookups.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowAccountAppointmentReviewRatingResultBodyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rowAccountAppointmentReviewRatingResultBodyQuote;

  @NonNull
  public final TextView rowAccountAppointmentReviewRatingResultBodyText;

  /**
   * Private, so every instance passes through bind's lookups and cannot hold a null child.
   */
  private UalaAuthRowAccountAppointmentReviewRatingResultBodyBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView rowAccountAppointmentReviewRatingResultBodyQuote,
      @NonNull TextView rowAccountAppointmentReviewRatingResultBodyText) {
    this.rootView = rootView;
    this.rowAccountAppointmentReviewRatingResultBodyQuote = rowAccountAppointmentReviewRatingResultBodyQuote;
    this.rowAccountAppointmentReviewRatingResultBodyText = rowAccountAppointmentReviewRatingResultBodyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, which gives no container layout params and no
   * attachment.
   */
  @NonNull
  public static UalaAuthRowAccountAppointmentReviewRatingResultBodyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentReviewRatingResultBodyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes layout params;
    // attaching is done separately so that root is the row and not the parent.
    View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_review_rating_result_body, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentReviewRatingResultBodyBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // A missing view breaks out with id naming the view that failed, and finding both returns
    // inside the block; for example, a null quote image stops the search before the text id is
    // tried.
    missingId: {
      id = R.id.row_account_appointment_review_rating_result_body_quote;
      ImageView rowAccountAppointmentReviewRatingResultBodyQuote = rootView.findViewById(id);
      if (rowAccountAppointmentReviewRatingResultBodyQuote == null) {
        break missingId;
      }

      id = R.id.row_account_appointment_review_rating_result_body_text;
      TextView rowAccountAppointmentReviewRatingResultBodyText = rootView.findViewById(id);
      if (rowAccountAppointmentReviewRatingResultBodyText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new UalaAuthRowAccountAppointmentReviewRatingResultBodyBinding((RelativeLayout) rootView,
          rowAccountAppointmentReviewRatingResultBodyQuote,
          rowAccountAppointmentReviewRatingResultBodyText);
    }
    // getResourceName converts the int id into a readable name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

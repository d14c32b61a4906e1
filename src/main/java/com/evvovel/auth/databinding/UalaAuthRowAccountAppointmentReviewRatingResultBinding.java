/*
 * Wraps one inflated row layout that holds a star rating view and a text label, and gives typed,
 * non-null references to both. Each of the two inflate methods builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each child by id in a fixed order and
 * either returns a binding or throws an exception naming the first id it could not find. The root
 * and both children are set once in the constructor and never reassigned.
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
import com.evvovel.auth.component.StarRatingComponent;

public final class UalaAuthRowAccountAppointmentReviewRatingResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StarRatingComponent rowAccountAppointmentReviewRatingResultRating;

  @NonNull
  public final TextView rowAccountAppointmentReviewRatingResultText;

  /**
   * Private, so every instance comes from bind, which has already confirmed that both children
   * exist.
   */
  private UalaAuthRowAccountAppointmentReviewRatingResultBinding(
      @NonNull RelativeLayout rootView,
      @NonNull StarRatingComponent rowAccountAppointmentReviewRatingResultRating,
      @NonNull TextView rowAccountAppointmentReviewRatingResultText) {
    this.rootView = rootView;
    this.rowAccountAppointmentReviewRatingResultRating = rowAccountAppointmentReviewRatingResultRating;
    this.rowAccountAppointmentReviewRatingResultText = rowAccountAppointmentReviewRatingResultText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static UalaAuthRowAccountAppointmentReviewRatingResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentReviewRatingResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false: a non-null parent only supplies layout params here, and any
    // attaching happens below, so root stays the row itself rather than the parent that
    // attachToRoot=true would return.
    View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_review_rating_result, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentReviewRatingResultBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup leaves the labeled block with id still set to the id that failed, while
    // success returns from inside the block, so the code after it runs only on failure; for
    // example, if the rating is found but the text is not, id ends as the text id.
    missingId: {
      id = R.id.row_account_appointment_review_rating_result_rating;
      StarRatingComponent rowAccountAppointmentReviewRatingResultRating = rootView.findViewById(id);
      if (rowAccountAppointmentReviewRatingResultRating == null) {
        break missingId;
      }

      id = R.id.row_account_appointment_review_rating_result_text;
      TextView rowAccountAppointmentReviewRatingResultText = rootView.findViewById(id);
      if (rowAccountAppointmentReviewRatingResultText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new UalaAuthRowAccountAppointmentReviewRatingResultBinding((RelativeLayout) rootView,
          rowAccountAppointmentReviewRatingResultRating, rowAccountAppointmentReviewRatingResultText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, and it
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

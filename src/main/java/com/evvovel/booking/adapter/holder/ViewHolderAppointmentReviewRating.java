/*
 * Row holder that exposes a ReviewRatingComponent found once at construction, alongside the review
 * row's holder; the view at that id must be of that type or the cast fails.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.component.review.ReviewRatingComponent;

public class ViewHolderAppointmentReviewRating extends RecyclerView.ViewHolder {

    private final View mView;

    public final ReviewRatingComponent rating;

    public ViewHolderAppointmentReviewRating(View view) {
        super(view);

        mView = view;

        rating = view.findViewById(R.id.row_account_appointment_review_rating);
    }
}

/*
 * Caches the star rating widget and the review text of one venue review row in an appointment
 * screen, so whatever binds the row can set the score and the text directly.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.component.StarRatingComponent;

public class ViewHolderAppointmentVenueRating extends RecyclerView.ViewHolder {
    public final TextView review;
    public final StarRatingComponent rating;

    private final View mView;

    public ViewHolderAppointmentVenueRating(View itemView) {
        super(itemView);

        mView = itemView;

        // The cast needs the layout element with this id to be a StarRatingComponent, or
        // construction throws a ClassCastException.
        rating = (StarRatingComponent) itemView.findViewById(R.id.row_account_appointment_venue_review_rating);
        review = (TextView) itemView.findViewById(R.id.row_account_appointment_venue_review_review);
    }
}

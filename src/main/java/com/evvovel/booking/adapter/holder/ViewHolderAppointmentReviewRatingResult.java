/*
 * Row holder for a rating result pairing a StarRatingComponent with a text view, both found once
 * at construction; the body text is held by ViewHolderAppointmentReviewRatingResultBody instead.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.component.StarRatingComponent;

public class ViewHolderAppointmentReviewRatingResult extends RecyclerView.ViewHolder {

    private final View mView;

    public final StarRatingComponent rating;
    public final TextView text;

    public ViewHolderAppointmentReviewRatingResult(View view) {
        super(view);

        mView = view;

        rating = view.findViewById(R.id.row_account_appointment_review_rating_result_rating);
        text = view.findViewById(R.id.row_account_appointment_review_rating_result_text);
    }
}

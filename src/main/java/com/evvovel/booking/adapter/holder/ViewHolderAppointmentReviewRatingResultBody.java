/*
 * Row holder for the body text of a rating result, kept apart from the stars row; its TextView is
 * looked up once at construction.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAppointmentReviewRatingResultBody extends RecyclerView.ViewHolder {

    private final View mView;

    public final TextView body;

    public ViewHolderAppointmentReviewRatingResultBody(View view) {
        super(view);

        mView = view;

        body = view.findViewById(R.id.row_account_appointment_review_rating_result_body_text);
    }
}

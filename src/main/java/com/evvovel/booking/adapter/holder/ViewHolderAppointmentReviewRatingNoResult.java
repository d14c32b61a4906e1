/*
 * Row holder for the rating case without a result; it keeps one TextView for its message, found
 * once at construction from the item view.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAppointmentReviewRatingNoResult extends RecyclerView.ViewHolder {

    private final View mView;

    public final TextView text;

    public ViewHolderAppointmentReviewRatingNoResult(View view) {
        super(view);

        mView = view;

        text = view.findViewById(R.id.row_account_appointment_review_rating_no_result_text);
    }
}

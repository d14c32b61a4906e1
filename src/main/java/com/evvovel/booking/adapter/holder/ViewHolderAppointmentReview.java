/*
 * Row holder that exposes a ReviewComponent found once at construction; the view at that id must
 * be of that type or the cast fails.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.component.review.ReviewComponent;

public class ViewHolderAppointmentReview extends RecyclerView.ViewHolder {

    private final View mView;

    public final ReviewComponent review;

    public ViewHolderAppointmentReview(View view) {
        super(view);

        mView = view;

        review = view.findViewById(R.id.row_account_appointment_review);
    }
}

/*
 * Row holder for a review title row with a modify button, a FontTextView looked up once at
 * construction; the layout must use that class for the id.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

import de.morrox.fontinator.FontTextView;

public class ViewHolderAppointmentReviewTitleModify extends RecyclerView.ViewHolder {

    private final View mView;

    public final FontTextView button;

    public ViewHolderAppointmentReviewTitleModify(View view) {
        super(view);

        mView = view;

        button = view.findViewById(R.id.row_account_appointment_review_title_modify_button);
    }
}

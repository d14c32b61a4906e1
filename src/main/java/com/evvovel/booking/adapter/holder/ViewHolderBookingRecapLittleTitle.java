/*
 * Caches the one text view used for a small section title in a booking recap list, so binding only
 * sets its text.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingRecapLittleTitle extends RecyclerView.ViewHolder {
    public final TextView title;

    private final View mView;

    public ViewHolderBookingRecapLittleTitle(View itemView) {
        super(itemView);

        mView = itemView;

        title = (TextView) itemView.findViewById(R.id.row_booking_recap_little_title);
    }
}

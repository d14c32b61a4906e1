/*
 * Keeps the single text view that acts as the add credit card button in a booking list row, found
 * once when the holder is built.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingAddCreditCard extends RecyclerView.ViewHolder {
    public final TextView button;

    private final View mView;

    public ViewHolderBookingAddCreditCard(View itemView) {
        super(itemView);

        mView = itemView;

        button = (TextView) itemView.findViewById(R.id.row_booking_add_credit_card);
    }
}

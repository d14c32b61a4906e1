/*
 * Holds the card number text, the card icon and two selection indicators of one saved credit card
 * row in the booking flow, all looked up once in the constructor.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingCreditCard extends RecyclerView.ViewHolder {
    public final TextView number;
    public final ImageView icon;
    public final ImageView selected;
    public final ImageView notSelected;

    private final View mView;

    public ViewHolderBookingCreditCard(View itemView) {
        super(itemView);

        mView = itemView;

        number = (TextView) itemView.findViewById(R.id.row_booking_credit_card_number);
        icon = (ImageView) itemView.findViewById(R.id.row_booking_credit_card_icon);
        // The selection state uses two separate image views, selected and notSelected, and nothing
        // here links them, so whatever binds the row decides which one shows.
        selected = (ImageView) itemView.findViewById(R.id.row_booking_credit_card_selection_icon);
        notSelected = (ImageView) itemView.findViewById(R.id.row_booking_credit_card_election_icon_not);
    }
}

/*
 * Holds the two selection icons of the booking row that asks whether to remember a credit card,
 * found once per holder.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingRememberCreditCard extends RecyclerView.ViewHolder {
    public final ImageView selected;
    public final ImageView notSelected;

    private final View mView;

    public ViewHolderBookingRememberCreditCard(View itemView) {
        super(itemView);

        mView = itemView;

        // The checked and unchecked states are separate image views, so binding has to update
        // both.
        selected = (ImageView) itemView.findViewById(R.id.row_booking_remember_credit_card_selection_icon);
        notSelected = (ImageView) itemView.findViewById(R.id.row_booking_remember_credit_card_selection_icon_not);
    }
}

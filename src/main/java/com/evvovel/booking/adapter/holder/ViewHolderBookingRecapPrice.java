/*
 * Holds the title and amount text views of a price line in a booking recap, plus a paid marker
 * view.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingRecapPrice extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView text;
    public final View paid;

    private final View mView;

    public ViewHolderBookingRecapPrice(View itemView) {
        super(itemView);

        mView = itemView;

        title = (TextView) itemView.findViewById(R.id.row_booking_recap_price_title);
        text = (TextView) itemView.findViewById(R.id.row_booking_recap_price_text);
        // paid is a plain View, so binding can only change generic properties such as its
        // visibility.
        paid = itemView.findViewById(R.id.row_booking_recap_price_paid);
    }
}

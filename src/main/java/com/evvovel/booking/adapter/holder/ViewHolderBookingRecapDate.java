/*
 * Holds the single text view that shows the date line of a booking recap list, found once when the
 * holder is built.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingRecapDate extends RecyclerView.ViewHolder {
    public final TextView title;

    private final View mView;

    public ViewHolderBookingRecapDate(View itemView) {
        super(itemView);

        mView = itemView;

        title = (TextView) itemView.findViewById(R.id.row_booking_recap_date);
    }
}

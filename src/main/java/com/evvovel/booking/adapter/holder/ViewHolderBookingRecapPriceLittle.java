/*
 * Caches the title and amount text views of a smaller price line in a booking recap, found once
 * per holder.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingRecapPriceLittle extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView text;

    private final View mView;

    public ViewHolderBookingRecapPriceLittle(View itemView) {
        super(itemView);

        mView = itemView;

        // The ids differ from the full price row's, so each holder works only with the layout its
        // own ids come from.
        title = (TextView) itemView.findViewById(R.id.row_booking_recap_price_little_title);
        text = (TextView) itemView.findViewById(R.id.row_booking_recap_price_little_text);
    }
}

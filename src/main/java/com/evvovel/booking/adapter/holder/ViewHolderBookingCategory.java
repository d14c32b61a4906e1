/*
 * Caches the one text view that shows a category heading in a booking list, so binding only has to
 * set its text.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingCategory extends RecyclerView.ViewHolder {
    public final TextView title;

    private final View mView;

    public ViewHolderBookingCategory(View itemView) {
        super(itemView);

        mView = itemView;

        title = (TextView) itemView.findViewById(R.id.row_booking_category);
    }
}

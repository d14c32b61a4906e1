/*
 * Caches the description and price text views of one treatment line in a booking recap.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingRecapTreatment extends RecyclerView.ViewHolder {
    public final TextView text;
    public final TextView price;

    private final View mView;

    public ViewHolderBookingRecapTreatment(View itemView) {
        super(itemView);

        mView = itemView;

        // Both lookups happen once, so binding only assigns text to these cached references.
        text = (TextView) itemView.findViewById(R.id.row_booking_recap_treatment_text);
        price = (TextView) itemView.findViewById(R.id.row_booking_recap_treatment_price);
    }
}

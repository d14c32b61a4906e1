/*
 * Row view holder for treatment rows with a single TextView, bound from the keyword text id, which
 * must be a TextView in the layout.
 */
package com.evvovel.booking.component.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingTreatment extends RecyclerView.ViewHolder {

    public final View mView;

    public final TextView text;

    public ViewHolderBookingTreatment(View view) {
        super(view);
        mView = view;
        text = (TextView) view.findViewById(R.id.row_booking_treatment_keyword_text);
    }

}

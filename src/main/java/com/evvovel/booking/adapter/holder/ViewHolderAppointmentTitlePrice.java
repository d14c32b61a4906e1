/*
 * Row holder pairing an appointment title with a price, both TextViews looked up once at
 * construction under fragment_ ids; it adds the price text to what the title-only row holds.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAppointmentTitlePrice extends RecyclerView.ViewHolder {

    private final View mView;

    public final TextView title;
    public final TextView price;

    public ViewHolderAppointmentTitlePrice(View view) {
        super(view);

        mView = view;

        title = view.findViewById(R.id.fragment_account_appointment_title_price_title);
        price = view.findViewById(R.id.fragment_account_appointment_title_price_price);
    }
}

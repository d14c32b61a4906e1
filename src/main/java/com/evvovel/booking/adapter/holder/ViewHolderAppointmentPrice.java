/*
 * Row holder for an appointment's price text and a paid container, both looked up once at
 * construction; the small date row holds a paid container of its own under another id.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAppointmentPrice extends RecyclerView.ViewHolder {

    private final View mView;

    public final TextView price;
    public final LinearLayout paid;

    public ViewHolderAppointmentPrice(View view) {
        super(view);

        mView = view;

        price = view.findViewById(R.id.row_account_appointment_price);
        paid = view.findViewById(R.id.row_account_appointment_price_paid);
    }
}

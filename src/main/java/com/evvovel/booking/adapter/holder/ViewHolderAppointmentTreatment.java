/*
 * Holds the title and price text views of one appointment treatment row, found once when the
 * holder is built, so binding can fill them without searching the row's view tree again.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAppointmentTreatment extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView price;

    private final View mView;

    public ViewHolderAppointmentTreatment(View itemView) {
        super(itemView);

        mView = itemView;

        // Each lookup runs only in the constructor, and a recycled holder keeps these references.
        title = (TextView) itemView.findViewById(R.id.fragment_account_appointment_treatment_title);
        price = (TextView) itemView.findViewById(R.id.fragment_account_appointment_treatment_price);
    }
}

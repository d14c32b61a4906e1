/*
 * Row holder for the venue title in an appointment recap; its single TextView is looked up once at
 * construction and kept as a final field.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAppointmentRecapVenueTitle extends RecyclerView.ViewHolder {

    private final View mView;

    public final TextView title;

    public ViewHolderAppointmentRecapVenueTitle(View view) {
        super(view);

        mView = view;

        title = view.findViewById(R.id.row_appointment_recap_venue_title);
    }
}

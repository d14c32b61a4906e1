/*
 * Row holder for an appointment's date, start time and end time, each a TextView looked up once at
 * construction; ViewHolderAppointmentDateSmall extends it, so its layout must define these three
 * ids too.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAppointmentDate extends RecyclerView.ViewHolder {

    private final View mView;

    public final TextView date;
    public final TextView timeStart;
    public final TextView timeEnd;

    public ViewHolderAppointmentDate(View view) {
        super(view);

        mView = view;

        date = view.findViewById(R.id.row_account_appointment_date_date);
        timeStart = view.findViewById(R.id.row_account_appointment_date_time_start);
        timeEnd = view.findViewById(R.id.row_account_appointment_date_time_end);
    }
}

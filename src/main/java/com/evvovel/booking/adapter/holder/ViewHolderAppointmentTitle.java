/*
 * Row holder for an appointment title; its TextView is found under a fragment_ id rather than a
 * row_ one, so the layout used must define that id.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAppointmentTitle extends RecyclerView.ViewHolder {

    private final View mView;

    public final TextView title;

    public ViewHolderAppointmentTitle(View view) {
        super(view);

        mView = view;

        title = view.findViewById(R.id.fragment_account_appointment_title_title);
    }
}

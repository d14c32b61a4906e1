/*
 * Row holder that wraps a nested RecyclerView, found once at construction, so an appointment row
 * can show its own list inside the outer list.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAppointmentContainer extends RecyclerView.ViewHolder {

    public final RecyclerView list;

    private final View mView;

    public ViewHolderAppointmentContainer(View view) {
        super(view);

        mView = view;

        list = view.findViewById(R.id.row_account_appointment_container_recyclerview);
    }
}

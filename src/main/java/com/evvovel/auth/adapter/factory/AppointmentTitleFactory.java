/*
 * Builds an appointment title row: each call inflates a new view and wraps it in
 * ViewHolderAppointmentTitle.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderAppointmentTitle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class AppointmentTitleFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // Passing false uses parent only for context and layout params and leaves the view
        // unattached, so the holder's receiver adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_account_appointment_title, parent, false);
        ViewHolderAppointmentTitle holder = new ViewHolderAppointmentTitle(view);
        return holder;
    }
}

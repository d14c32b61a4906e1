/*
 * Creates holders for the appointment badge row by inflating
 * uala_auth_row_account_appointment_badge and wrapping the view in a ViewHolderAppointmentBadge.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderAppointmentBadge;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class AppointmentBadgeFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The parent gives layout params, and attachToRoot false leaves adding the row to the
        // list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_account_appointment_badge, parent, false);
        return new ViewHolderAppointmentBadge(view);
    }
}

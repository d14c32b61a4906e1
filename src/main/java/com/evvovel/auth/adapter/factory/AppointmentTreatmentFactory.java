/*
 * Produces an appointment treatment row: each call inflates a new view and hands it to
 * ViewHolderAppointmentTreatment.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderAppointmentTreatment;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class AppointmentTreatmentFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // Passing false inflates with the parent's layout params while leaving the view detached;
        // the holder's receiver attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_account_appointment_treatment, parent, false);
        ViewHolderAppointmentTreatment holder = new ViewHolderAppointmentTreatment(view);
        return holder;
    }
}

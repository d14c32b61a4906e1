/*
 * Inflates the treatment separator layout and returns it in a plain ViewHolder, because the row
 * has no view holder subclass of its own.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class AppointmentTreatmentSeparatorFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_account_appointment_treatment_separator, parent, false);
        // The base ViewHolder only wraps the view, so it has no row-specific binding.
        return new ViewHolder(view);
    }
}

/*
 * Creates the venue rating row of an appointment screen by inflating its layout and wrapping it in
 * ViewHolderAppointmentVenueRating.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderAppointmentVenueRating;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class AppointmentVenueRatingFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // With false as attachToRoot, the parent lends its context and layout params, but the new
        // view stays detached.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_account_appointment_venue_rating, parent, false);
        ViewHolderAppointmentVenueRating holder = new ViewHolderAppointmentVenueRating(view);
        return holder;
    }
}

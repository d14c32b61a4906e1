/*
 * Creates the holder for the home next booking row. It inflates the dark or regular layout
 * according to the global style read on each call, and returns the view in a
 * ViewHolderHomeNextBooking.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderHomeNextBooking;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HomeNextBookingFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // With the dark style this inflates row_home_next_booking_dark; with any other style it
        // inflates row_home_next_booking.
        View rowView = LayoutInflater.from(v.getContext()).inflate(UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.row_home_next_booking_dark : R.layout.row_home_next_booking, v, false);
        return new ViewHolderHomeNextBooking(rowView);
    }
}

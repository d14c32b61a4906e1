/*
 * Builds the home previous booking row and returns it in a ViewHolderHomePrevBooking. The layout
 * is the dark variant when the global style is dark and the regular one otherwise.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderHomePrevBooking;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HomePrevBookingFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // The view is inflated against the parent for its layout params, but with false it is not
        // attached; the list adds it.
        View rowView = LayoutInflater.from(v.getContext()).inflate(UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.row_home_prev_booking_dark : R.layout.row_home_prev_booking, v, false);
        return new ViewHolderHomePrevBooking(rowView);
    }
}

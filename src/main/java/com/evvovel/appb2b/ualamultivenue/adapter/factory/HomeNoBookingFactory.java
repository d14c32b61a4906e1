/*
 * Creates the home no booking row in the dark or regular layout, chosen from the global style, and
 * wraps it in a ViewHolderHomeNoBooking.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderHomeNoBooking;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HomeNoBookingFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // The check runs each time a holder is made, so existing holders keep their layout if the
        // style changes later.
        View rowView = LayoutInflater.from(v.getContext()).inflate(UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.row_home_no_booking_dark : R.layout.row_home_no_booking, v, false);
        return new ViewHolderHomeNoBooking(rowView);
    }
}

/*
 * Creates the holder for a home appointment day row. It reads the global style, picks the dark or
 * regular day layout, inflates it against the parent without attaching it, and returns it in a
 * ViewHolderHomeAppointmentDay.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderHomeAppointmentDay;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HomeAppointmentDayFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // With the dark style this inflates row_home_appointment_day_dark; with any other style it
        // inflates row_home_appointment_day.
        View rowView = LayoutInflater.from(v.getContext()).inflate(UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.row_home_appointment_day_dark : R.layout.row_home_appointment_day, v, false);
        return new ViewHolderHomeAppointmentDay(rowView);
    }
}

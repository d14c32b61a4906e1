/*
 * Builds the home appointment rebook row and wraps it in a ViewHolderHomeAppointmentRebook. Which
 * layout is used, dark or regular, depends on the global style at the moment the holder is
 * created.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderHomeAppointmentRebook;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HomeAppointmentRebookFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // Rows created before a style change keep the old layout, because the style is only
        // checked here, when each holder is made.
        View rowView = LayoutInflater.from(v.getContext()).inflate(UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.row_home_appointment_rebook_dark : R.layout.row_home_appointment_rebook, v, false);
        return new ViewHolderHomeAppointmentRebook(rowView);
    }
}

/*
 * Creates the view holder for the altro list row. Each call reads the global style and inflates
 * either the dark or the regular layout, then wraps that view in a ViewHolderAltro for binding.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderAltro;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class AltroFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // The style is checked at creation time, so holders already made keep their layout if the
        // style changes later.
        View rowView = LayoutInflater.from(v.getContext()).inflate(UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.row_altro_dark : R.layout.row_altro, v, false);
        return new ViewHolderAltro(rowView);
    }
}

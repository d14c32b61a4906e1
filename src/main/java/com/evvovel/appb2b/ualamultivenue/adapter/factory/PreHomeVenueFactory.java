/*
 * Inflates the pre-home venue row and wraps it in ViewHolderPreHomeVenue. It uses one layout
 * whatever the global style is.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderPreHomeVenue;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class PreHomeVenueFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // The parent is given only so the row gets its layout params; false leaves attaching it to
        // the list.
        View rowView = LayoutInflater.from(v.getContext()).inflate(R.layout.row_pre_home_venue, v, false);
        return new ViewHolderPreHomeVenue(rowView);
    }
}

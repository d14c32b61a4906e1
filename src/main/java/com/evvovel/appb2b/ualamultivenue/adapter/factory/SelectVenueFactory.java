/*
 * Inflates the row used when selecting a venue and wraps it in ViewHolderSelectVenue. It has a
 * single layout and does not consult the style setting.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderSelectVenue;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class SelectVenueFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // The view is inflated against the parent for layout params but not attached; the list
        // adds it.
        View rowView = LayoutInflater.from(v.getContext()).inflate(R.layout.row_select_venue, v, false);
        return new ViewHolderSelectVenue(rowView);
    }
}

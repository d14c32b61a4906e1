/*
 * Inflates the home venue row and wraps it in ViewHolderHomeVenue. It uses a single layout and
 * does not consult the global style.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderHomeVenue;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HomeVenueFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // With false the row stays detached, and the list attaches it when it places the row.
        View rowView = LayoutInflater.from(v.getContext()).inflate(R.layout.row_home_venue, v, false);
        return new ViewHolderHomeVenue(rowView);
    }
}

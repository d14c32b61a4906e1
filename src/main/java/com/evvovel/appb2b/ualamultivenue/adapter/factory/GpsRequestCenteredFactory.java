/*
 * Inflates the centered GPS request row and wraps it in ViewHolderGpsRequest. It differs from
 * GpsRequestFactory only in the layout it inflates, so both rows share one holder type.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderGpsRequest;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class GpsRequestCenteredFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // With false the view is not added to the parent here, because the list adds it when it
        // places the row.
        View rowView = LayoutInflater.from(v.getContext()).inflate(R.layout.row_gps_request_centered, v, false);
        return new ViewHolderGpsRequest(rowView);
    }
}

/*
 * Inflates the standard GPS request row and wraps it in ViewHolderGpsRequest. The parent is passed
 * so its layout params apply to the row, but the view is not attached to it here.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderGpsRequest;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class GpsRequestFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        View rowView = LayoutInflater.from(v.getContext()).inflate(R.layout.row_gps_request, v, false);
        return new ViewHolderGpsRequest(rowView);
    }
}

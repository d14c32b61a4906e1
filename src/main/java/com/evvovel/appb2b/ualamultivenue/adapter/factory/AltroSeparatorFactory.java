/*
 * Inflates the altro separator row and returns it in a plain ViewHolder, so no data is bound to it
 * and it only shows its layout.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class AltroSeparatorFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // The parent supplies layout params only; passing false leaves attaching the view to the
        // list.
        View rowView = LayoutInflater.from(v.getContext()).inflate(R.layout.row_altro_separator, v, false);
        return new ViewHolder(rowView);
    }
}

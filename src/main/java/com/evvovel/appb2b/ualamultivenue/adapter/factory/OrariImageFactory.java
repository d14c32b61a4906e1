/*
 * Inflates the orari image row and wraps it in ViewHolderOrariImage. It always uses the same
 * layout, unlike the orario row, which follows the global style.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderOrariImage;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class OrariImageFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // Passing false leaves the view detached so the list can attach it.
        View rowView = LayoutInflater.from(v.getContext()).inflate(R.layout.row_orari_image, v, false);
        return new ViewHolderOrariImage(rowView);
    }
}

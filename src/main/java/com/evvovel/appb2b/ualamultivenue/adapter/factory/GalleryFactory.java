/*
 * Creates holders for one gallery row by inflating row_gallery against the parent and wrapping the
 * view in a ViewHolderGallery.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderGallery;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

/**
 * Builds the rows of the venue photo list, one full-width image each (the same in both styles).
 */
public class GalleryFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // With attachToRoot false, the parent only supplies layout params for the row. The list
        // that asked for the holder adds the row itself.
        View rowView = LayoutInflater.from(v.getContext()).inflate(R.layout.row_gallery, v, false);
        return new ViewHolderGallery(rowView);
    }
}

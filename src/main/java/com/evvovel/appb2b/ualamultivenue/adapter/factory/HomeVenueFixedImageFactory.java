/*
 * Inflates the home venue row that uses the fixed image layout and returns it in
 * ViewHolderHomeVenueFixedImage. It uses a different layout and holder from HomeVenueFactory.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderHomeVenueFixedImage;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HomeVenueFixedImageFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // The parent provides layout params only; the list attaches the view itself.
        View rowView = LayoutInflater.from(v.getContext()).inflate(R.layout.row_home_venue_fixed_image, v, false);
        return new ViewHolderHomeVenueFixedImage(rowView);
    }
}

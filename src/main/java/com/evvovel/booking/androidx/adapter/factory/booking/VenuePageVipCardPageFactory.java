/*
 * Creates the view holder for a venue VIP card row. It inflates that card's layout against the
 * adapter's parent and wraps the resulting view in a ViewHolderVenueVipCard.
 */
package com.evvovel.booking.androidx.adapter.factory.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.holder.booking.ViewHolderVenueVipCard;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class VenuePageVipCardPageFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        // Passing false for attachToRoot applies the parent's layout params but leaves attaching
        // the view to the adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_booking_2020_venue_vip_card, parent, false);
        return new ViewHolderVenueVipCard(view);
    }

}

/*
 * Creates the view holder for the VIP card info row. It inflates the info layout without attaching
 * it and wraps it in a ViewHolderVipCardInfo.
 */
package com.evvovel.booking.androidx.adapter.factory.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.holder.booking.ViewHolderVipCardInfo;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class VipCardInfoFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        // The parent is used for its context and layout params; with false, the view stays
        // detached until the adapter adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_booking_2020_vip_card_info, parent, false);
        return new ViewHolderVipCardInfo(view);
    }
}

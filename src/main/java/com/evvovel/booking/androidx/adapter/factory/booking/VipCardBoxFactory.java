/*
 * Creates the view holder for the VIP card box row. It inflates the box layout into a detached
 * view and hands it to a new ViewHolderVipCardBox.
 */
package com.evvovel.booking.androidx.adapter.factory.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.holder.booking.ViewHolderVipCardBox;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class VipCardBoxFactory extends AdapterDataViewHolderAbstractFactory {


    @Override
    public ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        // The parent supplies the context and layout params only; with attachToRoot false, the
        // adapter attaches the view later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_booking_2020_vip_card_box, parent, false);
        return new ViewHolderVipCardBox(view);
    }
}

/*
 * Creates the view holder for a single VIP card selection row. It inflates the selection row
 * layout and wraps it in a ViewHolderVipCardSelection.
 */
package com.evvovel.booking.androidx.adapter.factory.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.holder.booking.ViewHolderVipCardSelection;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class VipCardSelectionFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        // A fresh view is inflated on every call, and with attachToRoot false it is left for the
        // adapter to attach.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_booking_2020_row_vip_card_selection, parent, false);
        return new ViewHolderVipCardSelection(view);
    }
}

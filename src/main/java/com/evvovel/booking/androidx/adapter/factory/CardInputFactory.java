/*
 * Gives the support library's adapter a holder for the card input row.
 */
package com.evvovel.booking.androidx.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.holder.ViewHolderCardInput;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

/**
 * Builds the {@link ViewHolderCardInput} row.
 * The layout is inflated unattached: the RecyclerView adds the item view on its own.
 */
public class CardInputFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        // Passing the parent gives the root view layout params suited to the list and inflates it
        // with the list's themed context. A new view and holder are made on every call.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_booking_2020_row_card_input, parent, false);
        return new ViewHolderCardInput(view);
    }
}

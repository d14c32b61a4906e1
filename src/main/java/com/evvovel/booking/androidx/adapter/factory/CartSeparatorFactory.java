/*
 * Gives the support library's adapter a holder for the cart separator row.
 */
package com.evvovel.booking.androidx.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evvovel.booking.R;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

/**
 * The separator row has nothing to bind, so a plain ViewHolder is enough.
 */
public class CartSeparatorFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        // The separator is inflated with the parent's context, so it takes the list's theme, and
        // it gets list layout params without being attached. A new view is made on every call.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_booking_2020_row_cart_separator, parent, false);
        return new ViewHolder(view);
    }
}

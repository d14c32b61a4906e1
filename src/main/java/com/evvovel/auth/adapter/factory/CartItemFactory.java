/*
 * Inflates the cart item row layout and returns it in a new ViewHolderCartItem, one fresh view for
 * each call.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderCartItem;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class CartItemFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The row is inflated against the parent for layout params, but false keeps it detached
        // until the caller adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_cart_item, parent, false);
        ViewHolderCartItem cartItem = new ViewHolderCartItem(view);
        return cartItem;
    }
}

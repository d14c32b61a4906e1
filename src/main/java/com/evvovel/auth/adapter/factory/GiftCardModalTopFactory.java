/*
 * Inflates the top of the gift card modal and returns it in a plain ViewHolder, since this row has
 * no holder subclass.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class GiftCardModalTopFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_gift_card_modal_top, parent, false);
        // The base ViewHolder only wraps the view and adds no row-specific binding.
        return new ViewHolder(view);
    }
}

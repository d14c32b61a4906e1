/*
 * Creates the shipping option row by inflating its recap layout and wrapping it in the recap
 * holder, with no state kept between calls.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderShippingOptionRecap;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class ShippingOptionFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // With attachToRoot false, the row takes the parent's layout params but is not attached to
        // the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uala_auth_row_shipping_option_recap, parent, false);
        return new ViewHolderShippingOptionRecap(view);
    }

}

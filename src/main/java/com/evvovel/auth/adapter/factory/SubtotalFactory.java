/*
 * Creates the subtotal row by inflating one fixed layout and wrapping it in its holder, with no
 * state kept between calls.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderSubtotal;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class SubtotalFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The parent is used only for layout params, because attachToRoot is false.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uala_auth_row_subtotal, parent, false);
        return new ViewHolderSubtotal(view);
    }

}

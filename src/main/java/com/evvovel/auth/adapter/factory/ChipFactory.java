/*
 * Creates a chip row: inflates the chip layout under the given parent and wraps it in
 * ViewHolderChip.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderChip;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class ChipFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // Passing false inflates with the parent's context and layout params, without adding the
        // view to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_chip, parent, false);
        ViewHolderChip chip = new ViewHolderChip(view);
        return chip;
    }
}

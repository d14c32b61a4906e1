/*
 * Builds a happy box item row: inflates its layout under the given parent and wraps it in
 * ViewHolderHappyBoxItem.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderHappyBoxItem;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HappyBoxItemFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // Inflating with false uses the parent for context and layout params only, so the caller
        // adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_happy_box_item, parent, false);
        ViewHolderHappyBoxItem holder = new ViewHolderHappyBoxItem(view);
        return holder;
    }
}

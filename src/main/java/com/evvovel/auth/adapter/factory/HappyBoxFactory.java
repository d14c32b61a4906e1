/*
 * Inflates the happy box row layout and returns it in a new ViewHolderHappyBox, building one view
 * per call.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderHappyBox;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HappyBoxFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // Passing false keeps the row detached; the parent is used only for its context and layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_happy_box, parent, false);
        ViewHolderHappyBox holder = new ViewHolderHappyBox(view);
        return holder;
    }
}

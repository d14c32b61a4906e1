/*
 * Builds the view holder for PADDING list elements by inflating the row_padding layout.
 */
package com.evvovel.common.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.common.R;
import com.evvovel.common.adapter.holder.ViewHolderPadding;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class PaddingFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // attachToRoot is false because the adapter adds the row itself; the parent is passed only
        // to resolve layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_padding, parent, false);
        return new ViewHolderPadding(view);
    }
}

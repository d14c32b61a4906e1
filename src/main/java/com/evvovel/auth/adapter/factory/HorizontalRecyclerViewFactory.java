/*
 * Creates the row that hosts a horizontal list by inflating the horizontal_recycler_view layout
 * and wrapping it in ViewHolderHorizontalRecyclerView.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderHorizontalRecyclerView;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HorizontalRecyclerViewFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // Unlike the other rows, this layout name has no row segment. false keeps the inflated
        // view detached from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_horizontal_recycler_view, parent, false);
        ViewHolderHorizontalRecyclerView horizontal = new ViewHolderHorizontalRecyclerView(view);
        return horizontal;
    }
}

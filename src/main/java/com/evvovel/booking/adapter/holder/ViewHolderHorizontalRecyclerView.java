/*
 * Holds a row that contains a nested RecyclerView, found either by a default view id or by one the
 * caller gives.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderHorizontalRecyclerView extends RecyclerView.ViewHolder {

    private final View mView;

    public final RecyclerView list;

    public ViewHolderHorizontalRecyclerView(View itemView) {
        this(R.id.row_horizontal_recyclerview, itemView);
    }

    /**
     * Lets layouts that give the inner list another id reuse this holder; the id must name a
     * RecyclerView inside itemView.
     */
    public ViewHolderHorizontalRecyclerView(int res, View itemView) {
        super(itemView);

        mView = itemView;
        list = (RecyclerView) itemView.findViewById(res);

    }

}

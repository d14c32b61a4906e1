/*
 * Caches the TextView with id row_search_item_text from a RecyclerView row, so an adapter can set
 * that row's text directly on each bind.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderSearchItemText extends RecyclerView.ViewHolder {
    public final TextView text;
    private final View mView;

    public ViewHolderSearchItemText(View view) {
        super(view);
        mView = view;
        text = (TextView) view.findViewById(R.id.row_search_item_text);
    }
}

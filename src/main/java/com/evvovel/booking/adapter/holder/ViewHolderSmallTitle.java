/*
 * Keeps a row's root view and its title TextView, both public, so binding code can reach either
 * one directly.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderSmallTitle extends RecyclerView.ViewHolder {
    public final TextView text;
    public final View mView;

    public ViewHolderSmallTitle(View view) {
        super(view);
        mView = view;
        text = (TextView) view.findViewById(R.id.row_small_title_title);
    }
}

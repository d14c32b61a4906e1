/*
 * Wraps a venue card row and keeps its root view; it looks up no child views.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderVenueCard extends RecyclerView.ViewHolder {
    private final View mView;

    public ViewHolderVenueCard(View view) {
        super(view);
        mView = view;
    }
}

/*
 * Row holder for a logout button; it keeps only the item view and looks up no children.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderAccountLogoutButton extends RecyclerView.ViewHolder {

    private final View mView;

    public ViewHolderAccountLogoutButton(View view) {
        super(view);

        mView = view;
    }
}

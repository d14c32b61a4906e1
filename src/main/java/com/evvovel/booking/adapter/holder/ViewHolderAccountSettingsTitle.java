/*
 * Row holder for a settings section title; the view is looked up once at construction and typed as
 * FontTextView, so the layout must use that class for the id or the cast fails.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

import de.morrox.fontinator.FontTextView;

public class ViewHolderAccountSettingsTitle extends RecyclerView.ViewHolder {

    private final View mView;

    public final FontTextView text;

    public ViewHolderAccountSettingsTitle(View view) {
        super(view);

        mView = view;

        text = view.findViewById(R.id.row_account_settings_title);
    }
}

/*
 * Row holder for a settings row with a close image and an open image, both looked up once at
 * construction from the item view and kept as final fields.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAccountSettings extends RecyclerView.ViewHolder {

    private final View mView;

    public final ImageView close;
    public final ImageView open;

    public ViewHolderAccountSettings(View view) {
        super(view);

        mView = view;

        close = view.findViewById(R.id.row_account_settings_close);
        open = view.findViewById(R.id.row_account_settings_open);
    }
}

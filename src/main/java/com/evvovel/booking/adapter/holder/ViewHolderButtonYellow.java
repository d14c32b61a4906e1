/*
 * Caches the text that acts as a yellow button, its RelativeLayout container and a BounceCircles
 * loading indicator, so binding can swap between the label and the loader in one row.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.common.ui.loader.BounceCircles;

public class ViewHolderButtonYellow extends RecyclerView.ViewHolder {
    public final RelativeLayout container;
    public final BounceCircles loading;
    public final TextView button;

    private final View mView;

    public ViewHolderButtonYellow(View itemView) {
        super(itemView);

        mView = itemView;

        // All three lookups run once, and a cast fails with a ClassCastException if the layout
        // puts a different widget type at any of these ids.
        button = (TextView) itemView.findViewById(R.id.row_button_yellow);
        loading = (BounceCircles) itemView.findViewById(R.id.row_button_yellow_loading);
        container = (RelativeLayout) itemView.findViewById(R.id.row_button_yellow_container);
    }
}

/*
 * Caches the label and the RelativeLayout that acts as the button of one filter row.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderFilter extends RecyclerView.ViewHolder {
    public final TextView text;
    public final RelativeLayout button;

    private final View mView;

    public ViewHolderFilter(View itemView) {
        super(itemView);

        mView = itemView;

        text = (TextView) itemView.findViewById(R.id.row_filter_text);
        // The button is a layout, so click listeners have to be set on this RelativeLayout itself.
        button = (RelativeLayout) itemView.findViewById(R.id.row_filter_button);
    }
}

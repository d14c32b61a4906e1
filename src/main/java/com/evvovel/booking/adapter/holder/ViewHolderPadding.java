/*
 * Holds a spacer row whose LinearLayout container is kept in a field, so binding code can reach it
 * without another lookup on each bind.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderPadding extends RecyclerView.ViewHolder {

    private final View mView;

    public final LinearLayout container;

    public ViewHolderPadding(View itemView) {
        super(itemView);

        mView = itemView;
        container = (LinearLayout) itemView.findViewById(R.id.row_padding_container);

    }

}

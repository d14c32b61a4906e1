/*
 * Wraps a home row that shows a single text, caching its TextView at construction so binding only
 * has to set the text.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderHomeText extends RecyclerView.ViewHolder {

    private final View mView;

    public final TextView text;

    public ViewHolderHomeText(View itemView) {
        super(itemView);

        mView = itemView;

        text = (TextView) itemView.findViewById(R.id.row_home_text);

    }

}

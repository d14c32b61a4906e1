/*
 * Caches the one text view of a green keyword row, found once per holder.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderGreenKeyword extends RecyclerView.ViewHolder {
    public final TextView text;

    private final View mView;

    public ViewHolderGreenKeyword(View itemView) {
        super(itemView);

        mView = itemView;

        text = (TextView) itemView.findViewById(R.id.row_green_keyword_text);
    }
}

/*
 * Holds the underlined text and the info text of a happy box info row, plus a public reference to
 * the row root.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderHappyBoxInfo extends RecyclerView.ViewHolder {
    /**
     * Unlike most holders here, mView is public, so binders can reach the row root through it as
     * well as through the inherited itemView.
     */
    public final View mView;
    public final TextView text;
    public final TextView info;

    public ViewHolderHappyBoxInfo(View itemView) {
        super(itemView);

        mView = itemView;

        text = (TextView) itemView.findViewById(R.id.row_happy_box_info_underline);
        info = (TextView) itemView.findViewById(R.id.row_happy_box_info_text);
    }
}

/*
 * Caches the one TextView of a language list row, found once when the holder is created so binding
 * can set its label directly.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderLanguage extends RecyclerView.ViewHolder {

    private final View mView;

    public final TextView text;

    public ViewHolderLanguage(View itemView) {
        super(itemView);

        mView = itemView;

        text = (TextView) itemView.findViewById(R.id.row_language);

    }

}

/*
 * Holds a row's root view and its prompt TextView, found by id once, so binding code can set the
 * prompt without searching the row again.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderSearchHeader extends RecyclerView.ViewHolder {
    public final TextView prompt;
    public final View mView;

    public ViewHolderSearchHeader(View view) {
        super(view);
        mView = view;
        prompt = (TextView) view.findViewById(R.id.row_search_prompt);
    }
}

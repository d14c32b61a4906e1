/*
 * Caches the LinearLayout container of a search keyword row, which binding code can fill with
 * child views, and keeps the row's root view in mView.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderSearchKeyword extends RecyclerView.ViewHolder {
    public final LinearLayout linear;
    private final View mView;

    public ViewHolderSearchKeyword(View view) {
        super(view);
        mView = view;
        linear = (LinearLayout) view.findViewById(R.id.row_search_keyword_container);
    }
}

/*
 * Caches a history search row: a container for keyword views, the date text inside its own
 * container and a location text, all looked up once per holder.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderHistorySearch extends RecyclerView.ViewHolder {
    public final TextView date;
    public final LinearLayout keyword_container;
    public final LinearLayout dateContainer;
    public final TextView location;

    private final View mView;

    public ViewHolderHistorySearch(View itemView) {
        super(itemView);

        mView = itemView;

        // keyword_container is a LinearLayout, so binding can add child views to it directly, and
        // dateContainer can be hidden as a unit.
        keyword_container = (LinearLayout) itemView.findViewById(R.id.row_history_search_keyword_container);
        date = (TextView) itemView.findViewById(R.id.row_history_search_date);
        dateContainer = (LinearLayout) itemView.findViewById(R.id.row_history_search_date_container);
        location = (TextView) itemView.findViewById(R.id.row_history_search_location);
    }
}

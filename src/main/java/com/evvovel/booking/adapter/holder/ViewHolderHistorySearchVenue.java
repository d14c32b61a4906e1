/*
 * Caches the child views of one history-search venue row so the adapter that binds it can set them
 * without repeating view lookups; the constructor resolves each view once from the inflated row.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.booking.R;

public class ViewHolderHistorySearchVenue extends RecyclerView.ViewHolder {

    private final View mView;

    public final LinearLayout keyword_container;
    public final SimpleDraweeView image;
    public final TextView date;
    public final TextView datePrefix;
    public final TextView name;

    public ViewHolderHistorySearchVenue(View itemView) {
        super(itemView);

        mView = itemView;
        // Each lookup is cast to its widget type; if the row layout has no view with an id,
        // findViewById returns null and that field stays null.
        keyword_container = (LinearLayout) itemView.findViewById(R.id.row_history_search_venue_keyword_container);
        image = (SimpleDraweeView) itemView.findViewById(R.id.row_history_search_venue_image);
        date = (TextView) itemView.findViewById(R.id.row_history_search_venue_date);
        datePrefix = (TextView) itemView.findViewById(R.id.row_history_search_venue_date_prefix);
        name = (TextView) itemView.findViewById(R.id.row_history_search_venue_name);
    }

}

/*
 * Passes the id of its nested RecyclerView to ViewHolderHorizontalRecyclerView, which looks that
 * view up, and adds only a title TextView of its own.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;

public class ViewHolderVenueDetailHorizontalRecyclerView extends ViewHolderHorizontalRecyclerView {
    public final TextView title;

    public ViewHolderVenueDetailHorizontalRecyclerView(View view) {
        super(R.id.row_venue_detail_horizontal_recyclerview, view);
        title = (TextView) view.findViewById(R.id.row_venue_detail_horizontal_view_title);
    }
}

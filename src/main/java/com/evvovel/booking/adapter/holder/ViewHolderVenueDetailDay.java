/*
 * Caches the day and time TextViews of a venue detail day row. Both are found by id once, so
 * binding only sets their text.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderVenueDetailDay extends RecyclerView.ViewHolder {
    private final View mView;
    public final TextView day;
    public final TextView time;

    public ViewHolderVenueDetailDay(View view) {
        super(view);
        mView = view;
        day = (TextView) view.findViewById(R.id.row_venue_detail_day_day);
        time = (TextView) view.findViewById(R.id.row_venue_detail_day_time);
    }
}

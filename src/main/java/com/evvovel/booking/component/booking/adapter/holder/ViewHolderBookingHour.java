/*
 * Row view holder for the hour list that binds the start and end texts, a bar view and the row
 * container once at construction; ViewHolderBookingHourFullscreen uses the same three ids for
 * start, end and container.
 */
package com.evvovel.booking.component.booking.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingHour extends RecyclerView.ViewHolder {

    public final View mView;

    public final TextView start;
    public final TextView end;
    public final View endBar;

    public final RelativeLayout container;

    public ViewHolderBookingHour(View view) {
        super(view);
        mView = view;
        start = (TextView) view.findViewById(R.id.component_booking_hour_row_start);
        end = (TextView) view.findViewById(R.id.component_booking_hour_row_end);
        container = (RelativeLayout) view.findViewById(R.id.component_booking_hour_row_container);
        // Looked up only as a plain View, so any widget type under this id works.
        endBar = (View) view.findViewById(R.id.component_booking_hour_row_end_bar);
    }

}

/*
 * Row view holder for the fullscreen hour list, binding the same start, end and container ids as
 * the plain hour row, plus an ImageView for the selected state in place of the end bar.
 */
package com.evvovel.booking.component.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingHourFullscreen extends RecyclerView.ViewHolder {

    public final View mView;

    public final TextView start;
    public final TextView end;
    public final ImageView selected;

    public final RelativeLayout container;

    public ViewHolderBookingHourFullscreen(View view) {
        super(view);
        mView = view;
        start = (TextView) view.findViewById(R.id.component_booking_hour_row_start);
        end = (TextView) view.findViewById(R.id.component_booking_hour_row_end);
        container = (RelativeLayout) view.findViewById(R.id.component_booking_hour_row_container);
        // This id is only looked up here, so it must exist as an ImageView in the fullscreen row
        // layout.
        selected = (ImageView) view.findViewById(R.id.component_booking_hour_fullscreen_row_selected);
    }

}

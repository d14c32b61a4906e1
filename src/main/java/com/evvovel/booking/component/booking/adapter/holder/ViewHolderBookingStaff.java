/*
 * Row view holder for staff rows that binds a circle container, the text shown with it and a title
 * once per inflated row; the ids must exist with these exact widget types or the casts fail.
 */
package com.evvovel.booking.component.booking.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingStaff extends RecyclerView.ViewHolder {

    public final View mView;

    public final RelativeLayout circle;
    public final TextView circleText;
    public final TextView title;

    public ViewHolderBookingStaff(View view) {
        super(view);
        mView = view;
        circle = (RelativeLayout) view.findViewById(R.id.component_booking_staff_row_circle);
        circleText = (TextView) view.findViewById(R.id.component_booking_staff_row_circle_text);
        title = (TextView) view.findViewById(R.id.component_booking_staff_row_title);
    }

}

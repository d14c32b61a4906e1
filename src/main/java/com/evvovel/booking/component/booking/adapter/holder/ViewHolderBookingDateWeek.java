/*
 * Row view holder that looks up twenty-one child views once per inflated row, so an adapter can
 * fill them without searching again. They form three groups of seven, d, n and c, each bound to
 * the layout id that ends with the same letter and number. The row layout must contain every one
 * of these ids with a matching widget type, because each lookup is cast straight to TextView or
 * LinearLayout.
 */
package com.evvovel.booking.component.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingDateWeek extends RecyclerView.ViewHolder {

    /**
     * The row's root view, the same object handed to super.
     */
    public final View mView;

    public final TextView d1;
    public final TextView d2;
    public final TextView d3;
    public final TextView d4;
    public final TextView d5;
    public final TextView d6;
    public final TextView d7;

    public final TextView n1;
    public final TextView n2;
    public final TextView n3;
    public final TextView n4;
    public final TextView n5;
    public final TextView n6;
    public final TextView n7;

    public final LinearLayout c1;
    public final LinearLayout c2;
    public final LinearLayout c3;
    public final LinearLayout c4;
    public final LinearLayout c5;
    public final LinearLayout c6;
    public final LinearLayout c7;

    public ViewHolderBookingDateWeek(View view) {
        super(view);
        mView = view;

        // findViewById returns null for an id missing from the inflated view, so such a field
        // stays null until the adapter touches it. A view of another type fails here at once with
        // ClassCastException.
        d1 = (TextView) view.findViewById(R.id.component_booking_date_d1);
        d2 = (TextView) view.findViewById(R.id.component_booking_date_d2);
        d3 = (TextView) view.findViewById(R.id.component_booking_date_d3);
        d4 = (TextView) view.findViewById(R.id.component_booking_date_d4);
        d5 = (TextView) view.findViewById(R.id.component_booking_date_d5);
        d6 = (TextView) view.findViewById(R.id.component_booking_date_d6);
        d7 = (TextView) view.findViewById(R.id.component_booking_date_d7);

        n1 = (TextView) view.findViewById(R.id.component_booking_date_n1);
        n2 = (TextView) view.findViewById(R.id.component_booking_date_n2);
        n3 = (TextView) view.findViewById(R.id.component_booking_date_n3);
        n4 = (TextView) view.findViewById(R.id.component_booking_date_n4);
        n5 = (TextView) view.findViewById(R.id.component_booking_date_n5);
        n6 = (TextView) view.findViewById(R.id.component_booking_date_n6);
        n7 = (TextView) view.findViewById(R.id.component_booking_date_n7);

        // The c fields are cast to LinearLayout, so these seven ids must be LinearLayouts or
        // subclasses of it, unlike the TextView ids above.
        c1 = (LinearLayout) view.findViewById(R.id.component_booking_date_c1);
        c2 = (LinearLayout) view.findViewById(R.id.component_booking_date_c2);
        c3 = (LinearLayout) view.findViewById(R.id.component_booking_date_c3);
        c4 = (LinearLayout) view.findViewById(R.id.component_booking_date_c4);
        c5 = (LinearLayout) view.findViewById(R.id.component_booking_date_c5);
        c6 = (LinearLayout) view.findViewById(R.id.component_booking_date_c6);
        c7 = (LinearLayout) view.findViewById(R.id.component_booking_date_c7);
    }

}

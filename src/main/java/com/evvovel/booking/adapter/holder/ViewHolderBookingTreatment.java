/*
 * Caches the views of one treatment row in the booking list: the price and title block, a popular
 * badge, a left selection bar, spacing, a staff selection component and a customer count control
 * with its container. The title, price, discount, more info and the two containers are fields
 * inherited from AbstractViewTreatment and are filled in the constructor, and the fields declared
 * here cover the extra controls of this row type.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.component.booking.BookingStaffComponent;
import com.evvovel.common.component.CustomerCountView;

public class ViewHolderBookingTreatment extends AbstractViewTreatment {
    public final LinearLayout popular;
    public final View leftSelection;
    public final View bottomPadding;
    public final View customerCountViewContainer;
    public final BookingStaffComponent select;
    public final CustomerCountView customerCountView;

    private final View mView;

    public ViewHolderBookingTreatment(View itemView) {
        super(itemView);

        mView = itemView;

        // topContainer through bottomContainer have no declaration in this class, so these
        // assignments fill the superclass's fields. The layout must supply each id with a matching
        // widget type, or the casts throw.
        topContainer = itemView.findViewById(R.id.row_booking_treatment_top_container);
        title = (TextView) itemView.findViewById(R.id.row_booking_treatment_title);
        percentage = (TextView) itemView.findViewById(R.id.row_booking_treatment_discount_percentage);
        price = (TextView) itemView.findViewById(R.id.row_booking_treatment_price);
        strikethroughPrice = (TextView) itemView.findViewById(R.id.row_booking_treatment_strikethrough_price);
        moreInfo = (TextView) itemView.findViewById(R.id.row_booking_treatment_top_bottom_more_info);
        bottomContainer = (LinearLayout) itemView.findViewById(R.id.row_booking_treatment_bottom_container);
        popular = (LinearLayout) itemView.findViewById(R.id.row_booking_treatment_popular);
        // leftSelection and bottomPadding are plain Views, so only generic properties such as
        // visibility or background can be changed on them.
        leftSelection = itemView.findViewById(R.id.row_booking_treatment_left_selection);
        bottomPadding = itemView.findViewById(R.id.row_booking_treatment_top_container_bottom_padding);
        // The cast needs the element with this id to be a BookingStaffComponent, or the
        // constructor throws a ClassCastException.
        select = (BookingStaffComponent) itemView.findViewById(R.id.row_booking_treatment_select);
        customerCountViewContainer = itemView.findViewById(R.id.customer_count_view_container);
        // No explicit cast here because the generic findViewById takes its type from the
        // CustomerCountView field.
        customerCountView = itemView.findViewById(R.id.customer_count_view);
    }
}

/*
 * Fills the fields declared by AbstractViewTreatment from the venue detail treatment layout and
 * adds a CustomerCountView with its container. Unlike the other ids, the two customer count ids
 * lack the row_venue_detail_treatment prefix. findViewById returns the first match in this row, so
 * those ids need to appear only once in it.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.common.component.CustomerCountView;

public class ViewHolderVenueDetailTreatment extends AbstractViewTreatment {

    private final View mView;
    public final View customerCountViewContainer;
    public final CustomerCountView customerCountView;

    public ViewHolderVenueDetailTreatment(View view) {
        super(view);
        mView = view;
        topContainer = view.findViewById(R.id.row_venue_detail_treatment_top_container);
        title = (TextView) view.findViewById(R.id.row_venue_detail_treatment_title);
        percentage = (TextView) view.findViewById(R.id.row_venue_detail_treatment_discount_percentage);
        price = (TextView) view.findViewById(R.id.row_venue_detail_treatment_price);
        strikethroughPrice = (TextView) view.findViewById(R.id.row_venue_detail_treatment_strikethrough_price);
        moreInfo = (TextView) view.findViewById(R.id.row_venue_detail_treatment_top_bottom_more_info);
        bottomContainer = (LinearLayout) view.findViewById(R.id.row_venue_detail_treatment_bottom_container);
        // The container and the count view are held separately, so binding code can act on the
        // wrapper apart from the count itself.
        customerCountViewContainer =  view.findViewById(R.id.customer_count_view_container);
        customerCountView = view.findViewById(R.id.customer_count_view);
    }

}

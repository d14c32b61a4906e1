/*
 * Wraps a View.OnClickListener with the ADET from BookingRecapADET.VENUE_PAGE_VIP_CARD as one
 * adapter data element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import android.view.View;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataVenuePageVipCard extends AdapterDataGenericElementWithValue<View.OnClickListener> {
    public AdapterDataVenuePageVipCard(View.OnClickListener onClickListener) {
        // Its ADET comes from BookingRecapADET rather than BookingADET, even though the class sits
        // in the booking package. The listener is not checked for null.
        super(AdapterDataElementClass.addADET(BookingRecapADET.VENUE_PAGE_VIP_CARD.getAdet()), onClickListener);
    }
}

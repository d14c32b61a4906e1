/*
 * Wraps a View.OnClickListener with the ADET from BookingADET.VENUE_INFO as one adapter data
 * element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataVenueInfo extends AdapterDataGenericElementWithValue<android.view.View.OnClickListener> {
    public AdapterDataVenueInfo(android.view.View.OnClickListener onClickListener) {
        // This element has the same shape as the VENUE_ECOMMERCE and BOOKING_SEARCH listener
        // elements, and only the ADET sets it apart.
        super(AdapterDataElementClass.addADET(BookingADET.VENUE_INFO.getAdet()), onClickListener);
    }
}

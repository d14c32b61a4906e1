/*
 * Wraps a View.OnClickListener, rather than a data object, with the ADET from
 * BookingADET.BOOKING_SEARCH as one adapter data element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataBookingSearch extends AdapterDataGenericElementWithValue<android.view.View.OnClickListener> {
    public AdapterDataBookingSearch(android.view.View.OnClickListener searchListener) {
        // The listener itself becomes the element's value, and it is passed on without a null
        // check.
        super(AdapterDataElementClass.addADET(BookingADET.BOOKING_SEARCH.getAdet()), searchListener);
    }
}

/*
 * Wraps a View.OnClickListener with the ADET from BookingADET.VENUE_ECOMMERCE as one adapter data
 * element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataVenueEcommerce extends AdapterDataGenericElementWithValue<android.view.View.OnClickListener> {
    public AdapterDataVenueEcommerce(android.view.View.OnClickListener onClickListener) {
        // The listener is the element's whole value and is not checked for null.
        super(AdapterDataElementClass.addADET(BookingADET.VENUE_ECOMMERCE.getAdet()), onClickListener);
    }
}

/*
 * Wraps a title String with the ADET from BookingADET.BOOKING_PRICE_LIST_TITLE as one adapter data
 * element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataBookingPriceListTitle extends AdapterDataGenericElementWithValue<String> {

    public AdapterDataBookingPriceListTitle(String title) {
        // The title goes to the superclass unchecked, so null or empty titles are accepted here.
        super(AdapterDataElementClass.addADET(BookingADET.BOOKING_PRICE_LIST_TITLE.getAdet()), title);
    }
}

/*
 * Wraps a category name String with the ADET from BookingADET.BOOKING_CATEGORY as one adapter data
 * element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataBookingCategory extends AdapterDataGenericElementWithValue<String> {

    /**
     * Any String is accepted, including an empty string or null, because nothing is checked before
     * the name reaches the superclass.
     */
    public AdapterDataBookingCategory(String categoryName) {
        super(AdapterDataElementClass.addADET(BookingADET.BOOKING_CATEGORY.getAdet()), categoryName);
    }
}

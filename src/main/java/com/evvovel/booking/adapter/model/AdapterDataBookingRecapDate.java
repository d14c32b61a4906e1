/*
 * Wraps a String as an element of type BOOKING_RECAP_DATE under a fixed key.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataBookingRecapDate extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "BOOKING_RECAP_DATE";

    public AdapterDataBookingRecapDate(String value) {
        super(AdapterDataElementType.BOOKING_RECAP_DATE, mKey, value);
    }
}

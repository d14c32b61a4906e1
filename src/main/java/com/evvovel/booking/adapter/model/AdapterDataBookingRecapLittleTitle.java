/*
 * Wraps a String as an element of type BOOKING_RECAP_LITTLE_TITLE under one fixed key.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataBookingRecapLittleTitle extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "BOOKING_RECAP_LITTLE_TITLE";

    public AdapterDataBookingRecapLittleTitle(String value) {
        super(AdapterDataElementType.BOOKING_RECAP_LITTLE_TITLE, mKey, value);
    }
}

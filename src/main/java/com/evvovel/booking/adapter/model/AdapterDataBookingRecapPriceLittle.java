/*
 * Wraps a pair of Strings as an element of type BOOKING_RECAP_PRICE_LITTLE, with an isRed flag
 * that must be given at construction and has no setter.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.TwoValues;

public class AdapterDataBookingRecapPriceLittle extends AdapterDataGenericElementWithValue<TwoValues<String, String>> {

    private static String mKey = "BOOKING_RECAP_PRICE_LITTLE";
    private boolean isRed;

    public AdapterDataBookingRecapPriceLittle(TwoValues<String, String> value, boolean isRed) {
        super(AdapterDataElementType.BOOKING_RECAP_PRICE_LITTLE, mKey, value);
        this.isRed = isRed;
    }

    public boolean isRed() {
        return isRed;
    }
}

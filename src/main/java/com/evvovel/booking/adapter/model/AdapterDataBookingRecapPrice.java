/*
 * Wraps a pair of Strings as an element of type BOOKING_RECAP_PRICE, plus a final isPaid flag
 * fixed at construction.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.TwoValues;

public class AdapterDataBookingRecapPrice extends AdapterDataGenericElementWithValue<TwoValues<String, String>> {

    private static String mKey = "BOOKING_RECAP_PRICE";
    private final boolean isPaid;
    
    /**
     * The one-argument form sets isPaid to false.
     */
    public AdapterDataBookingRecapPrice(TwoValues<String, String> value) {
        this(value, false);
    }
    public AdapterDataBookingRecapPrice(TwoValues<String, String> value, boolean isPaid) {
        super(AdapterDataElementType.BOOKING_RECAP_PRICE, mKey, value);
        this.isPaid = isPaid;
    }

    public boolean isPaid() {
        return isPaid;
    }
}

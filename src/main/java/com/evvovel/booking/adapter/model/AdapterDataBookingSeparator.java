/*
 * A value-less element built from type BOOKING_SEPARATOR alone.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataBookingSeparator extends AdapterDataGenericElement {

    public AdapterDataBookingSeparator() {
        super(AdapterDataElementType.BOOKING_SEPARATOR);
    }
}

/*
 * Wraps AdapterDataBookingPaymentSelectionData as an element of type BOOKING_PAYMENT_SELECTION
 * under a fixed key, and keeps a change listener beside the value.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.AdapterDataValueChangeListener;

public class AdapterDataBookingPaymentSelection extends AdapterDataGenericElementWithValue<AdapterDataBookingPaymentSelectionData> {

    private static String mKey = "AdapterDataBookingPaymentSelection";
    /**
     * Stored apart from the parent's value, and typed to a Boolean rather than to the wrapped
     * selection data.
     */
    private AdapterDataValueChangeListener<Boolean> changeListener;

    public AdapterDataBookingPaymentSelection(AdapterDataBookingPaymentSelectionData value,
                                              AdapterDataValueChangeListener<Boolean> changeListener) {
        super(AdapterDataElementType.BOOKING_PAYMENT_SELECTION, mKey, value);
        this.changeListener = changeListener;
    }

    public AdapterDataValueChangeListener<Boolean> getChangeListener() {
        return changeListener;
    }
}

/*
 * Wraps a Boolean as an element of type BOOKING_CREDIT_CARD_REMEMBER, with the key supplied by the
 * caller rather than fixed.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataBookingRememberCreditCard extends AdapterDataGenericElementWithValue<Boolean> {

    public AdapterDataBookingRememberCreditCard(String key, Boolean value) {
        super(AdapterDataElementType.BOOKING_CREDIT_CARD_REMEMBER, key, value);
    }
}

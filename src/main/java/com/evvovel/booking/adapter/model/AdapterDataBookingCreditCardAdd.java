/*
 * A value-less element of type BOOKING_CREDIT_CARD_ADD that only carries the action given to its
 * constructor.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataBookingCreditCardAdd extends AdapterDataGenericElement {

    public AdapterDataBookingCreditCardAdd(InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.BOOKING_CREDIT_CARD_ADD, action);
    }
}

/*
 * Wraps an available credit card, paired with a Boolean, as an element of type
 * BOOKING_CREDIT_CARD, and carries a Boolean change listener that getChangeListener hands back
 * unchanged.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.AdapterDataValueChangeListener;
import com.evvovel.booking.adapter.utils.TwoValues;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.AvailableCreditCard;

public class AdapterDataBookingCreditCard extends AdapterDataGenericElementWithValue<TwoValues<AvailableCreditCard, Boolean>> {

    private static String mKey = "AdapterDataBookingCreditCard";
    /**
     * Not passed to the parent; it is stored here, read only through the getter, and is null if
     * the caller passes null.
     */
    private AdapterDataValueChangeListener<Boolean> changeListener;

    public AdapterDataBookingCreditCard(TwoValues<AvailableCreditCard, Boolean> value,
                                        AdapterDataValueChangeListener<Boolean> changeListener) {
        super(AdapterDataElementType.BOOKING_CREDIT_CARD, mKey, value);
        this.changeListener = changeListener;
    }

    public AdapterDataValueChangeListener<Boolean> getChangeListener() {
        return changeListener;
    }
}

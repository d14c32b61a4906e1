/*
 * Wraps a Boolean named isVisible with the ADET from BookingADET.PAYMENT_METHOD as one adapter
 * data element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataPaymentMethod extends AdapterDataGenericElementWithValue<Boolean> {

    public AdapterDataPaymentMethod(Boolean isVisible) {
        // Because the Boolean is boxed, it can be true, false or null. It is passed on unchanged,
        // so code that later unboxes a null would throw a NullPointerException.
        super(AdapterDataElementClass.addADET(BookingADET.PAYMENT_METHOD.getAdet()), isVisible);
    }
}

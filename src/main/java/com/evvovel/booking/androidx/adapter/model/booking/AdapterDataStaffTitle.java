/*
 * Wraps an Integer with the ADET from BookingADET.STAFF_TITLE as one adapter data element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataStaffTitle extends AdapterDataGenericElementWithValue<Integer> {
    public AdapterDataStaffTitle(Integer integer) {
        // The boxed Integer passes through unchanged, including null. Unboxing a null value later
        // would throw a NullPointerException.
        super(AdapterDataElementClass.addADET(BookingADET.STAFF_TITLE.getAdet()), integer);
    }
}

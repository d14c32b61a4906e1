/*
 * Pairs a StaffMemberValue with the ADET from BookingADET.STAFF_VALUE as one adapter data element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.booking.androidx.adapter.data.booking.StaffMemberValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataStaffValue extends AdapterDataGenericElementWithValue<StaffMemberValue> {
    public AdapterDataStaffValue(StaffMemberValue staffMemberValue) {
        // The staff value is handed to the superclass as passed, and a null value is not rejected
        // here.
        super(AdapterDataElementClass.addADET(BookingADET.STAFF_VALUE.getAdet()), staffMemberValue);
    }
}

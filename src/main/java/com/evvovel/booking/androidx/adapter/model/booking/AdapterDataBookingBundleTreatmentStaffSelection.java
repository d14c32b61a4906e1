/*
 * Pairs a BookingBundleTreatmentStaffSelection with the ADET from
 * BookingADET.BOOKING_BUNDLE_TREATMENT_STAFF_SELECTION as one adapter data element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.booking.androidx.adapter.data.booking.BookingBundleTreatmentStaffSelection;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataBookingBundleTreatmentStaffSelection extends AdapterDataGenericElementWithValue<BookingBundleTreatmentStaffSelection> {
    public AdapterDataBookingBundleTreatmentStaffSelection(BookingBundleTreatmentStaffSelection treatmentStaffSelection) {
        // The selection argument goes to the superclass as given, once the ADET has been run
        // through AdapterDataElementClass.addADET.
        super(AdapterDataElementClass.addADET(BookingADET.BOOKING_BUNDLE_TREATMENT_STAFF_SELECTION.getAdet()), treatmentStaffSelection);
    }
}

/*
 * Adapter element for the BOOKING_RECAP_TREATMENT type of BookingRecapADET that wraps an
 * AdapterDataBookingRecapTreatmentValue. That value type comes from
 * com.evvovel.booking.adapter.model, not from the androidx package this class belongs to.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.adapter.model.AdapterDataBookingRecapTreatmentValue;
import com.evvovel.booking.androidx.adapter.BookingRecapADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataBookingRecapTreatment extends AdapterDataGenericElementWithValue<AdapterDataBookingRecapTreatmentValue> {
  public AdapterDataBookingRecapTreatment(AdapterDataBookingRecapTreatmentValue value) {
    super(AdapterDataElementClass.addADET(BookingRecapADET.BOOKING_RECAP_TREATMENT.getAdet()), value);
  }
}

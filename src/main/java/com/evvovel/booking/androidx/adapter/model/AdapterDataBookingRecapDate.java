/*
 * Adapter element holding a plain String under the BOOKING_RECAP_DATE type of BookingRecapADET;
 * the string is stored as given, with no parsing or formatting here.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataBookingRecapDate extends AdapterDataGenericElementWithValue<String> {
  public AdapterDataBookingRecapDate(String value) {
    super(AdapterDataElementClass.addADET(BookingRecapADET.BOOKING_RECAP_DATE.getAdet()), value);
  }
}

/*
 * Adapter element holding a String under the VENUE_NAME type of BookingRecapADET; the string is
 * stored as given, with no parsing or formatting here.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataBookingVenueName extends AdapterDataGenericElementWithValue<String> {
  public AdapterDataBookingVenueName(String value) {
    super(AdapterDataElementClass.addADET(BookingRecapADET.VENUE_NAME.getAdet()), value);
  }
}

/*
 * Adapter element for the ALREADY_PAYED type of BookingRecapADET. Its value is a LiveData string,
 * so whatever observes it can receive text updates after the element is built.
 */
package com.evvovel.booking.androidx.adapter.model;

import androidx.lifecycle.LiveData;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAlreadyPayed extends AdapterDataGenericElementWithValue<LiveData<String>> {
  public AdapterDataAlreadyPayed(LiveData<String> value) {
    super(AdapterDataElementClass.addADET(BookingRecapADET.ALREADY_PAYED.getAdet()), value);
  }
}

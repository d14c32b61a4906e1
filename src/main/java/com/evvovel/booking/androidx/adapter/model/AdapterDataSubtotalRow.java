/*
 * Adapter element for the SUBTOTAL_ROW type of BookingRecapADET. Its value is a LiveData string,
 * so whatever observes it can receive subtotal text updates after the element is built.
 */
package com.evvovel.booking.androidx.adapter.model;

import androidx.lifecycle.LiveData;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSubtotalRow extends AdapterDataGenericElementWithValue<LiveData<String>> {
  public AdapterDataSubtotalRow(LiveData<String> value) {
    super(AdapterDataElementClass.addADET(BookingRecapADET.SUBTOTAL_ROW.getAdet()), value);
  }
}

/*
 * Adapter element for the SUBSCRIPTION_BAR_ROW type of BookingRecapADET. Its value type is
 * MPBarRowValue, which is registered through AdapterDataElementClass.addADET and passed on
 * unchanged.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;
import com.evvovel.booking.androidx.adapter.data.MPBarRowValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSubscriptionBarRow extends AdapterDataGenericElementWithValue<MPBarRowValue> {
  public AdapterDataSubscriptionBarRow(MPBarRowValue value) {
    super(AdapterDataElementClass.addADET(BookingRecapADET.SUBSCRIPTION_BAR_ROW.getAdet()), value);
  }
}

/*
 * Adapter element for the SHIPPING_OPTION_RECAP type of BookingRecapADET that holds a
 * ShippingOptionRecapValue. Its constructor only registers the type through
 * AdapterDataElementClass.addADET and passes the value on unchanged.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;
import com.evvovel.booking.androidx.adapter.data.ShippingOptionRecapValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataShippingOptionRecap extends AdapterDataGenericElementWithValue<ShippingOptionRecapValue> {
  public AdapterDataShippingOptionRecap(ShippingOptionRecapValue value) {
    super(AdapterDataElementClass.addADET(BookingRecapADET.SHIPPING_OPTION_RECAP.getAdet()), value);
  }
}

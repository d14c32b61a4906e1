/*
 * Adapter element for the SHIPPING_SELECTION type that holds a ShippingSelectionValue. The type
 * comes from BookingRecapADET, not PaymentADET, even though the row is a selection.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;
import com.evvovel.booking.androidx.adapter.data.ShippingSelectionValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataShippingSelection extends AdapterDataGenericElementWithValue<ShippingSelectionValue> {
  public AdapterDataShippingSelection(ShippingSelectionValue value) {
    super(AdapterDataElementClass.addADET(BookingRecapADET.SHIPPING_SELECTION.getAdet()), value);
  }
}

/*
 * Adapter element for the PAYMENT_BAR_ROW type of BookingRecapADET that holds a
 * PaymentBarRowValue. Its constructor only registers the type through
 * AdapterDataElementClass.addADET and passes the value on.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;
import com.evvovel.booking.androidx.adapter.data.PaymentBarRowValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataPaymentBarRow extends AdapterDataGenericElementWithValue<PaymentBarRowValue> {
  public AdapterDataPaymentBarRow(PaymentBarRowValue value) {
    super(AdapterDataElementClass.addADET(BookingRecapADET.PAYMENT_BAR_ROW.getAdet()), value);
  }
}

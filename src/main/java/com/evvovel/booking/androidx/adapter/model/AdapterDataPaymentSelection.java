/*
 * Adapter element for the PAYMENT_SELECTION type of PaymentADET that holds a
 * PaymentSelectionValue. The type is registered through AdapterDataElementClass.addADET as the
 * super call's first argument, together with the value.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.PaymentADET;
import com.evvovel.booking.androidx.adapter.data.PaymentSelectionValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataPaymentSelection extends AdapterDataGenericElementWithValue<PaymentSelectionValue> {
  public AdapterDataPaymentSelection(PaymentSelectionValue value) {
    super(AdapterDataElementClass.addADET(PaymentADET.PAYMENT_SELECTION.getAdet()), value);
  }
}

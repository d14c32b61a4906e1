/*
 * Adapter element for the SAVE_PAYMENT type of PaymentADET that holds a SavePaymentValue. Its
 * constructor only registers the type through AdapterDataElementClass.addADET and passes the value
 * on.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.PaymentADET;
import com.evvovel.booking.androidx.adapter.data.SavePaymentValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSavePayment extends AdapterDataGenericElementWithValue<SavePaymentValue> {
  public AdapterDataSavePayment(SavePaymentValue value) {
    super(AdapterDataElementClass.addADET(PaymentADET.SAVE_PAYMENT.getAdet()), value);
  }
}

/*
 * Adapter element for the SAFE_PAYMENT type of PaymentADET whose value is a LiveData<Boolean>.
 * Being LiveData rather than MutableLiveData, it lets the row follow a changing flag without
 * exposing a setter.
 */
package com.evvovel.booking.androidx.adapter.model;

import androidx.lifecycle.LiveData;

import com.evvovel.booking.androidx.adapter.PaymentADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSafePayment extends AdapterDataGenericElementWithValue<LiveData<Boolean>> {
  public AdapterDataSafePayment(LiveData<Boolean> value) {
    super(AdapterDataElementClass.addADET(PaymentADET.SAFE_PAYMENT.getAdet()), value);
  }
}

/*
 * Adapter element for the ADD_PAYMENT type of PaymentADET; it registers that type through
 * AdapterDataElementClass.addADET and keeps the row's click listener as its value.
 */
package com.evvovel.booking.androidx.adapter.model;

import android.view.View;

import com.evvovel.booking.androidx.adapter.PaymentADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAddPayment extends AdapterDataGenericElementWithValue<View.OnClickListener> {
  public AdapterDataAddPayment(View.OnClickListener onClickListener) {
    super(AdapterDataElementClass.addADET(PaymentADET.ADD_PAYMENT.getAdet()), onClickListener);
  }
}

/*
 * Value-less adapter element whose only content is the CART_SEPARATOR view type, taken from
 * PaymentADET rather than BookingRecapADET.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.PaymentADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class AdapterDataCartSeparator extends AdapterDataGenericElement {
  public AdapterDataCartSeparator() {
    super(AdapterDataElementClass.addADET(PaymentADET.CART_SEPARATOR.getAdet()));
  }
}

/*
 * Adapter element that wraps a CardInputValue under the CARD_INPUT type of PaymentADET. Both
 * constructors end in the same super call, so the type and the value are set the same way
 * whichever constructor is used.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.PaymentADET;
import com.evvovel.booking.androidx.adapter.data.CardInputValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataCardInput extends AdapterDataGenericElementWithValue<CardInputValue> {
  public AdapterDataCardInput(CardInputValue value) {
    // Delegates with false as the style flag.
    this(value, false);
  }

  public AdapterDataCardInput(CardInputValue value, boolean forcedLightStyle) {
    super(AdapterDataElementClass.addADET(PaymentADET.CARD_INPUT.getAdet()), value);
  }
}

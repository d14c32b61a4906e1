/*
 * Adapter element for the SAVE_BUTTON type of PaymentADET that holds a SaveButtonValue. Its
 * constructor only registers the type through AdapterDataElementClass.addADET and passes the value
 * on.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.PaymentADET;
import com.evvovel.booking.androidx.adapter.data.SaveButtonValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSaveButton extends AdapterDataGenericElementWithValue<SaveButtonValue> {
  public AdapterDataSaveButton(SaveButtonValue value) {
    super(AdapterDataElementClass.addADET(PaymentADET.SAVE_BUTTON.getAdet()), value);
  }
}

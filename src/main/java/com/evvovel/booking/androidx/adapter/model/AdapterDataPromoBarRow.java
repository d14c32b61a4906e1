/*
 * Adapter element for the PROMO_BAR_ROW type of BookingRecapADET that holds a PromoBarRowValue.
 * Its constructor only registers the type through AdapterDataElementClass.addADET and passes the
 * value on.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;
import com.evvovel.booking.androidx.adapter.data.PromoBarRowValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataPromoBarRow extends AdapterDataGenericElementWithValue<PromoBarRowValue> {
  public AdapterDataPromoBarRow(PromoBarRowValue value) {
    super(AdapterDataElementClass.addADET(BookingRecapADET.PROMO_BAR_ROW.getAdet()), value);
  }
}

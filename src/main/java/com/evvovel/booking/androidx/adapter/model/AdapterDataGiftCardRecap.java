/*
 * Adapter element for the GIFT_CARD_RECAP type of BookingRecapADET. It wraps a whole
 * MarketingPromotionsResult from the REST client model as its value, rather than selected fields
 * of it.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;
import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataGiftCardRecap extends AdapterDataGenericElementWithValue<MarketingPromotionsResult> {
  public AdapterDataGiftCardRecap(MarketingPromotionsResult value) {
    super(AdapterDataElementClass.addADET(BookingRecapADET.GIFT_CARD_RECAP.getAdet()), value);
  }
}

/*
 * Pairs a MarketingPromotionRecapValue with the ADET from
 * BookingRecapADET.MARKETING_PROMOTION_RECAP as one adapter data element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;
import com.evvovel.booking.androidx.adapter.data.booking.MarketingPromotionRecapValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataMarketingPromotionRecap extends AdapterDataGenericElementWithValue<MarketingPromotionRecapValue> {
    public AdapterDataMarketingPromotionRecap(MarketingPromotionRecapValue data) {
        // The ADET is drawn from BookingRecapADET even though the class lives in the booking
        // package. The data is passed through without checks.
        super(AdapterDataElementClass.addADET(BookingRecapADET.MARKETING_PROMOTION_RECAP.getAdet()), data);
    }
}

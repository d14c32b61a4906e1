/*
 * Immutable holder of a promotions result, a currency ISO code and an int type, all fixed at
 * construction.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;

public class MarketingPromotionRecapValue {
    private final GetMarketingPromotionsResult value;
    private final String currencyIsoCode;
    /**
     * Stored as given; this class attaches no meaning to the value and does not check its range.
     */
    private final int type;

    public MarketingPromotionRecapValue(GetMarketingPromotionsResult value, String currencyIsoCode, int type) {
        this.value = value;
        this.currencyIsoCode = currencyIsoCode;
        this.type = type;
    }

    public GetMarketingPromotionsResult getValue() {
        return value;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public int getType() {
        return type;
    }
}

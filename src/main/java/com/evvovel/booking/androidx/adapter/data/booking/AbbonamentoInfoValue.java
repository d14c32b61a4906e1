/*
 * Immutable pair of a promotions result and a currency ISO code, fixed at construction and exposed
 * by getters; unlike AbbonamentoBoxValue it carries no click listener.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;

public class AbbonamentoInfoValue {
    private final GetMarketingPromotionsResult value;
    private final String currencyIsoCode;

    public AbbonamentoInfoValue(GetMarketingPromotionsResult value, String currencyIsoCode) {
        this.value = value;
        this.currencyIsoCode = currencyIsoCode;
    }

    public GetMarketingPromotionsResult getValue() {
        return value;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }
}

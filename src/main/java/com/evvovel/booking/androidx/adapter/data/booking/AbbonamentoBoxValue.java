/*
 * Immutable holder that pairs a promotions result and a currency ISO code with a click listener.
 * All three are set once in the constructor and read back through plain getters, and the class has
 * no behaviour of its own.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import android.view.View;

import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;

public class AbbonamentoBoxValue {
    private final View.OnClickListener onClickListener;
    private final GetMarketingPromotionsResult value;
    /**
     * Kept as a separate string. Nothing here checks it against the promotion or validates its
     * format.
     */
    private final String currencyIsoCode;

    public AbbonamentoBoxValue(View.OnClickListener onClickListener, GetMarketingPromotionsResult value, String currencyIsoCode) {
        this.onClickListener = onClickListener;
        this.value = value;
        this.currencyIsoCode = currencyIsoCode;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public GetMarketingPromotionsResult getValue() {
        return value;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }
}

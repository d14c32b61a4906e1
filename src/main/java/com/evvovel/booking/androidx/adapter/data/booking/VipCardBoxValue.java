/*
 * Immutable holder of a click listener, a read-only LiveData<Integer> selection, a promotions
 * result and a currency ISO code.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;

public class VipCardBoxValue {
    private final View.OnClickListener onClickListener;
    /**
     * Typed as LiveData rather than MutableLiveData, so readers can observe the selection but
     * cannot set it through this reference.
     */
    private final LiveData<Integer> selected;
    private final GetMarketingPromotionsResult value;
    private final String currencyIsoCode;

    /**
     * Argument order matches field order: listener, selection, promotion, currency.
     */
    public VipCardBoxValue(View.OnClickListener onClickListener, LiveData<Integer> selected, GetMarketingPromotionsResult value, String currencyIsoCode) {
        this.onClickListener = onClickListener;
        this.selected = selected;
        this.value = value;
        this.currencyIsoCode = currencyIsoCode;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public LiveData<Integer> getSelected() {
        return selected;
    }

    public GetMarketingPromotionsResult getValue() {
        return value;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }
}

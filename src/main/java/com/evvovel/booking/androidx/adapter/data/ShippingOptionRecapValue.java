/*
 * Wraps a mutable observable shipping option with a currency ISO code and a click listener.
 * getValue returns the MutableLiveData itself, so any code holding this object can replace the
 * option. The sibling holders, by contrast, expose only read-only LiveData.
 */
package com.evvovel.booking.androidx.adapter.data;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.evvovel.booking.net.RESTClient.model.ecommerce.ShippingOption;

public class ShippingOptionRecapValue {
    private final MutableLiveData<ShippingOption> value;
    private final String currencyIsoCode;
    private final View.OnClickListener onClickListener;

    public ShippingOptionRecapValue(MutableLiveData<ShippingOption> value, String currencyIsoCode, View.OnClickListener onClickListener) {
        this.value = value;
        this.currencyIsoCode = currencyIsoCode;
        this.onClickListener = onClickListener;
    }

    public MutableLiveData<ShippingOption> getValue() {
        return value;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}

/*
 * Describes one shipping option in a selection. The option is a fixed value for each instance,
 * while the selection is an observable Integer rather than a boolean like the one in
 * PaymentSelectionValue. What that Integer means depends on the code that reads it. The currency
 * code and listener are stored as given.
 */
package com.evvovel.booking.androidx.adapter.data;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.evvovel.booking.net.RESTClient.model.ecommerce.ShippingOption;

public class ShippingSelectionValue {
    private final ShippingOption value;
    private final LiveData<Integer> selected;
    private final String currencyIsoCode;
    private final View.OnClickListener onClickListener;

    public ShippingSelectionValue(ShippingOption value, LiveData<Integer> selected, String currencyIsoCode, View.OnClickListener onClickListener) {
        this.value = value;
        this.selected = selected;
        this.currencyIsoCode = currencyIsoCode;
        this.onClickListener = onClickListener;
    }

    public ShippingOption getValue() {
        return value;
    }

    public LiveData<Integer> getSelected() {
        return selected;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}

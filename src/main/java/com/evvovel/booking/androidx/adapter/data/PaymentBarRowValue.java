/*
 * Pairs an observable payment method and an observable flag for whether changing it is allowed
 * with a click listener. All three are stored as given with no defaults, so a null argument comes
 * back as null.
 */
package com.evvovel.booking.androidx.adapter.data;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.evvovel.booking.component.data.PaymentMethodValue;

public class PaymentBarRowValue {
    private final LiveData<PaymentMethodValue> paymentMethodValue;
    /**
     * Observed apart from the method, so the flag can change while the payment method stays the
     * same.
     */
    private final LiveData<Boolean> changeEnabled;
    private final View.OnClickListener onClickListener;

    public PaymentBarRowValue(LiveData<PaymentMethodValue> paymentMethodValue, LiveData<Boolean> changeEnabled, View.OnClickListener onClickListener) {
        this.paymentMethodValue = paymentMethodValue;
        this.changeEnabled = changeEnabled;
        this.onClickListener = onClickListener;
    }

    public LiveData<PaymentMethodValue> getPaymentMethodValue() {
        return paymentMethodValue;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public LiveData<Boolean> getChangeEnabled() {
        return changeEnabled;
    }
}

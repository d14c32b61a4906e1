/*
 * Holds one selectable payment method with its click listener. Unlike the bar row holders, the
 * method and the selected flag are plain values rather than LiveData. A change in selection
 * therefore needs a new instance instead of an update to this one.
 */
package com.evvovel.booking.androidx.adapter.data;

import android.view.View;

import com.evvovel.booking.component.data.PaymentMethodValue;

public class PaymentSelectionValue {
    private final View.OnClickListener onClickListener;
    private final PaymentMethodValue paymentMethodValue;
    private final boolean selected;

    public PaymentSelectionValue(View.OnClickListener onClickListener, PaymentMethodValue paymentMethodValue, boolean selected) {
        this.onClickListener = onClickListener;
        this.paymentMethodValue = paymentMethodValue;
        this.selected = selected;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public PaymentMethodValue getPaymentMethodValue() {
        return paymentMethodValue;
    }

    public boolean isSelected() {
        return selected;
    }
}

/*
 * Gathers what a wallet bar row observes: the booking result, whether the wallet is used, the
 * current payment method and a maximum wallet usage amount, plus a currency ISO code and a click
 * listener. The four LiveData holders are kept as references and can update independently of one
 * another. A reader may therefore find any of them without a value yet, in which case getValue
 * returns null.
 */
package com.evvovel.booking.androidx.adapter.data;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.evvovel.booking.component.data.PaymentMethodValue;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;

public class WalletBarRowValue {
    private final LiveData<BookingResult> bookingResult;
    /**
     * Boolean holder that reads null before its first value, so unbox it only after checking.
     */
    private final LiveData<Boolean> useWallet;
    private final LiveData<PaymentMethodValue> paymentMethodValue;
    /**
     * A Double, so getValue gives null until a value is set, and unboxing that null throws. For
     * example, comparing it directly against a total before the first update would fail.
     */
    private final LiveData<Double> maxWalletUsage;
    private final String currencyIsoCode;
    private final View.OnClickListener onClickListener;

    public WalletBarRowValue(LiveData<BookingResult> bookingResult, LiveData<Boolean> useWallet, LiveData<PaymentMethodValue> paymentMethodValue, LiveData<Double> maxWalletUsage, String currencyIsoCode, View.OnClickListener onClickListener) {
        this.bookingResult = bookingResult;
        this.useWallet = useWallet;
        this.paymentMethodValue = paymentMethodValue;
        this.maxWalletUsage = maxWalletUsage;
        this.currencyIsoCode = currencyIsoCode;
        this.onClickListener = onClickListener;
    }

    public LiveData<BookingResult> getBookingResult() {
        return bookingResult;
    }

    public LiveData<Boolean> getUseWallet() {
        return useWallet;
    }

    public LiveData<PaymentMethodValue> getPaymentMethodValue() {
        return paymentMethodValue;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public LiveData<Double> getMaxWalletUsage() {
        return maxWalletUsage;
    }
}

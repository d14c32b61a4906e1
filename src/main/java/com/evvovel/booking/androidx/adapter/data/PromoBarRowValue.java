/*
 * Groups the observable current promo result and the observable booking result with a currency ISO
 * code and a click listener. Both LiveData references are shared with the creator, so observers
 * reached through this holder see the creator's updates.
 */
package com.evvovel.booking.androidx.adapter.data;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.evvovel.booking.fragment.data.PromoResult;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;

public class PromoBarRowValue {
    private final LiveData<PromoResult> currentPromo;
    private final LiveData<BookingResult> bookingResult;
    /**
     * Fixed for the life of the instance, even when bookingResult emits new values.
     */
    private final String currencyIsoCode;
    private final View.OnClickListener onClickListener;

    public PromoBarRowValue(LiveData<PromoResult> currentPromo, LiveData<BookingResult> bookingResult, String currencyIsoCode, View.OnClickListener onClickListener) {
        this.currentPromo = currentPromo;
        this.bookingResult = bookingResult;
        this.currencyIsoCode = currencyIsoCode;
        this.onClickListener = onClickListener;
    }

    public LiveData<PromoResult> getCurrentPromo() {
        return currentPromo;
    }

    public LiveData<BookingResult> getBookingResult() {
        return bookingResult;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}

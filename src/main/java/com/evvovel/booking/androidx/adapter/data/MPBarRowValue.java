/*
 * Carries the data for one bar row built from a booking: an observable booking result, a list of
 * integer VIP card entries, a currency ISO code and two click listeners, one general and one for a
 * toggle. All five references are stored as given and returned unchanged. The list is not copied,
 * so later changes by its owner show through getVipCards.
 */
package com.evvovel.booking.androidx.adapter.data;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;

import java.util.List;

public class MPBarRowValue {
    private final LiveData<BookingResult> bookingResult;
    private final List<Integer> vipCards;
    private final String currencyIsoCode;
    private final View.OnClickListener onClickListener;
    /**
     * Kept separate from onClickListener. Both are only stored, so the view each is attached to is
     * chosen by the code that reads them.
     */
    private final View.OnClickListener toggleOnClickListener;

    public MPBarRowValue(LiveData<BookingResult> bookingResult, List<Integer> vipCards, String currencyIsoCode, View.OnClickListener onClickListener, View.OnClickListener toggleOnClickListener) {
        this.bookingResult = bookingResult;
        this.onClickListener = onClickListener;
        this.vipCards = vipCards;
        this.currencyIsoCode = currencyIsoCode;
        this.toggleOnClickListener = toggleOnClickListener;
    }

    public LiveData<BookingResult> getBookingResult() {
        return bookingResult;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public List<Integer> getVipCards() {
        return vipCards;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public View.OnClickListener getToggleOnClickListener() {
        return toggleOnClickListener;
    }
}

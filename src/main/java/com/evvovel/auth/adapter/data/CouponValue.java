/*
 * Bundles one coupon, seen through the ICoupon interface, with its currency ISO code and four
 * click listeners: booking, convert, coupon activation and gift card activation. All four
 * listeners have the type View.OnClickListener and come in a fixed constructor order, so mixing up
 * their positions still compiles but returns the wrong listener from each getter. Everything is
 * stored unchanged, with no checks.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import com.evvovel.auth.net.model.wallet.ICoupon;

public class CouponValue {

    private final String currencyIsoCode;
    /**
     * Typed as the ICoupon interface, so any coupon implementation can be carried. The caller
     * decides the concrete type.
     */
    private final ICoupon value;
    private final View.OnClickListener bookingOnClickListener;
    private final View.OnClickListener convertOnClickListener;
    private final View.OnClickListener couponActivationOnClickListener;
    /**
     * Any of the four listeners may be null; nothing here substitutes a default.
     */
    private final View.OnClickListener giftCardActivationOnClickListener;

    public CouponValue(String currencyIsoCode,
                       ICoupon value,
                       View.OnClickListener bookingOnClickListener,
                       View.OnClickListener convertOnClickListener,
                       View.OnClickListener couponActivationOnClickListener,
                       View.OnClickListener giftCardActivationOnClickListener) {
        this.currencyIsoCode = currencyIsoCode;
        this.value = value;
        this.bookingOnClickListener = bookingOnClickListener;
        this.convertOnClickListener = convertOnClickListener;
        this.couponActivationOnClickListener = couponActivationOnClickListener;
        this.giftCardActivationOnClickListener = giftCardActivationOnClickListener;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public ICoupon getValue() {
        return value;
    }

    public View.OnClickListener getBookingOnClickListener() {
        return bookingOnClickListener;
    }

    public View.OnClickListener getConvertOnClickListener() {
        return convertOnClickListener;
    }

    public View.OnClickListener getCouponActivationOnClickListener() {
        return couponActivationOnClickListener;
    }

    public View.OnClickListener getGiftCardActivationOnClickListener() {
        return giftCardActivationOnClickListener;
    }
}

/*
 * Saves and restores BookingRecapFragment's booking state through an Android Bundle using Icepick:
 * date, currency, venue, payment methods, payment toggles, wallet settings, a pending new card and
 * a promotions parameter. save writes each field under its own name and restore reads the same
 * keys back, so a key renamed in one method must be renamed in the other.
 */
package com.evvovel.booking.fragment;

import android.os.Bundle;

import com.evvovel.booking.component.data.CardData;
import com.evvovel.booking.net.RESTClient.model.parameter.MarketingPromotionsParameter;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;
import com.evvovel.common.model.singlevenue.SingleVenueResult;

import icepick.Bundler;
import icepick.Injector;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BookingRecapFragment$$Icepick<T extends BookingRecapFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.fragment.BookingRecapFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // Nothing was saved yet, so the fields are left as they are.
    if (state == null) {
      return;
    }
    target.mDate = (Date) H.getSerializable(state, "mDate");
    target.currencyIsoCode = H.getString(state, "currencyIsoCode");
    target.mVenue = (SingleVenueResult) H.getParcelable(state, "mVenue");
    target.mPaymentMethods = (PaymentMethodsResponse) H.getParcelable(state, "mPaymentMethods");
    // These flags are read as primitives, while mUseWallet and mMaxWalletUsage below are boxed so
    // that a null value is kept.
    target.mGpayEnabled = H.getBoolean(state, "mGpayEnabled");
    target.mPaypalEnabled = H.getBoolean(state, "mPaypalEnabled");
    target.isEdit = H.getBoolean(state, "isEdit");
    target.mUseWallet = H.getBoxedBoolean(state, "mUseWallet");
    target.mMaxWalletUsage = H.getBoxedDouble(state, "mMaxWalletUsage");
    target.tempNewCard = (CardData) H.getParcelable(state, "tempNewCard");
    target.marketingPromotionsParameter = (MarketingPromotionsParameter) H.getParcelable(state, "marketingPromotionsParameter");
    // This class's fields are set before the parent injector restores its own.
    super.restore(target,  state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent injector writes its state first, then this class adds its keys to the same
    // Bundle.
    super.save(target, state);
    H.putSerializable(state, "mDate", target.mDate);
    H.putString(state, "currencyIsoCode", target.currencyIsoCode);
    H.putParcelable(state, "mVenue", target.mVenue);
    H.putParcelable(state, "mPaymentMethods", target.mPaymentMethods);
    H.putBoolean(state, "mGpayEnabled", target.mGpayEnabled);
    H.putBoolean(state, "mPaypalEnabled", target.mPaypalEnabled);
    H.putBoolean(state, "isEdit", target.isEdit);
    H.putBoxedBoolean(state, "mUseWallet", target.mUseWallet);
    H.putBoxedDouble(state, "mMaxWalletUsage", target.mMaxWalletUsage);
    H.putParcelable(state, "tempNewCard", target.tempNewCard);
    H.putParcelable(state, "marketingPromotionsParameter", target.marketingPromotionsParameter);
  }
}

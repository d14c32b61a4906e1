/*
 * Keeps five fields of the gift card recap fragment across recreation by copying them into a
 * Bundle and back. The parent's state is saved before these fields are written, and restored after
 * they are read. The keys are the field names, given to a helper that was built with a
 * class-qualified prefix.
 */
package com.evvovel.booking.fragment;

import android.os.Bundle;

import com.evvovel.booking.component.data.CardData;
import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class GiftCardRecapFragment$$Icepick<T extends com.evvovel.booking.fragment.GiftCardRecapFragment> extends Injector.Object<T> {
  /**
   * The map stays empty, so every field goes through the helper's built-in Parcelable and boolean
   * calls.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.fragment.GiftCardRecapFragment$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null state means there is nothing to restore, so the fields keep whatever values they
    // already have.
    if (state == null) {
      return;
    }
    target.mPaymentMethods = (PaymentMethodsResponse) H.getParcelable(state, "mPaymentMethods");
    target.mGpayEnabled = H.getBoolean(state, "mGpayEnabled");
    target.mPaypalEnabled = H.getBoolean(state, "mPaypalEnabled");
    target.mMarketingPromotionsResult = (MarketingPromotionsResult) H.getParcelable(state, "mMarketingPromotionsResult");
    target.tempNewCard = (CardData) H.getParcelable(state, "tempNewCard");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    // The parent's entries go in first, and the fields below are added to the same Bundle.
    super.save(target, state);
    H.putParcelable(state, "mPaymentMethods", target.mPaymentMethods);
    H.putBoolean(state, "mGpayEnabled", target.mGpayEnabled);
    H.putBoolean(state, "mPaypalEnabled", target.mPaypalEnabled);
    H.putParcelable(state, "mMarketingPromotionsResult", target.mMarketingPromotionsResult);
    H.putParcelable(state, "tempNewCard", target.tempNewCard);
  }
}

/*
 * Copies the fragment's @State fields into a Bundle on save and back out on restore, through
 * Icepick's Injector base class. Both methods use the same eleven field keys, so a field added to
 * one must be added to the other or it will be saved and never read, or read and never saved.
 * restore sets the fields first and then calls super, while save calls super first and then writes
 * the fields.
 */
package com.evvovel.booking.androidx.fragment;

import android.os.Bundle;

import com.evvovel.booking.component.data.CardData;
import com.evvovel.booking.component.data.PaymentMethodValue;
import com.evvovel.booking.net.RESTClient.model.parameter.MarketingPromotionsParameter;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Injector generated class. Do not modify!
@SuppressWarnings("unchecked")
public class BookingPaymentSelectionFragment$$Icepick<T extends com.evvovel.booking.androidx.fragment.BookingPaymentSelectionFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper stores each entry under this class-name prefix plus the field name, so these keys
   * do not collide with other entries in the same bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.androidx.fragment.BookingPaymentSelectionFragment$$Icepick.", BUNDLERS);

  /**
   * A null bundle means there is nothing to restore, so every field keeps the value it already
   * has. Each parcelable is cast back to its declared field type.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.useWallet = H.getBoolean(state, "useWallet");
    target.isMarketingPromotion = H.getBoolean(state, "isMarketingPromotion");
    target.current = (PaymentMethodValue) H.getParcelable(state, "current");
    target.mGpayEnabled = H.getBoolean(state, "mGpayEnabled");
    target.mPaypalEnabled = H.getBoolean(state, "mPaypalEnabled");
    target.mOpenStep2 = H.getBoolean(state, "mOpenStep2");
    target.mOfflineEnabled = H.getBoolean(state, "mOfflineEnabled");
    target.mCreditCards = H.getParcelableArrayList(state, "mCreditCards");
    target.tempNewCard = (CardData) H.getParcelable(state, "tempNewCard");
    target.isEdit = H.getBoolean(state, "isEdit");
    target.marketingPromotionsParameter = (MarketingPromotionsParameter) H.getParcelable(state, "marketingPromotionsParameter");
    super.restore(target, state);
  }

  /**
   * Every boolean, parcelable and card list is written, including null objects, so that restore
   * always finds each key.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "useWallet", target.useWallet);
    H.putBoolean(state, "isMarketingPromotion", target.isMarketingPromotion);
    H.putParcelable(state, "current", target.current);
    H.putBoolean(state, "mGpayEnabled", target.mGpayEnabled);
    H.putBoolean(state, "mPaypalEnabled", target.mPaypalEnabled);
    H.putBoolean(state, "mOpenStep2", target.mOpenStep2);
    H.putBoolean(state, "mOfflineEnabled", target.mOfflineEnabled);
    H.putParcelableArrayList(state, "mCreditCards", target.mCreditCards);
    H.putParcelable(state, "tempNewCard", target.tempNewCard);
    H.putBoolean(state, "isEdit", target.isEdit);
    H.putParcelable(state, "marketingPromotionsParameter", target.marketingPromotionsParameter);
  }
}

/*
 * Persists the recap fragment's state fields in a Bundle and restores them, one key per field,
 * through a shared helper. save writes the parent's state first and then eight fields; restore
 * reads the same eight keys and then hands the bundle to the parent. A field stays in sync only if
 * its key string is the same in both methods. A null bundle leaves the target untouched.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MarketingPromotionRecapFragment$$Icepick<T extends com.evvovel.booking.androidx.fragment.booking.MarketingPromotionRecapFragment> extends Injector.Object<T> {
  /**
   * Empty map handed to the helper; no custom bundlers are registered for any field here.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  /**
   * The helper prefixes every key with this class-based string, so "venue" is stored under the
   * prefixed key and cannot clash with other entries in the same Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.androidx.fragment.booking.MarketingPromotionRecapFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, and the fields keep their current values.
    if (state == null) return;
    target.mPaymentMethods = H.getParcelable(state, "mPaymentMethods");
    target.mGpayEnabled = H.getBoolean(state, "mGpayEnabled");
    target.mPaypalEnabled = H.getBoolean(state, "mPaypalEnabled");
    target.mMarketingPromotionsResult = H.getParcelable(state, "mMarketingPromotionsResult");
    target.venue = H.getParcelable(state, "venue");
    target.getMarketingPromotionsResult = H.getParcelable(state, "getMarketingPromotionsResult");
    target.tempNewCard = H.getParcelable(state, "tempNewCard");
    target.type = H.getInt(state, "type");
    // Parent-class state is restored after this class's own fields, the reverse of the order in
    // save.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mPaymentMethods", target.mPaymentMethods);
    H.putBoolean(state, "mGpayEnabled", target.mGpayEnabled);
    H.putBoolean(state, "mPaypalEnabled", target.mPaypalEnabled);
    H.putParcelable(state, "mMarketingPromotionsResult", target.mMarketingPromotionsResult);
    H.putParcelable(state, "venue", target.venue);
    H.putParcelable(state, "getMarketingPromotionsResult", target.getMarketingPromotionsResult);
    H.putParcelable(state, "tempNewCard", target.tempNewCard);
    H.putInt(state, "type", target.type);
  }
}

/*
 * Saves and restores the @State fields of CouponEditTextFragment to and from a Bundle, one typed
 * key per field. save runs first when the fragment's state is saved, and restore reads back the
 * same keys on recreation, so the key names in both methods must stay identical.
 */
package com.evvovel.booking.androidx.fragment;

import android.os.Bundle;

import com.evvovel.booking.net.RESTClient.model.parameter.MarketingPromotionsParameter;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CouponEditTextFragment$$Icepick<T extends CouponEditTextFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * Keys are kept under this class-qualified prefix, so they do not clash with other entries in
   * the same Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.androidx.fragment.CouponEditTextFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means a fresh start, and every field keeps its current value.
    if (state == null) {
      return;
    }
    target.payOnline = H.getBoolean(state, "payOnline");
    target.useWallet = H.getBoolean(state, "useWallet");
    // venueId is an Integer, so the boxed accessor is used and a saved null comes back as null
    // instead of 0.
    target.venueId = H.getBoxedInt(state, "venueId");
    target.previousCode = H.getString(state, "previousCode");
    target.lastSlots = H.getParcelableArrayList(state, "lastSlots");
    target.isEdit = H.getBoolean(state, "isEdit");
    target.marketingPromotionsParameter = (MarketingPromotionsParameter) H.getParcelable(state, "marketingPromotionsParameter");
    // The fragment's own fields are set first, and then the superclass restores anything it
    // declares.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass writes its entries first, and then each field here is stored under the key
    // that restore reads back.
    super.save(target, state);
    H.putBoolean(state, "payOnline", target.payOnline);
    H.putBoolean(state, "useWallet", target.useWallet);
    H.putBoxedInt(state, "venueId", target.venueId);
    H.putString(state, "previousCode", target.previousCode);
    H.putParcelableArrayList(state, "lastSlots", target.lastSlots);
    H.putBoolean(state, "isEdit", target.isEdit);
    H.putParcelable(state, "marketingPromotionsParameter", target.marketingPromotionsParameter);
  }
}

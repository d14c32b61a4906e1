/*
 * Saves and restores the three PayPal fields of PayPalWebViewFragment in a Bundle under matching
 * keys, so the client id, order id and currency survive recreation.
 */
package com.evvovel.booking.androidx.fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PayPalWebViewFragment$$Icepick<T extends PayPalWebViewFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.androidx.fragment.PayPalWebViewFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle leaves the fields untouched.
    if (state == null) {
      return;
    }
    target.mClientId = H.getString(state, "mClientId");
    target.mOrderId = H.getString(state, "mOrderId");
    target.mCurrency = H.getString(state, "mCurrency");
    // The fragment's fields are restored before the superclass's.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Superclass entries are written first, followed by each string under the key that restore
    // reads.
    super.save(target, state);
    H.putString(state, "mClientId", target.mClientId);
    H.putString(state, "mOrderId", target.mOrderId);
    H.putString(state, "mCurrency", target.mCurrency);
  }
}

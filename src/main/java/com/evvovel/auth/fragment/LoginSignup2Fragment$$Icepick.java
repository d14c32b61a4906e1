/*
 * Saves and restores the fragment's two annotated booleans and its currency code in a Bundle,
 * under keys that start with this class's prefix, so they survive when the fragment is re-created.
 * save stores the parent injector's fields first and then these three. restore returns at once on
 * a null Bundle; otherwise it reads these three and then delegates to the parent.
 */
package com.evvovel.auth.fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LoginSignup2Fragment$$Icepick<T extends LoginSignup2Fragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H =
      new Injector.Helper("com.evvovel.auth.fragment.LoginSignup2Fragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.fromBooking = H.getBoolean(state, "fromBooking");
    target.fromEcommerce = H.getBoolean(state, "fromEcommerce");
    target.currencyIsoCode = H.getString(state, "currencyIsoCode");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "fromBooking", target.fromBooking);
    H.putBoolean(state, "fromEcommerce", target.fromEcommerce);
    H.putString(state, "currencyIsoCode", target.currencyIsoCode);
  }
}

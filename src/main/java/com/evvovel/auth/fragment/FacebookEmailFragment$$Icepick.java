/*
 * Saves and restores six FacebookEmailFragment fields in a Bundle through the Icepick injector.
 * save lets the superclass write first and then stores each field under its own name through the
 * shared helper. restore returns early on a null bundle, assigns the fields, then delegates to the
 * superclass. The target fields must stay non-private for these direct assignments to compile.
 */
package com.evvovel.auth.fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FacebookEmailFragment$$Icepick<T extends FacebookEmailFragment>
    extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.auth.fragment.FacebookEmailFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep their current values.
    if (state == null) return;
    target.argPhone = H.getString(state, "argPhone");
    target.argShouldVerify = H.getBoolean(state, "argShouldVerify");
    target.argIsRegistration = H.getBoolean(state, "argIsRegistration");
    target.argFromBooking = H.getBoolean(state, "argFromBooking");
    target.argFromEcommerce = H.getBoolean(state, "argFromEcommerce");
    target.currencyIsoCode = H.getString(state, "currencyIsoCode");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "argPhone", target.argPhone);
    H.putBoolean(state, "argShouldVerify", target.argShouldVerify);
    H.putBoolean(state, "argIsRegistration", target.argIsRegistration);
    H.putBoolean(state, "argFromBooking", target.argFromBooking);
    H.putBoolean(state, "argFromEcommerce", target.argFromEcommerce);
    H.putString(state, "currencyIsoCode", target.currencyIsoCode);
  }
}

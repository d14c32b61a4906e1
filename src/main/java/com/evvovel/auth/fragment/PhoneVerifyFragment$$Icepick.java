/*
 * Saves and restores the phone verification fragment's six annotated fields to and from a Bundle
 * through the injector helper, using each field's own name as its key.
 */
package com.evvovel.auth.fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PhoneVerifyFragment$$Icepick<T extends PhoneVerifyFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * The helper combines each key with this class-name prefix, so these entries don't collide with
   * other injectors' entries in the same Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.auth.fragment.PhoneVerifyFragment$$Icepick.", BUNDLERS);

  /**
   * A null state means nothing was saved, so every field keeps its current value. This class's
   * fields are set before the parent injector runs.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.argPhone = H.getString(state, "argPhone");
    target.argShouldVerify = H.getBoolean(state, "argShouldVerify");
    target.argIsRegistration = H.getBoolean(state, "argIsRegistration");
    target.argFromBooking = H.getBoolean(state, "argFromBooking");
    target.argFromEcommerce = H.getBoolean(state, "argFromEcommerce");
    target.currencyIsoCode = H.getString(state, "currencyIsoCode");
    super.restore(target, state);
  }

  /**
   * Writes the parent's fields first, then the four flags and two strings under the same keys that
   * restore reads. Both lists must change together when a field is added.
   */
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

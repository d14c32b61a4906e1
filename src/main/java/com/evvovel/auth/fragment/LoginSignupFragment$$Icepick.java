/*
 * Copies the four @State fields of the login fragment into a Bundle on save and back out on
 * restore, through an Icepick helper built with this class's name as its key prefix.
 */
package com.evvovel.auth.fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LoginSignupFragment$$Icepick<T extends LoginSignupFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.auth.fragment.LoginSignupFragment$$Icepick.", BUNDLERS);

  /**
   * A null bundle means nothing was saved, so the fields keep their current values; the superclass
   * injector restores its own fields after these.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.fromBooking = H.getBoolean(state, "fromBooking");
    target.fromEcommerce = H.getBoolean(state, "fromEcommerce");
    target.fromFavorite = H.getBoolean(state, "fromFavorite");
    target.currencyIsoCode = H.getString(state, "currencyIsoCode");
    super.restore(target, state);
  }

  /**
   * The superclass saves first, then the four fields are written under the same keys restore
   * reads.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "fromBooking", target.fromBooking);
    H.putBoolean(state, "fromEcommerce", target.fromEcommerce);
    H.putBoolean(state, "fromFavorite", target.fromFavorite);
    H.putString(state, "currencyIsoCode", target.currencyIsoCode);
  }
}

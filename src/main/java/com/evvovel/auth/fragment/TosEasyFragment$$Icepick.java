/*
 * Saves and restores the fragment's facebookToken in a Bundle through Icepick's helper, keyed
 * under this class name; restore ignores a null Bundle and sets the field before the parent
 * restore, while save calls the parent save first.
 */
package com.evvovel.auth.fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class TosEasyFragment$$Icepick<T extends TosEasyFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.auth.fragment.TosEasyFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.facebookToken = H.getString(state, "facebookToken");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "facebookToken", target.facebookToken);
  }
}

/*
 * Saves and restores a BookingMPSelectionFragment's promotion list, currency code, selected value
 * and VIP flag through a Bundle. Restore leaves the fields untouched when there is no saved
 * Bundle, and both methods also call the superclass injector.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BookingMPSelectionFragment$$Icepick<T extends BookingMPSelectionFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.androidx.fragment.booking.BookingMPSelectionFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mpList = H.getParcelableArrayList(state, "mpList");
    target.currencyIsoCode = H.getString(state, "currencyIsoCode");
    // Boxed accessors match the Integer and Boolean types of the selected and isVip fields.
    target.selected = H.getBoxedInt(state, "selected");
    target.isVip = H.getBoxedBoolean(state, "isVip");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelableArrayList(state, "mpList", target.mpList);
    H.putString(state, "currencyIsoCode", target.currencyIsoCode);
    H.putBoxedInt(state, "selected", target.selected);
    H.putBoxedBoolean(state, "isVip", target.isVip);
  }
}

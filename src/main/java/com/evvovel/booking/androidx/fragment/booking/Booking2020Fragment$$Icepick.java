/*
 * Saves the four state fields of a Booking2020Fragment into a Bundle and reads them back, each
 * under its own field name. The superclass's entries are written before this class's entries and
 * read after them.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for Icepick.
 */
public class Booking2020Fragment$$Icepick<T extends Booking2020Fragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper is built with this class's qualified name plus a dot, which it uses as a key prefix
   * so that fields with the same name in other classes do not collide.
   */
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.androidx.fragment.booking.Booking2020Fragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, the fields keep their current values.
    if (state == null) {
      return;
    }
    target.lastBottomSheetPeekHeight = H.getInt(state, "lastBottomSheetPeekHeight");
    target.lastBottomSheetState = H.getInt(state, "lastBottomSheetState");
    // This value is stored boxed, so a null visibility survives the round trip.
    target.lastContinueVisibility = H.getBoxedInt(state, "lastContinueVisibility");
    target.isFirst = H.getBoolean(state, "isFirst");
    super.restore((T) target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save((T) target, state);
    H.putInt(state, "lastBottomSheetPeekHeight", target.lastBottomSheetPeekHeight);
    H.putInt(state, "lastBottomSheetState", target.lastBottomSheetState);
    H.putBoxedInt(state, "lastContinueVisibility", target.lastContinueVisibility);
    H.putBoolean(state, "isFirst", target.isFirst);
  }
}

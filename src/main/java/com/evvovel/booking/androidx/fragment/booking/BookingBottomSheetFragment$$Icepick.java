/*
 * Saves and restores the fragment's bookingOverlayBrain field through a Bundle as a Parcelable
 * under the key "bookingOverlayBrain", using a shared Icepick helper whose key prefix is this
 * class's name, while the superclass handles state of parent types.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.os.Bundle;

import com.evvovel.booking.androidx.fragment.booking.utils.BookingOverlayBrain2020;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BookingBottomSheetFragment$$Icepick<T extends BookingBottomSheetFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.androidx.fragment.booking.BookingBottomSheetFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null state means nothing to restore, so both the field and the superclass state are left
    // untouched.
    if (state == null) {
      return;
    }
    target.bookingOverlayBrain = (BookingOverlayBrain2020) H.getParcelable(state, "bookingOverlayBrain");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "bookingOverlayBrain", target.bookingOverlayBrain);
  }
}

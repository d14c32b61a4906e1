/*
 * Copies a BookingGalleryFragment's image list and current position into a Bundle on save and back
 * into the fragment on restore, so both survive re-creation; each method also calls the superclass
 * injector.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BookingGalleryFragment$$Icepick<T extends BookingGalleryFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.androidx.fragment.booking.BookingGalleryFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is nothing to restore, so the fields keep their current values.
    if (state == null) return;
    target.mImageList = H.getParcelableArrayList(state, "mImageList");
    target.mPosition = H.getInt(state, "mPosition");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelableArrayList(state, "mImageList", target.mImageList);
    H.putInt(state, "mPosition", target.mPosition);
  }
}

/*
 * Saves and restores three BookingDateComponent fields with Icepick: save wraps the parent view
 * state in a Bundle and adds selectedDate, openDays and preload under prefixed keys, and restore
 * reads them back and passes the unwrapped parent state on.
 */
package com.evvovel.booking.component.booking;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BookingDateComponent$$Icepick<T extends BookingDateComponent> extends Injector.View<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.component.booking.BookingDateComponent$$Icepick.", BUNDLERS);

  @Override public Parcelable restore(T target, Parcelable state) {
    Bundle bundle = (Bundle) state;
    target.selectedDate = (Date) H.getSerializable(bundle, "selectedDate");
    target.openDays = H.getParcelableArrayList(bundle, "openDays");
    target.preload = H.getBoolean(bundle, "preload");
    // The keys must match those written in save, and super receives only the nested parent state,
    // never this Bundle.
    return super.restore(target, H.getParent(bundle));
  }

  @Override public Parcelable save(T target, Parcelable state) {
    Bundle bundle = H.putParent(super.save(target, state));
    H.putSerializable(bundle, "selectedDate", target.selectedDate);
    H.putParcelableArrayList(bundle, "openDays", target.openDays);
    H.putBoolean(bundle, "preload", target.preload);
    return bundle;
  }
}

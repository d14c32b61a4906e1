/*
 * Saves and restores BookingFragment's venue, edit flag and date through an Android Bundle using
 * Icepick, each under its field name.
 */
package com.evvovel.booking.fragment;

import android.os.Bundle;

import com.evvovel.common.model.singlevenue.SingleVenueResult;

import icepick.Bundler;
import icepick.Injector;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BookingFragment$$Icepick<T extends BookingFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.fragment.BookingFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields keep their current values.
    if (state == null) {
      return;
    }
    target.mVenue = (SingleVenueResult) H.getParcelable(state, "mVenue");
    // Read boxed, so a null isEdit survives the round trip.
    target.isEdit = H.getBoxedBoolean(state, "isEdit");
    target.mWhen = (Date) H.getSerializable(state, "mWhen");
    super.restore(target,  state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent injector writes first, then the same three keys that restore reads.
    super.save(target, state);
    H.putParcelable(state, "mVenue", target.mVenue);
    H.putBoxedBoolean(state, "isEdit", target.isEdit);
    H.putSerializable(state, "mWhen", target.mWhen);
  }
}

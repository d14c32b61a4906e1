/*
 * Writes the sheet fragment's promotion list and venue into a Bundle and reads them back, the list
 * as a parcelable ArrayList and the venue as a single parcelable, under keys prefixed with this
 * class's name.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.os.Bundle;

import com.evvovel.common.model.singlevenue.SingleVenueResult;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BookingVipCardFragment$$Icepick<T extends com.evvovel.booking.androidx.fragment.booking.BookingVipCardFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.androidx.fragment.booking.BookingVipCardFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // Without a saved bundle, restore returns early and leaves vipCard and venue as they were.
    if (state == null) {
      return;
    }
    target.vipCard = H.getParcelableArrayList(state, "vipCard");
    target.venue = H.getParcelable(state, "venue");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelableArrayList(state, "vipCard", target.vipCard);
    H.putParcelable(state, "venue", target.venue);
  }
}

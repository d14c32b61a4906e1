/*
 * Copies the fragment's two @State fields, the venue and the reviews loaded so far, into a Bundle
 * as parcelables and reads them back. The class-name prefix passed to Injector.Helper keeps these
 * keys apart from other classes' entries in the same bundle.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.os.Bundle;

import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.venues.NewReviewsWithInfo;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BookingVenueReviewsFragment$$Icepick<T extends com.evvovel.booking.androidx.fragment.booking.BookingVenueReviewsFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.androidx.fragment.booking.BookingVenueReviewsFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so both fields keep their current values
    // and the parent restore is not reached.
    if (state == null) {
      return;
    }
    target.mVenue = H.getParcelable(state, "mVenue");
    target.newReviewsWithInfo = H.getParcelable(state, "newReviewsWithInfo");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mVenue", target.mVenue);
    H.putParcelable(state, "newReviewsWithInfo", target.newReviewsWithInfo);
  }
}

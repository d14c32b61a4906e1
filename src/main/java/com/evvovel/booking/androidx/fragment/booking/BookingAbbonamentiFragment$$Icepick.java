/*
 * Keeps the promotion result and the venue of a BookingAbbonamentiFragment across recreation by
 * writing both as parcelables into a Bundle and casting them back on restore. Superclass state is
 * saved first and restored last.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.os.Bundle;

import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for Icepick.
 */
public class BookingAbbonamentiFragment$$Icepick<T extends BookingAbbonamentiFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.androidx.fragment.booking.BookingAbbonamentiFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle, as on first creation, leaves both fields untouched.
    if (state == null) {
      return;
    }
    // The casts match the declared field types and rely on the stored values having been written
    // by save.
    target.subscriptionBundle = (GetMarketingPromotionsResult) H.getParcelable(state, "subscriptionBundle");
    target.venue = (SingleVenueResult) H.getParcelable(state, "venue");
    super.restore((T) target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save((T) target, state);
    H.putParcelable(state, "subscriptionBundle", target.subscriptionBundle);
    H.putParcelable(state, "venue", target.venue);
  }
}

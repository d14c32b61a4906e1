/*
 * Writes the three @State fields of a BookingHourComponent into a Bundle and reads them back, with
 * the parent view state nested inside that Bundle. restore reads the same keys that save writes,
 * so a key or field change must be made in both methods.
 */
package com.evvovel.booking.component.booking;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.AvailabilityRequestResult;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BookingHourComponent$$Icepick<T extends BookingHourComponent> extends Injector.View<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.component.booking.BookingHourComponent$$Icepick.", BUNDLERS);

  /**
   * The cast assumes state is the Bundle returned by save; the fields are filled first, then the
   * nested parent state goes to the superclass.
   */
  @Override public Parcelable restore(T target, Parcelable state) {
    Bundle bundle = (Bundle) state;
    target.selectedHour = (AvailabilityRequestResult) H.getParcelable(bundle, "selectedHour");
    target.scrolledAtLeastOneTime = H.getBoolean(bundle, "scrolledAtLeastOneTime");
    target.hourList = H.getParcelableArrayList(bundle, "hourList");
    return super.restore(target, H.getParent(bundle));
  }

  @Override public Parcelable save(T target, Parcelable state) {
    // The superclass state is saved first and wrapped by putParent, so getParent in restore can
    // unwrap it.
    Bundle bundle = H.putParent(super.save(target, state));
    H.putParcelable(bundle, "selectedHour", target.selectedHour);
    H.putBoolean(bundle, "scrolledAtLeastOneTime", target.scrolledAtLeastOneTime);
    H.putParcelableArrayList(bundle, "hourList", target.hourList);
    return bundle;
  }
}

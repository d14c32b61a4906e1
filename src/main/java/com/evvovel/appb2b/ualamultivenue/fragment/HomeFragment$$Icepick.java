/*
 * Saves and restores the fragment's transitionName field as a Parcelable under the key
 * "transitionName" and chains to the parent injector in each direction; restore returns at once
 * when the bundle is null, so the field keeps its current value.
 */
package com.evvovel.appb2b.ualamultivenue.fragment;

import android.os.Bundle;

import com.evvovel.appb2b.ualamultivenue.adapter.data.VenueTransitionNameValue;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HomeFragment$$Icepick<T extends HomeFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.appb2b.ualamultivenue.fragment.HomeFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.transitionName = (VenueTransitionNameValue) H.getParcelable(state, "transitionName");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // save calls the parent first and then writes transitionName, while restore reads it first and
    // then calls the parent.
    super.save(target, state);
    H.putParcelable(state, "transitionName", target.transitionName);
  }
}

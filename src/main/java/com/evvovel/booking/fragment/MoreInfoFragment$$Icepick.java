/*
 * Copies the fragment's five @State fields into a Bundle on save and back out on restore, each
 * under its field name passed through the shared helper H. Keys written in save must match those
 * read in restore, so renaming a field affects both methods.
 */
package com.evvovel.booking.fragment;

import android.os.Bundle;

import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class MoreInfoFragment$$Icepick<T extends com.evvovel.booking.fragment.MoreInfoFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.fragment.MoreInfoFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so every field keeps its current value.
    if (state == null) {
      return;
    }
    target.mVenueTreatment = (VenueTreatment) H.getParcelable(state, "mVenueTreatment");
    target.currencyIsoCode = H.getString(state, "currencyIsoCode");
    target.timeTable = H.getParcelableArrayList(state, "timeTable");
    target.currentDay = H.getInt(state, "currentDay");
    target.canAdd = H.getBoolean(state, "canAdd");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent injector's state is written before this class's fields.
    super.save(target, state);
    H.putParcelable(state, "mVenueTreatment", target.mVenueTreatment);
    H.putString(state, "currencyIsoCode", target.currencyIsoCode);
    H.putParcelableArrayList(state, "timeTable", target.timeTable);
    H.putInt(state, "currentDay", target.currentDay);
    H.putBoolean(state, "canAdd", target.canAdd);
  }
}

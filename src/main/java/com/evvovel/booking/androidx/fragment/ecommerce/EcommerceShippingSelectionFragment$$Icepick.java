/*
 * Saves and restores the three @State fields of EcommerceShippingSelectionFragment through
 * Icepick's Injector.Helper, keyed by each field's name. save writes the superclass state before
 * the fields, and restore reads the fields before handing the bundle to the superclass.
 */
package com.evvovel.booking.androidx.fragment.ecommerce;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

public class EcommerceShippingSelectionFragment$$Icepick<T extends EcommerceShippingSelectionFragment> extends Injector.Object<T> {
  private static final java.util.Map<java.lang.String, Bundler<?>> BUNDLERS = new java.util.HashMap<java.lang.String, Bundler<?>>();
  private static final java.lang.String SUPER$$ = "com.evvovel.booking.androidx.fragment.ecommerce.EcommerceShippingSelectionFragment$$Icepick.";
  private static final Injector.Helper H = new Injector.Helper(SUPER$$, BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle leaves every field as it is and also skips the superclass restore below.
    if (state == null) {
      return;
    }
    target.mShippingOption = H.getParcelableArrayList(state, "mShippingOption");
    target.currencyIsoCode = H.getString(state, "currencyIsoCode");
    // The boxed read and write keep the field an Integer on both sides rather than unboxing it.
    target.selectedShippingOptionId = H.getBoxedInt(state, "selectedShippingOptionId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelableArrayList(state, "mShippingOption", target.mShippingOption);
    H.putString(state, "currencyIsoCode", target.currencyIsoCode);
    H.putBoxedInt(state, "selectedShippingOptionId", target.selectedShippingOptionId);
  }
}

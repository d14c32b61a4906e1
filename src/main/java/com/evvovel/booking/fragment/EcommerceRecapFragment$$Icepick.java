/*
 * Saves the seven @State fields of an EcommerceRecapFragment into a Bundle and reads them back,
 * keyed by field name through one shared helper. save runs the parent injector first and then
 * writes each field. restore returns at once on a null bundle, otherwise reads and casts each
 * field and then runs the parent restore. A value only round-trips if save and restore use the
 * same key string for it.
 */
package com.evvovel.booking.fragment;

import android.os.Bundle;

import com.evvovel.booking.component.data.CardData;
import com.evvovel.booking.net.RESTClient.model.ecommerce.Cart;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;
import com.evvovel.booking.support.model.CheckoutData;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EcommerceRecapFragment$$Icepick<T extends EcommerceRecapFragment> extends Injector.Object<T> {
  /**
   * Nothing is ever put into this map, so every field goes through the helper's built-in typed put
   * and get methods.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The class-name string is given to the helper together with the map so that all reads and
   * writes share one configuration.
   */
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.fragment.EcommerceRecapFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the fields keep whatever values they already
    // hold.
    if (state == null) {
      return;
    }
    // Each getParcelable result is cast to the field's type, so a value stored under the same key
    // with another type fails here.
    target.mPaymentMethods = (PaymentMethodsResponse) H.getParcelable(state, "mPaymentMethods");
    target.mGpayEnabled = H.getBoolean(state, "mGpayEnabled");
    target.mPaypalEnabled = H.getBoolean(state, "mPaypalEnabled");
    target.mCart = (Cart) H.getParcelable(state, "mCart");
    target.mCheckoutData = (CheckoutData) H.getParcelable(state, "mCheckoutData");
    target.tempNewCard = (CardData) H.getParcelable(state, "tempNewCard");
    target.mShippingOption = H.getParcelableArrayList(state, "mShippingOption");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent state is written before this class's fields, which matches restore reading its
    // own fields before calling the parent.
    super.save(target, state);
    H.putParcelable(state, "mPaymentMethods", target.mPaymentMethods);
    H.putBoolean(state, "mGpayEnabled", target.mGpayEnabled);
    H.putBoolean(state, "mPaypalEnabled", target.mPaypalEnabled);
    H.putParcelable(state, "mCart", target.mCart);
    H.putParcelable(state, "mCheckoutData", target.mCheckoutData);
    H.putParcelable(state, "tempNewCard", target.tempNewCard);
    H.putParcelableArrayList(state, "mShippingOption", target.mShippingOption);
  }
}

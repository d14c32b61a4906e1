/*
 * Copies the four state fields of GiftCardSuccessFragment into a Bundle and back, one key per
 * field named after the field. restore reads the fields before delegating to super, and save
 * delegates to super first and then writes them.
 */
package com.evvovel.booking.fragment;

import android.os.Bundle;

import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class GiftCardSuccessFragment$$Icepick<T extends GiftCardSuccessFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * H is built with the class-qualified prefix and the bundler map, and every get and put call
   * below goes through it. No custom bundlers are registered in this map.
   */
  private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.fragment.GiftCardSuccessFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state, as on first creation, leaves every target field at its current value.
    if (state == null) {
      return;
    }
    target.marketingPromotionsResult = H.getParcelable(state, "marketingPromotionsResult");
    target.getMarketingPromotionsResult = H.getParcelable(state, "getMarketingPromotionsResult");
    target.venue = H.getParcelable(state, "venue");
    // type is stored as a primitive int, so it always carries a number, never null.
    target.type = H.getInt(state, "type");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "marketingPromotionsResult", target.marketingPromotionsResult);
    H.putParcelable(state, "getMarketingPromotionsResult", target.getMarketingPromotionsResult);
    H.putParcelable(state, "venue", target.venue);
    H.putInt(state, "type", target.type);
  }
}

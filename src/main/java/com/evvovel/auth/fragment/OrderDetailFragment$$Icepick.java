/*
 * Writes the order, orderId and orderNumber fields of the fragment into a saved-state Bundle and
 * reads them back, after and before the parent injector respectively.
 */
package com.evvovel.auth.fragment;

import android.os.Bundle;

import com.evvovel.auth.net.model.ecommerce.order.Order;

import icepick.Bundler;
import icepick.Injector;
import icepick.Injector.Helper;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailFragment$$Icepick<T extends  com.evvovel.auth.fragment.OrderDetailFragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Helper H = new Helper("com.evvovel.auth.fragment.OrderDetailFragment$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        // Without a saved Bundle nothing is restored.
        if (state == null) {
            return;
        }
        target.order = H.getParcelable(state, "order");
        // orderId is stored as a boxed int under the key "id", not its field name, so save and
        // restore must keep using the same key.
        target.orderId = (java.lang.Integer)H.getBoxedInt(state, "id");
        target.orderNumber = H.getString(state, "orderNumber");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.putParcelable(state, "order", target.order);
        H.putBoxedInt(state, "id", target.orderId);
        H.putString(state, "orderNumber", target.orderNumber);
    }
}

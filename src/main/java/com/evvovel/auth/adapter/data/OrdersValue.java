/*
 * Bundles a click listener with an Order from the ecommerce.orders package, a different type from
 * the Order in OrderDetailInfoValue, with no null checks.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import com.evvovel.auth.net.model.ecommerce.orders.Order;

public class OrdersValue {

    private final View.OnClickListener onClickListener;
    private final Order order;

    public OrdersValue(View.OnClickListener onClickListener, Order order) {
        this.onClickListener = onClickListener;
        this.order = order;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public Order getOrder() {
        return order;
    }

}

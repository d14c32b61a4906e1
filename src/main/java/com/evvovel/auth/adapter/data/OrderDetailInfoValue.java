/*
 * Bundles an Order from the ecommerce.order model with a click listener; both are kept as given,
 * with no null checks or defaults.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import com.evvovel.auth.net.model.ecommerce.order.Order;

public class OrderDetailInfoValue {

    private final Order order;
    private final View.OnClickListener onClickListener;

    public OrderDetailInfoValue(Order order, View.OnClickListener onClickListener) {
        this.order = order;
        this.onClickListener = onClickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public Order getOrder() {
        return order;
    }

}

/*
 * Wraps an OrdersValue as a list element, tagged with the id that addADET returns for the
 * ecommerce ORDERS code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthEcommerceADET;
import com.evvovel.auth.adapter.data.OrdersValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataOrders
		extends AdapterDataGenericElementWithValue<OrdersValue> {

	/**
	 * The id is derived on each construction, and the value goes to the superclass unchanged.
	 */
	public AdapterDataOrders(OrdersValue data) {
		super(AdapterDataElementClass.addADET(UalaAuthEcommerceADET.ORDERS.getAdet()), data);
	}
}

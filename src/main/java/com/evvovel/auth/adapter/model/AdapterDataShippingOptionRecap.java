/*
 * Wraps a network-model Order directly as a list element, tagged with the id that addADET returns
 * for the ecommerce SHIPPING_OPTION_RECAP code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthEcommerceADET;
import com.evvovel.auth.net.model.ecommerce.order.Order;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataShippingOptionRecap
		extends AdapterDataGenericElementWithValue<Order> {

	/**
	 * Subtotal and total elements also carry an Order, so only this id separates them.
	 */
	public AdapterDataShippingOptionRecap(Order data) {
		super(AdapterDataElementClass.addADET(UalaAuthEcommerceADET.SHIPPING_OPTION_RECAP.getAdet()), data);
	}
}

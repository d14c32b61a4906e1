/*
 * Wraps a network-model Order as a list element, tagged with the id that addADET returns for the
 * ecommerce TOTAL code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthEcommerceADET;
import com.evvovel.auth.net.model.ecommerce.order.Order;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataTotal
		extends AdapterDataGenericElementWithValue<Order> {

	/**
	 * Shares the Order value type with the subtotal and recap elements, so the id decides which
	 * one this is.
	 */
	public AdapterDataTotal(Order data) {
		super(AdapterDataElementClass.addADET(UalaAuthEcommerceADET.TOTAL.getAdet()), data);
	}
}

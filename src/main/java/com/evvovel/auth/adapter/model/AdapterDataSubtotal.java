/*
 * Wraps a network-model Order as a list element, tagged with the id that addADET returns for the
 * ecommerce SUBTOTAL code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthEcommerceADET;
import com.evvovel.auth.net.model.ecommerce.order.Order;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSubtotal
		extends AdapterDataGenericElementWithValue<Order> {

	/**
	 * The same Order may back the total and recap elements too; only this id separates them.
	 */
	public AdapterDataSubtotal(Order data) {
		super(AdapterDataElementClass.addADET(UalaAuthEcommerceADET.SUBTOTAL.getAdet()), data);
	}
}

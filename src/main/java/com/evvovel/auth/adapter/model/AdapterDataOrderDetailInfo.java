/*
 * Wraps an OrderDetailInfoValue as a list element; its id comes from the UalaAuthEcommerceADET
 * codes, not the UalaAuthADET codes, via addADET.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthEcommerceADET;
import com.evvovel.auth.adapter.data.OrderDetailInfoValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataOrderDetailInfo
		extends AdapterDataGenericElementWithValue<OrderDetailInfoValue> {

	/**
	 * Uses the ORDER_DETAIL_INFO code and passes the value through unchanged.
	 */
	public AdapterDataOrderDetailInfo(OrderDetailInfoValue data) {
		super(AdapterDataElementClass.addADET(UalaAuthEcommerceADET.ORDER_DETAIL_INFO.getAdet()), data);
	}
}

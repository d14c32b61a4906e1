/*
 * Wraps a CouponValue as a list element and passes the same COUPON constant that
 * AdapterDataCouponReceived passes.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.CouponValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataCouponSent extends AdapterDataGenericElementWithValue<CouponValue> {
    public AdapterDataCouponSent(CouponValue coupon) {
        // The type id comes from COUPON, so only the class name marks this coupon as sent.
        super(AdapterDataElementClass.addADET(UalaAuthADET.COUPON.getAdet()), coupon);
    }
}

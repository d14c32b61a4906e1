/*
 * Wraps a CouponValue as a list element and passes the same COUPON constant that
 * AdapterDataCouponSent passes.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.CouponValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataCouponReceived extends AdapterDataGenericElementWithValue<CouponValue> {
    public AdapterDataCouponReceived(CouponValue coupon) {
        // The type id comes from COUPON, so it offers no sign of whether the coupon was received
        // or sent.
        super(AdapterDataElementClass.addADET(UalaAuthADET.COUPON.getAdet()), coupon);
    }
}

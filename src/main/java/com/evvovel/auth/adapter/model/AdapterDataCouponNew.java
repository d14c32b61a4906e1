/*
 * List element typed by COUPON_NEW that carries a CouponNewData, separate from the CouponValue
 * used by the sent and received coupon elements.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.CouponNewData;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataCouponNew extends AdapterDataGenericElementWithValue<CouponNewData> {

    public AdapterDataCouponNew(CouponNewData couponNewData) {
        // The data is handed to the base class with no null check.
        super(AdapterDataElementClass.addADET(UalaAuthADET.COUPON_NEW.getAdet()), couponNewData);
    }

}

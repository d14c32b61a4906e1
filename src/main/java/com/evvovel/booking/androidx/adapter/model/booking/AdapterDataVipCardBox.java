/*
 * Pairs a VipCardBoxValue with the ADET from BookingRecapADET.VIP_CARD_BOX as one adapter data
 * element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;
import com.evvovel.booking.androidx.adapter.data.booking.VipCardBoxValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataVipCardBox extends AdapterDataGenericElementWithValue<VipCardBoxValue> {
    public AdapterDataVipCardBox(VipCardBoxValue vipCardBoxValue) {
        // The box value reaches the superclass unchanged, and its ADET is taken from
        // BookingRecapADET like the other VIP card elements.
        super(AdapterDataElementClass.addADET(BookingRecapADET.VIP_CARD_BOX.getAdet()), vipCardBoxValue);
    }
}

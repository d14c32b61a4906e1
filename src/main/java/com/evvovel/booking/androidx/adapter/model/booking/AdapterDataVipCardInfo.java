/*
 * Wraps a VipCardInfoValue as a booking recap adapter item, tagged with the registered
 * VIP_CARD_INFO element type so the adapter can match it to its row.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;
import com.evvovel.booking.androidx.adapter.data.booking.VipCardInfoValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataVipCardInfo extends AdapterDataGenericElementWithValue<VipCardInfoValue> {

    public AdapterDataVipCardInfo(VipCardInfoValue value) {
        // addADET registers the type id before super receives it, so the tag is valid whenever an
        // item exists.
        super(AdapterDataElementClass.addADET(BookingRecapADET.VIP_CARD_INFO.getAdet()), value);
    }
}

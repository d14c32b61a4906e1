/*
 * Pairs a BundleCardInfoValue with the ADET from BookingRecapADET.BUNDLE_CARD_INFO as one adapter
 * data element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;
import com.evvovel.booking.androidx.adapter.data.booking.BundleCardInfoValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataBundleCardInfo extends AdapterDataGenericElementWithValue<BundleCardInfoValue> {
    public AdapterDataBundleCardInfo(BundleCardInfoValue bundleCardInfoValue) {
        // Although this class sits in the booking package, its ADET comes from BookingRecapADET
        // rather than BookingADET, as with the VIP card and promotion recap elements.
        super(AdapterDataElementClass.addADET(BookingRecapADET.BUNDLE_CARD_INFO.getAdet()), bundleCardInfoValue);
    }
}

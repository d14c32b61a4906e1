/*
 * Pairs an MPBarRowValue with the ADET taken from BookingRecapADET.VIP_CARD_BAR_ROW, so that one
 * list entry carries both the row value and its ADET.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;
import com.evvovel.booking.androidx.adapter.data.MPBarRowValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataVipCardBarRow extends AdapterDataGenericElementWithValue<MPBarRowValue> {
    public AdapterDataVipCardBarRow(MPBarRowValue value) {
        // The enum's getAdet() result is passed through AdapterDataElementClass.addADET before it
        // reaches the superclass, and the value goes along as given, with no null check.
        super(AdapterDataElementClass.addADET(BookingRecapADET.VIP_CARD_BAR_ROW.getAdet()), value);
    }
}

/*
 * Pairs a WalletBarRowValue with the ADET from BookingRecapADET.WALLET_BAR_ROW as one adapter data
 * element.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;
import com.evvovel.booking.androidx.adapter.data.WalletBarRowValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataWalletBarRow extends AdapterDataGenericElementWithValue<WalletBarRowValue> {
    public AdapterDataWalletBarRow(WalletBarRowValue value) {
        // The ADET is run through AdapterDataElementClass.addADET first. The value is then handed
        // to the superclass exactly as passed, so a null value is accepted.
        super(AdapterDataElementClass.addADET(BookingRecapADET.WALLET_BAR_ROW.getAdet()), value);
    }
}

/*
 * Wraps an MPSelectionValue as a booking adapter item, tagged with the VIP_CARD_SELECTION element
 * type so the adapter can pick the selection row.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.booking.androidx.adapter.data.booking.MPSelectionValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataVipCardSelection extends AdapterDataGenericElementWithValue<MPSelectionValue> {

    public AdapterDataVipCardSelection(MPSelectionValue value) {
        // The type is registered through addADET before being passed up with the wrapped value.
        super(AdapterDataElementClass.addADET(BookingADET.VIP_CARD_SELECTION.getAdet()), value);
    }
}

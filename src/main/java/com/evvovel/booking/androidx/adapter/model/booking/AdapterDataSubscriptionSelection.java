/*
 * Pairs an MPSelectionValue with the ADET from BookingADET.SUBSCRIPTION_SELECTION as one adapter
 * data element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.booking.androidx.adapter.data.booking.MPSelectionValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSubscriptionSelection extends AdapterDataGenericElementWithValue<MPSelectionValue> {
    public AdapterDataSubscriptionSelection(MPSelectionValue value) {
        // The ADET is produced by addADET from the enum constant, and the selection value goes to
        // the superclass unchanged and unchecked.
        super(AdapterDataElementClass.addADET(BookingADET.SUBSCRIPTION_SELECTION.getAdet()), value);
    }
}

/*
 * Wraps a label String with the ADET from BookingADET.LANGUAGE as one adapter data element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataLanguage extends AdapterDataGenericElementWithValue<String> {

    public AdapterDataLanguage(String label) {
        // The label is passed on unchecked, so null and empty strings are accepted.
        super(AdapterDataElementClass.addADET(BookingADET.LANGUAGE.getAdet()), label);
    }
}

/*
 * Pairs a TextValue with the ADET from BookingADET.TEXT_SPACING as one adapter data element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.common.adapter.model.text.TextValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataTextSpacing extends AdapterDataGenericElementWithValue<TextValue> {
    public AdapterDataTextSpacing(TextValue textValue) {
        // The text value is passed on as given, so nothing here checks for null or empty content.
        super(AdapterDataElementClass.addADET(BookingADET.TEXT_SPACING.getAdet()), textValue);
    }
}

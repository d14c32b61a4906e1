/*
 * Pairs an AbbonamentoBoxValue with the ADET from BookingADET.ABBONAMENTO_BOX as one adapter data
 * element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.booking.androidx.adapter.data.booking.AbbonamentoBoxValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAbbonamentoBox extends AdapterDataGenericElementWithValue<AbbonamentoBoxValue> {
    public AdapterDataAbbonamentoBox(AbbonamentoBoxValue abbonamentoValue) {
        // No validation happens here: the argument reaches the superclass constructor unchanged,
        // next to the result of AdapterDataElementClass.addADET.
        super(AdapterDataElementClass.addADET(BookingADET.ABBONAMENTO_BOX.getAdet()), abbonamentoValue);
    }
}

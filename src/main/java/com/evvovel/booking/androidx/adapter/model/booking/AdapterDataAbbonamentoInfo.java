/*
 * Pairs an AbbonamentoInfoValue with the ADET from BookingADET.ABBONAMENTO_INFO as one adapter
 * data element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.booking.androidx.adapter.data.booking.AbbonamentoInfoValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAbbonamentoInfo extends AdapterDataGenericElementWithValue<AbbonamentoInfoValue> {
    public AdapterDataAbbonamentoInfo(AbbonamentoInfoValue abbonamentoValue) {
        // This element differs from AdapterDataAbbonamentoBox only in its ADET constant and its
        // value type. The argument passes through unchanged.
        super(AdapterDataElementClass.addADET(BookingADET.ABBONAMENTO_INFO.getAdet()), abbonamentoValue);
    }
}

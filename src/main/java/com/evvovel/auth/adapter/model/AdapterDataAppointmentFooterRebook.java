/*
 * Wraps a nullable AppointmentFooterRebookValue as a list element, using the element class that
 * AdapterDataElementClass.addADET returns for UalaAuthADET.APPOINTMENT_FOOTER_REBOOK.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AppointmentFooterRebookValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentFooterRebook extends AdapterDataGenericElementWithValue<AppointmentFooterRebookValue> {

    /**
     * The value, null included, goes to the superclass as it is.
     */
    public AdapterDataAppointmentFooterRebook(@Nullable AppointmentFooterRebookValue value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_FOOTER_REBOOK.getAdet()), value);
    }
}

/*
 * Wraps a nullable AppointmentFooterNoActionPastValue as a list element, using the element class
 * that AdapterDataElementClass.addADET returns for UalaAuthADET.APPOINTMENT_FOOTER_NOACTION_PAST.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AppointmentFooterNoActionPastValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentFooterNoActionPast extends AdapterDataGenericElementWithValue<AppointmentFooterNoActionPastValue> {

    /**
     * The value, null included, goes to the superclass as it is.
     */
    public AdapterDataAppointmentFooterNoActionPast(@Nullable AppointmentFooterNoActionPastValue value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_FOOTER_NOACTION_PAST.getAdet()), value);
    }
}

/*
 * Wraps a nullable AppointmentFooterNoActionValue as a list element, using the element class that
 * AdapterDataElementClass.addADET returns for UalaAuthADET.APPOINTMENT_FOOTER_NOACTION.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AppointmentFooterNoActionValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentFooterNoAction extends AdapterDataGenericElementWithValue<AppointmentFooterNoActionValue> {

    /**
     * The value, null included, goes to the superclass as it is.
     */
    public AdapterDataAppointmentFooterNoAction(@Nullable AppointmentFooterNoActionValue value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_FOOTER_NOACTION.getAdet()), value);
    }
}

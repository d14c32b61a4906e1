/*
 * Wraps a nullable AppointmentFooterCancelValue as a list element, using the element class that
 * AdapterDataElementClass.addADET returns for UalaAuthADET.APPOINTMENT_FOOTER_CANCEL.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AppointmentFooterCancelValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentFooterCancel extends AdapterDataGenericElementWithValue<AppointmentFooterCancelValue> {

    /**
     * The value, null included, goes to the superclass as it is.
     */
    public AdapterDataAppointmentFooterCancel(@Nullable AppointmentFooterCancelValue value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_FOOTER_CANCEL.getAdet()), value);
    }
}

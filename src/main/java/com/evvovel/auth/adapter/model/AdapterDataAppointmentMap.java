/*
 * Wraps a nullable AppointmentMapValue as a list element, using the element class that
 * AdapterDataElementClass.addADET returns for UalaAuthADET.APPOINTMENT_MAP.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AppointmentMapValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentMap extends AdapterDataGenericElementWithValue<AppointmentMapValue> {

    /**
     * The value, null included, goes to the superclass as it is.
     */
    public AdapterDataAppointmentMap(@Nullable AppointmentMapValue value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_MAP.getAdet()), value);
    }
}

/*
 * Wraps a nullable AppointmentDateValue as a list element, with one of two element types chosen by
 * a flag.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AppointmentDateValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentDate extends AdapterDataGenericElementWithValue<AppointmentDateValue> {

    /**
     * The flag picks the element type: small=true uses APPOINTMENT_DATE_SMALL, and false uses
     * APPOINTMENT_DATE, each passed through addADET.
     */
    public AdapterDataAppointmentDate(@Nullable AppointmentDateValue value, boolean small) {
        super(AdapterDataElementClass.addADET((small) ? UalaAuthADET.APPOINTMENT_DATE_SMALL.getAdet() : UalaAuthADET.APPOINTMENT_DATE.getAdet()), value);
    }
}

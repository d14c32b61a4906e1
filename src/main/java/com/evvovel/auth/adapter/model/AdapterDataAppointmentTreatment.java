/*
 * List element typed by APPOINTMENT_TREATMENT that carries an AppointmentTreatmentValue for the
 * renderer bound to that type.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AppointmentTreatmentValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentTreatment extends AdapterDataGenericElementWithValue<AppointmentTreatmentValue> {
    public AdapterDataAppointmentTreatment(AppointmentTreatmentValue value) {
        // The value is stored as given, and the type is the int that addADET returns for the
        // constant.
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_TREATMENT.getAdet()), value);
    }
}

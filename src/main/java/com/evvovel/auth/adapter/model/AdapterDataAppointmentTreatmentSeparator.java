/*
 * Valueless list element typed by APPOINTMENT_TREATMENT_SEPARATOR; it is distinct from the plain
 * appointment separator only through its constant.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class AdapterDataAppointmentTreatmentSeparator extends AdapterDataGenericElement {
    public AdapterDataAppointmentTreatmentSeparator() {
        // Only a type id is supplied, so the base class holds no value.
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_TREATMENT_SEPARATOR.getAdet()));
    }
}

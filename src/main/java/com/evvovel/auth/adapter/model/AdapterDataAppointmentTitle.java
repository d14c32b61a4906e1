/*
 * List element typed by APPOINTMENT_TITLE that carries a plain String title as its value.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentTitle extends AdapterDataGenericElementWithValue<String> {
    public AdapterDataAppointmentTitle(String title) {
        // The title passes through unchanged, with no null or empty check here.
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_TITLE.getAdet()), title);
    }
}

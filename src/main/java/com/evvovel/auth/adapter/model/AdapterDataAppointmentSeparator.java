/*
 * Valueless list element typed by APPOINTMENT_SEPARATOR; the type id is its only content.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class AdapterDataAppointmentSeparator extends AdapterDataGenericElement {
    public AdapterDataAppointmentSeparator() {
        // No value is passed, only the int type returned by addADET.
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_SEPARATOR.getAdet()));
    }
}

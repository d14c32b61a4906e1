/*
 * List element typed by APPOINTMENT_TITLE_PRICE that carries an AppointmentTitlePriceValue for
 * whatever renders that type.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AppointmentTitlePriceValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentTitlePrice extends AdapterDataGenericElementWithValue<AppointmentTitlePriceValue> {
    public AdapterDataAppointmentTitlePrice(AppointmentTitlePriceValue value) {
        // The type comes from addADET, and the value goes straight to the base class with no
        // checks.
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_TITLE_PRICE.getAdet()), value);
    }
}

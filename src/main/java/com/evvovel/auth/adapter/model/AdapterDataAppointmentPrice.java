/*
 * Wraps a nullable AppointmentPriceValue as a list element, using the element class that
 * AdapterDataElementClass.addADET returns for UalaAuthADET.APPOINTMENT_PRICE.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AppointmentPriceValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentPrice extends AdapterDataGenericElementWithValue<AppointmentPriceValue> {

    /**
     * The value, null included, goes to the superclass as it is.
     */
    public AdapterDataAppointmentPrice(@Nullable AppointmentPriceValue value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_PRICE.getAdet()), value);
    }
}

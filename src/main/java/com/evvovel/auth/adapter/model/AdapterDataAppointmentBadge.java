/*
 * Wraps a nullable Integer as a list element, using the element class that addADET returns for
 * UalaAuthADET.APPOINTMENT_BADGE.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentBadge extends AdapterDataGenericElementWithValue<Integer> {

    /**
     * A null count is passed on as it is.
     */
    public AdapterDataAppointmentBadge(@Nullable Integer value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_BADGE.getAdet()), value);
    }
}

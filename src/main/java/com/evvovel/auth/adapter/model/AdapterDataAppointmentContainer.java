/*
 * Wraps a nullable list of nested generic elements as one element, using the element class that
 * AdapterDataElementClass.addADET returns for UalaAuthADET.APPOINTMENT_CONTAINER.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

import java.util.List;

public class AdapterDataAppointmentContainer extends AdapterDataGenericElementWithValue<List<AdapterDataGenericElement>> {

    /**
     * The list, null included, goes to the superclass as it is.
     */
    public AdapterDataAppointmentContainer(@Nullable List<AdapterDataGenericElement> value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_CONTAINER.getAdet()), value);
    }
}

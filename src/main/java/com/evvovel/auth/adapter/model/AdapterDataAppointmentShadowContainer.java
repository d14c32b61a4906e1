/*
 * List element typed by APPOINTMENT_SHADOW_CONTAINER whose value is a list of other generic
 * elements, so one row can group several child elements.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

import java.util.List;

public class AdapterDataAppointmentShadowContainer extends AdapterDataGenericElementWithValue<List<AdapterDataGenericElement>> {
    public AdapterDataAppointmentShadowContainer(List<AdapterDataGenericElement> items) {
        // The items list becomes the value; it may hold any AdapterDataGenericElement subclass,
        // including other containers.
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_SHADOW_CONTAINER.getAdet()), items);
    }
}

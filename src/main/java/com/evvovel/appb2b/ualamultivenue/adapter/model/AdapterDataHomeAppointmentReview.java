/*
 * Wraps an Appointment as an adapter element under the ADET.HOME_APPOINTMENT_REVIEW entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;
import com.evvovel.common.model.appointments.Appointment;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataHomeAppointmentReview extends AdapterDataGenericElementWithValue<Appointment>
{
    /**
     * Passes the appointment unchanged to the superclass, with the int that addADET returns for
     * that entry.
     */
    public AdapterDataHomeAppointmentReview(Appointment appointment)
    {
        super(AdapterDataElementClass.addADET(ADET.HOME_APPOINTMENT_REVIEW.getAdet()), appointment);
    }
}

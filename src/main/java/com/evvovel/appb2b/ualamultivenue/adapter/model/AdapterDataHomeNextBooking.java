/*
 * Wraps an AppointmentsResult as one adapter element under the ADET.HOME_NEXT_BOOKING entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;
import com.evvovel.common.model.appointments.AppointmentsResult;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataHomeNextBooking extends AdapterDataGenericElementWithValue<AppointmentsResult>
{
    /**
     * The whole result object becomes the element's value; it is not split or filtered here.
     */
    public AdapterDataHomeNextBooking(AppointmentsResult appointmentsResult)
    {
        super(AdapterDataElementClass.addADET(ADET.HOME_NEXT_BOOKING.getAdet()), appointmentsResult);
    }
}

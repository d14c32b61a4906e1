/*
 * Wraps a String as an adapter element under the ADET.HOME_APPOINTMENT_DAY entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataHomeAppointmentDay extends AdapterDataGenericElementWithValue<String>
{
    /**
     * The string is passed through unchanged, along with the int from addADET for that entry.
     */
    public AdapterDataHomeAppointmentDay(String s)
    {
        super(AdapterDataElementClass.addADET(ADET.HOME_APPOINTMENT_DAY.getAdet()), s);
    }
}

/*
 * Wraps a click listener as an adapter element under the ADET.HOME_APPOINTMENT_REBOOK entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import android.view.View;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataHomeAppointmentRebook extends AdapterDataGenericElementWithValue<View.OnClickListener>
{
    /**
     * The listener is stored as the element's value, next to the int from addADET.
     */
    public AdapterDataHomeAppointmentRebook(View.OnClickListener onClickListener)
    {
        super(AdapterDataElementClass.addADET(ADET.HOME_APPOINTMENT_REBOOK.getAdet()), onClickListener);
    }
}

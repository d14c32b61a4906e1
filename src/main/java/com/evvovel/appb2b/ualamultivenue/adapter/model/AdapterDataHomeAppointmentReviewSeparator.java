/*
 * Builds an adapter element with no value, marked with the ADET.HOME_APPOINTMENT_REVIEW_SEPARATOR
 * entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class AdapterDataHomeAppointmentReviewSeparator extends AdapterDataGenericElement
{
    /**
     * Only the int from addADET is passed up, because this element carries no value.
     */
    public AdapterDataHomeAppointmentReviewSeparator()
    {
        super(AdapterDataElementClass.addADET(ADET.HOME_APPOINTMENT_REVIEW_SEPARATOR.getAdet()));
    }
}

/*
 * Valueless list element typed by APPOINTMENT_REVIEW_TITLE; it carries no data, so its type id
 * alone tells a renderer what to show.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class AdapterDataAppointmentReviewTitle extends AdapterDataGenericElement {
    public AdapterDataAppointmentReviewTitle() {
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_REVIEW_TITLE.getAdet()));
    }
}

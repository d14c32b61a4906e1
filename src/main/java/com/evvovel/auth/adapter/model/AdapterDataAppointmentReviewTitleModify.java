/*
 * List element typed by APPOINTMENT_REVIEW_TITLE_MODIFY whose value is a click listener, so the
 * caller decides what a tap on that row does.
 */
package com.evvovel.auth.adapter.model;

import android.view.View;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentReviewTitleModify extends AdapterDataGenericElementWithValue<View.OnClickListener> {
    public AdapterDataAppointmentReviewTitleModify(View.OnClickListener data) {
        // The listener passes to the base class as given, with no null check.
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_REVIEW_TITLE_MODIFY.getAdet()), data);
    }
}

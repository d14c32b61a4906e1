/*
 * List element typed by BUTTON_YELLOW_FULL whose only payload is a click listener, with no
 * ButtonValue as the plain and custom yellow buttons carry.
 */
package com.evvovel.auth.adapter.model;

import android.view.View;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataButtonYellowFull extends AdapterDataGenericElementWithValue<View.OnClickListener> {
    public AdapterDataButtonYellowFull(View.OnClickListener value) {
        // The listener is stored as the element value alongside the type from addADET.
        super(AdapterDataElementClass.addADET(UalaAuthADET.BUTTON_YELLOW_FULL.getAdet()), value);
    }
}

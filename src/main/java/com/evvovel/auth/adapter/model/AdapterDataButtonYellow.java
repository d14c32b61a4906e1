/*
 * List element typed by BUTTON_YELLOW whose value is a ButtonValue, unlike the full variant, which
 * holds only a click listener.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.ButtonValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataButtonYellow extends AdapterDataGenericElementWithValue<ButtonValue> {
    public AdapterDataButtonYellow(ButtonValue data) {
        // The ButtonValue goes to the base class as the element value.
        super(AdapterDataElementClass.addADET(UalaAuthADET.BUTTON_YELLOW.getAdet()), data);
    }
}

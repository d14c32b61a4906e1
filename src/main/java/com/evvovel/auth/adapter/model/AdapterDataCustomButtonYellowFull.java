/*
 * List element typed by CUSTOM_BUTTON_YELLOW_FULL that carries a full ButtonValue, unlike
 * BUTTON_YELLOW_FULL, which holds just a click listener.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.ButtonValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataCustomButtonYellowFull extends AdapterDataGenericElementWithValue<ButtonValue> {
    public AdapterDataCustomButtonYellowFull(ButtonValue customData) {
        // The custom data is stored unchanged as the value.
        super(AdapterDataElementClass.addADET(UalaAuthADET.CUSTOM_BUTTON_YELLOW_FULL.getAdet()), customData);
    }
}

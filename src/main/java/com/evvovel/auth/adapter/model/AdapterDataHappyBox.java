/*
 * List element typed by HAPPY_BOX that carries a HappyBoxValue as its value for the renderer of
 * that type.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.HappyBoxValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataHappyBox extends AdapterDataGenericElementWithValue<HappyBoxValue> {
    public AdapterDataHappyBox(HappyBoxValue data) {
        // The type comes from addADET, and the value is stored as given.
        super(AdapterDataElementClass.addADET(UalaAuthADET.HAPPY_BOX.getAdet()), data);
    }
}

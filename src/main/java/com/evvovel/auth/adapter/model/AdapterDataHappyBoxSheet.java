/*
 * Pairs a HappyBoxValue with the element type id that AdapterDataElementClass.addADET returns for
 * the HAPPY_BOX_SHEET code, giving one typed entry for an adapter list.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.HappyBoxValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataHappyBoxSheet
        extends AdapterDataGenericElementWithValue<HappyBoxValue> {

    /**
     * The id is computed on every construction and passed to the superclass with the value; a null
     * value is not rejected here.
     */
    public AdapterDataHappyBoxSheet(HappyBoxValue data) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.HAPPY_BOX_SHEET.getAdet()), data);
    }
}

/*
 * List element typed by HAPPY_BOX_INFO that carries a HappyBoxInfoValue, distinct from the
 * HappyBoxValue used by the HAPPY_BOX element.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.HappyBoxInfoValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataHappyBoxInfo extends AdapterDataGenericElementWithValue<HappyBoxInfoValue> {
    public AdapterDataHappyBoxInfo(HappyBoxInfoValue data) {
        // The info value is stored without any check.
        super(AdapterDataElementClass.addADET(UalaAuthADET.HAPPY_BOX_INFO.getAdet()), data);
    }
}

/*
 * Adapter element that carries a WrongGiftCardCodeData, tagged with
 * UalaAuthADET.WRONG_GIFT_CARD_CODE.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.WrongGiftCardCodeData;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataWrongGiftCardCode extends AdapterDataGenericElementWithValue<WrongGiftCardCodeData> {
    public AdapterDataWrongGiftCardCode(WrongGiftCardCodeData value) {
        // The value goes to the superclass as given. Only the element class is built here, from
        // the enum's getAdet.
        super(AdapterDataElementClass.addADET(UalaAuthADET.WRONG_GIFT_CARD_CODE.getAdet()), value);
    }
}

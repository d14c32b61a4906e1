/*
 * Adapter element that holds a MutableLiveData<Boolean> under UalaAuthADET.WRONG_GIFT_CARD_PRICE.
 */
package com.evvovel.auth.adapter.model;

import androidx.lifecycle.MutableLiveData;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataWrongGiftCardPrice extends AdapterDataGenericElementWithValue<MutableLiveData<Boolean>> {
    public AdapterDataWrongGiftCardPrice(MutableLiveData<Boolean> value) {
        // Keeps the live-data reference itself, so whoever shares that instance can change the
        // flag without building a new element.
        super(AdapterDataElementClass.addADET(UalaAuthADET.WRONG_GIFT_CARD_PRICE.getAdet()), value);
    }
}

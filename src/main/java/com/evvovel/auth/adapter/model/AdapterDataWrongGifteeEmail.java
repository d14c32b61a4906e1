/*
 * Adapter element that holds a MutableLiveData<Boolean> under UalaAuthADET.WRONG_GIFTEE_EMAIL.
 */
package com.evvovel.auth.adapter.model;

import androidx.lifecycle.MutableLiveData;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataWrongGifteeEmail extends AdapterDataGenericElementWithValue<MutableLiveData<Boolean>> {
    public AdapterDataWrongGifteeEmail(MutableLiveData<Boolean> value) {
        // Keeps the live-data reference itself, so a value posted through any shared handle is
        // what this element carries.
        super(AdapterDataElementClass.addADET(UalaAuthADET.WRONG_GIFTEE_EMAIL.getAdet()), value);
    }
}

/*
 * Wraps a nullable AlreadyUsedPhoneValue as a list element, using the element class that
 * AdapterDataElementClass.addADET returns for UalaAuthADET.ALREADY_USED_PHONE.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AlreadyUsedPhoneValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAlreadyUsedPhone extends AdapterDataGenericElementWithValue<AlreadyUsedPhoneValue> {

    /**
     * The value, null included, goes to the superclass as it is.
     */
    public AdapterDataAlreadyUsedPhone(@Nullable AlreadyUsedPhoneValue value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.ALREADY_USED_PHONE.getAdet()), value);
    }
}

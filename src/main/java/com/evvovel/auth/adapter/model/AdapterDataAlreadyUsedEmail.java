/*
 * Wraps a nullable AlreadyUsedEmailValue as a list element, using the element class that
 * AdapterDataElementClass.addADET returns for UalaAuthADET.ALREADY_USED_EMAIL.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AlreadyUsedEmailValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAlreadyUsedEmail extends AdapterDataGenericElementWithValue<AlreadyUsedEmailValue> {

    private static String mKey = "ALREADY_USED_EMAIL";

    /**
     * The value, null included, goes to the superclass as it is.
     */
    public AdapterDataAlreadyUsedEmail(@Nullable AlreadyUsedEmailValue value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.ALREADY_USED_EMAIL.getAdet()), value);
    }
}

/*
 * Wraps a nullable AccountSettingsValue as a list element, using the element class that
 * AdapterDataElementClass.addADET returns for UalaAuthADET.ACCOUNT_SETTINGS.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AccountSettingsValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAccountSettings extends AdapterDataGenericElementWithValue<AccountSettingsValue> {

    /**
     * The value, null included, goes to the superclass as it is.
     */
    public AdapterDataAccountSettings(@Nullable AccountSettingsValue value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.ACCOUNT_SETTINGS.getAdet()), value);
    }
}

/*
 * Wraps a nullable title string as a list element, using the element class that addADET returns
 * for UalaAuthADET.ACCOUNT_SETTINGS_TITLE.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAccountSettingsTitle extends AdapterDataGenericElementWithValue<String> {

    /**
     * A null title is passed on as it is.
     */
    public AdapterDataAccountSettingsTitle(@Nullable String value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.ACCOUNT_SETTINGS_TITLE.getAdet()), value);
    }
}

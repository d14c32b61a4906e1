/*
 * Wraps a SettingsLanguageValue as a list element, tagged with the type id that addADET returns
 * for the SETTINGS_LANGUAGE code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.SettingsLanguageValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSettingsLanguage
        extends AdapterDataGenericElementWithValue<SettingsLanguageValue> {

    /**
     * The id is recomputed on every construction; the value goes to the superclass exactly as
     * passed in.
     */
    public AdapterDataSettingsLanguage(SettingsLanguageValue data) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.SETTINGS_LANGUAGE.getAdet()), data);
    }
}

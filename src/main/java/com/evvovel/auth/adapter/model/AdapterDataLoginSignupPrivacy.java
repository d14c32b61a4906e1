/*
 * Wraps a PrivacyValue as a list element, tagged with the type id that addADET returns for the
 * LOGIN_SIGNUP_PRIVACY code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.PrivacyValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataLoginSignupPrivacy
        extends AdapterDataGenericElementWithValue<PrivacyValue> {

    /**
     * The value goes to the superclass unchanged; this constructor checks nothing about it.
     */
    public AdapterDataLoginSignupPrivacy(PrivacyValue data) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.LOGIN_SIGNUP_PRIVACY.getAdet()), data);
    }
}

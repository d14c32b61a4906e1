/*
 * List element whose value is a plain String, tagged with the id that addADET returns for the
 * LOGIN_SIGNUP_TITLE code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataLoginSignupTitle
        extends AdapterDataGenericElementWithValue<String> {

    /**
     * The String is stored as given, and null or empty text is not rejected here.
     */
    public AdapterDataLoginSignupTitle(String data) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.LOGIN_SIGNUP_TITLE.getAdet()), data);
    }
}

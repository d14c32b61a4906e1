/*
 * Wraps a LoginFacebookValue as a list element, tagged with the type id that addADET returns for
 * the LOGIN_FACEBOOK code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.LoginFacebookValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataLoginFacebook
        extends AdapterDataGenericElementWithValue<LoginFacebookValue> {

    /**
     * Computes the id on each call and passes it, with the unchanged value, to the superclass
     * constructor.
     */
    public AdapterDataLoginFacebook(LoginFacebookValue data) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.LOGIN_FACEBOOK.getAdet()), data);
    }
}

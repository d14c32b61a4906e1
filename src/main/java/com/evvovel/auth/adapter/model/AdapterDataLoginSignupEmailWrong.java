/*
 * Wraps a TextWrongValue as a list element, tagged with the type id that addADET returns for the
 * LOGIN_SIGNUP_EMAIL_WRONG code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.TextWrongValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataLoginSignupEmailWrong
        extends AdapterDataGenericElementWithValue<TextWrongValue> {

    /**
     * The value is handed to the superclass as given, with the id computed just before.
     */
    public AdapterDataLoginSignupEmailWrong(TextWrongValue data) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.LOGIN_SIGNUP_EMAIL_WRONG.getAdet()), data);
    }
}

/*
 * Wraps a TextActiveValue as a list element, tagged with the type id that addADET returns for the
 * SIGNUP_TEXT_MEDIUM_15 code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.TextActiveValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSignupTextMedium15
        extends AdapterDataGenericElementWithValue<TextActiveValue> {

    /**
     * Like the other TextActiveValue elements, it differs from them only in the id it passes
     * upward.
     */
    public AdapterDataSignupTextMedium15(TextActiveValue data) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.SIGNUP_TEXT_MEDIUM_15.getAdet()), data);
    }
}

/*
 * List element typed by EDIT_TEXT_TRANSITION_ACTIVE that carries an EditTextTransitionValue; it
 * shares that value type with the passive element and differs only in constant.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.EditTextTransitionValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataEditTextTransitionActive extends AdapterDataGenericElementWithValue<EditTextTransitionValue> {
    public AdapterDataEditTextTransitionActive(EditTextTransitionValue data) {
        // The data is stored as the value under the type returned by addADET.
        super(AdapterDataElementClass.addADET(UalaAuthADET.EDIT_TEXT_TRANSITION_ACTIVE.getAdet()), data);
    }
}

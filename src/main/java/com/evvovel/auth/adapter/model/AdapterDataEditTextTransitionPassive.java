/*
 * List element typed by EDIT_TEXT_TRANSITION_PASSIVE that carries an EditTextTransitionValue; only
 * the constant distinguishes it from the active element.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.EditTextTransitionValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataEditTextTransitionPassive extends AdapterDataGenericElementWithValue<EditTextTransitionValue> {
    public AdapterDataEditTextTransitionPassive(EditTextTransitionValue data) {
        // The data is stored as the value under the type returned by addADET.
        super(AdapterDataElementClass.addADET(UalaAuthADET.EDIT_TEXT_TRANSITION_PASSIVE.getAdet()), data);
    }
}

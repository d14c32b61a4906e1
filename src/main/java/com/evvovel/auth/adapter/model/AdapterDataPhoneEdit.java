/*
 * Wraps a PhoneValue as a list element, tagged with the type id that addADET returns for the
 * PHONE_EDIT code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.PhoneValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataPhoneEdit
        extends AdapterDataGenericElementWithValue<PhoneValue> {

    /**
     * The value is passed through unchanged, and this constructor does no validation of it.
     */
    public AdapterDataPhoneEdit(PhoneValue data) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.PHONE_EDIT.getAdet()), data);
    }
}

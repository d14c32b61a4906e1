/*
 * Wraps a PhoneVerifyCodeValue as a list element, tagged with the type id that addADET returns for
 * the PHONE_VERIFY_CODE code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.PhoneVerifyCodeValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataPhoneVerifyCode
        extends AdapterDataGenericElementWithValue<PhoneVerifyCodeValue> {

    /**
     * Computes the id, then hands it with the unchanged value to the superclass.
     */
    public AdapterDataPhoneVerifyCode(PhoneVerifyCodeValue data) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.PHONE_VERIFY_CODE.getAdet()), data);
    }
}

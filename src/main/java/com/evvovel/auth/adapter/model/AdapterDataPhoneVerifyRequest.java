/*
 * Wraps a TwoActiveValue as a list element, tagged with the id that addADET returns for the
 * PHONE_VERIFY_REQUEST code, and keeps a private static key string.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.TwoActiveValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataPhoneVerifyRequest
        extends AdapterDataGenericElementWithValue<TwoActiveValue> {

    private static String mKey = "PHONE_VERIFY_REQUEST";

    /**
     * The id comes from the enum code, not from mKey, which this constructor does not read.
     */
    public AdapterDataPhoneVerifyRequest(TwoActiveValue data) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.PHONE_VERIFY_REQUEST.getAdet()), data);
    }
}

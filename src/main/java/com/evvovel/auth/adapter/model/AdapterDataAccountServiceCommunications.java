/*
 * Wraps a nullable AccountServiceCommunicationsValue as a list element, using the element class
 * that AdapterDataElementClass.addADET returns for UalaAuthADET.ACCOUNT_SERVICE_COMMUNICATIONS.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AccountServiceCommunicationsValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAccountServiceCommunications extends AdapterDataGenericElementWithValue<AccountServiceCommunicationsValue> {

    /**
     * The value, null included, goes to the superclass as it is.
     */
    public AdapterDataAccountServiceCommunications(@Nullable AccountServiceCommunicationsValue value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.ACCOUNT_SERVICE_COMMUNICATIONS.getAdet()), value);
    }
}

/*
 * Account row for the password entry, typed ACCOUNT_PASSWORD, with its action supplied by the
 * caller.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataAccountPassword extends AdapterDataGenericElement {

    public AdapterDataAccountPassword(InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.ACCOUNT_PASSWORD, action);
    }

}

/*
 * Account row for deleting the account; its fixed element type is ACCOUNT_DELETE and the click
 * action is supplied by the caller.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataAccountDelete extends AdapterDataGenericElement {

    public AdapterDataAccountDelete(InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.ACCOUNT_DELETE, action);
    }

}

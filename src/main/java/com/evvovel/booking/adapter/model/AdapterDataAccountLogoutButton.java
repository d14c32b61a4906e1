/*
 * Logout button row with the fixed type ACCOUNT_LOGOUT_BUTTON; the caller supplies the action run
 * on activation.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataAccountLogoutButton extends AdapterDataGenericElement {

    public AdapterDataAccountLogoutButton(InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.ACCOUNT_LOGOUT_BUTTON, action);
    }

}

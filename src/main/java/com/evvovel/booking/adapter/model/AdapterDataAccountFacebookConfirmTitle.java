/*
 * Title row for the Facebook confirmation step, built from its element type alone, with no value
 * or action.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataAccountFacebookConfirmTitle extends AdapterDataGenericElement {

    public AdapterDataAccountFacebookConfirmTitle() {
        super(AdapterDataElementType.ACCOUNT_FACEBOOK_CONFIRM_TITLE);
    }

}

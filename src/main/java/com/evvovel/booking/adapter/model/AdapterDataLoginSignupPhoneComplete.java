/*
 * A valueless LOGIN_SIGNUP_PHONE_COMPLETE element built from its type alone.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataLoginSignupPhoneComplete extends AdapterDataGenericElement {

    public AdapterDataLoginSignupPhoneComplete() {
        super(AdapterDataElementType.LOGIN_SIGNUP_PHONE_COMPLETE);
    }
}

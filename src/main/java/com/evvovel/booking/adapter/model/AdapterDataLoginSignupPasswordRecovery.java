/*
 * A valueless LOGIN_SIGNUP_PASSWORD_RECOVERY element built from its type alone.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataLoginSignupPasswordRecovery extends AdapterDataGenericElement {

    public AdapterDataLoginSignupPasswordRecovery() {
        super(AdapterDataElementType.LOGIN_SIGNUP_PASSWORD_RECOVERY);
    }
}

/*
 * Holds one SMS confirmation token in a final field, so it cannot change after construction.
 */
package com.evvovel.auth.net.model;

public class ConfirmationsParameter {

    private final String sms_confirmation_token;

    public ConfirmationsParameter(String token) {
        super();
        this.sms_confirmation_token = token;
    }

    public String getSms_confirmation_token() {
        return sms_confirmation_token;
    }
}

/*
 * Carries a single SMS confirmation token string, set once in the constructor and read back
 * unchanged through its getter.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class ConfirmationsParameter {
    private final String sms_confirmation_token;

    public ConfirmationsParameter(String sms_confirmation_token) {
        this.sms_confirmation_token = sms_confirmation_token;
    }

    public String getSms_confirmation_token() {
        return sms_confirmation_token;
    }
}

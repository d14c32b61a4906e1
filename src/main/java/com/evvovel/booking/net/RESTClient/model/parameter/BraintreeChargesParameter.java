/*
 * Holds three values for a charge request: a confirmation token, a checkout id and a payment
 * method nonce. All are set once in the constructor, with no setters and no null checks.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class BraintreeChargesParameter {
    private String confirmation_token;
    private Integer checkout_id;
    private String payment_method_nonce;

    public BraintreeChargesParameter(String confirmation_token, Integer checkout_id, String payment_method_nonce) {
        this.confirmation_token = confirmation_token;
        this.checkout_id = checkout_id;
        this.payment_method_nonce = payment_method_nonce;
    }

    public String getConfirmation_token() {
        return confirmation_token;
    }

    public Integer getCheckout_id() {
        return checkout_id;
    }

    public String getPayment_method_nonce() {
        return payment_method_nonce;
    }
}

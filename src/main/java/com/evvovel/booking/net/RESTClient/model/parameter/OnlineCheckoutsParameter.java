/*
 * An immutable holder for a confirmation token, a provider name and three optional settings, all
 * set once by the constructor. The settings use boxed types, so each one can be left null instead
 * of defaulting to false or 0.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class OnlineCheckoutsParameter {

    private final String confirmation_token;
    private final String provider_name;
    private final Boolean save_payment_method;
    private final Integer confirm_with_card;
    private final Boolean paypal_via_braintree;

    public OnlineCheckoutsParameter(String confirmation_token, String provider_name, Boolean save_payment_method, Integer confirm_with_card, Boolean paypal_via_braintree) {
        this.confirmation_token = confirmation_token;
        this.provider_name = provider_name;
        this.save_payment_method = save_payment_method;
        this.confirm_with_card = confirm_with_card;
        this.paypal_via_braintree = paypal_via_braintree;
    }

    public String getConfirmation_token() {
        return confirmation_token;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public Boolean getSave_payment_method() {
        return save_payment_method;
    }

    public Integer getConfirm_with_card() {
        return confirm_with_card;
    }

    public Boolean getPaypal_via_braintree() {
        return paypal_via_braintree;
    }
}

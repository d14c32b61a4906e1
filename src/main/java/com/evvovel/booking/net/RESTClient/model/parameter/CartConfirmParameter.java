/*
 * Immutable values for confirming a cart: the confirmation token, the payment details as an
 * OnlineCheckoutsParameter, a shipping option id, and the shipping address. The address can be
 * given either as an id or as a full ShippingAddress object. The constructor accepts both and
 * checks neither, so the caller decides which to fill and which to leave null.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class CartConfirmParameter {
    private final String confirmation_token;
    private final OnlineCheckoutsParameter payment;
    private final Integer shipping_address_id;
    private final ShippingAddress shipping_address;
    private final Integer shipping_option_id;

    public CartConfirmParameter(String confirmation_token, OnlineCheckoutsParameter payment, Integer shipping_address_id, ShippingAddress shipping_address, Integer shipping_option_id) {
        this.confirmation_token = confirmation_token;
        this.payment = payment;
        this.shipping_address_id = shipping_address_id;
        this.shipping_address = shipping_address;
        this.shipping_option_id = shipping_option_id;
    }

    public String getConfirmation_token() {
        return confirmation_token;
    }

    public OnlineCheckoutsParameter getPayment() {
        return payment;
    }

    public Integer getShipping_address_id() {
        return shipping_address_id;
    }

    public ShippingAddress getShipping_address() {
        return shipping_address;
    }

    public Integer getShipping_option_id() {
        return shipping_option_id;
    }
}

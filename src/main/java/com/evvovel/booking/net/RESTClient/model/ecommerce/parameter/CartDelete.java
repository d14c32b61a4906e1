/*
 * Immutable holder of one confirmation token, set once in the constructor and only read
 * afterwards.
 */
package com.evvovel.booking.net.RESTClient.model.ecommerce.parameter;

public class CartDelete {
    final String confirmation_token;

    public CartDelete(String confirmation_token) {
        this.confirmation_token = confirmation_token;
    }

    public String getConfirmationToken() {
        return confirmation_token;
    }
}

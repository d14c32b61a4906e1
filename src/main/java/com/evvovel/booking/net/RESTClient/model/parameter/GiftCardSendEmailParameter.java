/*
 * Holds one email address, final and set once at construction, read through a single getter.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class GiftCardSendEmailParameter {
    final private String email;

    public GiftCardSendEmailParameter(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}

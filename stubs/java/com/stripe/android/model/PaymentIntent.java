// Stand-in for Stripe Android (com.stripe.android; served only as 16.0.0, which does not build here): a payment intent: what is to be paid.
package com.stripe.android.model;

public class PaymentIntent {

    private final String currency;
    private final Long amount;

    public PaymentIntent(String currency, Long amount) {
        this.currency = currency;
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    /** In minor units (cents). */
    public Long getAmount() {
        return amount;
    }
}

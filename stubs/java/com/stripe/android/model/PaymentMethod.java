// Stand-in for Stripe Android (com.stripe.android; served only as 16.0.0, which does not build here): a payment method Stripe has accepted, known by its id.
package com.stripe.android.model;

public class PaymentMethod {

    public final String id;

    public PaymentMethod(String id) {
        this.id = id;
    }

    /** The card holder's details; no server reads them here, so none is kept. */
    public static final class BillingDetails {

        private BillingDetails() {
        }

        public static final class Builder {
            public Builder setName(String name) {
                return this;
            }

            public BillingDetails build() {
                return new BillingDetails();
            }
        }
    }
}

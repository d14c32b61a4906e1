// Stand-in for Stripe Android (com.stripe.android; served only as 16.0.0, which does not build here): what a new payment method is made from: a card and its holder, or Google Pay's payment data. No server reads them here, so none is kept.
package com.stripe.android.model;

import org.json.JSONObject;

public final class PaymentMethodCreateParams {

    private PaymentMethodCreateParams() {
    }

    public static PaymentMethodCreateParams create(Card card, PaymentMethod.BillingDetails billingDetails) {
        return new PaymentMethodCreateParams();
    }

    /**
     * Reads nothing from the data, where Stripe's own parses the Google Pay token out of it.
     */
    public static PaymentMethodCreateParams createFromGooglePay(JSONObject googlePayPaymentData) {
        return new PaymentMethodCreateParams();
    }

    public static final class Card {

        private Card() {
        }

        public static final class Builder {
            public Builder setNumber(String number) {
                return this;
            }

            public Builder setCvc(String cvc) {
                return this;
            }

            public Builder setExpiryMonth(Integer expiryMonth) {
                return this;
            }

            public Builder setExpiryYear(Integer expiryYear) {
                return this;
            }

            public Card build() {
                return new Card();
            }
        }
    }
}

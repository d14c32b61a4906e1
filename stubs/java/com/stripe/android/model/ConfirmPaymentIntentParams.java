// Stand-in for Stripe Android (com.stripe.android; served only as 16.0.0, which does not build here): confirms a payment intent with a payment method; no server reads them here, so none is kept.
package com.stripe.android.model;

public final class ConfirmPaymentIntentParams {

    private ConfirmPaymentIntentParams() {
    }

    public static ConfirmPaymentIntentParams createWithPaymentMethodId(String paymentMethodId, String clientSecret) {
        return new ConfirmPaymentIntentParams();
    }
}

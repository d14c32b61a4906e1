// Stand-in for Stripe Android (com.stripe.android; served only as 16.0.0, which does not build here): Stripe could not be reached.
package com.stripe.android.exception;

/**
 * Extends Exception directly, unlike Stripe's, which extends StripeException.
 */
public class APIConnectionException extends Exception {

    public APIConnectionException(String message) {
        super(message);
    }
}

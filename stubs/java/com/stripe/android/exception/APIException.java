// Stand-in for Stripe Android (com.stripe.android; served only as 16.0.0, which does not build here): Stripe's API answered an error.
package com.stripe.android.exception;

/**
 * Extends Exception directly, unlike Stripe's, which extends StripeException.
 */
public class APIException extends Exception {

    public APIException(String message) {
        super(message);
    }
}

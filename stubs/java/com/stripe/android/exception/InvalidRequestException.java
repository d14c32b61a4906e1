// Stand-in for Stripe Android (com.stripe.android; served only as 16.0.0, which does not build here): the request was invalid.
package com.stripe.android.exception;

/**
 * Extends Exception directly, unlike Stripe's, which extends StripeException.
 */
public class InvalidRequestException extends Exception {

    public InvalidRequestException(String message) {
        super(message);
    }
}

// Stand-in for Stripe Android (com.stripe.android; served only as 16.0.0, which does not build here): the publishable key was refused.
package com.stripe.android.exception;

/**
 * Extends Exception directly, unlike Stripe's, which extends StripeException.
 */
public class AuthenticationException extends Exception {

    public AuthenticationException(String message) {
        super(message);
    }
}

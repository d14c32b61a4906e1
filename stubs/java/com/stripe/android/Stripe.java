// Stand-in for Stripe Android (com.stripe.android; served only as 16.0.0, which does not build here): no Stripe server is reachable, so every call fails as unreachable, unless a test has called setPaidForTests(true), when each succeeds.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.exception.APIException;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.exception.InvalidRequestException;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

public class Stripe {

    private static volatile boolean paid;

    /**
     * Ignores the key, where Stripe's constructor throws IllegalArgumentException on a blank or
     * secret key.
     */
    public Stripe(Context context, String publishableKey) {
    }

    /** For tests only: true makes payment intents readable and payment methods accepted. */
    public static void setPaidForTests(boolean paidForTests) {
        paid = paidForTests;
    }

    /** Paid: an intent of 0 in euros (the server that knows the amount is not here). */
    public PaymentIntent retrievePaymentIntentSynchronous(String clientSecret)
            throws APIException, AuthenticationException, InvalidRequestException, APIConnectionException {
        if (!paid) {
            throw new APIConnectionException("Stripe is not reachable in this build");
        }
        return new PaymentIntent("eur", 0L);
    }

    /**
     * The params are ignored and no server is called; Stripe's own call sends them to its API and
     * passes the created method to the callback.
     */
    public void createPaymentMethod(PaymentMethodCreateParams params, final ApiResultCallback<PaymentMethod> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.onSuccess(new PaymentMethod("pm_stand_in"));
                } else {
                    callback.onError(new APIConnectionException("Stripe is not reachable in this build"));
                }
            }
        });
    }

    /** The real call may show a 3-D Secure check; the stand-in's payments need none. */
    public void confirmPayment(Activity activity, ConfirmPaymentIntentParams confirmPaymentIntentParams) {
    }
}

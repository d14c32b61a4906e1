// Stand-in for Stripe Android (com.stripe.android; served only as 16.0.0, which does not build here): the publishable key set-up, which the stand-in does not need.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {

    private PaymentConfiguration() {
    }

    /**
     * Stores nothing, unlike Stripe, whose init keeps the key for
     * PaymentConfiguration.getInstance.
     */
    public static void init(Context context, String publishableKey) {
    }
}

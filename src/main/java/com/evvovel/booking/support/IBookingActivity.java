/*
 * Declares what a hosting activity provides for payments: its Wallet client, a Google Pay
 * readiness check, and the Google Pay and card payment entry points. EcommerceSupport casts the
 * fragment's activity to this type.
 */
package com.evvovel.booking.support;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.wallet.PaymentsClient;
import com.evvovel.booking.androidx.fragment.support.stripe.PaymentSupportStripeParameters;
import com.evvovel.booking.androidx.fragment.support.stripe.internal.PaymentInternalHandler;

public interface IBookingActivity {

    PaymentsClient getPaymentsClient();
    void isReadyToPay(String stripePK, OnCompleteListener<Boolean> onCompleteListener);
    void payWithGoogle(String venueCountry, String stripePK, String clientSecret, PayWithGoogleHandler handler);
    void payWithCreditCard(PaymentSupportStripeParameters parameters, String stripePK, String clientSecret, PaymentInternalHandler<Void, Exception> creditCardHandler);

}

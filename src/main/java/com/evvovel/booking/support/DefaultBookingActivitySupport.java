/*
 * Runs Stripe payments for a booking activity, either through Google Pay or with a card.
 * payWithGoogle and payWithCreditCard store the caller's handler and client secret in fields,
 * build a new Stripe client, fetch the PaymentIntent synchronously on a background thread and then
 * continue on the UI thread. The Google Pay path opens the Wallet sheet under a request code and
 * needs the hosting activity to forward onActivityResult, which turns the returned token into a
 * Stripe PaymentMethod and confirms the intent with it. handler, clientSecret and stripe are
 * shared fields, so a new payment call replaces what an earlier call still in progress will later
 * read.
 */
package com.evvovel.booking.support;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.GooglePayJsonFactory;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.exception.APIException;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.exception.InvalidRequestException;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.evvovel.booking.androidx.fragment.support.stripe.PaymentSupportStripeParameters;
import com.evvovel.booking.androidx.fragment.support.stripe.internal.PaymentInternalHandler;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultBookingActivitySupport implements IBookingActivity {

    /**
     * Request code given to AutoResolveHelper; onActivityResult acts only on results carrying this
     * value, so it must differ from other request codes the hosting activity uses.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;
    private static final int REQUEST_CODE_PAYMENT = 101;

    /**
     * Google Pay callback of the latest payWithGoogle call; proceedGooglePay, onActivityResult and
     * onGooglePayResult read it later, and it stays null until payWithGoogle has run.
     */
    private PayWithGoogleHandler handler;
    /**
     * Card callback set by payWithCreditCard and invoked when the intent fetch or the card
     * confirmation finishes.
     */
    private PaymentInternalHandler<Void, Exception> creditCardHandler;
    /**
     * Client secret of the PaymentIntent in progress, shared by both payment paths; it is what the
     * confirm calls send, and it is reset to null when the intent cannot be fetched or Google Pay
     * cannot start.
     */
    private String clientSecret;

    private final Activity activity;
    private final PaymentsClient paymentsClient;

    /**
     * Replaced on every payment call with a client for that call's publishable key;
     * onGooglePayResult confirms through it and checks it for null first.
     */
    private Stripe stripe;

    public DefaultBookingActivitySupport(Activity activity) {
        this.activity = activity;
        // Built once per instance against the production Google Pay environment and shared by
        // isReadyToPay and proceedGooglePay.
        paymentsClient = Wallet.getPaymentsClient(activity,
                new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build());
    }

    @Override
    public PaymentsClient getPaymentsClient() {
        return paymentsClient;
    }

    private boolean checkPlayServices() {
        // Any result other than SUCCESS, for example Play Services missing or out of date, counts
        // as unavailable.
        int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        return errorCode == ConnectionResult.SUCCESS;
    }

    @Override
    public void isReadyToPay(String stripePK, OnCompleteListener<Boolean> onCompleteListener) {
        // A Wallet query is made only when a publishable key is present and Play Services is
        // usable; a null key skips it entirely.
        if (stripePK != null && checkPlayServices()) {
            // Registers the key globally before the Google Pay JSON is built in
            // createIsReadyToPayRequest.
            PaymentConfiguration.init(activity, stripePK);
            IsReadyToPayRequest request = createIsReadyToPayRequest();
            // The listener runs when Wallet answers, with a Boolean result telling whether the
            // user can pay.
            getPaymentsClient().isReadyToPay(request).addOnCompleteListener(onCompleteListener);
        } else {
            // Otherwise the listener is called at once with a placeholder task whose isComplete
            // and isSuccessful return false and whose getResult returns null, so a caller that
            // checks isSuccessful, as EcommerceSupport does, reads Google Pay as unavailable.
            onCompleteListener.onComplete(new Task<Boolean>() {

                @Override
                public Task<Boolean> addOnFailureListener(OnFailureListener onFailureListener) {
                    return null;
                }

                @Override
                public Task<Boolean> addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
                    return null;
                }

                @Override
                public Task<Boolean> addOnFailureListener(Activity activity, OnFailureListener onFailureListener) {
                    return null;
                }

                @Override
                public Task<Boolean> addOnSuccessListener(OnSuccessListener<? super Boolean> onSuccessListener) {
                    return null;
                }

                @Override
                public Task<Boolean> addOnSuccessListener(Executor executor, OnSuccessListener<? super Boolean> onSuccessListener) {
                    return null;
                }

                @Override
                public Task<Boolean> addOnSuccessListener(Activity activity, OnSuccessListener<? super Boolean> onSuccessListener) {
                    return null;
                }

                @Override
                public boolean isComplete() {
                    return false;
                }

                @Override
                public boolean isSuccessful() {
                    return false;
                }

                @Override
                public boolean isCanceled() {
                    return false;
                }

                @Override
                public Boolean getResult() {
                    return null;
                }

                @Override
                public <X extends Throwable> Boolean getResult(@androidx.annotation.NonNull Class<X> aClass) throws X {
                    return null;
                }

                @Override
                public Exception getException() {
                    return null;
                }
            });
        }
    }

    /**
     * An object describing what methods and card networks your app supports.
     */
    private IsReadyToPayRequest createIsReadyToPayRequest() {
        GooglePayJsonFactory googlePayJsonFactory = new GooglePayJsonFactory(activity, false);
        // The true flag marks an existing payment method as required, so readiness depends on the
        // user already having a usable card in Google Pay.
        JSONObject isReadyToPayJson = googlePayJsonFactory.createIsReadyToPayRequest(null, true);
        // Wallet builds its request from JSON text, so the Stripe-made JSON object is passed as a
        // string.
        return IsReadyToPayRequest.fromJson(isReadyToPayJson.toString());
    }

    /**
     * Request params necessary to obtain the payment
     */
    private PaymentDataRequest createPaymentDataRequest(String venueCountry, PaymentIntent paymentIntent) throws Exception {
        GooglePayJsonFactory googlePayJsonFactory = new GooglePayJsonFactory(activity, false);
        // Currency and amount come from the intent so the sheet shows what Stripe will charge; for
        // an intent of 1250 in eur with venue country it, the sheet gets EUR, IT and a Final total
        // of 1250 minor units, that is 12.50. A null venue country throws here, and
        // proceedGooglePay reports it through handler.error.
        JSONObject paymentDataRequestJson = googlePayJsonFactory.createPaymentDataRequest(
                new GooglePayJsonFactory.TransactionInfo(
                        paymentIntent.getCurrency().toUpperCase(),
                        GooglePayJsonFactory.TransactionInfo.TotalPriceStatus.Final,
                        venueCountry.toUpperCase(),
                        null,
                        Integer.valueOf(paymentIntent.getAmount().intValue()) // price in minor units
                ),
                null,
                null,
                false,
                null
        );
        return PaymentDataRequest.fromJson(paymentDataRequestJson.toString());
    }

    @Override
    public void payWithGoogle(String venueCountry, String stripePK, String clientSecret, PayWithGoogleHandler handler) {
        // Saved for proceedGooglePay and the later activity result, both of which run after this
        // method returns.
        this.handler = handler;
        this.clientSecret = clientSecret;

        // The new client is bound to this call's key and overwrites the shared field that
        // onGooglePayResult later confirms through.
        stripe = new com.stripe.android.Stripe(activity.getApplicationContext(), stripePK);

        // Retrieve Stripe PaymentIntent
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                PaymentIntent paymentIntent = null;
                Exception ex = null;
                try {
                    // Blocking network call, which is why it runs on AsyncTask's background
                    // executor instead of the UI thread.
                    paymentIntent = stripe.retrievePaymentIntentSynchronous(clientSecret);
                } catch (APIException | AuthenticationException | InvalidRequestException |
                        APIConnectionException stripeEx) {
                    // Stripe errors are kept instead of thrown so the UI thread can pass them to
                    // the handler; other runtime exceptions are not caught here.
                    ex = stripeEx;
                    stripeEx.printStackTrace();
                }

                // Effectively final copies so the inner Runnable can capture them.
                PaymentIntent finalPaymentIntent = paymentIntent;
                Exception finalEx = ex;

                // Continues on the UI thread, where proceedGooglePay opens the Wallet sheet
                // against the activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        proceedGooglePay(venueCountry, finalPaymentIntent, finalEx);
                    }
                });
            }
        });
    }

    @Override
    public void payWithCreditCard(PaymentSupportStripeParameters parameters, String stripePK, String clientSecret, PaymentInternalHandler<Void, Exception> creditCardHandler) {
        // Same steps as payWithGoogle, but for the card handler; clientSecret is the same field,
        // so starting either path overwrites the other's secret.
        this.creditCardHandler = creditCardHandler;
        this.clientSecret = clientSecret;

        stripe = new com.stripe.android.Stripe(activity.getApplicationContext(), stripePK);

        // Retrieve Stripe PaymentIntent
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                PaymentIntent paymentIntent = null;
                Exception ex = null;
                try {
                    paymentIntent = stripe.retrievePaymentIntentSynchronous(clientSecret);
                } catch (APIException | AuthenticationException | InvalidRequestException |
                        APIConnectionException stripeEx) {
                    ex = stripeEx;
                    stripeEx.printStackTrace();
                }

                PaymentIntent finalPaymentIntent = paymentIntent;
                Exception finalEx = ex;

                // Back on the UI thread because confirmPayment is given the activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        proceedWithCreditCard(parameters, finalPaymentIntent, finalEx);
                    }
                });
            }
        });
    }

    private void proceedWithCreditCard(PaymentSupportStripeParameters parameters, PaymentIntent paymentIntent, Exception ex) {
        if (paymentIntent != null) {
            // A newly entered card is first turned into a Stripe PaymentMethod; otherwise the
            // saved card's id is confirmed directly.
            if(parameters.getPaymentMethodValue().getNewCreditCard() != null) {
                PaymentMethodCreateParams.Card.Builder cardBuilder = new PaymentMethodCreateParams.Card.Builder();
                cardBuilder.setNumber(parameters.getPaymentMethodValue().getNewCreditCard().getNumber());
                cardBuilder.setCvc(parameters.getPaymentMethodValue().getNewCreditCard().getCvv());
                // Expiry is read by fixed positions, e.g. 07/26 gives month 7 from characters 0-1
                // and year 26 from characters 3-4, so the text needs at least five characters with
                // digits in those places, or substring or Integer.valueOf throws.
                cardBuilder.setExpiryMonth(Integer.valueOf(parameters.getPaymentMethodValue().getNewCreditCard().getExpire().substring(0, 2)));
                cardBuilder.setExpiryYear(Integer.valueOf(parameters.getPaymentMethodValue().getNewCreditCard().getExpire().substring(3, 5)));

                PaymentMethod.BillingDetails.Builder billingBuilder = new PaymentMethod.BillingDetails.Builder();
                // Only the card holder's name goes into the billing details.
                billingBuilder.setName(parameters.getPaymentMethodValue().getNewCreditCard().getHolder());

                PaymentMethodCreateParams params = PaymentMethodCreateParams.create(cardBuilder.build(), billingBuilder.build());

                // Asynchronous; the callback decides which handler method runs.
                stripe.createPaymentMethod(params, new ApiResultCallback<PaymentMethod>() {
                    @Override
                    public void onSuccess(PaymentMethod result) {
                        if (result.id != null) {
                            ConfirmPaymentIntentParams params = ConfirmPaymentIntentParams.createWithPaymentMethodId(result.id, clientSecret);
                            // success is reported as soon as confirmation has been started; the
                            // confirmation's own outcome is delivered through the activity, not
                            // through this callback.
                            stripe.confirmPayment(activity, params);

                            creditCardHandler.success(null);
                        } else {
                            // A PaymentMethod without an id counts as a failure and carries no
                            // exception.
                            creditCardHandler.error(null);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        creditCardHandler.error(e);
                    }
                });
            } else {
                // The saved card's id is turned into text with String.valueOf and used as the
                // PaymentMethod id.
                ConfirmPaymentIntentParams params = ConfirmPaymentIntentParams.createWithPaymentMethodId(String.valueOf(parameters.getPaymentMethodValue().getCreditCard().getId()), clientSecret);
                stripe.confirmPayment(activity, params);

                creditCardHandler.success(null);
            }

        } else {
            // A null intent means the fetch failed; the secret is cleared and the caught Stripe
            // exception, which may be null, goes to the handler.
            clientSecret = null;
            creditCardHandler.error(ex);
        }
    }

    /**
     * Starts Google Pay with the retrieved Stripe PaymentIntent
     */
    private void proceedGooglePay(String venueCountry, PaymentIntent paymentIntent, Exception ex) {

        if (paymentIntent != null) {
            try {
                // Launch Google Pay!
                PaymentDataRequest request = createPaymentDataRequest(venueCountry, paymentIntent);
                PaymentsClient client = getPaymentsClient();
                // resolveTask shows the Google Pay sheet and delivers the outcome to the
                // activity's onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE, so this method
                // returns before the user has chosen.
                AutoResolveHelper.resolveTask(client.loadPaymentData(request), activity, LOAD_PAYMENT_DATA_REQUEST_CODE);
            } catch (Exception e) {
                // Any failure while building or launching the request, such as a null venue
                // country, clears the secret and reaches the handler as an error.
                clientSecret = null;
                handler.error(e);
            }
        } else {
            clientSecret = null;
            handler.error(ex);
        }

    }

    /**
     * Must be called from the hosting activity's onActivityResult; other request codes are
     * ignored, and the Google Pay outcome is mapped onto the handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // RESULT_OK without data carries no payment, so it is reported as a
                        // cancellation.
                        if (data != null) {
                            onGooglePayResult(data);
                        } else {
                            handler.cancelled();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        handler.cancelled();
                        break;
                    // Wallet errors also end in handler.cancelled, not in handler.error.
                    case AutoResolveHelper.RESULT_ERROR:
                        Status status = AutoResolveHelper.getStatusFromIntent(data);
                        handler.cancelled();
                        break;
                }
                break;
        }
    }

    private void onGooglePayResult(Intent data) {
        PaymentData paymentData = PaymentData.getFromIntent(data);
        // When no PaymentData can be read, the method returns without calling the handler.
        if (paymentData == null) {
            return;
        }

        PaymentMethodCreateParams params = null;
        JSONException ex = null;
        try {
            // The Google Pay token JSON becomes Stripe PaymentMethod params; malformed JSON leaves
            // params null and keeps the exception for the handler.
            params = PaymentMethodCreateParams.createFromGooglePay(new JSONObject(paymentData.toJson()));
        } catch (JSONException jsonEx) {
            ex = jsonEx;
        }

        // Both a missing Stripe client and unusable JSON end in handler.error, with the JSON
        // exception or null.
        if (params != null && stripe != null) {
            stripe.createPaymentMethod(params, new ApiResultCallback<PaymentMethod>() {
                @Override
                public void onSuccess(PaymentMethod result) {
                    if (result.id != null) {
                        // Confirms with the secret stored by payWithGoogle; as on the card path,
                        // success is reported once confirmation has been started.
                        ConfirmPaymentIntentParams params = ConfirmPaymentIntentParams.createWithPaymentMethodId(result.id, clientSecret);
                        stripe.confirmPayment(activity, params);
                        handler.success();
                    } else {
                        handler.error(null);
                    }
                }

                @Override
                public void onError(Exception e) {
                    handler.error(e);
                }

            });
        } else {
            handler.error(ex);
        }
    }

}

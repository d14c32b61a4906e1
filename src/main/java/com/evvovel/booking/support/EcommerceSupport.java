/*
 * Prepares the e-commerce checkout for a venue by chaining five asynchronous steps: load the
 * venue, the cart, the shipping options and the online payment methods, then ask the activity
 * whether Google Pay is usable. Each callback goes back through fragment.isReady, which hands the
 * next step an activity and context, and the CheckoutData parameter is filled in along the way.
 * One progress dialog spans the whole chain and is cancelled before every call to aListener. On
 * success the collected data is packed into a Bundle, the recap screen is opened as a modal and
 * then aListener.onSuccessMT is called.
 */
package com.evvovel.booking.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvovel.booking.R;
import com.evvovel.common.ui.loader.NoTextProgressDialog;
import com.evvovel.booking.net.RESTClient.APIClientManager;
import com.evvovel.booking.net.RESTClient.model.ecommerce.Cart;
import com.evvovel.booking.net.RESTClient.model.ecommerce.ShippingOption;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableOnlinePaymentMethod;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;
import com.evvovel.booking.support.model.CheckoutData;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.net.ResultsListener;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class EcommerceSupport {

    /**
     * The parameter must carry a venue id and a confirmation token; its venue country and currency
     * are overwritten from the venue lookup. aListener gets onSuccessMT(null) after the recap
     * opens, or onFailureMT with the request's Throwable, or with null when a step returned no
     * data.
     */
    public static void startWith(final BaseFragment fragment, final CheckoutData parameter, ResultsListener<Void> aListener) {
        // The dialog and the API client both need the context that isReady supplies.
        fragment.isReady(new ActivityContextCallable() {

            @Override
            public void call(Activity activity, Context context) {
                // Shown once here and cancelled only at the end of the chain or on a failure.
                NoTextProgressDialog dialog = NoTextProgressDialog.show(context, null, null);

                // This endpoint takes the venue id as text, while the later calls take it as
                // stored.
                APIClientManager.getInstance(context).singleVenues(String.valueOf(parameter.getVenueId()), new ResultsListener<SingleVenueResult>() {

                    @Override
                    public void onSuccess(SingleVenueResult singleVenueResult) {
                        // Each step re-enters isReady to get a fresh activity and context before
                        // using them.
                        fragment.isReady(new ActivityContextCallable() {
                            @Override
                            public void call(Activity activity, Context context) {
                                // Country and currency are written into the CheckoutData that is
                                // later placed in the recap bundle.
                                parameter.setVenueCountry(singleVenueResult.getCountry());
                                parameter.setCurrencyIsoCode(singleVenueResult.getCurrencyIsoCode());

                                // The cart is requested with the venue id and confirmation token.
                                APIClientManager.getInstance(context)
                                        .cart(parameter.getVenueId(), parameter.getConfirmationToken(), new ResultsListener<Cart>() {

                                            @Override
                                            public void onSuccess(Cart cart) {
                                                fragment.isReady(new ActivityContextCallable() {
                                                    @Override
                                                    public void call(Activity activity, Context context) {
                                                        // A null cart from a request that succeeded still
                                                        // ends the flow with onFailureMT(null).
                                                        if (cart != null) {
                                                            APIClientManager.getInstance(context).shippingOptions(parameter.getVenueId(), new ResultsListener<List<ShippingOption>>() {

                                                                @Override
                                                                public void onSuccess(List<ShippingOption> shippingOptions) {
                                                                    fragment.isReady(new ActivityContextCallable() {
                                                                        @Override
                                                                        public void call(Activity activity, Context context) {
                                                                            // A null shipping list fails in the same way with a
                                                                            // null throwable; an empty list is accepted.
                                                                            if (shippingOptions != null) {
                                                                                // Payment methods are requested for the same venue
                                                                                // id and confirmation token.
                                                                                APIClientManager.getInstance(context).paymentEcommerce(parameter.getVenueId(), parameter.getConfirmationToken(), new ResultsListener<PaymentMethodsResponse>() {

                                                                                    @Override
                                                                                    public void onSuccess(PaymentMethodsResponse paymentMethodsResponse) {
                                                                                        fragment.isReady((activity1, context1) -> {
                                                                                            fragment.getBaseActivity().ifPresent(aActivity -> {
                                                                                                // Only an activity implementing IBookingActivity can
                                                                                                // answer the Google Pay check; otherwise the chain
                                                                                                // stops here without calling aListener or cancelling
                                                                                                // the dialog.
                                                                                                if (aActivity instanceof IBookingActivity) {
                                                                                                    boolean paypalIsAvailable = false;
                                                                                                    String publishableKey = null;
                                                                                                    PaymentMethodsResponse methodsResponse = paymentMethodsResponse;

                                                                                                    // The publishable key comes from the entry named
                                                                                                    // stripe, compared ignoring case, and the last such
                                                                                                    // entry wins; an entry named paypal turns that
                                                                                                    // option on.
                                                                                                    if (methodsResponse != null && methodsResponse.getAvailableOnlinePaymentMethods() != null) {
                                                                                                        for (AvailableOnlinePaymentMethod paymentMethod : methodsResponse.getAvailableOnlinePaymentMethods()) {
                                                                                                            if (paymentMethod.getName().equalsIgnoreCase("stripe")) {
                                                                                                                publishableKey = paymentMethod.getPublishableKey();
                                                                                                            }

                                                                                                            if (paymentMethod.getName().equalsIgnoreCase("paypal")) {
                                                                                                                paypalIsAvailable = true;
                                                                                                            }
                                                                                                        }
                                                                                                    } else {
                                                                                                        // A null response or list is replaced by an empty
                                                                                                        // response, so the bundle always holds a
                                                                                                        // payment-methods object, and readiness is then
                                                                                                        // checked with a null key, which reports not ready.
                                                                                                        methodsResponse = new PaymentMethodsResponse();
                                                                                                        methodsResponse.setAvailableOnlinePaymentMethods(new ArrayList<>());
                                                                                                        publishableKey = null;
                                                                                                    }

                                                                                                    // Final copies for capture by the listener.
                                                                                                    final PaymentMethodsResponse finalPaymentMethodsResponse = methodsResponse;
                                                                                                    final boolean finalPaypalIsAvailable = paypalIsAvailable;

                                                                                                    ((IBookingActivity) aActivity).isReadyToPay(publishableKey, new OnCompleteListener<Boolean>() {
                                                                                                        // Runs once Google Pay availability is known, which
                                                                                                        // for a null key or unusable Play Services is at
                                                                                                        // once, with a failed placeholder task.
                                                                                                        @Override
                                                                                                        public void onComplete(@NonNull Task<Boolean> task) {
                                                                                                            fragment.isReady((activity2, context2) -> {
                                                                                                                // Any exception from cancel is ignored so the
                                                                                                                // navigation below still runs.
                                                                                                                try {
                                                                                                                    dialog.cancel();
                                                                                                                } catch (Exception e) {

                                                                                                                }

                                                                                                                // Bundle keys must match the ones the recap screen
                                                                                                                // reads, so change them only on both sides.
                                                                                                                Bundle bundle = new Bundle();

                                                                                                                bundle.putParcelable("ARG_CART", cart);
                                                                                                                // Copied into an ArrayList because
                                                                                                                // putParcelableArrayList takes that type.
                                                                                                                bundle.putParcelableArrayList("ARG_SHIPPPING_OPTION", new ArrayList(shippingOptions));
                                                                                                                bundle.putParcelable("ARG_CHECKOUT_DATA", parameter);
                                                                                                                bundle.putParcelable("ARG_PAYMENT_METHODS", finalPaymentMethodsResponse);
                                                                                                                // True only for a successful task with a true
                                                                                                                // result; the placeholder from
                                                                                                                // DefaultBookingActivitySupport fails isSuccessful,
                                                                                                                // so it yields false without getResult being called.
                                                                                                                bundle.putBoolean("ARG_GPAY_ENABLED", task.isSuccessful() && task.getResult() != null && task.getResult().booleanValue());
                                                                                                                bundle.putBoolean("ARG_PAYPAL_ENABLED", finalPaypalIsAvailable);

                                                                                                                // Opens the recap navigation graph as a modal with
                                                                                                                // this bundle.
                                                                                                                fragment.modalFragment(R.id.uala_ecommerce_recap_graph, bundle);

                                                                                                                // Success is signalled only after the recap is
                                                                                                                // opened and carries no value.
                                                                                                                aListener.onSuccessMT(null);
                                                                                                            });
                                                                                                        }
                                                                                                    });
                                                                                                }
                                                                                            });
                                                                                        });
                                                                                    }

                                                                                    @Override
                                                                                    public void onFailure(Throwable t) {
                                                                                        // A failed payment-methods request cancels the
                                                                                        // dialog and forwards the Throwable.
                                                                                        try {
                                                                                            dialog.cancel();
                                                                                        } catch (Exception e) {

                                                                                        }

                                                                                        // Unlike the other failure paths, this one reports
                                                                                        // through fragment.isReady.
                                                                                        fragment.isReady((activity1, context1) -> {
                                                                                            aListener.onFailureMT(t);
                                                                                        });
                                                                                    }
                                                                                });
                                                                            } else {
                                                                                try {
                                                                                    dialog.cancel();
                                                                                } catch (Exception e) {

                                                                                }

                                                                                // Null shipping options end the flow with a null
                                                                                // throwable after the dialog is closed.
                                                                                aListener.onFailureMT(null);
                                                                            }
                                                                        }
                                                                    });
                                                                }

                                                                @Override
                                                                public void onFailure(Throwable t) {
                                                                    try {
                                                                        dialog.cancel();
                                                                    } catch (Exception e) {

                                                                    }

                                                                    // A failed shipping request passes its Throwable on
                                                                    // unchanged.
                                                                    aListener.onFailureMT(t);
                                                                }
                                                            });
                                                        } else {
                                                            try {
                                                                dialog.cancel();
                                                            } catch (Exception e) {

                                                            }

                                                            aListener.onFailureMT(null);
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFailure(Throwable t) {
                                                try {
                                                    dialog.cancel();
                                                } catch (Exception e) {

                                                }

                                                // A failed cart request ends the chain with its
                                                // Throwable.
                                                aListener.onFailureMT(t);
                                            }

                                        });
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failed venue lookup, the first step, closes the dialog and reports in
                        // the same way as the later steps.
                        try {
                            dialog.cancel();
                        } catch (Exception e) {

                        }

                        aListener.onFailureMT(t);
                    }
                });
            }
        });
    }

}

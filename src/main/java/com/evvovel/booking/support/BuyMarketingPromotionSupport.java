/*
 * Buys a marketing promotion for a venue and then opens its recap screen. It sends the purchase
 * request with venueId and parameter, then requests the available payment methods. It asks the
 * hosting IBookingActivity, through isReadyToPay, whether the Stripe-keyed payment option is
 * ready, and opens the recap fragment with everything in a Bundle. The flow matches the gift card
 * one, except that the caller supplies the progress dialog and the recap also receives the chosen
 * promotion, the type code and the venue.
 */
package com.evvovel.booking.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.evvovel.booking.R;
import com.evvovel.booking.net.RESTClient.APIClientManager;
import com.evvovel.booking.net.RESTClient.model.parameter.BuyMarketingPromotionParameter;
import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableOnlinePaymentMethod;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.net.ResultsListener;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.util.ArrayList;

public class BuyMarketingPromotionSupport {

    /**
     * dialog comes from the caller; this method never shows it and only cancels it, on the success
     * path and on both request-failure paths.
     */
    public static void startWith(BaseFragment fragment, Dialog dialog, SingleVenueResult singleVenueResult, int type, GetMarketingPromotionsResult getMarketingPromotionsResult, Integer venueId, BuyMarketingPromotionParameter parameter, ResultsListener<Void> aListener) {
        fragment.isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                // The purchase request is the only call that uses venueId and parameter;
                // everything else passed in goes to the recap unchanged.
                APIClientManager.getInstance(context).marketingPromotionsBuy(venueId, parameter, new ResultsListener<MarketingPromotionsResult>() {
                    @Override
                    public void onSuccess(MarketingPromotionsResult marketingPromotionsResult) {
                        fragment.isReady(new ActivityContextCallable() {
                            @Override
                            public void call(Activity activity, Context context) {
                                if (marketingPromotionsResult != null) {
                                    // Payment methods are fetched only after the purchase request
                                    // has returned a non-null result.
                                    APIClientManager.getInstance(context).paymentMethodsMarketingPromotion(new ResultsListener<PaymentMethodsResponse>() {
                                        @Override
                                        public void onSuccess(PaymentMethodsResponse paymentMethodsResponse) {
                                            fragment.isReady(((activity1, context1) -> {
                                                fragment.getBaseActivity().ifPresent(baseActivity -> {
                                                    // A host that is not an IBookingActivity, or no host
                                                    // at all, ends this path without cancelling the
                                                    // dialog or calling aListener.
                                                    if (baseActivity instanceof IBookingActivity) {
                                                        String stripePublishableKey = null;
                                                        PaymentMethodsResponse _paymentMethodsResponse;
                                                        boolean paypalEnabled = false;
                                                        // The Stripe key and the PayPal flag are found by
                                                        // name, ignoring case; with several Stripe entries,
                                                        // the last key is used.
                                                        if (paymentMethodsResponse != null && paymentMethodsResponse.getAvailableOnlinePaymentMethods() != null) {
                                                            for (AvailableOnlinePaymentMethod m : paymentMethodsResponse.getAvailableOnlinePaymentMethods()) {
                                                                if (m.getName().equalsIgnoreCase("stripe")) {
                                                                    stripePublishableKey = m.getPublishableKey();
                                                                }
                                                                if (m.getName().equalsIgnoreCase("paypal")) {
                                                                    paypalEnabled = true;
                                                                }
                                                            }
                                                            _paymentMethodsResponse = paymentMethodsResponse;
                                                        } else {
                                                            // Used when the response or its list is null, so the
                                                            // recap always gets a non-null payment methods
                                                            // object with an empty list.
                                                            _paymentMethodsResponse = new PaymentMethodsResponse();
                                                            _paymentMethodsResponse.setAvailableOnlinePaymentMethods(new ArrayList<>());
                                                        }

                                                        // Final copies let the lambda capture values that
                                                        // were assigned in more than one branch.
                                                        final PaymentMethodsResponse finalPaymentMethodsResponse = _paymentMethodsResponse;
                                                        final boolean finalPaypalEnabled = paypalEnabled;
                                                        ((IBookingActivity) baseActivity).isReadyToPay(stripePublishableKey, task -> {
                                                            fragment.isReady(((activity2, context2) -> {
                                                                // Any exception from cancelling the caller's dialog
                                                                // is ignored, so the recap still opens.
                                                                try {
                                                                    dialog.cancel();
                                                                } catch (Exception ignored) {
                                                                }

                                                                Bundle b = new Bundle();
                                                                // The promotion the user picked and the purchase
                                                                // response are passed under separate keys.
                                                                b.putParcelable("ARG_GET_MARKETING_PROMOTIONS_RESULT", getMarketingPromotionsResult);
                                                                b.putParcelable("ARG_MARKETING_PROMOTIONS_RESULT", marketingPromotionsResult);
                                                                b.putParcelable("ARG_PAYMENT_METHODS", finalPaymentMethodsResponse);
                                                                // False unless the readiness task succeeded with a
                                                                // non-null true result.
                                                                b.putBoolean("ARG_GPAY_ENABLED", task.isSuccessful() && task.getResult() != null && task.getResult());
                                                                b.putBoolean("ARG_PAYPAL_ENABLED", finalPaypalEnabled);
                                                                // type is passed through as given; this method never
                                                                // reads it.
                                                                b.putInt("ARG_TYPE", type);
                                                                b.putParcelable("ARG_VENUE", singleVenueResult);

                                                                // Opens the recap before reporting success to
                                                                // aListener.
                                                                fragment.modalFragment(R.id.marketingPromotionRecapFragment, b);

                                                                aListener.onSuccessMT(null);
                                                            }));
                                                        });
                                                    }
                                                });

                                            }));
                                        }

                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            // A payment methods failure cancels the dialog inside
                                            // isReady before passing the throwable on.
                                            fragment.isReady(((activity12, context12) -> {
                                                try {
                                                    dialog.cancel();
                                                } catch (Exception ignored) {
                                                }
                                                aListener.onFailureMT(throwable);
                                            }));
                                        }
                                    });
                                } else {
                                    // A null purchase result fails with a null throwable. Unlike
                                    // the other failure paths, it is reported without going
                                    // through isReady and without cancelling the dialog.
                                    aListener.onFailureMT(null);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The caller's dialog is cancelled before failure is reported.
                        fragment.isReady(((activity13, context13) -> {
                            try {
                                dialog.cancel();
                            } catch (Exception ignored) {
                            }
                            aListener.onFailureMT(throwable);
                        }));
                    }
                });
            }
        });
    }
}

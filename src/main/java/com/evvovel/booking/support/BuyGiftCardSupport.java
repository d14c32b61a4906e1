/*
 * Starts a gift card purchase and opens its recap screen. It shows a progress dialog, requests
 * marketing promotions for the given parameter, then requests the available payment methods. Next
 * it asks the hosting IBookingActivity, through isReadyToPay with the Stripe key it found, whether
 * that payment option is ready, and opens the gift card recap graph with all of this in a Bundle.
 * The dialog is cancelled before every call to aListener, and each step after a response re-enters
 * fragment.isReady before touching the UI.
 */
package com.evvovel.booking.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.evvovel.booking.R;
import com.evvovel.common.ui.loader.NoTextProgressDialog;
import com.evvovel.booking.net.RESTClient.APIClientManager;
import com.evvovel.booking.net.RESTClient.model.parameter.BuyGiftCardParameter;
import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableOnlinePaymentMethod;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;
import com.evvovel.common.net.ResultsListener;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.util.ArrayList;

public class BuyGiftCardSupport {

    public static void startWith(BaseFragment fragment, BuyGiftCardParameter parameter, ResultsListener<Void> aListener) {
        fragment.isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                // Created with no title or message; the later steps close it from their own
                // callbacks, so it stays visible across both requests.
                NoTextProgressDialog dialog = NoTextProgressDialog.show(context, null, null);

                APIClientManager.getInstance(context).marketingPromotions(parameter, new ResultsListener<MarketingPromotionsResult>() {
                    @Override
                    public void onSuccess(MarketingPromotionsResult marketingPromotionsResult) {
                        fragment.isReady(new ActivityContextCallable() {
                            @Override
                            public void call(Activity activity, Context context) {
                                // A null promotions result ends the flow as a failure with a null
                                // throwable.
                                if (marketingPromotionsResult != null) {
                                    // The payment methods request takes no parameter, so its
                                    // answer does not depend on the promotions result.
                                    APIClientManager.getInstance(context).paymentMethodsMarketingPromotion(new ResultsListener<PaymentMethodsResponse>() {
                                        @Override
                                        public void onSuccess(PaymentMethodsResponse paymentMethodsResponse) {
                                            fragment.isReady(((activity1, context1) -> {
                                                fragment.getBaseActivity().ifPresent(baseActivity -> {
                                                    // Only a host implementing IBookingActivity
                                                    // continues; with no base activity, or one of
                                                    // another type, this callback returns without
                                                    // touching the dialog or aListener.
                                                    if (baseActivity instanceof IBookingActivity) {
                                                        String stripePublishableKey = null;
                                                        PaymentMethodsResponse _paymentMethodsResponse;
                                                        boolean paypalEnabled = false;
                                                        // Scans every method by name, ignoring case. The
                                                        // Stripe entry supplies the publishable key, and if
                                                        // there are several the last one wins; any PayPal
                                                        // entry turns PayPal on.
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
                                                            // A null response or list is replaced by an empty
                                                            // response, so the recap always receives a non-null
                                                            // payment methods object. In that case the Stripe
                                                            // key stays null and PayPal stays off.
                                                            _paymentMethodsResponse = new PaymentMethodsResponse();
                                                            _paymentMethodsResponse.setAvailableOnlinePaymentMethods(new ArrayList<>());
                                                        }

                                                        // Copies into final locals because the lambda below
                                                        // can only capture effectively final variables, and
                                                        // both of these were assigned more than once.
                                                        final PaymentMethodsResponse finalPaymentMethodsResponse = _paymentMethodsResponse;
                                                        final boolean finalPaypalEnabled = paypalEnabled;
                                                        ((IBookingActivity) baseActivity).isReadyToPay(stripePublishableKey, task -> {
                                                            fragment.isReady(((activity2, context2) -> {
                                                                try {
                                                                    // Exceptions from cancel are swallowed, so a dialog
                                                                    // that can no longer be closed does not stop the
                                                                    // recap from opening.
                                                                    dialog.cancel();
                                                                } catch (Exception ignored) {
                                                                }

                                                                Bundle b = new Bundle();
                                                                b.putParcelable("ARG_MARKETING_PROMOTIONS_RESULT", marketingPromotionsResult);
                                                                b.putParcelable("ARG_PAYMENT_METHODS", finalPaymentMethodsResponse);
                                                                // True only when the task succeeded and returned
                                                                // Boolean true; a failed task or a null result gives
                                                                // false.
                                                                b.putBoolean("ARG_GPAY_ENABLED", task.isSuccessful() && task.getResult() != null && task.getResult());
                                                                b.putBoolean("ARG_PAYPAL_ENABLED", finalPaypalEnabled);

                                                                // The recap opens before aListener is told of
                                                                // success; it receives its arguments under the keys
                                                                // set above.
                                                                fragment.modalFragment(R.id.uala_gift_card_recap_graph, b);

                                                                aListener.onSuccessMT(null);
                                                            }));
                                                        });
                                                    }
                                                });

                                            }));
                                        }

                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            // A payment methods failure is reported inside
                                            // isReady, while a promotions failure below is
                                            // reported directly from the request callback.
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
                                    try {
                                        dialog.cancel();
                                    } catch (Exception ignored) {
                                    }
                                    aListener.onFailureMT(null);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        try {
                            dialog.cancel();
                        } catch (Exception ignored) {
                        }
                        aListener.onFailureMT(throwable);
                    }
                });
            }
        });
    }
}

/*
 * Runs a payment for one of three order kinds (a slot booking, an ecommerce cart or a marketing
 * promotion) as a chain of asynchronous server calls, with the path chosen by the parameter
 * subtype and the payment method. Card and Google Pay paths get a confirmation token, turn it into
 * an online checkout through doPostOnlineCheckouts or, for carts, checkCart and doCartConfirm, let
 * the activity collect the payment with the checkout's publishable key and client secret, and then
 * poll the checkout with doFinalPollingOn before reporting to the handler. The paypal paths
 * instead poll with doPollingOn until a client token exists, then pass control to the handler to
 * open the payment; finalizePaypalPayment must be called afterwards to run the final poll.
 * booking() sets the shared fields (activity, handler, edit flag, attempt counters), and the last*
 * fields carry values between callbacks, so one instance serves one flow at a time.
 */
package com.evvovel.booking.androidx.fragment.support;

import android.app.Activity;
import android.content.Context;

import com.stripe.android.CardUtils;
import com.evvovel.booking.analytics.BookingTrackCache;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.booking.androidx.fragment.support.stripe.PaymentSupportStripeHandler;
import com.evvovel.booking.androidx.fragment.support.stripe.PaymentSupportStripeParameters;
import com.evvovel.booking.androidx.fragment.support.stripe.PaymentSupportStripeParametersBooking;
import com.evvovel.booking.androidx.fragment.support.stripe.PaymentSupportStripeParametersEcommerce;
import com.evvovel.booking.androidx.fragment.support.stripe.PaymentSupportStripeParametersMarketingPromotion;
import com.evvovel.booking.androidx.fragment.support.stripe.internal.BookingHandlerErrorValue;
import com.evvovel.booking.androidx.fragment.support.stripe.internal.BookingHandlerResultValue;
import com.evvovel.booking.androidx.fragment.support.stripe.internal.PaymentInternalHandler;
import com.evvovel.booking.androidx.fragment.support.stripe.internal.PollingOnlineCheckoutHandlerResultValue;
import com.evvovel.booking.androidx.fragment.support.stripe.internal.PostOnlineCheckoutHandlerResultValue;
import com.evvovel.booking.component.data.CardBrand;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.net.RESTClient.APIClientManager;
import com.evvovel.booking.net.RESTClient.model.ecommerce.Cart;
import com.evvovel.booking.net.RESTClient.model.parameter.CartConfirmParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.MarketingPromotionsParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.OnlineCheckoutsParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.ShippingAddress;
import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.Slot;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.OnlineCheckoutsGetResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.OnlineCheckoutsPostResult;
import com.evvovel.booking.support.IBookingActivity;
import com.evvovel.booking.support.PayWithGoogleHandler;
import com.evvovel.booking.support.model.CheckoutData;
import com.evvovel.common.model.domainData.Country;
import com.evvovel.common.model.domainData.DomainDataResult;
import com.evvovel.common.model.error.HTTPResultCodeResult;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The bound on T lets the same object be passed as a Context to the API clients and also be cast
 * to IBookingActivity, which supplies payWithCreditCard and payWithGoogle. Instances keep per-flow
 * state in fields that booking() overwrites.
 */
public class PaymentSupportStripe<T extends Activity & IBookingActivity> {

    /**
     * Retry cap shared by both pollers. Each retry waits one second and the first request is not
     * counted, so a poller makes up to 61 requests. For example, the 61st request still lacking a
     * result finds the counter at 60 and reports an error, which gives roughly a minute of waiting
     * plus request time.
     */
    private static final int MAX_ATTEMPTS = 60;
    /**
     * Retry count for doPollingOn, which waits for a client token. It is reset to zero in
     * booking() and again in doBookings().
     */
    private int currentAttempts;
    /**
     * Retry count for doFinalPollingOn, which waits for a terminal checkout state. It is reset to
     * zero in booking() and in finalizePaypalPayment.
     */
    private int currentBTAttempts;
    /**
     * Read by every server call as the Context and by the flows for the payment UI. Callbacks read
     * this field when they fire, so it must still refer to a live activity when a delayed poll
     * completes.
     */
    private T activity;
    /**
     * Receives the final outcome of flows started by booking(). The anonymous callbacks in the
     * flow methods use this field rather than a copy, so it must stay set until the flow has
     * reported.
     */
    private PaymentSupportStripeHandler handler;
    /**
     * When true, doBookings attaches the ids of the appointments being replaced from Glue, so the
     * new booking is sent as an edit.
     */
    private boolean isEdit;
    /**
     * Booking result kept by the paypal booking path between the booking call and opening the
     * payment. The same value is passed to handler.openPaypal and is expected back in
     * finalizePaypalPayment.
     */
    private BookingHandlerResultValue lastBookingConfirmResult;
    /**
     * Checkout id stored by the paypal paths once polling returns a client token, then handed on
     * to the handler's open call.
     */
    private Integer lastCheckoutId;
    private CheckoutData lastCheckoutData;
    private MarketingPromotionsResult lastMarketingPromotionsResult;

    /**
     * Entry point. It stores the activity, handler and edit flag, resets both retry counters and
     * dispatches on parameter subtype and payment method. A method that a branch's switch does not
     * list (cash or confirm for promotions or ecommerce) matches no case, and then nothing is ever
     * reported to the handler.
     */
    public void booking(PaymentSupportStripeParameters parameters, T activity, PaymentSupportStripeHandler handler, boolean isEdit) {
        this.activity = activity;
        this.handler = handler;
        this.isEdit = isEdit;
        // Both counters grow across recursive retries, so every new flow starts them at zero.
        // Without this, a second payment could hit the cap at once.
        currentAttempts = 0;
        currentBTAttempts = 0;
        // Promotion purchases support card, paypal and Google Pay. The token comes from the
        // already fetched MarketingPromotionsResult, so no booking request is made.
        if (parameters instanceof PaymentSupportStripeParametersMarketingPromotion) {
            switch (parameters.getPaymentMethodValue().getPaymentMethod()) {
                case credit_card:
                    marketingPromotionCreditCard((PaymentSupportStripeParametersMarketingPromotion) parameters);
                    break;
                case paypal:
                    marketingPromotionPaypalOldSdk((PaymentSupportStripeParametersMarketingPromotion) parameters);
                    break;
                case google_pay:
                    marketingPromotionGooglePay((PaymentSupportStripeParametersMarketingPromotion) parameters);
                    break;
            }
        }
        // Ecommerce orders go through the cart endpoints (checkCart) instead of posting the
        // checkout directly.
        if (parameters instanceof PaymentSupportStripeParametersEcommerce) {
            switch (parameters.getPaymentMethodValue().getPaymentMethod()) {
                case credit_card:
                    ecommerceCreditCard((PaymentSupportStripeParametersEcommerce) parameters);
                    break;
                case paypal:
                    ecommercePaypalOldSdk((PaymentSupportStripeParametersEcommerce) parameters);
                    break;
                case google_pay:
                    ecommerceGooglePay((PaymentSupportStripeParametersEcommerce) parameters);
                    break;
            }
        }
        // Slot bookings first create the booking with doBookings. Only this branch handles cash
        // and confirm.
        if (parameters instanceof PaymentSupportStripeParametersBooking) {
            switch (parameters.getPaymentMethodValue().getPaymentMethod()) {
                case credit_card:
                    bookingCreditCard((PaymentSupportStripeParametersBooking) parameters);
                    break;
                case paypal:
                    bookingPaypalOldSdk((PaymentSupportStripeParametersBooking) parameters);
                    break;
                case google_pay:
                    bookingGooglePay((PaymentSupportStripeParametersBooking) parameters);
                    break;
                // cash and confirm share bookingCash: the booking is made without online payment
                // and no checkout is created.
                case cash:
                case confirm:
                    bookingCash((PaymentSupportStripeParametersBooking) parameters);
                    break;
            }
        }
    }

    /**
     * Card flow for a cart: checkCart confirms the cart and returns checkout details, then the
     * activity charges the card with the returned publishable key and client secret, and
     * doFinalPollingOn waits until the server marks the checkout done. The result is fixed because
     * a cart has no booking response code.
     */
    private void ecommerceCreditCard(PaymentSupportStripeParametersEcommerce parameters) {
        // Exactly one of these is normally set: a newly entered card or a saved card chosen from
        // the list.
        boolean newCard = parameters.getPaymentMethodValue().getNewCreditCard() != null;
        boolean oldCard = parameters.getPaymentMethodValue().getCreditCard() != null;
        // Card arguments are derived as follows: a new card marked to be saved sends true for
        // create_braintree_customer, while a new card not to be saved or a saved card sends null;
        // a saved card sends its id as payment_method_id. Example: saved card with id 42 gives
        // (null, 42), and a new card with save set gives (true, null).
        checkCart(parameters.getCheckoutData().getConfirmationToken(),
                "stripe",
                newCard && parameters.getPaymentMethodValue().getNewCreditCard().getSave() ? true : null,
                oldCard ? parameters.getPaymentMethodValue().getCreditCard().getId() : null,
                null,
                parameters.getCheckoutData().getShippingAddressId(),
                parameters.getCheckoutData().getShippingAddressParam(),
                parameters.getCheckoutData().getShipping_option_id(),
                parameters.getCheckoutData().getVenueId(),
                new PaymentInternalHandler<PostOnlineCheckoutHandlerResultValue, Throwable>() {
                    // Runs after the cart was confirmed and the server returned a checkout id
                    // (doCartConfirm rejects results without one).
                    @Override
                    public void success(PostOnlineCheckoutHandlerResultValue result) {
                        ((IBookingActivity) activity).payWithCreditCard(
                                parameters,
                                result.getResult().getPublishableKey(),
                                result.getResult().getClientSecret(),
                                new PaymentInternalHandler<Void, Exception>() {
                                    @Override
                                    public void success(Void value) {
                                        // Client-side success alone is not taken as paid: the
                                        // server checkout is polled until it reports success,
                                        // failure or the retry cap runs out.
                                        doFinalPollingOn(result.getResult().getCheckoutId(),
                                                new PaymentInternalHandler<Void, Void>() {
                                                    @Override
                                                    public void success(Void result) {
                                                        // Success is reported as a synthetic 200 so callers
                                                        // can treat this like a booking code.
                                                        handler.success(new HTTPResultCodeResult(200));
                                                    }

                                                    @Override
                                                    public void error(Void error) {
                                                        handler.error();
                                                    }
                                                }
                                        );
                                    }

                                    // A failure raised by the card payment UI is reported without
                                    // polling the checkout.
                                    @Override
                                    public void error(Exception error) {
                                        handler.error();
                                    }
                                }
                        );
                    }

                    @Override
                    public void error(Throwable error) {
                        handler.error();
                    }
                }
        );
    }

    /**
     * Same card sequence as the cart flow but without the cart step: the promotion's confirmation
     * token goes straight to doPostOnlineCheckouts.
     */
    private void marketingPromotionCreditCard(PaymentSupportStripeParametersMarketingPromotion parameters) {
        boolean newCard = parameters.getPaymentMethodValue().getNewCreditCard() != null;
        boolean oldCard = parameters.getPaymentMethodValue().getCreditCard() != null;
        // Card arguments follow the same rule as the cart flow: true only for a new card to be
        // saved, and the id only for a saved card.
        doPostOnlineCheckouts(parameters.getMarketingPromotionsResult().getConfirmationToken(), "stripe", newCard && parameters.getPaymentMethodValue().getNewCreditCard().getSave() ? true : null, oldCard ? parameters.getPaymentMethodValue().getCreditCard().getId() : null, null,
                new PaymentInternalHandler<PostOnlineCheckoutHandlerResultValue, Throwable>() {
                    @Override
                    public void success(PostOnlineCheckoutHandlerResultValue result) {
                        ((IBookingActivity) activity).payWithCreditCard(
                                parameters,
                                result.getResult().getPublishableKey(),
                                result.getResult().getClientSecret(),
                                new PaymentInternalHandler<Void, Exception>() {
                                    @Override
                                    public void success(Void value) {
                                        doFinalPollingOn(result.getResult().getCheckoutId(),
                                                new PaymentInternalHandler<Void, Void>() {
                                                    @Override
                                                    public void success(Void result) {
                                                        // Promotions also have no booking code, so a fixed
                                                        // 200 result is reported.
                                                        handler.success(new HTTPResultCodeResult(200));
                                                    }

                                                    @Override
                                                    public void error(Void error) {
                                                        handler.error();
                                                    }
                                                }
                                        );
                                    }

                                    @Override
                                    public void error(Exception error) {
                                        handler.error();
                                    }
                                }
                        );
                    }

                    @Override
                    public void error(Throwable error) {
                        handler.error();
                    }
                }
        );
    }

    /**
     * Card flow for a slot booking: create the booking with payOnline set, turn its confirmation
     * token into a checkout, charge the card in the activity, poll the checkout, and only then
     * record the booking code, send analytics and report the booking's own HTTP code.
     */
    private void bookingCreditCard(PaymentSupportStripeParametersBooking parameters) {
        // The flags are final so the nested callbacks can read them when deciding how to fill the
        // checkout request and how to get the card brand.
        final boolean newCard = parameters.getPaymentMethodValue().getNewCreditCard() != null;
        final boolean oldCard = parameters.getPaymentMethodValue().getCreditCard() != null;

        doBookings(true,
                parameters.getUseWallet(),
                parameters.getSlots(),
                parameters.getPromotion(),
                parameters.getMarketingPromotionsParameter(),
                new PaymentInternalHandler<BookingHandlerResultValue, BookingHandlerErrorValue>() {
                    @Override
                    public void success(BookingHandlerResultValue bookingHandlerResultValue) {
                        // The checkout is tied to the booking just made through its confirmation
                        // token, which doBookings guarantees is non-null.
                        doPostOnlineCheckouts(bookingHandlerResultValue.getResult().getConfirmationToken(), "stripe", newCard && parameters.getPaymentMethodValue().getNewCreditCard().getSave() ? true : null, oldCard ? parameters.getPaymentMethodValue().getCreditCard().getId() : null, null,
                                new PaymentInternalHandler<PostOnlineCheckoutHandlerResultValue, Throwable>() {
                                    @Override
                                    public void success(PostOnlineCheckoutHandlerResultValue result) {
                                        ((IBookingActivity) activity).payWithCreditCard(
                                                parameters,
                                                result.getResult().getPublishableKey(),
                                                result.getResult().getClientSecret(),
                                                new PaymentInternalHandler<Void, Exception>() {
                                                    @Override
                                                    public void success(Void value) {
                                                        doFinalPollingOn(result.getResult().getCheckoutId(),
                                                                new PaymentInternalHandler<Void, Void>() {
                                                                    @Override
                                                                    public void success(Void result) {
                                                                        // Stores the booking response code for later
                                                                        // screens. A missing code is stored as 0.
                                                                        Glue.getInstance().setLastBookingResultCode(
                                                                                activity,
                                                                                bookingHandlerResultValue.getCode() != null ? bookingHandlerResultValue.getCode().getCode() : 0
                                                                        );
                                                                        // Only 200 or 403 count as a completed appointment
                                                                        // for analytics. Other codes still reach
                                                                        // handler.success below, so the caller decides how
                                                                        // to show them.
                                                                        if (bookingHandlerResultValue.getCode() != null && (bookingHandlerResultValue.getCode().getCode() == 403 || bookingHandlerResultValue.getCode().getCode() == 200)) {
                                                                            String cardBrand;
                                                                            // A new card has no stored brand, so it is derived
                                                                            // from the card number: Stripe's CardUtils guesses
                                                                            // the brand enum, whose name is mapped through
                                                                            // CardBrand.fromString to the display name. A saved
                                                                            // card carries its brand string already.
                                                                            if (newCard) {
                                                                                cardBrand = CardBrand.fromString(CardUtils.getPossibleCardBrand(parameters.getPaymentMethodValue().getNewCreditCard().getNumber()).name()).cardName();
                                                                            } else {
                                                                                cardBrand = parameters.getPaymentMethodValue().getCreditCard().getCardBrand();
                                                                            }
                                                                            // Payment-complete and appointment-booked events are
                                                                            // both sent here, after the final poll, unlike the
                                                                            // paypal path where payment-complete is sent at the
                                                                            // start.
                                                                            new BookingTrackCache().sendOnlinePaymentComplete(activity, "online_payment", "credit_card", cardBrand);
                                                                            new BookingTrackCache().sendAppointmentBooked(activity, "online_payment", "credit_card", cardBrand);
                                                                        }
                                                                        // Reports the booking's HTTP code, not the
                                                                        // checkout's state, so a 403 booking that was paid
                                                                        // is passed on as 403.
                                                                        handler.success(bookingHandlerResultValue.getCode());
                                                                    }

                                                                    @Override
                                                                    public void error(Void error) {
                                                                        handler.error();
                                                                    }
                                                                }
                                                        );
                                                    }

                                                    @Override
                                                    public void error(Exception error) {
                                                        handler.error();
                                                    }
                                                }
                                        );
                                    }

                                    @Override
                                    public void error(Throwable error) {
                                        handler.error();
                                    }
                                }
                        );
                    }

                    @Override
                    public void error(BookingHandlerErrorValue error) {
                        handler.error();
                    }
                }
        );
    }

    /**
     * Paypal booking flow. It stops after handing the payment to the handler through openPaypal
     * and reports no success itself; the caller must later call finalizePaypalPayment with the
     * values it received. The payment-complete event is sent before any request, so it is recorded
     * even if a later step fails.
     */
    private void bookingPaypalOldSdk(PaymentSupportStripeParametersBooking parameters) {
        new BookingTrackCache().sendOnlinePaymentComplete(activity, "online_payment", "paypal", "paypal");

        doBookings(true,
                parameters.getUseWallet(),
                parameters.getSlots(),
                parameters.getPromotion(),
                parameters.getMarketingPromotionsParameter(),
                new PaymentInternalHandler<BookingHandlerResultValue, BookingHandlerErrorValue>() {
                    @Override
                    public void success(BookingHandlerResultValue bookingHandlerResultValue) {
                        // Kept in a field so the value passed to openPaypal is the booking result
                        // of this flow, and so it can be handed back to finalizePaypalPayment.
                        lastBookingConfirmResult = bookingHandlerResultValue;
                        // The paypal checkout sends no card arguments. Its POST result carries the
                        // paypal order id used below.
                        doPostOnlineCheckouts(bookingHandlerResultValue.getResult().getConfirmationToken(), "paypal", null, null, null,
                                new PaymentInternalHandler<PostOnlineCheckoutHandlerResultValue, Throwable>() {
                                    @Override
                                    public void success(PostOnlineCheckoutHandlerResultValue postOnlineCheckoutHandlerResultValue) {
                                        // The checkout is usable only once the server supplies a
                                        // client token, so this polls until one appears or the
                                        // retry cap is reached.
                                        doPollingOn(postOnlineCheckoutHandlerResultValue.getResult().getCheckoutId(),
                                                new PaymentInternalHandler<PollingOnlineCheckoutHandlerResultValue, Throwable>() {
                                                    @Override
                                                    public void success(PollingOnlineCheckoutHandlerResultValue result) {
                                                        // The order id is taken from the POST result
                                                        // captured by the outer callback, not from the
                                                        // polling result, which supplies only the checkout
                                                        // id.
                                                        lastCheckoutId = result.getCheckoutId();
                                                        proceedWithCheckoutOldSdk(lastBookingConfirmResult, lastCheckoutId,
                                                                parameters.getClientIdPaypal(),
                                                                postOnlineCheckoutHandlerResultValue.getResult().getPaypalOrderId());
                                                    }

                                                    @Override
                                                    public void error(Throwable error) {
                                                        handler.error();
                                                    }
                                                }
                                        );
                                    }

                                    @Override
                                    public void error(Throwable error) {
                                        handler.error();
                                    }
                                }
                        );
                    }

                    @Override
                    public void error(BookingHandlerErrorValue error) {
                        handler.error();
                    }
                }
        );
    }

    /**
     * Paypal flow for a cart: confirm the cart with method paypal, poll for a client token, then
     * let the handler open the payment with the saved checkout data. The payment-complete event is
     * sent before any request.
     */
    private void ecommercePaypalOldSdk(PaymentSupportStripeParametersEcommerce parameters) {
        new BookingTrackCache().sendOnlinePaymentComplete(activity, "online_payment", "paypal", "paypal");

        // Stored so the same CheckoutData instance is passed to openPaypalEcommerce once polling
        // finishes.
        lastCheckoutData = parameters.getCheckoutData();
        checkCart(parameters.getCheckoutData().getConfirmationToken(),
                "paypal",
                null,
                null,
                null,
                parameters.getCheckoutData().getShippingAddressId(),
                parameters.getCheckoutData().getShippingAddressParam(),
                parameters.getCheckoutData().getShipping_option_id(),
                parameters.getCheckoutData().getVenueId(),
                new PaymentInternalHandler<PostOnlineCheckoutHandlerResultValue, Throwable>() {
                    @Override
                    public void success(PostOnlineCheckoutHandlerResultValue postOnlineCheckoutHandlerResultValue) {
                        doPollingOn(postOnlineCheckoutHandlerResultValue.getResult().getCheckoutId(),
                                new PaymentInternalHandler<PollingOnlineCheckoutHandlerResultValue, Throwable>() {
                                    @Override
                                    public void success(PollingOnlineCheckoutHandlerResultValue result) {
                                        lastCheckoutId = result.getCheckoutId();
                                        // The cart confirm's checkout details supply the paypal
                                        // order id. The handler takes over from here, and this
                                        // class reports nothing further for the flow.
                                        proceedWithCheckoutOldSdkEcommerce(lastCheckoutData, lastCheckoutId, parameters.getClientIdPaypal(), postOnlineCheckoutHandlerResultValue.getResult().getPaypalOrderId());
                                    }

                                    @Override
                                    public void error(Throwable error) {
                                        handler.error();
                                    }
                                }
                        );
                    }

                    @Override
                    public void error(Throwable error) {
                        handler.error();
                    }
                }
        );
    }

    /**
     * Paypal flow for a promotion: post the checkout with the promotion's token, poll for a client
     * token, then let the handler open the payment. The payment-complete event is sent up front.
     */
    private void marketingPromotionPaypalOldSdk(PaymentSupportStripeParametersMarketingPromotion parameters) {
        new BookingTrackCache().sendOnlinePaymentComplete(activity, "online_payment", "paypal", "paypal");

        // Stored so openPaypalMarketingPromotion receives the same promotion result that produced
        // the token.
        lastMarketingPromotionsResult = parameters.getMarketingPromotionsResult();
        doPostOnlineCheckouts(parameters.getMarketingPromotionsResult().getConfirmationToken(), "paypal", null, null, null,
                new PaymentInternalHandler<PostOnlineCheckoutHandlerResultValue, Throwable>() {
                    @Override
                    public void success(PostOnlineCheckoutHandlerResultValue postOnlineCheckoutHandlerResultValue) {
                        doPollingOn(postOnlineCheckoutHandlerResultValue.getResult().getCheckoutId(),
                                new PaymentInternalHandler<PollingOnlineCheckoutHandlerResultValue, Throwable>() {
                                    @Override
                                    public void success(PollingOnlineCheckoutHandlerResultValue result) {
                                        lastCheckoutId = result.getCheckoutId();
                                        proceedWithCheckoutOldSdkMarketingPromotion(lastMarketingPromotionsResult, lastCheckoutId, parameters.getClientIdPaypal(), postOnlineCheckoutHandlerResultValue.getResult().getPaypalOrderId());
                                    }

                                    @Override
                                    public void error(Throwable error) {
                                        handler.error();
                                    }
                                }
                        );
                    }

                    @Override
                    public void error(Throwable error) {
                        handler.error();
                    }
                }
        );
    }

    /**
     * Forwards to the handler, which opens the paypal payment for a promotion. The flow's own
     * reporting ends here.
     */
    private void proceedWithCheckoutOldSdkMarketingPromotion(MarketingPromotionsResult value, Integer checkoutId, String clientId, String paypalOrderId) {
        handler.openPaypalMarketingPromotion(value, checkoutId, clientId, paypalOrderId);
    }

    /**
     * Forwards to the handler, which opens the paypal payment for a cart.
     */
    private void proceedWithCheckoutOldSdkEcommerce(CheckoutData value, Integer checkoutId, String clientId, String paypalOrderId) {
        handler.openPaypalEcommerce(value, checkoutId, clientId, paypalOrderId);
    }

    /**
     * Forwards to the handler, which opens the paypal payment for a booking. The handler is
     * expected to call finalizePaypalPayment with these values later.
     */
    private void proceedWithCheckoutOldSdk(BookingHandlerResultValue value, Integer checkoutId, String clientId, String paypalOrderId) {
        handler.openPaypal(value, checkoutId, clientId, paypalOrderId);
    }

    /**
     * Finishes a paypal booking after the external payment returns. It resets only the final-poll
     * counter, polls the checkout, then records the booking code and reports it through the
     * handler given here, which both callbacks use in place of the field. The activity field still
     * has to come from an earlier booking() call.
     */
    public void finalizePaypalPayment(BookingHandlerResultValue lastBookingConfirmResult, Integer lastCheckoutId, PaymentSupportStripeHandler handler) {
        currentBTAttempts = 0;
        doFinalPollingOn(lastCheckoutId, new PaymentInternalHandler<Void, Void>() {
            @Override
            public void success(Void result) {
                // If no activity has been set, success is dropped: nothing is stored and the
                // handler is not called.
                if (activity != null) {

                    // Same bookkeeping as the card path: the booking code, or 0 when absent, is
                    // stored for later screens.
                    Glue.getInstance().setLastBookingResultCode(activity, lastBookingConfirmResult.getCode() != null ? lastBookingConfirmResult.getCode().getCode() : 0);
                    // Only the appointment-booked event is sent here. Payment-complete was already
                    // sent when the paypal flow started.
                    if (lastBookingConfirmResult.getCode() != null && (lastBookingConfirmResult.getCode().getCode() == 403 || lastBookingConfirmResult.getCode().getCode() == 200)) {
                        new BookingTrackCache().sendAppointmentBooked(activity, "online_payment", "paypal", "paypal");
                    }
                    // Reports the booking's HTTP code kept from the booking step, not the checkout
                    // state.
                    handler.success(lastBookingConfirmResult.getCode());
                }
            }

            @Override
            public void error(Void error) {
                // The poller has already written the reason to Glue.lastError, so only the bare
                // error is reported.
                handler.error();
            }
        });
    }

    /**
     * Cash and confirm bookings send a null payOnline and skip checkout entirely, so the booking
     * response is the final result. A response without a confirmation token is still treated as an
     * error by doBookings.
     */
    private void bookingCash(PaymentSupportStripeParametersBooking parameters) {
        doBookings(null, parameters.getUseWallet(), parameters.getSlots(), parameters.getPromotion(), parameters.getMarketingPromotionsParameter(),
                new PaymentInternalHandler<BookingHandlerResultValue, BookingHandlerErrorValue>() {
                    @Override
                    public void success(BookingHandlerResultValue result) {
                        // Stores the booking code, or 0 when absent, just as the online paths do.
                        Glue.getInstance().setLastBookingResultCode(activity, result.getCode() != null ? result.getCode().getCode() : 0);
                        if (result.getCode() != null && (result.getCode().getCode() == 403 || result.getCode().getCode() == 200)) {
                            // Venue-paid appointments are tracked with no payment method or card
                            // brand.
                            new BookingTrackCache().sendAppointmentBooked(activity, "venue_payment", null, null);
                        }
                        handler.success(result.getCode());
                    }

                    @Override
                    public void error(BookingHandlerErrorValue error) {
                        handler.error();
                    }
                }
        );
    }

    /**
     * Google Pay flow for a booking: create the booking with payOnline set, post a stripe checkout
     * without card arguments, run the Google Pay sheet for the venue's country, then poll, record
     * and report as the card path does.
     */
    private void bookingGooglePay(PaymentSupportStripeParametersBooking parameters) {
        doBookings(true, parameters.getUseWallet(), parameters.getSlots(), parameters.getPromotion(), parameters.getMarketingPromotionsParameter(),
                new PaymentInternalHandler<BookingHandlerResultValue, BookingHandlerErrorValue>() {
                    @Override
                    public void success(BookingHandlerResultValue bookingHandlerResultValue) {
                        // No card is involved, so the saved-card and save-card arguments are both
                        // null.
                        doPostOnlineCheckouts(bookingHandlerResultValue.getResult().getConfirmationToken(), "stripe", null, null, null,
                                new PaymentInternalHandler<PostOnlineCheckoutHandlerResultValue, Throwable>() {
                                    // The country code comes directly from the booking parameters.
                                    // The promotion and cart flows must look it up in domain data
                                    // instead.
                                    @Override
                                    public void success(PostOnlineCheckoutHandlerResultValue result) {
                                        ((IBookingActivity) activity).payWithGoogle(
                                                parameters.getVenueCountry(),
                                                result.getResult().getPublishableKey(),
                                                result.getResult().getClientSecret(),
                                                new PayWithGoogleHandler() {
                                                    // Runs once the Google Pay payment succeeds on the
                                                    // client. The server checkout is then polled before
                                                    // anything is reported.
                                                    @Override
                                                    public void success() {
                                                        doFinalPollingOn(result.getResult().getCheckoutId(),
                                                                new PaymentInternalHandler<Void, Void>() {
                                                                    @Override
                                                                    public void success(Void result) {
                                                                        Glue.getInstance().setLastBookingResultCode(
                                                                                activity,
                                                                                bookingHandlerResultValue.getCode() != null ? bookingHandlerResultValue.getCode().getCode() : 0
                                                                        );
                                                                        // For 200 or 403 both analytics events are sent with
                                                                        // google_pay as method and brand.
                                                                        if (bookingHandlerResultValue.getCode() != null && (bookingHandlerResultValue.getCode().getCode() == 403 || bookingHandlerResultValue.getCode().getCode() == 200)) {
                                                                            new BookingTrackCache().sendOnlinePaymentComplete(activity, "online_payment", "google_pay", "google_pay");
                                                                            new BookingTrackCache().sendAppointmentBooked(activity, "online_payment", "google_pay", "google_pay");
                                                                        }
                                                                        // Reports the booking's HTTP code, which may be
                                                                        // null.
                                                                        handler.success(bookingHandlerResultValue.getCode());
                                                                    }

                                                                    @Override
                                                                    public void error(Void error) {
                                                                        handler.error();
                                                                    }
                                                                }
                                                        );
                                                    }

                                                    @Override
                                                    public void error(Exception error) {
                                                        handler.error();
                                                    }

                                                    // A user cancelling the sheet is reported as a
                                                    // cancellation, separate from an error, and the
                                                    // checkout is not polled.
                                                    @Override
                                                    public void cancelled() {
                                                        handler.cancelled();
                                                    }
                                                }
                                        );
                                    }

                                    @Override
                                    public void error(Throwable error) {
                                        handler.error();
                                    }
                                }
                        );
                    }

                    @Override
                    public void error(BookingHandlerErrorValue error) {
                        handler.error();
                    }
                }
        );
    }

    /**
     * Google Pay for a promotion needs a country code, and the promotion holds only a country id.
     * Domain data is fetched first to map the id to a code, and the flow then continues like the
     * booking Google Pay path. It reports a fixed 200 on success.
     */
    private void marketingPromotionGooglePay(PaymentSupportStripeParametersMarketingPromotion parameters) {
        getDomainData(activity, new PaymentInternalHandler<DomainDataResult, Throwable>() {
            @Override
            public void success(DomainDataResult result) {
                // The default country's code is the fallback. getDomainData only reports success
                // when a default country exists, so this lookup has a value to read.
                String countryCode = result.getDefaultCountry().getCode();

                if (result.getCountries() != null) {
                    // The loop does not stop at the first match, so if several entries shared the
                    // id the last would win. Example: countryId 7 and entries for ids 3 and 7 give
                    // the code of id 7, and no match keeps the default.
                    for (Country c : result.getCountries()) {
                        if (parameters.getMarketingPromotionsResult().getCountryId().equals(c.getId())) {
                            countryCode = c.getCode();
                        }
                    }
                }

                // A final copy is needed because countryCode is reassigned above and the anonymous
                // handler below captures it.
                final String finalCountryCode = countryCode;
                doPostOnlineCheckouts(parameters.getMarketingPromotionsResult().getConfirmationToken(), "stripe", null, null, null,
                        new PaymentInternalHandler<PostOnlineCheckoutHandlerResultValue, Throwable>() {
                            @Override
                            public void success(PostOnlineCheckoutHandlerResultValue result) {
                                ((IBookingActivity) activity).payWithGoogle(
                                        finalCountryCode,
                                        result.getResult().getPublishableKey(),
                                        result.getResult().getClientSecret(),
                                        new PayWithGoogleHandler() {
                                            @Override
                                            public void success() {
                                                doFinalPollingOn(result.getResult().getCheckoutId(),
                                                        new PaymentInternalHandler<Void, Void>() {
                                                            @Override
                                                            public void success(Void result) {
                                                                // Promotions have no booking code, so success is a
                                                                // fixed 200.
                                                                handler.success(new HTTPResultCodeResult(200));
                                                            }

                                                            @Override
                                                            public void error(Void error) {
                                                                handler.error();
                                                            }
                                                        }
                                                );
                                            }

                                            @Override
                                            public void error(Exception error) {
                                                handler.error();
                                            }

                                            @Override
                                            public void cancelled() {
                                                // Cancellation is passed through without polling, as
                                                // in the booking Google Pay path.
                                                handler.cancelled();
                                            }
                                        }
                                );
                            }

                            @Override
                            public void error(Throwable error) {
                                handler.error();
                            }
                        }
                );
            }

            @Override
            public void error(Throwable error) {
                handler.error();
            }
        });
    }

    /**
     * Google Pay for a cart: resolve the country code from domain data using the checkout's venue
     * country, confirm the cart through checkCart with method stripe, run the Google Pay sheet,
     * then poll and report a fixed 200.
     */
    private void ecommerceGooglePay(PaymentSupportStripeParametersEcommerce parameters) {
        getDomainData(activity, new PaymentInternalHandler<DomainDataResult, Throwable>() {
            @Override
            public void success(DomainDataResult result) {
                // The default country's code is used unless a listed country matches the venue.
                String countryCode = result.getDefaultCountry().getCode();

                if (result.getCountries() != null) {
                    for (Country c : result.getCountries()) {
                        // The venue country value is compared with country ids, so CheckoutData
                        // holds an id here, not a code. A later match overrides an earlier one.
                        if (parameters.getCheckoutData().getVenueCountry().equals(c.getId())) {
                            countryCode = c.getCode();
                        }
                    }
                }

                // Final copy for capture by the nested anonymous classes.
                final String finalCountryCode = countryCode;
                checkCart(parameters.getCheckoutData().getConfirmationToken(),
                        "stripe",
                        null,
                        null,
                        null,
                        parameters.getCheckoutData().getShippingAddressId(),
                        parameters.getCheckoutData().getShippingAddressParam(),
                        parameters.getCheckoutData().getShipping_option_id(),
                        parameters.getCheckoutData().getVenueId(),
                        new PaymentInternalHandler<PostOnlineCheckoutHandlerResultValue, Throwable>() {
                            @Override
                            public void success(PostOnlineCheckoutHandlerResultValue result) {
                                ((IBookingActivity) activity).payWithGoogle(
                                        finalCountryCode,
                                        result.getResult().getPublishableKey(),
                                        result.getResult().getClientSecret(),
                                        new PayWithGoogleHandler() {
                                            @Override
                                            public void success() {
                                                doFinalPollingOn(result.getResult().getCheckoutId(),
                                                        new PaymentInternalHandler<Void, Void>() {
                                                            @Override
                                                            public void success(Void result) {
                                                                // Carts have no booking code, so success is a fixed
                                                                // 200.
                                                                handler.success(new HTTPResultCodeResult(200));
                                                            }

                                                            @Override
                                                            public void error(Void error) {
                                                                handler.error();
                                                            }
                                                        }
                                                );
                                            }

                                            @Override
                                            public void error(Exception error) {
                                                handler.error();
                                            }

                                            @Override
                                            public void cancelled() {
                                                // Cancellation skips the final poll and goes
                                                // straight to the handler.
                                                handler.cancelled();
                                            }
                                        }
                                );
                            }

                            @Override
                            public void error(Throwable error) {
                                handler.error();
                            }
                        }
                );
            }

            @Override
            public void error(Throwable error) {
                handler.error();
            }
        });
    }

    /**
     * Polls a checkout until the server returns a client token. Each empty answer schedules
     * another request one second later, counted in currentAttempts against MAX_ATTEMPTS. A failed
     * request is reported at once with its throwable and is not retried. The handler parameter
     * shadows the field, so results go to the caller's callback.
     */
    private void doPollingOn(final Integer checkoutId,
                             final PaymentInternalHandler<PollingOnlineCheckoutHandlerResultValue, Throwable> handler
    ) {
        APIClientManager.getInstance(activity).getOnlineCheckouts(checkoutId, new ResultsListener<OnlineCheckoutsGetResult>() {
            @Override
            public void onSuccess(OnlineCheckoutsGetResult result) {
                // A non-null client token marks the checkout as ready. The result is bundled with
                // the id that was polled.
                if (result.getClientToken() != null) {
                    handler.success(new PollingOnlineCheckoutHandlerResultValue(result, checkoutId));
                } else if (currentAttempts < MAX_ATTEMPTS) {
                    // Incremented before waiting, so the check above allows exactly MAX_ATTEMPTS
                    // retries in total across the recursion.
                    currentAttempts++;
                    // interval(1, SECONDS).take(1) emits once after one second and then completes.
                    // onComplete fires the next request, which runs from RxJava's computation
                    // scheduler (interval's default) instead of the original thread.
                    Observable.interval(1, TimeUnit.SECONDS).take(1).subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long aLong) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // The recursive call reuses the same checkout id and callback, so the
                            // eventual result reaches the original caller.
                            doPollingOn(checkoutId, handler);
                        }
                    });
                } else {
                    // Running out of retries is reported with a null error, while network failures
                    // below carry their throwable.
                    handler.error(null);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                handler.error(e);
            }
        });
    }

    /**
     * Creates the booking for the given slots and turns the response into success or error.
     * Success requires a non-null result that has a confirmation token, since every online path
     * uses that token next. Missing data is reported with the HTTP code, and transport failure
     * with the throwable.
     */
    private void doBookings(Boolean payOnline,
                            Boolean useWallet,
                            List<Slot> slots,
                            Integer promotion,
                            MarketingPromotionsParameter marketingPromotionsParameter,
                            final PaymentInternalHandler<BookingHandlerResultValue, BookingHandlerErrorValue> handler
    ) {
        // Clears the token-poll counter before a new booking, so the paypal booking path's later
        // doPollingOn starts from zero.
        currentAttempts = 0;
        // In edit mode the ids of the appointments being replaced are sent with the new booking.
        // Otherwise null is sent.
        List<Integer> oldAppointmentsId = isEdit ? Glue.getInstance().getCurrentEditingAppointmentsReplacingAppointmentsId(activity) : null;
        // The bundle promo id is read from BottomSheetGlue's shared selected bundle: null unless
        // both the holder and its current value exist, otherwise that bundle's promo id. payOnline
        // is true for online methods and null for cash and confirm.
        APIClientManager.getInstance(activity).bookings(
                slots,
                false,
                promotion,
                null,
                payOnline,
                useWallet,
                oldAppointmentsId,
                !(BottomSheetGlue.mutableSelectedBundle != null && BottomSheetGlue.mutableSelectedBundle.getValue() != null) ? null : BottomSheetGlue.mutableSelectedBundle.getValue().getPromo().getId(),
                marketingPromotionsParameter,
                new ResultsErrorListener<BookingResult, HTTPResultCodeResult>() {
                    @Override
                    public void onSuccess(BookingResult result, HTTPResultCodeResult code) {
                        // A null body and a body without a confirmation token both become errors
                        // carrying the HTTP code, so the caller can still see the status.
                        if (result != null) {
                            if (result.getConfirmationToken() != null) {
                                handler.success(new BookingHandlerResultValue(result, code));
                            } else {
                                handler.error(new BookingHandlerErrorValue(code));
                            }
                        } else {
                            handler.error(new BookingHandlerErrorValue(code));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A transport failure has no HTTP code, so the error value wraps the
                        // throwable instead.
                        handler.error(new BookingHandlerErrorValue(e));
                    }
                }
        );
    }

    /**
     * Creates the online checkout for a confirmation token with the given method, stripe or
     * paypal. Every caller here passes null for mobile. A response without a checkout id is
     * reported as an error with a null throwable, because each next step needs the id for polling.
     */
    private void doPostOnlineCheckouts(String confirmationToken,
                                       String method,
                                       Boolean create_braintree_customer,
                                       Integer payment_method_id,
                                       Boolean mobile,
                                       final PaymentInternalHandler<PostOnlineCheckoutHandlerResultValue, Throwable> handler
    ) {
        APIClientManager.getInstance(activity).postOnlineCheckouts(
                confirmationToken,
                method,
                create_braintree_customer,
                payment_method_id,
                mobile,
                new ResultsListener<OnlineCheckoutsPostResult>() {
                    @Override
                    public void onSuccess(OnlineCheckoutsPostResult result) {
                        // The checkout id is what both pollers query later, so a result without
                        // one cannot continue.
                        if (result.getCheckoutId() != null) {
                            handler.success(new PostOnlineCheckoutHandlerResultValue(result));
                        } else {
                            handler.error(null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        handler.error(e);
                    }
                }
        );
    }

    /**
     * Prepares and confirms a cart for payment. The cart is fetched first; if its state is paying
     * (in any letter case), its existing payment is removed with cartDeletePayment before
     * confirming, and the confirm proceeds only if that call returns a cart. Otherwise the cart is
     * confirmed directly. A null cart at either step is an error with a null throwable.
     */
    private void checkCart(String confirmationToken,
                           String method,
                           Boolean create_braintree_customer,
                           Integer payment_method_id,
                           Boolean mobile,
                           Integer shipping_address_id,
                           ShippingAddress shippingAddress,
                           Integer shippingoption_id,
                           Integer venueId,
                           final PaymentInternalHandler<PostOnlineCheckoutHandlerResultValue, Throwable> handler
    ) {
        APIClientManager.getInstance(activity).cart(venueId, confirmationToken, new ResultsListener<Cart>() {
            @Override
            public void onSuccess(Cart result) {
                if (result != null) {
                    // The state check is case-insensitive, so PAYING and paying are treated alike.
                    // Any other state goes straight to confirmation.
                    if (result.getState().equalsIgnoreCase("paying")) {
                        APIClientManager.getInstance(activity).cartDeletePayment(confirmationToken, venueId,
                                new ResultsListener<Cart>() {
                                    @Override
                                    public void onSuccess(Cart result) {
                                        // Confirmation happens only after the delete call returns
                                        // a cart. A null body stops the flow with an error.
                                        if (result != null) {
                                            doCartConfirm(
                                                    confirmationToken,
                                                    method,
                                                    create_braintree_customer,
                                                    payment_method_id,
                                                    mobile,
                                                    shipping_address_id,
                                                    shippingAddress,
                                                    shippingoption_id,
                                                    venueId,
                                                    handler
                                            );
                                        } else {
                                            handler.error(null);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable e) {
                                        handler.error(e);
                                    }
                                }
                        );
                    } else {
                        doCartConfirm(
                                confirmationToken,
                                method,
                                create_braintree_customer,
                                payment_method_id,
                                mobile,
                                shipping_address_id,
                                shippingAddress,
                                shippingoption_id,
                                venueId,
                                handler
                        );
                    }
                } else {
                    handler.error(null);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                handler.error(e);
            }
        });
    }

    /**
     * Confirms the cart together with the payment request: the checkout fields are wrapped in an
     * OnlineCheckoutsParameter, which is placed in a CartConfirmParameter with the same token and
     * the shipping address id, address and option. The venue id goes in as a string.
     */
    private void doCartConfirm(String confirmationToken,
                               String method,
                               Boolean create_braintree_customer,
                               Integer payment_method_id,
                               Boolean mobile,
                               Integer shippingAddressId,
                               ShippingAddress shippingAddress,
                               Integer shippingOptionId,
                               Integer venueId,
                               final PaymentInternalHandler<PostOnlineCheckoutHandlerResultValue, Throwable> handler
    ) {
        APIClientManager.getInstance(activity).cartConfirm(
                new CartConfirmParameter(confirmationToken, new OnlineCheckoutsParameter(
                        confirmationToken,
                        method,
                        create_braintree_customer,
                        payment_method_id,
                        mobile
                ), shippingAddressId, shippingAddress, shippingOptionId
                ), String.valueOf(venueId), new ResultsListener<Cart>() {
                    @Override
                    public void onSuccess(Cart result) {
                        // The confirmed cart carries the checkout details. They are wrapped like a
                        // direct POST result so the callers handle both routes the same way, and a
                        // missing checkout id is an error.
                        if (result.getOnlineCheckoutDetails().getCheckoutId() != null) {
                            handler.success(new PostOnlineCheckoutHandlerResultValue(result.getOnlineCheckoutDetails()));
                        } else {
                            handler.error(null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        handler.error(e);
                    }
                }
        );
    }

    /**
     * Polls a checkout until it reaches a terminal state. success, succeeded or completed (any
     * case) report success; failed reports an error; any other state retries after one second,
     * counted in currentBTAttempts up to MAX_ATTEMPTS. Errors always carry null, and the reason is
     * written to Glue.lastError for callers to read.
     */
    private void doFinalPollingOn(final Integer checkoutId, final PaymentInternalHandler<Void, Void> handler) {
        APIClientManager.getInstance(activity).getOnlineCheckouts(checkoutId, new ResultsListener<OnlineCheckoutsGetResult>() {
            @Override
            public void onSuccess(OnlineCheckoutsGetResult result) {
                // The state is lowercased before comparing. Example: "Succeeded" becomes
                // "succeeded" and counts as paid, while "Pending" matches nothing and is retried
                // if retries remain.
                if (result.getState().toLowerCase().equals("success") ||
                        result.getState().toLowerCase().equals("succeeded") ||
                        result.getState().toLowerCase().equals("completed")
                        ) {
                    handler.success(null);
                } else if (result.getState().toLowerCase().equals("failed")) {
                    // A server-side failure ends polling at once, and the stored reason is the
                    // literal "failed".
                    Glue.getInstance().lastError = "failed";
                    handler.error(null);
                } else if (currentBTAttempts < MAX_ATTEMPTS) {
                    // Incremented before the delay, so at most MAX_ATTEMPTS retries follow the
                    // first request.
                    currentBTAttempts++;
                    // One-shot delay of one second. Its completion triggers the next poll from
                    // RxJava's computation scheduler.
                    Observable.interval(1, TimeUnit.SECONDS).take(1).subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long aLong) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            doFinalPollingOn(checkoutId, handler);
                        }
                    });
                } else {
                    // When the cap is reached, the reason is stored as "max attempts timeout" to
                    // tell it apart from an explicit failure.
                    Glue.getInstance().lastError = "max attempts timeout";
                    handler.error(null);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A transport failure is not retried. Its message becomes the stored reason, and
                // the handler still receives null.
                Glue.getInstance().lastError = e.getMessage();
                handler.error(null);
            }
        });
    }

    /**
     * Fetches domain data through the common module's APIClientManager, a separate class from the
     * booking one used elsewhere in this class, taken as a singleton without a context and given
     * the context per call. It reports success only when a default country is present, because
     * both Google Pay flows read its code unconditionally.
     */
    private void getDomainData(Context context, final PaymentInternalHandler<DomainDataResult, Throwable> handler) {
        com.evvovel.common.net.APIClientManager.getInstance().domainData(context, new ResultsListener<DomainDataResult>() {
            @Override
            public void onSuccess(DomainDataResult result) {
                // A null result or a missing default country is an error with a null throwable, so
                // callers never see a result without a fallback country.
                if (result != null && result.getDefaultCountry() != null) {
                    handler.success(result);
                } else {
                    handler.error(null);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                handler.error(e);
            }
        });
    }
}

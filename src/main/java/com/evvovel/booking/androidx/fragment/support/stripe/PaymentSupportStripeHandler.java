/*
 * Callback contract that a payment flow reports to. It receives a final outcome: success with its
 * HTTP result code, cancellation, or error. It can also receive a request to open PayPal for a
 * booking, a marketing promotion or an e-commerce checkout, each with a checkout ID, a PayPal
 * client ID and an order ID.
 */
package com.evvovel.booking.androidx.fragment.support.stripe;

import com.evvovel.booking.androidx.fragment.support.stripe.internal.BookingHandlerResultValue;
import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;
import com.evvovel.booking.support.model.CheckoutData;
import com.evvovel.common.model.error.HTTPResultCodeResult;

public interface PaymentSupportStripeHandler {

    void success(HTTPResultCodeResult httpResultCodeResult);

    void cancelled();

    void error();

    void openPaypal(BookingHandlerResultValue value, Integer checkoutId, String clientId, String orderId);

    void openPaypalMarketingPromotion(MarketingPromotionsResult result, Integer checkoutId, String clientId, String orderId);

    void openPaypalEcommerce(CheckoutData result, Integer checkoutId, String clientId, String orderId);

}

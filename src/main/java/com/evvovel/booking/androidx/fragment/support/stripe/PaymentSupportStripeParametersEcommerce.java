/*
 * Payment inputs for an e-commerce purchase: the checkout data beside the payment method and
 * PayPal client ID from the base class. The checkout data reference is kept exactly as passed.
 */
package com.evvovel.booking.androidx.fragment.support.stripe;

import com.evvovel.booking.component.data.PaymentMethodValue;
import com.evvovel.booking.support.model.CheckoutData;

public class PaymentSupportStripeParametersEcommerce extends PaymentSupportStripeParameters {

    private final CheckoutData checkoutData;

    public PaymentSupportStripeParametersEcommerce(PaymentMethodValue paymentMethodValue, String clientIdPaypal, CheckoutData checkoutData) {
        super(paymentMethodValue, clientIdPaypal);
        this.checkoutData = checkoutData;
    }

    public CheckoutData getCheckoutData() {
        return checkoutData;
    }

}

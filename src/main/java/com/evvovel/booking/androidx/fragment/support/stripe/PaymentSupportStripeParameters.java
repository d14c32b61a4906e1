/*
 * Abstract base for payment request inputs. It holds the chosen payment method and the PayPal
 * client ID that each subclass passes up to it. The subclasses here add the data for a booking, an
 * e-commerce checkout or a marketing promotion.
 */
package com.evvovel.booking.androidx.fragment.support.stripe;

import com.evvovel.booking.component.data.PaymentMethodValue;

public abstract class PaymentSupportStripeParameters {

    private final PaymentMethodValue paymentMethodValue;
    private final String clientIdPaypal;

    public PaymentSupportStripeParameters(PaymentMethodValue paymentMethodValue, final String clientIdPaypal) {
        this.paymentMethodValue = paymentMethodValue;
        this.clientIdPaypal = clientIdPaypal;
    }

    public PaymentMethodValue getPaymentMethodValue() {
        return paymentMethodValue;
    }

    public String getClientIdPaypal() {
        return clientIdPaypal;
    }

}

/*
 * Payment inputs built from a marketing promotions result, added to the payment method and PayPal
 * client ID of the base class. It pairs with openPaypalMarketingPromotion in
 * PaymentSupportStripeHandler, which takes the same result type.
 */
package com.evvovel.booking.androidx.fragment.support.stripe;

import com.evvovel.booking.component.data.PaymentMethodValue;
import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;

public class PaymentSupportStripeParametersMarketingPromotion extends PaymentSupportStripeParameters {

    private final MarketingPromotionsResult marketingPromotionsResult;

    public PaymentSupportStripeParametersMarketingPromotion(PaymentMethodValue paymentMethodValue, String clientIdPaypal, MarketingPromotionsResult marketingPromotionsResult) {
        super(paymentMethodValue, clientIdPaypal);
        this.marketingPromotionsResult = marketingPromotionsResult;
    }

    public MarketingPromotionsResult getMarketingPromotionsResult() {
        return marketingPromotionsResult;
    }

}

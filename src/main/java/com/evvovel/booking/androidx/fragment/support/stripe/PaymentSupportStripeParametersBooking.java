/*
 * Payment inputs for a booking: the selected slots, a promotion ID, the venue country, a wallet
 * flag and marketing promotion parameters. These sit on top of the payment method and PayPal
 * client ID held by the base class.
 */
package com.evvovel.booking.androidx.fragment.support.stripe;

import com.evvovel.booking.component.data.PaymentMethodValue;
import com.evvovel.booking.net.RESTClient.model.parameter.MarketingPromotionsParameter;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.Slot;

import java.util.List;

public class PaymentSupportStripeParametersBooking extends PaymentSupportStripeParameters {

    private final List<Slot> slots;
    private final Integer promotion;
    private final String venueCountry;
    private final Boolean useWallet;
    private final MarketingPromotionsParameter marketingPromotionsParameter;

    /**
     * The argument order differs from the field order: useWallet comes second, before slots, and
     * clientIdPaypal and the marketing parameter come last. References are stored as given, so the
     * slot list is the caller's own list, not a copy.
     */
    public PaymentSupportStripeParametersBooking(PaymentMethodValue paymentMethodValue, Boolean useWallet, List<Slot> slots, Integer promotion, String venueCountry, final String clientIdPaypal, final MarketingPromotionsParameter marketingPromotionsParameter) {
        super(paymentMethodValue, clientIdPaypal);
        this.slots = slots;
        this.promotion = promotion;
        this.venueCountry = venueCountry;
        this.useWallet = useWallet;
        this.marketingPromotionsParameter = marketingPromotionsParameter;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public Integer getPromotion() {
        return promotion;
    }

    public String getVenueCountry() {
        return venueCountry;
    }

    /**
     * The value is a boxed Boolean, so a caller that unboxes it must handle null first.
     */
    public Boolean getUseWallet() {
        return useWallet;
    }

    public MarketingPromotionsParameter getMarketingPromotionsParameter() {
        return marketingPromotionsParameter;
    }

}

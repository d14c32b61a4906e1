/*
 * Pairs a fetched online checkout result with a checkout ID, both kept by reference in final
 * fields. The ID is boxed, so it may be null.
 */
package com.evvovel.booking.androidx.fragment.support.stripe.internal;

import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.OnlineCheckoutsGetResult;

public class PollingOnlineCheckoutHandlerResultValue {

    private final OnlineCheckoutsGetResult result;
    private final Integer checkoutId;

    public PollingOnlineCheckoutHandlerResultValue(OnlineCheckoutsGetResult result, Integer checkoutId) {
        this.result = result;
        this.checkoutId = checkoutId;
    }

    public OnlineCheckoutsGetResult getResult() {
        return result;
    }

    public Integer getCheckoutId() {
        return checkoutId;
    }

}

/*
 * Wraps an online checkout post result in one final field, parallel to the polling value type,
 * which also carries a checkout ID.
 */
package com.evvovel.booking.androidx.fragment.support.stripe.internal;

import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.OnlineCheckoutsPostResult;

public class PostOnlineCheckoutHandlerResultValue {

    private final OnlineCheckoutsPostResult result;

    public PostOnlineCheckoutHandlerResultValue(OnlineCheckoutsPostResult result) {
        this.result = result;
    }

    public OnlineCheckoutsPostResult getResult() {
        return result;
    }

}

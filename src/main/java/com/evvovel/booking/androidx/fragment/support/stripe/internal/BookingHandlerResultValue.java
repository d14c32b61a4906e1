/*
 * Pairs a booking result with an HTTP result code in one value with final fields.
 * PaymentSupportStripeHandler.openPaypal receives it together with the checkout ID, client ID and
 * order ID.
 */
package com.evvovel.booking.androidx.fragment.support.stripe.internal;

import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.common.model.error.HTTPResultCodeResult;

public class BookingHandlerResultValue {

    private final BookingResult result;
    private final HTTPResultCodeResult code;

    public BookingHandlerResultValue(BookingResult result, HTTPResultCodeResult code) {
        this.result = result;
        this.code = code;
    }

    public BookingResult getResult() {
        return result;
    }

    public HTTPResultCodeResult getCode() {
        return code;
    }

}

/*
 * Immutable pair that carries a booking result together with a promotion usabilities result; both
 * are final, set once in the constructor and returned as stored, with no null checks.
 */
package com.evvovel.booking.fragment.data;

import com.evvovel.booking.net.RESTClient.model.result.PromotionUsabilitiesResult;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;

public class PromoResult {
    private final BookingResult bookingResult;
    private final PromotionUsabilitiesResult promo;

    public PromoResult(BookingResult bookingResult, PromotionUsabilitiesResult promo) {
        this.bookingResult = bookingResult;
        this.promo = promo;
    }

    public BookingResult getBookingResult() {
        return bookingResult;
    }

    public PromotionUsabilitiesResult getPromo() {
        return promo;
    }
}

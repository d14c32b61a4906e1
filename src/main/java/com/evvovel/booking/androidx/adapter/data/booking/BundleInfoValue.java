/*
 * Immutable triple of int values for an original price, a discount price and a duration. The
 * constructor stores them as given, without checking sign, range or that the discount is below the
 * original.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

public class BundleInfoValue {
    private final int originalPrice;
    private final int discountPrice;
    private final int duration;

    public BundleInfoValue(int originalPrice, int discountPrice, int duration) {
        this.originalPrice = originalPrice;
        this.discountPrice = discountPrice;
        this.duration = duration;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public int getDuration() {
        return duration;
    }
}

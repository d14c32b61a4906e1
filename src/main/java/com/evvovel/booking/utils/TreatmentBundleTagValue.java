/*
 * Immutable holder for one bundle tag: the treatment name, how many times it is included, and
 * whether it is the final tag, which hides the plus sign.
 */
package com.evvovel.booking.utils;

public class TreatmentBundleTagValue {

    private final int count;
    private final String name;
    private final boolean isLast;

    public TreatmentBundleTagValue(String name, int count, boolean isLast) {
        this.count = count;
        this.name = name;
        this.isLast = isLast;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public boolean isLast() {
        return isLast;
    }
}

/*
 * Two values of independent types are fixed at construction; nulls are stored as given, since
 * nothing is checked.
 */
package com.evvovel.booking.adapter.utils;

/**
 * Immutable pair of values.
 */
public class TwoValues<T, U> {

    private final T v1;
    private final U v2;

    public TwoValues(T v1, U v2) {
        this.v1 = v1;
        this.v2 = v2;
    }

    public T getV1() {
        return v1;
    }

    public U getV2() {
        return v2;
    }
}

/*
 * The three getters return exactly the values given to the constructor; the fields are final, but
 * the objects they refer to can still change.
 */
package com.evvovel.booking.adapter.utils;

/**
 * Immutable triple of values.
 */
public class ThreeValues<T, U, V> {

    private final T v1;
    private final U v2;
    private final V v3;

    public ThreeValues(T v1, U v2, V v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    public T getV1() {
        return v1;
    }

    public U getV2() {
        return v2;
    }

    public V getV3() {
        return v3;
    }
}

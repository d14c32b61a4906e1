/*
 * A final reference to the holder can be captured while value is reassigned through it.
 */
package com.evvovel.booking.utils;

/**
 * Mutable holder, so anonymous classes can change a value of the method that creates them.
 */
public class Boxing<T> {

    public T value;

    public Boxing(T value) {
        this.value = value;
    }
}

/*
 * result stays set after call(argument) returns, so a later call() with no argument runs with the
 * last stored value, or with null before any.
 */
package com.evvovel.booking.utils;

/**
 * Callback with one argument: call(argument) stores it in result, then runs call().
 */
public abstract class AbstractTeoCallback<T, U> {

    protected T result;

    public abstract U call();

    public U call(T argument) {
        this.result = argument;
        return call();
    }
}

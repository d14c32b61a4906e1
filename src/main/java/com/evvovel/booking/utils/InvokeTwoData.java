/*
 * T is the return type and comes first, before the two argument types U and V.
 */
package com.evvovel.booking.utils;

/**
 * Function of two arguments, used for row actions (handler, element).
 */
public interface InvokeTwoData<T, U, V> {

    T call(U first, V second);
}

/*
 * Single-method callback that receives a loaded result of type T.
 */
package com.evvovel.booking.component.booking;

public interface LoaderResultsListener<T> {
    void onLoaded(T result);
}

/*
 * Callback through which a search task delivers its finished results.
 */
package com.evvovel.booking.data.utils;

public interface SearchTaskListener<T> {
    void onResult(T results);
}

/*
 * Gives each thread its own lazily created currency formatter and plain number formatter for the
 * default locale, since NumberFormat instances keep mutable state and are not safe to share across
 * threads.
 */
package com.evvovel.booking.utils;

import java.text.NumberFormat;

public class ThreadLocalNumberFormat {

    public static final ThreadLocal<NumberFormat> FORMAT = new ThreadLocal<NumberFormat>() {
        @Override
        protected NumberFormat initialValue() {
            return NumberFormat.getCurrencyInstance();
        }
    };

    public static final ThreadLocal<NumberFormat> FORMAT_NUMBER = new ThreadLocal<NumberFormat>() {
        @Override
        protected NumberFormat initialValue() {
            return NumberFormat.getNumberInstance();
        }
    };
}

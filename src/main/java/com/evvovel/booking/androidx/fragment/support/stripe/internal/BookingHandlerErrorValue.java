/*
 * Error value that carries either a Throwable or an HTTP result code. Each public constructor sets
 * one of them and passes null for the other, so the two are never both set.
 */
package com.evvovel.booking.androidx.fragment.support.stripe.internal;

import com.evvovel.common.model.error.HTTPResultCodeResult;

public class BookingHandlerErrorValue {

    private final Throwable throwable;
    private final HTTPResultCodeResult code;

    private BookingHandlerErrorValue(final Throwable throwable, final HTTPResultCodeResult code) {
        this.throwable = throwable;
        this.code = code;
    }

    public BookingHandlerErrorValue(final Throwable throwable) {
        this(throwable, null);
    }

    public BookingHandlerErrorValue(final HTTPResultCodeResult code) {
        this(null, code);
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public HTTPResultCodeResult getCode() {
        return code;
    }

}

/*
 * Holds two constants built once at class load: the default locale's decimal separator followed by
 * "00", such as ".00" or ",00", and a Joda formatter printing ISO day-of-week numbers.
 */
package com.evvovel.booking.utils;

import java.text.DecimalFormat;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ThreadLocalBookingFormat {

    public static final String CURRENCY_FORMATTER;

    public static final DateTimeFormatter E_FORMATTER;

    static {
        CURRENCY_FORMATTER = new DecimalFormat().getDecimalFormatSymbols().getDecimalSeparator() + "00";

        E_FORMATTER = DateTimeFormat.forPattern("e");// DayOfWeek
    }
}

/*
 * Formats amounts as currency text with the calling thread's shared currency formatter, after
 * switching it to the given ISO code; getCurrencyMap works on a clone and drops the fraction
 * digits.
 */
package com.evvovel.booking.utils;

import java.text.NumberFormat;
import java.util.Currency;

public class NumberUtils {

    public static String getCurrency(Double val, String currencyIsoCode) {
        NumberFormat format = ThreadLocalNumberFormat.FORMAT.get();
        try {
            // Lower-case codes such as "eur" work; an unknown or null code throws here, the catch
            // swallows it, and the formatter keeps its previous currency.
            Currency currency = Currency.getInstance(currencyIsoCode.toUpperCase());
            format.setCurrency(currency);
        } catch (Exception e) {
        }
        return format.format(val);
    }

    public static String getCurrencyMap(Double val, String currencyIsoCode) {
        // The clone keeps the zero-fraction setting off the per-thread formatter that getCurrency
        // reuses.
        NumberFormat format = (NumberFormat) ThreadLocalNumberFormat.FORMAT.get().clone();
        try {
            Currency currency = Currency.getInstance(currencyIsoCode.toUpperCase());
            format.setCurrency(currency);
        } catch (Exception e) {
        }
        format.setMaximumFractionDigits(0);
        return format.format(val);
    }
}

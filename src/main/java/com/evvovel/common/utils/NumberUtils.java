package com.evvovel.common.utils;

/**
 * Currency formatting for the shared modules: the booking NumberUtils serves both
 * (getCurrency, getCurrencyMap).
 */
public class NumberUtils extends com.evvovel.booking.utils.NumberUtils {
}

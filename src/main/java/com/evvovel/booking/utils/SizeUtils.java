package com.evvovel.booking.utils;

/**
 * Booking's name for the support library's dp/sp conversions; the methods are inherited.
 */
public class SizeUtils extends it.matteocorradin.tsupportlibrary.SizeUtils {
}

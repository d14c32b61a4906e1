package com.evvovel.booking.utils;

/**
 * The booking module's name for the shared date helpers of com.evvovel.common.utils.DateUtils.
 */
public class DateUtils extends com.evvovel.common.utils.DateUtils {
}

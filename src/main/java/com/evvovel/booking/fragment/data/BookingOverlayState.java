/*
 * Six overlay states; the file gives them no values beyond their names.
 */
package com.evvovel.booking.fragment.data;

public enum BookingOverlayState {
    closed,
    td,
    tdh,
    tdhp,
    tdhpBIG,
    onlyContinue,
}

/*
 * PayPal outcomes tracked as state: none, approved or cancelled.
 */
package com.evvovel.booking.androidx.fragment.support;

public enum PayPalState {

    none,
    approved,
    cancelled

}

/*
 * Payment modes the code distinguishes: cash and online.
 */
package com.evvovel.booking.androidx.support;

public enum PaymentType {

    cash,
    online;

}

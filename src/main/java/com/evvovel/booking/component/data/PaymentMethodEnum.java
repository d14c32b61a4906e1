/*
 * Names the payment method kinds that PaymentMethodValue carries.
 */
package com.evvovel.booking.component.data;

public enum  PaymentMethodEnum {
    confirm ,
    cash,
    credit_card ,
    paypal,
    google_pay
}

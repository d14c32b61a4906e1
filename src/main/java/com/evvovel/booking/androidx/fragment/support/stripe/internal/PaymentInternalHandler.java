/*
 * Generic two-way callback: success receives a T, error receives an E.
 */
package com.evvovel.booking.androidx.fragment.support.stripe.internal;

public interface PaymentInternalHandler<T, E> {

    void success(T t);

    void error(E e);

}

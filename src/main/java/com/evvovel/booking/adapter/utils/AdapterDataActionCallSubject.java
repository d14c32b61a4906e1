/*
 * Immutable pair of a payload of type V and an InvokeTwoData action typed on T, U and V. The class
 * only stores both; running the action is left to whoever reads them back through the getters.
 */
package com.evvovel.booking.adapter.utils;

import com.evvovel.booking.utils.InvokeTwoData;

/**
 * Pairs the data of a tap with the action to run for it; the subscriber calls the action with its
 * own handler and this data.
 */
public class AdapterDataActionCallSubject<T, U, V> {

    private final V adapterDataActionCallTransition;
    private final InvokeTwoData<T, U, V> action;

    public AdapterDataActionCallSubject(V adapterDataActionCallTransition, InvokeTwoData<T, U, V> action) {
        this.adapterDataActionCallTransition = adapterDataActionCallTransition;
        this.action = action;
    }

    public V getAdapterDataActionCallTransition() {
        return adapterDataActionCallTransition;
    }

    public InvokeTwoData<T, U, V> getAction() {
        return action;
    }
}

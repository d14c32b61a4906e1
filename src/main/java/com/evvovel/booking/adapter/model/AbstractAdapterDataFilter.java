/*
 * Abstract base for filter rows whose value is a String, passing the element type, action, key and
 * text unchanged to the superclass.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public abstract class AbstractAdapterDataFilter extends AdapterDataGenericElementWithValue<String> {

    public AbstractAdapterDataFilter(AdapterDataElementType type, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action, String key, String value) {
        super(type, action, key, value);
    }

}

/*
 * Pairs an element with an action callback so both can be passed around together. Both are set
 * once and read back through getters, and neither is checked for null.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterGenericActionCallElement {

    private AdapterDataGenericElement element;

    private InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action;

    public AdapterGenericActionCallElement(
            AdapterDataGenericElement element,
            InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {

        this.element = element;
        this.action = action;
    }

    public AdapterDataGenericElement getElement() {
        return element;
    }

    public InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> getAction() {
        return action;
    }
}

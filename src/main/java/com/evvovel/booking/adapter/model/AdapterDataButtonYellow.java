/*
 * A value-less button element of type BUTTON_YELLOW that carries an action and a mutable loading
 * flag, which starts false and is changed only by setLoading.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataButtonYellow extends AdapterDataGenericElement {

    private boolean isLoading = false;

    public AdapterDataButtonYellow(InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.BUTTON_YELLOW, action);
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public boolean isLoading() {
        return isLoading;
    }
}

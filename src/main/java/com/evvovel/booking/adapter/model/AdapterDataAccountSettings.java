/*
 * Account settings row with a single Boolean value, a click action and a change listener for when
 * that value is toggled; the key is the same fixed string for every instance.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.AdapterDataValueChangeListener;
import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataAccountSettings extends AdapterDataGenericElementWithValue<Boolean> {

    /**
     * Kept apart from the action, so a value change and a click can be handled separately.
     */
    private AdapterDataValueChangeListener<Boolean> changeListener;

    public AdapterDataAccountSettings(Boolean value, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action, AdapterDataValueChangeListener<Boolean> changeListener) {
        super(AdapterDataElementType.ACCOUNT_SETTINGS, action, "AdapterDataAccountSettings", value);
        this.changeListener = changeListener;
    }

    public AdapterDataValueChangeListener<Boolean> getChangeListener() {
        return changeListener;
    }

}

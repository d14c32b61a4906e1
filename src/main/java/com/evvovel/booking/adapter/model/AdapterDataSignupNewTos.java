package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

import java.util.concurrent.Callable;

/**
 * Terms checkbox row with a primary and a secondary action and a caller-supplied check.
 */
public class AdapterDataSignupNewTos extends AdapterDataGenericElementWithValue<Boolean> {

    private final Callable<Boolean> isCorrect;

    /**
     * Constructor
     * All the fields are required
     * @param key name of the field
     * @param value a value.
     * @param action onclick action.
     * @param secondaryAction secondary onclick action.
     * @param isCorrect true if value equals element
     */

    public AdapterDataSignupNewTos(String key,
                                   Boolean value,
                                   InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action,
                                   InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> secondaryAction,
                                   Callable<Boolean> isCorrect) {
        // Both actions go to the parent, which is the only constructor here that takes a secondary
        // action.
        super(AdapterDataElementType.SIGNUP_NEW_TOS, action, secondaryAction, key, value);
        this.isCorrect = isCorrect;
    }

    /**
     * The callable is returned without being called; whoever checks the row calls it and must
     * handle its checked exception.
     */
    public Callable<Boolean> getIsCorrect() {
        return isCorrect;
    }
}

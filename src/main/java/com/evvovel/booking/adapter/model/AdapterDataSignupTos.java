package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

import java.util.concurrent.Callable;

/**
 * Single terms checkbox row with one action and a caller-supplied check.
 */
public class AdapterDataSignupTos extends AdapterDataGenericElementWithValue<Boolean>{

    private final Callable<Boolean> isCorrect;

    /**
     * Constructor
     * All the fields are required
     * @param key name of the field
     * @param value a value.
     * @param action onclick action.
     * @param isCorrect true if value equals element
     */

    public AdapterDataSignupTos(String key,
                                Boolean value,
                                InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action,
                                Callable<Boolean> isCorrect){
        super(AdapterDataElementType.SIGNUP_TOS, action, key, value);
        this.isCorrect = isCorrect;
    }

    /**
     * Returned without being called; the check runs only when the caller invokes it.
     */
    public Callable<Boolean> getIsCorrect() {
        return isCorrect;
    }
}

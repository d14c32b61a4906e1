package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.TwoValues;

import java.util.concurrent.Callable;

/**
 * Terms row whose value pairs a label with a boolean; it takes no click action.
 */
public class AdapterDataSignupNewTos2 extends AdapterDataGenericElementWithValue<TwoValues<String, Boolean>> {

    private final Callable<Boolean> isCorrect;

    /**
     * Constructor
     * All the fields are required
     * @param key name of the field
     * @param value a label and a boolean value
     * @param isCorrect true if value equals element
     */

    public AdapterDataSignupNewTos2(String key,
                                    TwoValues<String, Boolean> value,
                                    Callable<Boolean> isCorrect){
        // Defaults to the normal-size layout.
        this(key, value, isCorrect, false);
    }

    public AdapterDataSignupNewTos2(String key,
                                    TwoValues<String, Boolean> value,
                                    Callable<Boolean> isCorrect,
                                    boolean small){
        // The small flag only picks the element type, so both sizes share the same key and value
        // handling.
        super(small ? AdapterDataElementType.SIGNUP_NEW_TOS_2_SMALL : AdapterDataElementType.SIGNUP_NEW_TOS_2, key, value);
        this.isCorrect = isCorrect;
    }

    public Callable<Boolean> getIsCorrect() {
        return isCorrect;
    }
}

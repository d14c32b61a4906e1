/*
 * Holds a terms-of-service element whose value is a label, a main boolean and a nested triple of
 * three more booleans. It also carries four value-change listeners that other code fetches through
 * the getters. The constructor passes only the element type, a fixed key and the value to the
 * superclass, with no click action. The listeners are stored as given and are never invoked here.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.AdapterDataValueChangeListener;
import com.evvovel.booking.adapter.utils.ThreeValues;

public class AdapterDataSignupNewTosSmallMultiple extends AdapterDataGenericElementWithValue<ThreeValues<String, Boolean, ThreeValues<Boolean, Boolean, Boolean>>> {

    /**
     * Listener for the element as a whole, separate from the sms, email and push ones. Any of the
     * four may be null, since the constructor does no checks.
     */
    private AdapterDataValueChangeListener<Boolean> changeListener;
    private AdapterDataValueChangeListener<Boolean> smsChangeListener;
    private AdapterDataValueChangeListener<Boolean> emailChangeListener;
    private AdapterDataValueChangeListener<Boolean> pushChangeListener;

    public AdapterDataSignupNewTosSmallMultiple(ThreeValues<String, Boolean, ThreeValues<Boolean, Boolean, Boolean>> value,
                                                AdapterDataValueChangeListener<Boolean> changeListener,
                                                AdapterDataValueChangeListener<Boolean> smsChangeListener,
                                                AdapterDataValueChangeListener<Boolean> emailChangeListener,
                                                AdapterDataValueChangeListener<Boolean> pushChangeListener) {
        super(AdapterDataElementType.SIGNUP_NEW_TOS_SMALL_MULTIPLE, "AdapterDataSignupNewTosSmallMultiple", value);
        this.changeListener = changeListener;
        this.smsChangeListener = smsChangeListener;
        this.emailChangeListener = emailChangeListener;
        this.pushChangeListener = pushChangeListener;
    }

    public AdapterDataValueChangeListener<Boolean> getSmsChangeListener() {
        return smsChangeListener;
    }

    public AdapterDataValueChangeListener<Boolean> getEmailChangeListener() {
        return emailChangeListener;
    }

    public AdapterDataValueChangeListener<Boolean> getPushChangeListener() {
        return pushChangeListener;
    }

    public AdapterDataValueChangeListener<Boolean> getChangeListener() {
        return changeListener;
    }
}

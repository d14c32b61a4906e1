/*
 * Account row holding three Boolean flags, one each for SMS, email and push communication, paired
 * with one change listener per channel. The row itself passes no action to the superclass; the
 * view binder reads each listener and wires it to its matching toggle. The listeners are stored as
 * given, so a null one reaches the binder unchanged.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.AdapterDataValueChangeListener;
import com.evvovel.booking.adapter.utils.ThreeValues;

public class AdapterDataAccountServiceCommunications extends AdapterDataGenericElementWithValue<ThreeValues<Boolean, Boolean, Boolean>> {

    /**
     * Each listener's position matches the constructor argument order, so swapping arguments would
     * send changes to the wrong channel.
     */
    private AdapterDataValueChangeListener<Boolean> smsChangeListener;
    private AdapterDataValueChangeListener<Boolean> emailChangeListener;
    private AdapterDataValueChangeListener<Boolean> pushChangeListener;

    public AdapterDataAccountServiceCommunications(ThreeValues<Boolean, Boolean, Boolean> value,
                                                   AdapterDataValueChangeListener<Boolean> smsChangeListener,
                                                   AdapterDataValueChangeListener<Boolean> emailChangeListener,
                                                   AdapterDataValueChangeListener<Boolean> pushChangeListener) {
        // The key is a fixed string, so every instance of this row shares the same key.
        super(AdapterDataElementType.ACCOUNT_SERVICE_COMMUNICATIONS, "AdapterDataAccountServiceCommunications", value);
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

}

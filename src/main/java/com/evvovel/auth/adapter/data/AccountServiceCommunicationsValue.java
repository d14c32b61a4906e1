/*
 * Carries three shared boolean LiveData values, one each for SMS, email and push notification
 * preferences. The holder keeps the exact references it is given. A setValue made through any
 * getter therefore reaches every observer of that same LiveData object.
 */
package com.evvovel.auth.adapter.data;

import androidx.lifecycle.MutableLiveData;

public class AccountServiceCommunicationsValue {
    /**
     * final only fixes which LiveData is held. The Boolean inside can still change, and it is null
     * until a first value is set.
     */
    private final MutableLiveData<Boolean> shouldReceiveSmsNotifications;
    private final MutableLiveData<Boolean> shouldReceiveEmailNotifications;
    private final MutableLiveData<Boolean> shouldReceivePushNotifications;

    public AccountServiceCommunicationsValue(MutableLiveData<Boolean> shouldReceiveSmsNotifications,
                                             MutableLiveData<Boolean> shouldReceiveEmailNotifications,
                                             MutableLiveData<Boolean> shouldReceivePushNotifications) {
        this.shouldReceiveSmsNotifications = shouldReceiveSmsNotifications;
        this.shouldReceiveEmailNotifications = shouldReceiveEmailNotifications;
        this.shouldReceivePushNotifications = shouldReceivePushNotifications;
    }

    public MutableLiveData<Boolean> getShouldReceiveSmsNotifications() {
        return shouldReceiveSmsNotifications;
    }

    public MutableLiveData<Boolean> getShouldReceiveEmailNotifications() {
        return shouldReceiveEmailNotifications;
    }

    public MutableLiveData<Boolean> getShouldReceivePushNotifications() {
        return shouldReceivePushNotifications;
    }
}

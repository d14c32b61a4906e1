/*
 * Holds a title plus four observable Boolean holders: one for marketingCommunicationsAcceptedAt
 * and one each for the SMS, email and push marketing settings. Each holder is stored by reference,
 * so writes made by the creator or by a bound view reach the other side. No relation among the
 * four is enforced here, so setting one does not change the others.
 */
package com.evvovel.auth.adapter.data;

import androidx.lifecycle.MutableLiveData;

public class SignupNewTosSmallMultipleValue {

    private final String title;
    /**
     * Typed as a Boolean holder, so it carries only true, false or null, not a time.
     */
    private final MutableLiveData<Boolean> marketingCommunicationsAcceptedAt;
    private final MutableLiveData<Boolean> shouldReceiveMarketingSmsNotifications;
    private final MutableLiveData<Boolean> shouldReceiveMarketingEmailNotifications;
    private final MutableLiveData<Boolean> shouldReceiveMarketingPushNotifications;

    public SignupNewTosSmallMultipleValue(String title, MutableLiveData<Boolean> marketingCommunicationsAcceptedAt, MutableLiveData<Boolean> shouldReceiveMarketingSmsNotifications, MutableLiveData<Boolean> shouldReceiveMarketingEmailNotifications, MutableLiveData<Boolean> shouldReceiveMarketingPushNotifications) {
        this.title = title;
        this.marketingCommunicationsAcceptedAt = marketingCommunicationsAcceptedAt;
        this.shouldReceiveMarketingSmsNotifications = shouldReceiveMarketingSmsNotifications;
        this.shouldReceiveMarketingEmailNotifications = shouldReceiveMarketingEmailNotifications;
        this.shouldReceiveMarketingPushNotifications = shouldReceiveMarketingPushNotifications;
    }

    public MutableLiveData<Boolean> getMarketingCommunicationsAcceptedAt() {
        return marketingCommunicationsAcceptedAt;
    }

    public MutableLiveData<Boolean> getShouldReceiveMarketingSmsNotifications() {
        return shouldReceiveMarketingSmsNotifications;
    }

    public MutableLiveData<Boolean> getShouldReceiveMarketingEmailNotifications() {
        return shouldReceiveMarketingEmailNotifications;
    }

    public MutableLiveData<Boolean> getShouldReceiveMarketingPushNotifications() {
        return shouldReceiveMarketingPushNotifications;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Groups observable phone text, a Long countdown and an active flag with one click listener. All
 * four are stored by reference with no null checks, so writes by the owner reach any observer of
 * the same holders.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public class PhoneVerifyCodeValue {

    private final MutableLiveData<String> phone;
    private final View.OnClickListener onClickListener;
    /**
     * Boxed Long: a holder created without an initial value returns null from getValue, so readers
     * that unbox it must check for null first.
     */
    private final MutableLiveData<Long> countdown;
    private final MutableLiveData<Boolean> active;


    public MutableLiveData<String> getPhone() {
        return phone;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public MutableLiveData<Long> getCountdown() {
        return countdown;
    }

    public PhoneVerifyCodeValue(
            MutableLiveData<String> phone,
            View.OnClickListener onClickListener,
            MutableLiveData<Long> countdown,
            MutableLiveData<Boolean> active
    ) {
        this.phone = phone;
        this.onClickListener = onClickListener;
        this.countdown = countdown;
        this.active = active;
    }

    public MutableLiveData<Boolean> getActive() {
        return active;
    }

}

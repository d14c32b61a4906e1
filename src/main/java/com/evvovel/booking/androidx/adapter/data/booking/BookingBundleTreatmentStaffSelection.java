/*
 * Holds one treatment together with a staff click listener and a MutableLiveData holding an
 * Integer staff value. The fields are set once, but the LiveData reference is returned as is, so
 * callers can post new values that every observer of that same instance will see.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

public class BookingBundleTreatmentStaffSelection {
    private final VenueTreatment venueTreatment;
    private final View.OnClickListener onStaffClickListener;
    private final MutableLiveData<Integer> staffMember;

    public BookingBundleTreatmentStaffSelection(VenueTreatment venueTreatment, View.OnClickListener onStaffClickListener, MutableLiveData<Integer> staffMember) {
        this.venueTreatment = venueTreatment;
        this.onStaffClickListener = onStaffClickListener;
        this.staffMember = staffMember;
    }

    public VenueTreatment getVenueTreatment() {
        return venueTreatment;
    }

    public View.OnClickListener getOnStaffClickListener() {
        return onStaffClickListener;
    }

    public MutableLiveData<Integer> getStaffMember(){
        return staffMember;
    }
}

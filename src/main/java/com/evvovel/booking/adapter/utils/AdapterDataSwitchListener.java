/*
 * One listener instance stays on a recycled switch. Each time the holder binds a new row it calls
 * updateElement, so a change lands in the row currently shown rather than in the first one the
 * holder displayed.
 */
package com.evvovel.booking.adapter.utils;

import android.widget.CompoundButton;

import com.evvovel.booking.adapter.model.AdapterDataFilterOnline;

/**
 * Switch listener kept by a recycled holder: it writes the new state into the element bound last
 * and tells the delegate. With no delegate set (while binding) a change is ignored.
 */
public class AdapterDataSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private AdapterDataFilterOnline element;
    private AdapterDataSwitchListenerDelegate delegate;

    public void updateElement(AdapterDataFilterOnline element) {
        this.element = element;
    }

    public void setDelegate(AdapterDataSwitchListenerDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A null delegate stops the whole callback, so the element is not written either.
        if (delegate == null) {
            return;
        }
        // Without an element the delegate is still told of the change, and nothing is stored.
        if (element != null) {
            element.setValue(isChecked);
        }
        delegate.onCheckedChanged(isChecked);
    }

    public interface AdapterDataSwitchListenerDelegate {
        void onCheckedChanged(boolean isChecked);
    }
}

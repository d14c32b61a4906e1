/*
 * One watcher is kept per edit field of a recycled holder and pointed at a new element on each
 * bind. The holder calls updateElement first and setCheck after it, because updateElement clears
 * the check and a check set earlier would be lost. Only afterTextChanged does work, reading the
 * final text once per edit.
 */
package com.evvovel.booking.adapter.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.evvovel.booking.adapter.model.AdapterDataCreditCardExpireCvvEdit;
import com.evvovel.booking.adapter.model.AdapterDataGenericEdit;
import com.evvovel.booking.adapter.model.AdapterDataPhoneEdit;

import java.util.concurrent.Callable;

/**
 * Text watcher kept by a recycled edit holder: it writes what is typed into the element bound
 * last, tells the element's listener when the value changed, then runs the check set at bind
 * time. A watcher built with secondValue writes the phone prefix or the card CVV instead of the
 * main value.
 */
public class AdapterDataTextWatcher implements TextWatcher {

    private final boolean secondValue;
    private AdapterDataGenericEdit element;
    private Callable<Boolean> check;

    public AdapterDataTextWatcher() {
        this(false);
    }

    public AdapterDataTextWatcher(boolean secondValue) {
        this.secondValue = secondValue;
    }

    /**
     * Binds a new element; the previous element's check is dropped with it.
     */
    public void updateElement(AdapterDataGenericEdit element) {
        this.element = element;
        this.check = null;
    }

    public void setCheck(Callable<Boolean> check) {
        this.check = check;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (element == null) {
            return;
        }
        String text = s.toString();
        // In second-value mode, an element that is neither a phone row nor a card expiry and CVV
        // row stores nothing, but the check below still runs.
        if (secondValue) {
            if (element instanceof AdapterDataPhoneEdit) {
                ((AdapterDataPhoneEdit) element).setPrefix(text);
            } else if (element instanceof AdapterDataCreditCardExpireCvvEdit) {
                ((AdapterDataCreditCardExpireCvvEdit) element).setCvv(text);
            }
        } else {
            // The comparison is made before the value is set. For example, with "12" stored, text
            // that still reads "12" fires no change callback.
            boolean changed = !text.equals(element.getValue());
            element.setValue(text);
            // The listener gets the one-argument onChange, without an index.
            if (changed && element.getChangeListener() != null) {
                element.getChangeListener().onChange(text);
            }
        }
        // The check's Boolean result is ignored, so it is run only for what it does. Any exception
        // it throws is printed and does not reach the text field.
        if (check != null) {
            try {
                check.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Builds a PHONE_EDIT element on AdapterDataGenericEdit whose first action reports to the handler
 * that an edit text was opened, with the caller's finishAction passed after it. It keeps its own
 * prefix, which setPrefix can change, and fixes the edit type to PHONE. The shorter constructor
 * passes a null change listener.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.AdapterDataValueChangeListener;
import com.evvovel.booking.utils.InvokeTwoData;

import java.util.concurrent.Callable;

public class AdapterDataPhoneEdit extends AdapterDataGenericEdit {

    private String prefix;

    public AdapterDataPhoneEdit(String key, String value, String prefix, boolean isRequired, String equalKey, String title, String hint, Callable<Boolean> isCorrect, boolean imeClose, boolean errorRed, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> finishAction, AdapterDataValueChangeListener<String> changeListener) {
        // Ignores caller and only calls openedEditText on the handler it receives.
        super(AdapterDataElementType.PHONE_EDIT, new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
            @Override
            public Void call(AdapterDataActionHandler data, AdapterDataGenericElement caller) {
                data.openedEditText();
                return null;
            }
        }, finishAction, key, value, false, isRequired, equalKey);
        // Null when built through the shorter constructor.
        this.changeListener = changeListener;

        this.title = title;
        this.hint = hint;
        this.isCorrect = isCorrect;
        // Not a parameter here, so every phone edit is PHONE.
        editType = AdapterDataTextEditType.PHONE;
        // imeClose is stored as imeDone and errorRed as errorIsRed.
        this.imeDone = imeClose;
        this.prefix = prefix;
        this.errorIsRed = errorRed;
    }

    public AdapterDataPhoneEdit(String key, String value, String prefix, boolean isRequired, String equalKey, String title, String hint, Callable<Boolean> isCorrect, boolean imeClose, boolean errorRed, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> finishAction) {
        this(key, value, prefix, isRequired, equalKey, title, hint, isCorrect, imeClose, errorRed, finishAction, null);
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String _prefix) {
        prefix = _prefix;
    }
}

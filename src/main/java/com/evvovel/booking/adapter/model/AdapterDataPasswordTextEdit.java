/*
 * Builds a PASSWORD_TEXT_EDIT element on AdapterDataGenericEdit. It passes an action that does
 * nothing, followed by the caller's finishAction, key, value, a false flag, the required flag and
 * the equal key. It then fills the inherited title, hint, validator, edit type and display flags.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

import java.util.concurrent.Callable;

public class AdapterDataPasswordTextEdit extends AdapterDataGenericEdit {

    public AdapterDataPasswordTextEdit(String key, String value, boolean isRequired, String equalKey, String title, String hint, Callable<Boolean> isCorrect, AdapterDataTextEditType editType, boolean imeClose, boolean errorRed, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> finishAction) {
        // The first action returns null without touching the handler or caller.
        super(AdapterDataElementType.PASSWORD_TEXT_EDIT, new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
            @Override
            public Void call(AdapterDataActionHandler data, AdapterDataGenericElement caller) {
                return null;
            }
        }, finishAction, key, value, false, isRequired, equalKey);
        this.title = title;
        this.hint = hint;
        this.isCorrect = isCorrect;
        this.editType = editType;
        // imeClose is stored as imeDone and errorRed as errorIsRed.
        this.imeDone = imeClose;
        this.errorIsRed = errorRed;
    }
}

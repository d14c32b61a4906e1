/*
 * Edit row model for a single card-number field, using the CREDIT_CARD edit type.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

import java.util.concurrent.Callable;

public class AdapterDataCreditCardTextEdit extends AdapterDataGenericEdit {

    public AdapterDataCreditCardTextEdit(String key, String value, boolean isRequired, String equalKey, String title, String hint, Callable<Boolean> isCorrect, boolean imeDone, boolean errorIsRed) {
        // The action does nothing and returns null, but it is non-null, so hasAction still reports
        // true. No hasError flag is passed to this super constructor.
        super(AdapterDataElementType.CREDIT_CARD_EDIT,
            new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
            @Override
            public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                return null;
            }

            }, key, value, isRequired, equalKey);
        this.title = title;
        this.hint = hint;
        this.isCorrect = isCorrect;
        this.editType = AdapterDataTextEditType.CREDIT_CARD;
        this.imeDone = imeDone;
        this.errorIsRed = errorIsRed;
    }
}

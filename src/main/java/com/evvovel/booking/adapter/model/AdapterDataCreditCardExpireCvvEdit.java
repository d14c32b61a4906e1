/*
 * Edit row model for a card expiry field paired with a CVV field. The inherited title, hint,
 * isCorrect and value describe the expiry part, while this class keeps its own CVV title, hint,
 * validity check and editable CVV text. The built-in action calls openedEditText on the handler it
 * is given.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

import java.util.concurrent.Callable;

public class AdapterDataCreditCardExpireCvvEdit extends AdapterDataGenericEdit {

    /**
     * Only the CVV text is mutable, through setCvv; the CVV hint, title and check are fixed once
     * constructed.
     */
    private final String hintCvv;
    private final String titleCvv;
    private String cvv;
    protected Callable<Boolean> isCorrectCvv;

    public AdapterDataCreditCardExpireCvvEdit(String key, String value, String cvvValue, boolean isRequired, String equalKey, String titleExpire, String hintExpire, String titleCvv,
                                              String hintCvv, Callable<Boolean> isCorrect, Callable<Boolean> isCorrectCvv, boolean imeDone, boolean errorIsRed) {
        // The super call passes false for hasError, and equalKey goes into the enableIfSelected
        // slot.
        super(AdapterDataElementType.CREDIT_CARD_EXPIRE_CVV_EDIT,
            new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
            @Override
            public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                data.openedEditText();
                return null;
            }

            }, key, value, false, isRequired, equalKey);
        this.hintCvv = hintCvv;
        this.titleCvv = titleCvv;
        this.isCorrectCvv = isCorrectCvv;
        // The inherited title and hint take the expiry labels, which keeps the CVV labels separate
        // from the expiry ones.
        this.title = titleExpire;
        this.hint = hintExpire;
        this.isCorrect = isCorrect;
        this.editType = AdapterDataTextEditType.CREDIT_CARD;
        this.imeDone = imeDone;
        cvv = cvvValue;
        this.errorIsRed = errorIsRed;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getHintCvv() {
        return hintCvv;
    }

    public String getTitleCvv() {
        return titleCvv;
    }

    public Callable<Boolean> getIsCorrectCvv() {
        return isCorrectCvv;
    }
}

/*
 * A promo code text field of type BOOKING_RECAP_PROMO_CODE_TEXT_EDIT that reuses the generic edit
 * element and then overwrites its inherited settings.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

import java.util.concurrent.Callable;

public class AdapterDataBookingRecapPromoCodeTextEdit extends AdapterDataGenericEdit {

    public AdapterDataBookingRecapPromoCodeTextEdit(String key, String value, String hint,
                                                    InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action,
                                                    Callable<Boolean> isCorrect, boolean errorIsRed) {
        super(AdapterDataElementType.BOOKING_RECAP_PROMO_CODE_TEXT_EDIT, action, key, value, false, null);
        // These assignments run after the parent constructor, so they replace whatever it set: an
        // empty title, TEXT input, imeDone true, and the validity check supplied by the caller.
        title = "";
        this.hint = hint;
        this.isCorrect = isCorrect;
        this.editType = AdapterDataTextEditType.TEXT;
        this.imeDone = true;
        this.errorIsRed = errorIsRed;
    }
}

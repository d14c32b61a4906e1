/*
 * Edit-text list element built directly on AdapterDataEditText, not on the round variant, and
 * identified by the ROUND_EDIT_TEXT_ERROR id; its constructors mirror that variant's chain.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.EditTextValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;

public class AdapterDataRoundEditTextError
        extends AdapterDataEditText {

    /**
     * Subclass entry point that accepts any type id and forwards id, value and style flag to the
     * superclass.
     */
    protected AdapterDataRoundEditTextError(int adet, EditTextValue data, boolean forceLightStyle) {
        super(adet, data, forceLightStyle);
    }

    /**
     * Defaults forceLightStyle to false and delegates to the two-argument constructor.
     */
    public AdapterDataRoundEditTextError(EditTextValue data) {
        this(data, false);
    }

    /**
     * Resolves the error-variant id through addADET, then enters the protected constructor, so
     * every public path ends there.
     */
    public AdapterDataRoundEditTextError(EditTextValue data, boolean forceLightStyle) {
        this(AdapterDataElementClass.addADET(UalaAuthADET.ROUND_EDIT_TEXT_ERROR.getAdet()), data, forceLightStyle);
    }
}

/*
 * Edit-text list element built on AdapterDataEditText: the public constructors resolve the
 * ROUND_EDIT_TEXT id and a style flag, then funnel into one protected constructor.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.EditTextValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;

public class AdapterDataRoundEditText
        extends AdapterDataEditText {

    /**
     * Lets subclasses supply their own type id while keeping the same value and style handling.
     */
    protected AdapterDataRoundEditText(int adet, EditTextValue data, boolean forceLightStyle) {
        super(adet, data, forceLightStyle);
    }

    /**
     * Defaults forceLightStyle to false, so new AdapterDataRoundEditText(v) equals new
     * AdapterDataRoundEditText(v, false).
     */
    public AdapterDataRoundEditText(EditTextValue data) {
        this(data, false);
    }

    public AdapterDataRoundEditText(EditTextValue data, boolean forceLightStyle) {
        this(AdapterDataElementClass.addADET(UalaAuthADET.ROUND_EDIT_TEXT.getAdet()), data, forceLightStyle);
    }
}

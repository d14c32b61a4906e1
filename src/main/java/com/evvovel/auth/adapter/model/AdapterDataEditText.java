/*
 * List element carrying an EditTextValue plus a flag that forces a light style; by default it is
 * typed by EDIT_TEXT, and subclasses may supply their own type.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.EditTextValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataEditText extends AdapterDataGenericElementWithValue<EditTextValue> {
    /**
     * It is set once at construction and never changes afterwards.
     */
    private final boolean forcedLightStyle;

    /**
     * Subclasses pass an already computed adet here, so they keep the EditTextValue and flag
     * handling but render under a different type.
     */
    protected AdapterDataEditText(int adet, EditTextValue value, boolean forcedLightStyle) {
        super(adet, value);
        this.forcedLightStyle = forcedLightStyle;
    }

    /**
     * This is the same as passing false for forcedLightStyle.
     */
    public AdapterDataEditText(EditTextValue value) {
        this(value, false);
    }

    public AdapterDataEditText(EditTextValue value, boolean forcedLightStyle) {
        // It routes through the protected constructor with the EDIT_TEXT type from addADET.
        this(AdapterDataElementClass.addADET(UalaAuthADET.EDIT_TEXT.getAdet()), value, forcedLightStyle);
    }

    public boolean isForcedLightStyle() {
        return forcedLightStyle;
    }
}

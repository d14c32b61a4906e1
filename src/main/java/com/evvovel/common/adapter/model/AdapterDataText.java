/*
 * Wraps a TextValue as a list element tagged with the TEXT type, so TextFactory builds a
 * ViewHolderText that reads every display setting from that value.
 */
package com.evvovel.common.adapter.model;

import com.evvovel.common.adapter.UalaADET;
import com.evvovel.common.adapter.model.text.TextValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataText extends AdapterDataGenericElementWithValue<TextValue> {

    public AdapterDataText(TextValue value) {
        super(AdapterDataElementClass.addADET(UalaADET.TEXT.getAdet()), value);
    }
}

/*
 * List element whose value is a plain String, tagged with the id that addADET returns for the
 * TEXT_SEMIBOLD_24 code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataTextSemibold24
        extends AdapterDataGenericElementWithValue<String> {

    /**
     * The String is stored as given, and null or empty text is not rejected here.
     */
    public AdapterDataTextSemibold24(String data) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.TEXT_SEMIBOLD_24.getAdet()), data);
    }
}

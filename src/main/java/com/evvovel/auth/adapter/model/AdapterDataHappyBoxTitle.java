/*
 * List element with no value slot, identified only by the type id that addADET returns for the
 * HAPPY_BOX_TITLE code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class AdapterDataHappyBoxTitle
        extends AdapterDataGenericElement {

    /**
     * Takes no data, so it uses the superclass that carries only the type id.
     */
    public AdapterDataHappyBoxTitle() {
        super(AdapterDataElementClass.addADET(UalaAuthADET.HAPPY_BOX_TITLE.getAdet()));
    }
}

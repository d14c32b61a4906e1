/*
 * Valueless list element typed by GIFT_CARD_MODAL_TOP; it carries no data, only its type id.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class AdapterDataGiftCardModalTop extends AdapterDataGenericElement {
    public AdapterDataGiftCardModalTop() {
        super(AdapterDataElementClass.addADET(UalaAuthADET.GIFT_CARD_MODAL_TOP.getAdet()));
    }
}

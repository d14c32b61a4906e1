/*
 * Wraps a GiftCardRedeemResult as a list element typed by GIFT_CARD_SUCCESS_MODAL_TOP, so that
 * type's renderer receives the redeem outcome.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.net.model.GiftCardRedeemResult;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataGiftCardSuccessModalTop extends AdapterDataGenericElementWithValue<GiftCardRedeemResult> {
    public AdapterDataGiftCardSuccessModalTop(GiftCardRedeemResult data) {
        // The result is passed to the base class unchanged.
        super(AdapterDataElementClass.addADET(UalaAuthADET.GIFT_CARD_SUCCESS_MODAL_TOP.getAdet()), data);
    }
}

/*
 * Wraps a click listener as a single adapter row, tagged with the element class built from
 * UalaAuthADET.GIFT_CARD_GO_TO_ACTIVATION.
 */
package com.evvovel.auth.adapter.model;

import android.view.View;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDatarGiftCardGoToActivation extends AdapterDataGenericElementWithValue<View.OnClickListener> {
    public AdapterDatarGiftCardGoToActivation(View.OnClickListener value) {
        // The tag is derived from the enum entry on every construction, and the listener is the
        // row's only value.
        super(AdapterDataElementClass.addADET(UalaAuthADET.GIFT_CARD_GO_TO_ACTIVATION.getAdet()), value);
    }
}

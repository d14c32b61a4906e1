/*
 * Adapter element that carries a TwoRoundEditTextData, tagged with the element class for
 * UalaAuthADET.TWO_ROUND_EDIT_TEXT.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.TwoRoundEditTextData;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataTwoRoundEditText extends AdapterDataGenericElementWithValue<TwoRoundEditTextData> {
    public AdapterDataTwoRoundEditText(TwoRoundEditTextData value) {
        // The value goes to the superclass unchanged. Only the element class is built here,
        // through addADET.
        super(AdapterDataElementClass.addADET(UalaAuthADET.TWO_ROUND_EDIT_TEXT.getAdet()), value);
    }
}

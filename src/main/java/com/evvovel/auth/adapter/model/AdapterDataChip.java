/*
 * List element typed by the CHIP constant that carries a ChipValue as its value for the chip
 * renderer.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.ChipValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataChip extends AdapterDataGenericElementWithValue<ChipValue> {
    public AdapterDataChip(ChipValue chipValue) {
        // The type is the int that addADET returns, and the chip value is stored as given.
        super(AdapterDataElementClass.addADET(UalaAuthADET.CHIP.getAdet()), chipValue);
    }
}

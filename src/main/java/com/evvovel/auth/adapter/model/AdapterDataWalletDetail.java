/*
 * Adapter element that carries a WalletDetailValue, tagged with UalaAuthADET.WALLET_DETAIL.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.WalletDetailValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataWalletDetail extends AdapterDataGenericElementWithValue<WalletDetailValue> {
    public AdapterDataWalletDetail(WalletDetailValue value) {
        // The value goes to the superclass as given, together with the element class that addADET
        // builds from the enum's getAdet.
        super(AdapterDataElementClass.addADET(UalaAuthADET.WALLET_DETAIL.getAdet()), value);
    }
}

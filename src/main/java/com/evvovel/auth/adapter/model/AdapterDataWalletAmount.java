/*
 * Adapter element that carries a WalletValue, tagged with UalaAuthADET.WALLET_AMOUNT.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.WalletValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataWalletAmount extends AdapterDataGenericElementWithValue<WalletValue> {
    public AdapterDataWalletAmount(WalletValue value) {
        // AdapterDataWallet takes the same WalletValue type. The constant passed here is the only
        // difference between them.
        super(AdapterDataElementClass.addADET(UalaAuthADET.WALLET_AMOUNT.getAdet()), value);
    }
}

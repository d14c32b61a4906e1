/*
 * Pairs a currency ISO code string with one ITransaction; both are held as given, with no check
 * that the code is valid.
 */
package com.evvovel.auth.adapter.data;

import com.evvovel.auth.net.model.wallet.ITransaction;

public class WalletDetailValue {

    private final String currencyIsoCode;
    private final ITransaction value;

    public WalletDetailValue(String currencyIsoCode, ITransaction value) {
        this.currencyIsoCode = currencyIsoCode;
        this.value = value;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public ITransaction getValue() {
        return value;
    }
}

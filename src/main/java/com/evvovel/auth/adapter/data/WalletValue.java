/*
 * Bundles domain data, a wallet response and an optional history click listener; all three are
 * stored as passed, with no null checks.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import com.evvovel.auth.net.model.wallet.WalletResponse;
import com.evvovel.common.model.domainData.DomainDataResult;

public class WalletValue {

    private final DomainDataResult domainDataResult;
    private final WalletResponse walletResponse;
    private final View.OnClickListener historyOnClickListener;

    public WalletValue(DomainDataResult domainDataResult, WalletResponse walletResponse, View.OnClickListener historyOnClickListener) {
        this.domainDataResult = domainDataResult;
        this.walletResponse = walletResponse;
        this.historyOnClickListener = historyOnClickListener;
    }

    /**
     * Sets the history listener to null, so a consumer must check getHistoryOnClickListener before
     * attaching it to a view.
     */
    public WalletValue(DomainDataResult domainDataResult, WalletResponse walletResponse) {
        this(domainDataResult, walletResponse, null);
    }

    public WalletResponse getWalletResponse() {
        return walletResponse;
    }

    public View.OnClickListener getHistoryOnClickListener() {
        return historyOnClickListener;
    }

    public DomainDataResult getDomainDataResult() {
        return domainDataResult;
    }
}

/*
 * Immutable row data built around an AppliableAppliedMarketingPromotion, with an int selection
 * value, a currency code, a separator flag and a click listener.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import android.view.View;

import com.evvovel.booking.net.RESTClient.model.result.booking.AppliableAppliedMarketingPromotion;

public class MPSelectionValue {
    private final AppliableAppliedMarketingPromotion vipCard;
    private final View.OnClickListener onClickListener;
    /**
     * A plain int rather than LiveData, so a change of selection needs a new instance.
     */
    private final int selected;
    private final String currencyIsoCode;
    private final boolean separator;

    /**
     * The listener is the last constructor argument even though it is the second field. The int
     * selected is stored as given, with no range check.
     */
    public MPSelectionValue(AppliableAppliedMarketingPromotion vipCard, int selected, String currencyIsoCode, boolean separator, View.OnClickListener onClickListener) {
        this.vipCard = vipCard;
        this.selected = selected;
        this.currencyIsoCode = currencyIsoCode;
        this.onClickListener = onClickListener;
        this.separator = separator;
    }

    public AppliableAppliedMarketingPromotion getVipCard() {
        return vipCard;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public int getSelected() {
        return selected;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public boolean isSeparator() {
        return separator;
    }
}

/*
 * Gift card option with an id and an amount in cents, shown as a euro currency string.
 */
package com.evvovel.auth.model.giftcard;

import com.evvovel.auth.model.support.IDValue;
import com.evvovel.common.utils.NumberUtils;

public class GiftCardValue extends IDValue {
    private final int amount_cents;

    public GiftCardValue(int id, int amount_cents) {
        super(id);
        this.amount_cents = amount_cents;
    }

    public int getAmountCents() {
        return amount_cents;
    }

    @Override
    public String toString() {
        // For example, 2500 cents becomes 25.0 before it is formatted with the code eur.
        return NumberUtils.getCurrency(amount_cents / 100d, "eur");
    }
}

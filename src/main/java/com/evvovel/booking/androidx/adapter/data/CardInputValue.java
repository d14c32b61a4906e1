/*
 * Bundles the card number, CVV, expiry and holder input fields with an observable card brand, and
 * hands each back unchanged. The instance only keeps references, so field values, statuses and the
 * brand change through LiveData objects owned by whoever built it.
 */
package com.evvovel.booking.androidx.adapter.data;

import androidx.lifecycle.LiveData;

import com.evvovel.booking.component.data.CardBrand;

public class CardInputValue {
    /**
     * Read-only from here; new brands arrive only through the LiveData source passed to the
     * constructor.
     */
    private final LiveData<CardBrand> cardBrand;
    private final EditTextValue cardNumber;
    private final EditTextValue cvv;
    private final EditTextValue expire;
    private final EditTextValue cardHolder;

    public CardInputValue(EditTextValue cardNumber,EditTextValue cvv,EditTextValue expire,EditTextValue cardHolder,LiveData<CardBrand> cardBrand) {
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.expire = expire;
        this.cardHolder = cardHolder;
        this.cardBrand = cardBrand;
    }

    public EditTextValue getCardNumber() {
        return cardNumber;
    }

    public EditTextValue getCvv() {
        return cvv;
    }

    public EditTextValue getExpire() {
        return expire;
    }

    public LiveData<CardBrand> getCardBrand() {
        return cardBrand;
    }

    public EditTextValue getCardHolder() {
        return cardHolder;
    }
}

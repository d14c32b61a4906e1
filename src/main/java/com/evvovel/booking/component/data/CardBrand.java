/*
 * Maps payment card brands between lowercase text keys, display names and drawable resources.
 * fromString turns a key into a brand and toString gives the key back. cardName gives a label and
 * toDrawable picks an icon. UNKNOWN covers any text that matches no brand.
 */
package com.evvovel.booking.component.data;

import com.evvovel.booking.R;

public enum CardBrand {

    UNKNOWN("unknown"),

    VISA("visa"),

    MASTERCARD("mastercard"),

    JCB("jcb"),

    DINERS_CLUB("diners"),

    DISCOVER("discover"),

    AMERICAN_EXPRESS("amex"),

    UNION_PAY("unionpay");

    /**
     * Lowercase key that toString returns and fromString compares against; fromString lowercases
     * its input, so keys must stay lowercase to ever match.
     */
    private final String text;

    private CardBrand(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }


    /**
     * Returns a label for display; UNKNOWN gives an empty string, so a caller that shows it gets
     * blank text.
     */
    public String cardName(){

        switch (this) {
            case VISA:
                return  "Visa";

            case MASTERCARD:
                return  "MasterCard";

            case JCB:
                return  "JCP";

            case DINERS_CLUB:
                return  "Diners Club";

            case DISCOVER:
                return  "Discover";

            case AMERICAN_EXPRESS:
                return  "American Express";

            case UNION_PAY:
                return  "Union Pay";

            case UNKNOWN:
                return  "";

            default:
                return  "";
        }
    }

    /**
     * Matches case-insensitively by lowercasing the input and comparing it with each brand key in
     * turn, e.g. "VISA" becomes "visa" and returns VISA. Null input, or text such as "maestro"
     * that matches no key, falls through to UNKNOWN; the text "unknown" also ends there, because
     * its key is never compared.
     */
    public static CardBrand fromString(final String text) {

        if (text != null) {
            final String lowerCaseText = text.toLowerCase();

            CardBrand cardBrand = VISA;
            if (cardBrand.toString().equals(lowerCaseText)) {
                return cardBrand;
            }
            cardBrand = MASTERCARD;
            if (cardBrand.toString().equals(lowerCaseText)) {
                return cardBrand;
            }
            cardBrand = JCB;
            if (cardBrand.toString().equals(lowerCaseText)) {
                return cardBrand;
            }
            cardBrand = DINERS_CLUB;
            if (cardBrand.toString().equals(lowerCaseText)) {
                return cardBrand;
            }
            cardBrand = DISCOVER;
            if (cardBrand.toString().equals(lowerCaseText)) {
                return cardBrand;
            }
            cardBrand = AMERICAN_EXPRESS;
            if (cardBrand.toString().equals(lowerCaseText)) {
                return cardBrand;
            }
            cardBrand = UNION_PAY;
            if (cardBrand.toString().equals(lowerCaseText)) {
                return cardBrand;
            }

        }

        return CardBrand.UNKNOWN;
    }

    /**
     * Returns a drawable resource id for each brand; UNKNOWN maps to the card payment selection
     * image.
     */
    public int toDrawable(){

        switch (this){
            case UNKNOWN:
                return  R.drawable.card_payment_selection;

            case VISA:
                return  R.drawable.visa;

            case MASTERCARD:
                return  R.drawable.mastercard;

            case JCB:
                return  R.drawable.uala_booking_online_checkout_jcb;

            case DINERS_CLUB:
                return  R.drawable.diners_club;

            case DISCOVER:
                return  R.drawable.discover;

            case AMERICAN_EXPRESS:
                return  R.drawable.amex;

            case UNION_PAY:
                return  R.drawable.uala_booking_online_checkout_unionpay;

            default:
                return  R.drawable.unknown_card;
        }

    }
}

// Stand-in for Stripe Android (com.stripe.android; served only as 16.0.0, which does not build here): card brands, told from a number's first digits. Names and display names are the brand keys the app's own CardBrand.fromString reads.
package com.stripe.android.model;

public enum CardBrand {
    Visa, MasterCard, Amex, Discover, JCB, Diners, UnionPay, Unknown;

    /**
     * Gives the constant's own name, where Stripe's display names are words such as "American
     * Express".
     */
    public String getDisplayName() {
        return name();
    }

    public static final class Companion {

        private Companion() {
        }

        public static CardBrand fromCardNumber(String cardNumber) {
            String n = cardNumber == null ? "" : cardNumber.replace(" ", "");
            if (n.startsWith("4")) {
                return Visa;
            } else if (n.matches("(5[1-5]|2[2-7]).*")) {
                return MasterCard;
            } else if (n.matches("3[47].*")) {
                return Amex;
            } else if (n.matches("(6011|64[4-9]|65).*")) {
                return Discover;
            } else if (n.startsWith("35")) {
                return JCB;
            } else if (n.matches("(30[0-5]|36|38|39).*")) {
                return Diners;
            } else if (n.startsWith("62")) {
                return UnionPay;
            }
            return Unknown;
        }
    }
}

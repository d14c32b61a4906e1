// Stand-in for Stripe Android (com.stripe.android; served only as 16.0.0, which does not build here): card number checks.
package com.stripe.android;

import com.stripe.android.model.CardBrand;

public final class CardUtils {

    private CardUtils() {
    }

    public static CardBrand getPossibleCardBrand(String cardNumber) {
        return CardBrand.Companion.fromCardNumber(cardNumber);
    }

    /** 12 to 19 digits (spaces ignored) that pass the Luhn check. */
    public static boolean isValidCardNumber(String cardNumber) {
        String digits = cardNumber == null ? "" : cardNumber.replace(" ", "");
        // This stub accepts any length from 12 to 19; the library also needs the length that the
        // detected brand uses, such as 15 for American Express.
        if (!digits.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}

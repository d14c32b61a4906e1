/*
 * Carries the gift card code to redeem, fixed at construction in a final field.
 */
package com.evvovel.auth.net.model;

public class GiftCardRedeemParameter {

    private final String code;

    public GiftCardRedeemParameter(String code) {
        super();
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}

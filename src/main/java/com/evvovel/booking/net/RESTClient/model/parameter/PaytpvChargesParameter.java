/*
 * Groups a confirmation token and a checkout id with card details, which come either as a stored
 * card id or as a new card's number, expiry date, CVV and save flag. One constructor sets all
 * seven values by position, and nothing checks which group is filled. Because the fields are
 * objects, the group not in use can be passed as null.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class PaytpvChargesParameter {

    private String confirmation_token;
    private String checkout_id;
    private Integer credit_card_id;
    private String new_card_number;
    private String new_card_expiry_date;
    private String new_card_cvv;
    private Boolean new_card_save;

    public PaytpvChargesParameter(String confirmation_token, String checkout_id, Integer credit_card_id, String new_card_number, String new_card_expiry_date, String new_card_cvv, Boolean new_card_save) {
        this.confirmation_token = confirmation_token;
        this.checkout_id = checkout_id;
        this.credit_card_id = credit_card_id;
        this.new_card_number = new_card_number;
        this.new_card_expiry_date = new_card_expiry_date;
        this.new_card_cvv = new_card_cvv;
        this.new_card_save = new_card_save;
    }

    public String getConfirmation_token() {
        return confirmation_token;
    }

    public String getCheckout_id() {
        return checkout_id;
    }

    public Integer getCredit_card_id() {
        return credit_card_id;
    }

    public String getNew_card_number() {
        return new_card_number;
    }

    public String getNew_card_expiry_date() {
        return new_card_expiry_date;
    }

    public String getNew_card_cvv() {
        return new_card_cvv;
    }

    public Boolean getNew_card_save() {
        return new_card_save;
    }
}

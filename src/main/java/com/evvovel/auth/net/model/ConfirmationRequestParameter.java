/*
 * Builds a confirmation request either from an email plus a token or from a phone number alone.
 * Both public constructors go through the private one, so the fields a caller does not supply stay
 * null.
 */
package com.evvovel.auth.net.model;

public class ConfirmationRequestParameter {
    private String email;
    private String appointments_confirmation_token;
    private String phone;

    /**
     * Private, so callers must pick one of the two shapes; no public constructor sets all three
     * fields.
     */
    private ConfirmationRequestParameter(String email, String appointments_confirmation_token, String phone) {
        this.email = email;
        this.appointments_confirmation_token = appointments_confirmation_token;
        this.phone = phone;
    }

    public ConfirmationRequestParameter(String email, String appointments_confirmation_token) {
        this (email, appointments_confirmation_token, null);
    }

    public ConfirmationRequestParameter(String phone) {
        this (null, null, phone);
    }

    public String getEmail() {
        return email;
    }

    public String getAppointments_confirmation_token() {
        return appointments_confirmation_token;
    }

    public String getPhone() {
        return phone;
    }

}

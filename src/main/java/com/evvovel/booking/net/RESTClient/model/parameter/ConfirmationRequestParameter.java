/*
 * Holds either an email together with an appointments confirmation token, or a phone number alone.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class ConfirmationRequestParameter {

    private String email;
    private String appointments_confirmation_token;
    private String phone;

    /**
     * Private, so callers must use the two public constructors; each fills one group and leaves
     * the other null. For example, new ConfirmationRequestParameter(phone) sets only phone, and
     * email and token stay null.
     */
    private ConfirmationRequestParameter(String email, String appointments_confirmation_token, String phone) {
        this.email = email;
        this.appointments_confirmation_token = appointments_confirmation_token;
        this.phone = phone;
    }

    public ConfirmationRequestParameter(String email, String appointments_confirmation_token) {
        this(email, appointments_confirmation_token, null);
    }

    public ConfirmationRequestParameter(String phone) {
        this(null,null, phone);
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

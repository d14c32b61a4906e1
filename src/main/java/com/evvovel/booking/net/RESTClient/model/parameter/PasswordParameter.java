/*
 * Wraps a single email inside a nested user object. The constructor always creates that object, so
 * getUser does not return null on a constructed instance.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class PasswordParameter {

    private PasswordParameterValue user;

    public PasswordParameterValue getUser() {
        return user;
    }

    public PasswordParameter(String email) {
        this.user = new PasswordParameterValue(email);
    }


    public static class PasswordParameterValue {
        private String email;

        public PasswordParameterValue(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }

}

/*
 * Places an email inside a user object, so the serialized form nests the email one level down
 * under user; the nested class is public static and can also be built on its own.
 */
package com.evvovel.auth.net.model;

public class PasswordParameter {
    private PasswordParameterValue user;

    public PasswordParameterValue getUser() {
        return user;
    }

    public PasswordParameter(String email){
        user = new PasswordParameterValue(email);
    }

    public static class PasswordParameterValue {
        private String email;

        public PasswordParameterValue(String email){
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }
}

/*
 * Wraps login credentials in a nested user object: either an email with a password or a
 * facebook_token alone. The fields of the other kind stay null, so each instance carries only one
 * kind.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class SessionsCallParameter {

    private SessionCallUserParameter user;

    public SessionsCallParameter(String email, String password) {
        user = new SessionCallUserParameter(email, password);
    }

    public SessionsCallParameter(String facebook_token) {
        user = new SessionCallUserParameter(facebook_token);
    }

    public SessionCallUserParameter getUser() {
        return user;
    }

    /**
     * The class is private with private constructors, so only the two outer constructors can
     * create it.
     */
    private class SessionCallUserParameter {
        private String email;
        private String password;
        private String facebook_token;

        private SessionCallUserParameter(String email, String password) {
            this.email = email;
            this.password = password;
        }

        private SessionCallUserParameter(String facebook_token) {
            this.facebook_token = facebook_token;
        }

        public String getPassword() {
            return password;
        }

        public String getEmail() {
            return email;
        }

        public String getFacebook_token() {
            return facebook_token;
        }
    }
}

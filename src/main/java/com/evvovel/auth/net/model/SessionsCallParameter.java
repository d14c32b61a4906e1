/*
 * Builds a login payload nested under user, carrying either email and password or a
 * facebook_token. The constructor chosen decides which fields are filled, and the rest stay null.
 */
package com.evvovel.auth.net.model;

public class SessionsCallParameter {
    private SessionCallUserParameter user;

    public SessionCallUserParameter getUser() {
        return user;
    }

    public SessionsCallParameter(String email, String password){
        user = new SessionCallUserParameter(email, password);
    }

    public SessionsCallParameter(String facebook_token){
        user = new SessionCallUserParameter(facebook_token);
    }

    /**
     * Private inner class with private constructors, reachable only through the outer
     * constructors, so an instance has one of the two credential shapes.
     */
    private class SessionCallUserParameter {
        private String email;
        private String password;
        private String facebook_token;

        private SessionCallUserParameter(String email, String password){
            this.email = email;
            this.password = password;
        }

        private SessionCallUserParameter(String facebook_token){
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

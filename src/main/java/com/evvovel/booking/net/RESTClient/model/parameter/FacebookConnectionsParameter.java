/*
 * Holds one token string, passed in at construction and exposed only through a getter.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class FacebookConnectionsParameter {
    private String token;

    public FacebookConnectionsParameter(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

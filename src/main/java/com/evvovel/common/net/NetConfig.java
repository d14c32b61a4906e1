/*
 * Immutable holder for the host, language, user agent and auth strings that APIClientManager
 * passes to ServiceGenerator when it builds its services.
 */
package com.evvovel.common.net;

public class NetConfig {

    private final String HOST;
    private final String LANGUAGE;
    private final String USER_AGENT;
    private final String AUTH;


    public NetConfig(String HOST, String LANGUAGE, String USER_AGENT, String AUTH) {
        this.HOST = HOST;
        this.LANGUAGE = LANGUAGE;
        this.USER_AGENT = USER_AGENT;
        this.AUTH = AUTH;
    }

    public String HOST() {
        return HOST;
    }

    public String LANGUAGE() {
        return LANGUAGE;
    }

    public String USER_AGENT() {
        return USER_AGENT;
    }

    public String AUTH() { return AUTH; }
}

/*
 * Carries only a review body, flat, with no wrapping object and no booking token.
 */
package com.evvovel.auth.net.model;

public class NewReviewsPutParameter {

    private String body;

    public NewReviewsPutParameter(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}

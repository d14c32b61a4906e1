/*
 * Holds only a review body, set once by the constructor, with no wrapping object.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class NewReviewsPutParameter {

    private String body;

    public NewReviewsPutParameter(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}

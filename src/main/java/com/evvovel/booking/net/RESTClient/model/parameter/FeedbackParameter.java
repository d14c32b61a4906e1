/*
 * Wraps a single feedback entry in the field feedback, so the body text, satisfied flag, app
 * version and client info sit one level below the top object.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class FeedbackParameter{
    private FeedbackValue feedback;

    public FeedbackValue getFeedback() {
        return feedback;
    }

    public FeedbackParameter(FeedbackValue feedback) {
        this.feedback = feedback;
    }

    /**
     * Static nested, so callers can build it first and then hand it to the outer constructor. Any
     * of its four fields may be null, including satisfied, because it is a Boolean rather than a
     * boolean.
     */
    public static class FeedbackValue {
        private String body;
        private Boolean satisfied;
        private String app_version;
        private String client_info;

        public FeedbackValue(String body, Boolean satisfied, String app_version, String client_info) {
            this.body = body;
            this.satisfied = satisfied;
            this.app_version = app_version;
            this.client_info = client_info;
        }

        public String getBody() {
            return body;
        }

        public Boolean getSatisfied() {
            return satisfied;
        }

        public String getApp_version() {
            return app_version;
        }

        public String getClient_info() {
            return client_info;
        }
    }
}

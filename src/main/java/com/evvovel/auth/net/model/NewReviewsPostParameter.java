/*
 * Nests a booking token and a review body inside the object held by the review field, so the
 * serialized form has one outer key wrapping both values.
 */
package com.evvovel.auth.net.model;

public class NewReviewsPostParameter {
    private NewReviewsWrapParameter review;

    public NewReviewsWrapParameter getReview() {
        return review;
    }

    public NewReviewsPostParameter(String booking_token, String body){
        review = new NewReviewsWrapParameter(booking_token, body);
    }

    /**
     * Private inner class: only the outer constructor creates it, and its fields are set once and
     * have no setters.
     */
    private class NewReviewsWrapParameter {
        private String booking_token;
        private String body;

        private NewReviewsWrapParameter(String booking_token, String body){
            this.booking_token = booking_token;
            this.body = body;
        }

        public String getBooking_token() {
            return booking_token;
        }

        public String getBody() {
            return body;
        }
    }
}

/*
 * Puts a booking token and a review body inside one nested object held in the review field. The
 * only way to set that object is the public constructor, which builds it.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class NewReviewsPostParameter {

    private NewReviewsWrapParameter review;

    /**
     * The class is private and non-static, so instances come only from the outer constructor.
     */
    private class NewReviewsWrapParameter {
        private String booking_token;
        private String body;

        private NewReviewsWrapParameter(String booking_token, String body) {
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

    public NewReviewsWrapParameter getReview() {
        return review;
    }

    public NewReviewsPostParameter(String booking_token, String body) {
        this.review = new NewReviewsWrapParameter(booking_token, body);
    }
}

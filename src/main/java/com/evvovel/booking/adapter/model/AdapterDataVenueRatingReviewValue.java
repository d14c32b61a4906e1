/*
 * Carries the data shown for one review: strings for the text parts and a boxed rating. All of it
 * is set once by the constructor and only read afterward through getters.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataVenueRatingReviewValue {

    private String name;

    /**
     * The date is kept as a String, so no parsing or format check happens here.
     */
    private String date;

    /**
     * The boxed rating can be null, and no range is enforced on it.
     */
    private Integer rating;

    private String treatment;

    private String review;

    private String profilePicture;

    public AdapterDataVenueRatingReviewValue(
            String name,
            String date,
            Integer rating,
            String treatment,
            String review,
            String profilePicture) {

        this.name = name;
        this.date = date;
        this.rating = rating;
        this.treatment = treatment;
        this.review = review;
        this.profilePicture = profilePicture;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public Integer getRating() {
        return rating;
    }

    public String getTreatment() {
        return treatment;
    }

    public String getReview() {
        return review;
    }

    public String getProfilePicture() {
        return profilePicture;
    }
}

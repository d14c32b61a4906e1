/*
 * Retrofit interface for review, rating and password calls. Each method returns an unexecuted
 * Call, resolves its path against the base URL of the Retrofit instance, and takes the locale and
 * token as headers.
 */
package com.evvovel.auth.net;

import com.evvovel.auth.net.model.AppointmentRatingsModifyParameter;
import com.evvovel.auth.net.model.AppointmentRatingsParameter;
import com.evvovel.auth.net.model.NewReviewsPostParameter;
import com.evvovel.auth.net.model.NewReviewsPutParameter;
import com.evvovel.auth.net.model.PasswordParameter;
import com.evvovel.common.model.appointments.Review;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface APIClientV2 {
    /**
     * Returns the raw ResponseBody, so the caller parses or discards the reply itself.
     */
    @POST("account/appointment_ratings.json")
    Call<ResponseBody> appointmentRatings(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken, @Body AppointmentRatingsParameter data);

    @PUT("account/appointment_ratings/{id}.json")
    Call<ResponseBody> changeAppointmentRatings(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken, @Path("id") Integer reviewId, @Body AppointmentRatingsModifyParameter data);

    /**
     * The review calls parse the reply into a Review. The PUT variant puts reviewId into the path,
     * so 7 gives account/new_reviews/7.json.
     */
    @POST("account/new_reviews.json")
    Call<Review> newReviews(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken, @Body NewReviewsPostParameter data);

    @PUT("account/new_reviews/{id}.json")
    Call<Review> changeNewReviews(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken, @Path("id") Integer reviewId, @Body NewReviewsPutParameter data);

    /**
     * Sent without an Authorization header; Call<Void> ignores any response body.
     */
    @POST("passwords.json")
    Call<Void> password(@Header("Accept-Language") String appLocale, @Body PasswordParameter data);
}

/*
 * Retrofit description of the v2 endpoint for a venue's paged reviews, resolved against HOST +
 * /api/v2/ as built by APIClientManager.
 */
package com.evvovel.common.net;

import com.evvovel.common.model.venues.NewReviewsResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIClientV2 {

    @GET("venues/{id}/new_reviews.json")
    Call<List<NewReviewsResult>> newReviews(@Header("Accept-Language") String acceptLanguage, @Path("id") Integer venueId, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("by_rating") Integer rating );
}

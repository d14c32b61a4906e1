/*
 * Retrofit interface for the second API version, where each method describes one HTTP call
 * relative to a base URL and returns an unstarted Call that the caller must execute or enqueue.
 * Every method sends the Accept-Language header. Venue id, year and month are passed as strings
 * and substituted into the path. The calls cover password requests, availability requests, a
 * venue's daily openings for one month, and confirmation requests.
 */
package com.evvovel.booking.net.RESTClient;

import com.evvovel.auth.net.model.PasswordParameter;
import com.evvovel.booking.R;
import com.evvovel.booking.net.RESTClient.model.parameter.AvailabilityRequestsParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.ConfirmationRequestParameter;
import com.evvovel.booking.net.RESTClient.model.result.DailyOpeningsResult;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.AvailabilityRequestResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface APIClientV2 {
    /**
     * This is a string resource id, not the URL text, and it has to be resolved through a Context
     * to get the address.
     */
    int API_URL = R.string.apiUrlV2;

    //ROOT
    @POST("passwords.json")
    Call<Void> password(@Header("Accept-Language") String acceptLanguage, @Body PasswordParameter parameter);

    @POST("venues/{id}/availability_requests.json")
    Call<List<AvailabilityRequestResult>> availabilityRequests(@Header("Accept-Language") String acceptLanguage, @Path("id") String id, @Body AvailabilityRequestsParameter parameter);

    @GET("venues/{id}/daily_openings/{year}/{month}.json")
    Call<List<DailyOpeningsResult>> dailyOpenings(@Header("Accept-Language") String acceptLanguage, @Path("id") String id, @Path("year") String year, @Path("month") String month);

    @POST("confirmation_requests.json")
    Call<Void> confirmationRequest(@Header("Accept-Language") String acceptLanguage, @Body ConfirmationRequestParameter parameter);
}

/*
 * Retrofit description of the v3 endpoints, resolved against HOST + /api/v3/; each method takes
 * the Accept-Language header chosen by HeaderKb.
 */
package com.evvovel.common.net;

import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.availableAreas.AvailableAreasCallResult;
import com.evvovel.common.model.domainData.DomainDataResult;
import com.evvovel.common.model.staff.StaffMember;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIClientV3 {

    @GET("available_areas.json")
    Call<List<AvailableAreasCallResult>> availableAreas(@Header("Accept-Language") String acceptLanguage);

    @GET("domain_data.json")
    Call<DomainDataResult> domainData(@Header("Accept-Language") String acceptLanguage);

    @GET("venues/{id}/staff_members?with_treatments_reviews=true")
    Call<List<StaffMember>> staffMembers(@Header("Accept-Language") String acceptLanguage, @Path("id") Integer venueId);

    /**
     * The fixed with_reviews query stays in the URL and booking_token is appended to it; the
     * Authorization value is supplied by the caller on each request.
     */
    @GET("account/appointments.json?with_reviews=1")
    Call<List<AppointmentsResult>> appointments(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String auth, @Query("booking_token") String bookingToken);
}

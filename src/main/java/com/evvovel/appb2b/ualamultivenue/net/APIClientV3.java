/*
 * Retrofit description of the v3 endpoints, resolved against the base URL ending in /api/v3/ that
 * APIClientManager supplies.
 */
package com.evvovel.appb2b.ualamultivenue.net;

import com.evvovel.appb2b.ualamultivenue.kb.data.VenueGroupCallResult;
import com.evvovel.common.model.venues.VenuesCallParameter;
import com.evvovel.common.model.venues.VenuesCallResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface APIClientV3 {

    @POST("venues.json")
    Call<VenuesCallResult> venues(@Body VenuesCallParameter body);

    /**
     * The id fills the path segment, and with_venue_images=true is always sent as a fixed query.
     */
    @GET("venue_groups/{id}?with_venue_images=true")
    Call<VenueGroupCallResult> venue_groups(@Path("id") String id);
}

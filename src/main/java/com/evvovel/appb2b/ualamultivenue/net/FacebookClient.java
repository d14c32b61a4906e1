/*
 * Retrofit description of the graph endpoints: one call gets an app access token, the other lists
 * posts for an id.
 */
package com.evvovel.appb2b.ualamultivenue.net;

import com.evvovel.appb2b.ualamultivenue.net.model.FacebookAccessToken;
import com.evvovel.appb2b.ualamultivenue.net.model.news.FacebookFeedResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FacebookClient {

    @GET("oauth/access_token?grant_type=client_credentials&client_id=YOUR_FACEBOOK_APP_ID&client_secret=YOUR_FACEBOOK_APP_SECRET")
    Call<FacebookAccessToken> accessToken();

    /**
     * Requests only the picture, message and time fields; the token goes in the access_token query
     * parameter.
     */
    @GET("{id}/posts?fields=full_picture,message,created_time")
    Call<FacebookFeedResult> feed(@Path("id") String id, @Query("access_token") String aToken);
}

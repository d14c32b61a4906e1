/*
 * Single entry point for the app's network calls. A singleton built when the class loads creates
 * two Retrofit services from NetKb.CONFIG, one for the v3 API and one for the graph endpoints.
 * Each public method enqueues an asynchronous call and reports back through a ResultsListener via
 * onSuccessMT or onFailureMT. news chains two requests, fetching an access token first and then
 * the feed, while news2 reads the token from a string resource and makes only the feed request.
 */
package com.evvovel.appb2b.ualamultivenue.net;

import android.content.Context;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.kb.data.VenueGroupCallResult;
import com.evvovel.appb2b.ualamultivenue.net.model.FacebookAccessToken;
import com.evvovel.appb2b.ualamultivenue.net.model.news.FacebookFeedResult;
import com.evvovel.common.model.venues.VenuesCallParameter;
import com.evvovel.common.model.venues.VenuesCallResult;
import com.evvovel.common.net.NetKb;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.net.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIClientManager {

    /**
     * NetKb.CONFIG must already be set when this class is first used, because the constructor
     * reads it during class initialisation.
     */
    private static final APIClientManager ourInstance = new APIClientManager();

    public static APIClientManager getInstance() {
        return ourInstance;
    }

    private APIClientV3 apiClientV3;

    private FacebookClient facebookClient;

    private APIClientManager() {
        String host = NetKb.CONFIG.HOST();
        String language = NetKb.CONFIG.LANGUAGE();
        String userAgent = NetKb.CONFIG.USER_AGENT();
        String auth = NetKb.CONFIG.AUTH();

        apiClientV3 = ServiceGenerator.createService(APIClientV3.class, host + "/api/v3/", language, userAgent, auth);
        // The graph service uses the same host but empty language, user agent and auth values.
        facebookClient = ServiceGenerator.createService(FacebookClient.class, host + "/graph/v5.0/", "", "", "");
    }

    public void venues(String search, final ResultsListener<VenuesCallResult> aListener) {
        VenuesCallParameter venuesCallParameter = new VenuesCallParameter(search, true);

        Call<VenuesCallResult> call = apiClientV3.venues(venuesCallParameter);
        // onResponse fires for any HTTP reply, not only 2xx, and Retrofit's body() is null for an
        // error status, so the success callback can receive null. onFailure covers network and
        // conversion errors.
        call.enqueue(new Callback<VenuesCallResult>() {

            @Override
            public void onResponse(Call<VenuesCallResult> call, Response<VenuesCallResult> response) {

                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<VenuesCallResult> call, Throwable t) {

                aListener.onFailureMT(t);
            }
        });
    }

    public void venueGroups(Context context, final ResultsListener<VenueGroupCallResult> aListener) {

        // The group id is read from the venue_group string resource rather than passed in by the
        // caller.
        Call<VenueGroupCallResult> call = apiClientV3.venue_groups(context.getString(R.string.venue_group));
        call.enqueue(new Callback<VenueGroupCallResult>() {

            @Override
            public void onResponse(Call<VenueGroupCallResult> call, Response<VenueGroupCallResult> response) {
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<VenueGroupCallResult> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    public void news(String id, final ResultsListener<FacebookFeedResult> aListener) {

        Call<FacebookAccessToken> call = facebookClient.accessToken();
        call.enqueue(new Callback<FacebookAccessToken>() {
            @Override
            public void onResponse(Call<FacebookAccessToken> call, Response<FacebookAccessToken> response) {
                // A failed status, an empty body or a missing token ends the chain here and
                // reports failure with a null throwable, so listeners must accept null in
                // onFailureMT.
                if (!response.isSuccessful() || response.body() == null || response.body().getAccessToken() == null)
                {
                    aListener.onFailureMT(null);
                    return;
                }

                // The second request starts only inside the first one's response, so the feed is
                // never requested without a token.
                Call<FacebookFeedResult> call2 = facebookClient.feed(id, response.body().getAccessToken());
                call2.enqueue(new Callback<FacebookFeedResult>() {
                    @Override
                    public void onResponse(Call<FacebookFeedResult> call, Response<FacebookFeedResult> response) {
                        aListener.onSuccessMT(response.body());
                    }

                    @Override
                    public void onFailure(Call<FacebookFeedResult> call, Throwable t) {
                        aListener.onFailureMT(t);
                    }
                });
            }

            @Override
            public void onFailure(Call<FacebookAccessToken> call, Throwable t) {
                aListener.onFailureMT(t);}
            });
    }

    public void news2(Context context, String id, final ResultsListener<FacebookFeedResult> aListener) {
        // Skips the token request: the token comes from the facebook_token string resource and
        // goes straight into the feed call.
        Call<FacebookFeedResult> call = facebookClient.feed(id, context.getString(R.string.facebook_token));
        call.enqueue(new Callback<FacebookFeedResult>() {
            @Override
            public void onResponse(Call<FacebookFeedResult> call, Response<FacebookFeedResult> response) {

                aListener.onSuccessMT(response.body());
            }
            @Override
            public void onFailure(Call<FacebookFeedResult> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }
}

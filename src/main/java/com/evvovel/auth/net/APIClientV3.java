/*
 * Retrofit interface for account, session, appointment, favorite, order, wallet and promotion
 * calls. Every method takes the locale for Accept-Language, and all but four also take an
 * Authorization value. Each returns a Call that sends nothing until it is executed or enqueued.
 * Paths are relative and resolve against the base URL of the Retrofit instance that creates this
 * client, and response bodies are parsed by the converter registered there.
 */
package com.evvovel.auth.net;

import com.evvovel.auth.net.model.AccountLookupParameter;
import com.evvovel.auth.net.model.AccountLookupResponse;
import com.evvovel.auth.net.model.ConfirmationRequestParameter;
import com.evvovel.auth.net.model.ConfirmationsParameter;
import com.evvovel.auth.net.model.GiftCardRedeemParameter;
import com.evvovel.auth.net.model.GiftCardRedeemResult;
import com.evvovel.auth.net.model.OneSignalPlayerParameter;
import com.evvovel.auth.net.model.ProfileParameter;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.auth.net.model.RegistrationsParameter;
import com.evvovel.auth.net.model.SessionsCallParameter;
import com.evvovel.auth.net.model.SessionsCallResult;
import com.evvovel.auth.net.model.ecommerce.order.Order;
import com.evvovel.auth.net.model.wallet.ConvertIntoCreditRequest;
import com.evvovel.auth.net.model.wallet.MarketingPromotionsResult;
import com.evvovel.auth.net.model.wallet.WalletResponse;
import com.evvovel.auth.net.model.wallet.treatmentsPresent.TreatmentsPresentResult;
import com.evvovel.booking.net.RESTClient.model.parameter.FavoriteParameter;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.points.PointsTransactionsResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIClientV3 {
    /**
     * Unauthenticated; returns a SessionsCallResult, the same type UserSingleton caches as the
     * session.
     */
    @POST("sessions.json")
    Call<SessionsCallResult> sessions(@Header("Accept-Language") String appLocale, @Body SessionsCallParameter data);

    /**
     * Unlike sessions and registrations, this call needs an existing Authorization value, and it
     * also answers with a SessionsCallResult.
     */
    @POST("confirmations.json")
    Call<SessionsCallResult> confirmations(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken, @Body ConfirmationsParameter data);

    /**
     * No Authorization header is sent. Call<Void> discards the response body, so only the status
     * code can be observed.
     */
    @POST("confirmation_requests.json")
    Call<Void> confirmationRequest(@Header("Accept-Language") String appLocale, @Body ConfirmationRequestParameter data);

    /**
     * GET, PUT and DELETE share account/profile.json and differ only by HTTP method. The PUT
     * returns the updated ProfileResult.
     */
    @GET("account/profile.json")
    Call<ProfileResult> profile(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken);

    @DELETE("account/profile.json")
    Call<Void> deleteProfile(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken);

    @GET("account/points_transactions.json")
    Call<PointsTransactionsResult> pointsTransactions(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken);

    @PUT("account/profile.json")
    Call<ProfileResult> updateProfile(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken, @Body ProfileParameter data);

    @GET("account/appointments.json?with_reviews=1")
    Call<List<AppointmentsResult>> appointments(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken);

    @GET("account/appointments.json?with_reviews=1")
    Call<List<AppointmentsResult>> appointmentsVenueId(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken, @Query("venue_id") String venueId);

    @GET("account/appointments.json?with_reviews=1")
    Call<List<AppointmentsResult>> appointmentsVenueGroup(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken, @Query("venue_group_id") String venueGroupId);

    /**
     * Like registrations below, this call is sent without an Authorization header.
     */
    @POST("account_lookup.json")
    Call<AccountLookupResponse> accountLookup(@Header("Accept-Language") String appLocale, @Body AccountLookupParameter data);

    @POST("registrations.json")
    Call<SessionsCallResult> registrations(@Header("Accept-Language") String appLocale, @Body RegistrationsParameter data);

    @GET("account/favorite_venues.json")
    Call<List<SingleVenueResult>> favoriteVenues(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken);

    /**
     * Adding a favorite posts a FavoriteParameter body. Removing one puts the venue id in the
     * path, so 5 gives account/favorite_venues/5.json.
     */
    @POST("account/favorite_venues.json")
    Call<Void> setFavorite(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken, @Body FavoriteParameter data);

    @DELETE("account/favorite_venues/{id}.json")
    Call<Void> deleteFavorite(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken, @Path("id") Integer venueId);

    /**
     * The list uses the Order type from the ecommerce.orders package, while order below parses
     * into the ecommerce.order Order, so the two responses map to different classes.
     */
    @GET("account/ecommerce/orders.json")
    Call<List<com.evvovel.auth.net.model.ecommerce.orders.Order>> orders(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken);

    @GET("account/ecommerce/orders/{id}.json")
    Call<Order> order(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken, @Path("id") Integer orderId);

    @GET("wallets.json")
    Call<WalletResponse> wallet(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken);

    /**
     * The activations and sent lists use the same MarketingPromotionsResult element type, and the
     * treatments-presents pair follows the same split.
     */
    @GET("marketing_promotions/activations.json")
    Call<List<MarketingPromotionsResult>> marketingPromotionsActivations(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken);

    @GET("marketing_promotions/sent.json")
    Call<List<MarketingPromotionsResult>> marketingPromotionsSent(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken);

    /**
     * Unlike most paths, this one has no .json suffix, and giftCardRedeem has none either.
     */
    @POST("account/one_signal_players")
    Call<Void> oneSignalPlayers(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken, @Body OneSignalPlayerParameter data);

    @GET("account/treatments_presents/activations.json")
    Call<List<TreatmentsPresentResult>> treatmentsPresentsActivations(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken);

    @GET("account/treatments_presents/sent.json")
    Call<List<TreatmentsPresentResult>> treatmentsPresentsSent(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken);

    /**
     * A PUT with the present id in the path and a ConvertIntoCreditRequest body. Call<Void>
     * reports success or failure only through the status.
     */
    @PUT("account/treatments_presents/{id}/convert_into_credit.json")
    Call<Void> convertIntoCredit(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken, @Path("id") Integer treatmentPresentId, @Body ConvertIntoCreditRequest data);

    /**
     * Posts the redemption body to the marketing_promotions path and parses the reply as a
     * GiftCardRedeemResult.
     */
    @POST("marketing_promotions/redeem")
    Call<GiftCardRedeemResult> giftCardRedeem(@Header("Accept-Language") String appLocale, @Header("Authorization") String authToken, @Body GiftCardRedeemParameter data);
}

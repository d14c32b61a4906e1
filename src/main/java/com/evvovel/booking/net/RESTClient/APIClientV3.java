/*
 * Retrofit interface for the third API version, covering treatment search, venues, sign-up,
 * payments, bookings, promotions, gift cards, checkouts, the e-commerce cart and shipping options.
 * Each method maps one HTTP call relative to a base URL and returns an unstarted Call. Every
 * method sends Accept-Language, and methods that also take an authorization string forward it
 * unchanged as the Authorization header, so the caller supplies the complete header value. @Path
 * arguments are converted to text and substituted into the path, while @Body objects are
 * serialized by the converter configured on the Retrofit instance that builds this interface.
 */
package com.evvovel.booking.net.RESTClient;

import com.evvovel.auth.net.model.OneSignalPlayerParameter;
import com.evvovel.auth.net.model.ProfileParameter;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.auth.net.model.RegistrationsParameter;
import com.evvovel.auth.net.model.SessionsCallResult;
import com.evvovel.booking.R;
import com.evvovel.booking.net.RESTClient.model.ecommerce.Cart;
import com.evvovel.booking.net.RESTClient.model.ecommerce.ShippingOption;
import com.evvovel.booking.net.RESTClient.model.ecommerce.parameter.CartDelete;
import com.evvovel.booking.net.RESTClient.model.parameter.BookingsParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.BraintreeChargesParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.BuyGiftCardParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.BuyMarketingPromotionParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.CartConfirmParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.ConfirmationRequestParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.FeedbackParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.GiftCardSendEmailParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.OnlineCheckoutsParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.PaytpvChargesParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.PromotionUsabilitiesParameter;
import com.evvovel.booking.net.RESTClient.model.result.BraintreeChargesResult;
import com.evvovel.booking.net.RESTClient.model.result.GiftCardPdfResult;
import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.PaytpvChargesResult;
import com.evvovel.booking.net.RESTClient.model.result.PromotionUsabilitiesResult;
import com.evvovel.booking.net.RESTClient.model.result.TreatmentsCallResult;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.OnlineCheckoutsGetResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.OnlineCheckoutsPostResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;
import com.evvovel.common.model.venues.VenuesCallParameter;
import com.evvovel.common.model.venues.VenuesCallResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIClientV3 {
    /**
     * Like its counterpart in the second-version interface, this is a resource id that must be
     * resolved through a Context. The treatments call below sends search, light and limit as query
     * parameters, with the boolean written as true or false and the int in decimal.
     */
    int API_URL = R.string.apiUrlV3;

    //ROOT
    @GET("treatments.json")
    Call<List<TreatmentsCallResult>> treatments(@Header("Accept-Language") String acceptLanguage, @Query("search") String search, @Query("light") boolean light, @Query("limit") int limit);

    /**
     * Two overloads share the name venues: this one POSTs a VenuesCallParameter body to
     * venues.json and returns a VenuesCallResult, while the next GETs one venue by id. Java picks
     * the overload from the arguments, so passing an id and three ints selects the single-venue
     * request.
     */
    @POST("venues.json")
    Call<VenuesCallResult> venues(@Header("Accept-Language") String acceptLanguage, @Body VenuesCallParameter parameter);

    /**
     * Unlike most endpoints here, this path has no .json suffix. The three int flags go out as
     * decimal query values, so withImages set to 1 sends with_images=1.
     */
    @GET("venues/{id}")
    Call<SingleVenueResult> venues(@Header("Accept-Language") String acceptLanguage, @Path("id") String id, @Query("with_images") int withImages, @Query("with_review_rating_counts") int withReviewRatingCounts, @Query("with_treatments_rating_details") int withTreatmentsRatingDetails);

    /**
     * This sign-up call sends no Authorization header, unlike the account calls that follow, and
     * returns a session result.
     */
    @POST("registrations.json")
    Call<SessionsCallResult> registrations(@Header("Accept-Language") String acceptLanguage, @Body RegistrationsParameter parameter);

    /**
     * This card charge request sits under the account path, and the token argument goes straight
     * into the Authorization header, so it must already be the complete header value.
     */
    @POST("account/paytpv_charges.json")
    Call<PaytpvChargesResult> paytpvCharges(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String token, @Body PaytpvChargesParameter parameter);

    /**
     * Follows the same pattern as the preceding charge call, with its own parameter and result
     * types. The bookings, promotion usability, appointments and booking deletion calls that
     * follow also take Authorization. appointments fixes with_reviews=1 in the URL itself, while
     * deleteBooking puts the booking token in the path and expects no response body.
     */
    @POST("account/braintree_charges.json")
    Call<BraintreeChargesResult> braintreeCharges(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String token, @Body BraintreeChargesParameter parameter);

    //AUTHORIZATION
    @POST("super_bookings.json")
    Call<BookingResult> bookings(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Body BookingsParameter parameter);

    //AUTHORIZATION
    @POST("venues/{id}/promotion_usabilities.json")
    Call<PromotionUsabilitiesResult> promotionUsabilities(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Path("id") Integer venueId, @Body PromotionUsabilitiesParameter parameter);

    //AUTHORIZATION
    @GET("account/appointments.json?with_reviews=1")
    Call<List<AppointmentsResult>> appointments(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization);

    //AUTHORIZATION
    @DELETE("bookings/{booking_token}.json")
    Call<Void> deleteBooking(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Path("booking_token") String bookingToken);

    /**
     * Same endpoint and signature as confirmationRequest in the second-version interface, but
     * resolved against this interface's base URL, and it sends no Authorization. The calls after
     * it update the profile with PUT, buy a marketing promotion identified by both venue and
     * promotion ids, and register a OneSignal player; that last path has no .json suffix.
     */
    @POST("confirmation_requests.json")
    Call<Void> confirmationRequest(@Header("Accept-Language") String acceptLanguage, @Body ConfirmationRequestParameter parameter);

    //AUTHORIZATION
    @PUT("account/profile.json")
    Call<ProfileResult> updateProfile(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Body ProfileParameter parameter);

    //AUTHORIZATION
    @POST("venues/{id}/marketing_promotions/{mId}/buy.json")
    Call<MarketingPromotionsResult> marketingPromotionsBuy(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Path("id") Integer venueId, @Path("mId") Integer marketingPromotionId, @Body BuyMarketingPromotionParameter parameter);

    //AUTHORIZATION
    @POST("account/one_signal_players")
    Call<Void> oneSignalPlayers(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Body OneSignalPlayerParameter parameter);

    @GET("venues/{id}/venue_treatments/")
    Call<List<VenueTreatment>> venueTreatments(@Header("Accept-Language") String acceptLanguage, @Path("id") String id, @Query("with_staff_members") int withStaffMembers, @Query("with_best_promotions") int withBestPromotions);

    //AUTHORIZATION
    @POST("feedbacks")
    Call<Void> feedbacks(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Body FeedbackParameter parameter);

    //AUTHORIZATION
    @POST("account/online_checkouts.json")
    Call<OnlineCheckoutsPostResult> onlineCheckouts(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Body OnlineCheckoutsParameter parameter);

    //AUTHORIZATION
    @GET("account/online_checkouts/{id}.json")
    Call<OnlineCheckoutsGetResult> onlineCheckouts(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Path("id") Integer id);

    //AUTHORIZATION
    @GET("account/online_checkouts/payment_methods")
    Call<PaymentMethodsResponse> paymentMethods(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Query("resource_type") String resource_type, @Query("venue_id") Integer venueId, @Query("confirmation_token") String confirmation_token);

    //AUTHORIZATION
    @GET("venues/{id}/marketing_promotions?with_purchasables=true&with_bundle_discounts=true")
    Call<List<GetMarketingPromotionsResult>> getMarketingPromotions(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Path("id") Integer venueId);

    //AUTHORIZATION
    @POST("marketing_promotions")
    Call<MarketingPromotionsResult> marketingPromotions(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Body BuyGiftCardParameter parameter);

    //AUTHORIZATION
    @GET("marketing_promotions/{id}/gift_card_download")
    Call<GiftCardPdfResult> giftCardDownloadPdf(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Path("id") Integer marketingPromotionId);

    //AUTHORIZATION
    @POST("marketing_promotions/{id}/gift_card_send_email")
    Call<Void> giftCardSendEmail(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Path("id") Integer marketingPromotionId, @Body GiftCardSendEmailParameter parameter);

    //AUTHORIZATION
    @GET("venues/{id}/ecommerce/cart/{confirmationToken}")
    Call<Cart> cart(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Path("id") Integer idVenue, @Path("confirmationToken") String confirmationToken);

    //AUTHORIZATION
    @HTTP(method = "DELETE", path = "venues/{id}/ecommerce/cart/payment", hasBody = true)
    Call<Cart> deletePayment(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Path("id") Integer idVenue, @Body CartDelete body);

    //AUTHORIZATION
    @POST("venues/{id}/ecommerce/cart/confirm")
    Call<Cart> cartConfirm(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Path("id") String idVenue, @Body CartConfirmParameter parameter);

    //AUTHORIZATION
    @GET("venues/{id}/shipping_options")
    Call<List<ShippingOption>> shippingOptions(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Path("id") Integer idVenue);

    //AUTHORIZATION
    @GET("venues/{id}/shipping_options/default")
    Call<ShippingOption> shippingOptionsDefault(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Path("id") Integer idVenue);


}

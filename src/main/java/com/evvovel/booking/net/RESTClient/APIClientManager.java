/*
 * Wraps two Retrofit service clients behind a lazily created singleton and exposes one
 * asynchronous method per server endpoint. The clients use the same host with the /api/v3/ and
 * /api/v2/ paths. getInstance must run first, because it stores the Context and builds both
 * clients. Each endpoint method cancels the previous in-flight call kept in that endpoint's static
 * field, then builds a new call with the Accept-Language header from HeaderKb (and, for many
 * endpoints, the user's auth token from UserSingleton) and enqueues it. Every response handler
 * first passes the response headers to HeaderKb.setAcceptLanguageServer, then reports to the
 * caller's listener through onSuccessMT or onFailureMT. The appointments request also pushes its
 * list into a BehaviorSubject that getAppointments exposes.
 */
package com.evvovel.booking.net.RESTClient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.model.PasswordParameter;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.auth.net.model.RegistrationsParameter;
import com.evvovel.auth.net.model.SessionsCallResult;
import com.evvovel.booking.net.RESTClient.model.ecommerce.Cart;
import com.evvovel.booking.net.RESTClient.model.ecommerce.ShippingOption;
import com.evvovel.booking.net.RESTClient.model.ecommerce.parameter.CartDelete;
import com.evvovel.booking.net.RESTClient.model.parameter.AvailabilityRequestsParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.BookingsParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.BraintreeChargesParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.BuyGiftCardParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.BuyMarketingPromotionParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.CartConfirmParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.ConfirmationRequestParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.FeedbackParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.GiftCardSendEmailParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.MarketingPromotionsParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.OnlineCheckoutsParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.PaytpvChargesParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.PromotionUsabilitiesParameter;
import com.evvovel.booking.net.RESTClient.model.result.BraintreeChargesResult;
import com.evvovel.booking.net.RESTClient.model.result.DailyOpeningsResult;
import com.evvovel.booking.net.RESTClient.model.result.GiftCardPdfResult;
import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.PaytpvChargesResult;
import com.evvovel.booking.net.RESTClient.model.result.PromotionUsabilitiesResult;
import com.evvovel.booking.net.RESTClient.model.result.TreatmentsCallResult;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.AvailabilityRequestResult;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.Slot;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.OnlineCheckoutsGetResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.OnlineCheckoutsPostResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.model.error.HTTPResultCodeResult;
import com.evvovel.common.model.error.registrations.ErrorRegistrationsResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;
import com.evvovel.common.model.venues.VenuesCallResult;
import com.evvovel.common.net.APIThrowable;
import com.evvovel.common.net.HeaderKb;
import com.evvovel.common.net.NetKb;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.net.ServiceGenerator;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The only per-instance state is the appointments subject. The context, both clients and all
 * pending calls are static, so every caller shares them, and a request of one kind from anywhere
 * in the app cancels an earlier request of that kind.
 */
public class APIClientManager {

    /**
     * Set once by getInstance and never cleared in this class, so both clients keep the
     * configuration that NetKb.CONFIG returned on the first call.
     */
    @SuppressLint("StaticFieldLeak")
    private static APIClientManager sInstance;

    /**
     * Replaced on every getInstance call. Callbacks of requests already enqueued read this field
     * when they run, so they use whichever Context was passed most recently, not the one current
     * when the request started.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context ctx;

    /**
     * Both clients are assigned only inside getInstance. A request method reached before
     * getInstance has run would dereference a null client.
     */
    private static APIClientV3 apiClientV3;
    private static APIClientV2 apiClientV2;

    /**
     * Each Call field below keeps the latest request of one endpoint so the next request of that
     * endpoint can cancel it. Retrofit still delivers onFailure for a cancelled call, which is why
     * some handlers check isCanceled before reporting.
     */
    private static Call<SessionsCallResult> callRegistrations;

    private static Call<ProfileResult> callUpdateProfile;

    private static Call<List<AppointmentsResult>> callAppointments;

    private static Call<SingleVenueResult> callSingleVenue;

    private static Call<VenuesCallResult> callVenuesSearch;

    private static int VENUE_SEARCH_PER_PAGE = 30;

    /**
     * Starts with an empty list, so a new subscriber gets a value at once even before
     * appointments() has ever succeeded.
     */
    private BehaviorSubject<List<AppointmentsResult>> appointments = BehaviorSubject.createDefault(new ArrayList<>());

    private static Call<List<VenueTreatment>> callVenueTreatments;

    private static Call<List<DailyOpeningsResult>> callDailyOpenings;

    private static Call<List<AvailabilityRequestResult>> callAvailabilityRequest;

    private static Call<BookingResult> callBookings;

    private static Call<PromotionUsabilitiesResult> callPromotionUsabilities;

    /**
     * Each of these six Void calls has its own field, so for example a password request never
     * cancels a pending feedback request.
     */
    private static Call<Void> callOneSignalPlayers, callPassword, callConfirmationRequest, callConfirmationRequest3, callFeedbacks, callDeleteBooking;

    private static Call<BraintreeChargesResult> callBraintreeCharges;

    private static Call<OnlineCheckoutsPostResult> callOnlineCheckoutsPost;

    private static Call<OnlineCheckoutsGetResult> callOnlineCheckoutsGet;

    private static Call<PaytpvChargesResult> callPaytpvCharges;

    /**
     * One field is shared by paymentMethods, paymentMethodsMarketingPromotion and
     * paymentEcommerce. Starting any of the three cancels a pending call of the others. Their
     * onFailure handlers do not check isCanceled, so the superseded listener receives onFailureMT.
     */
    private static Call<PaymentMethodsResponse> callPaymentMethods;

    /**
     * Buying and creating marketing promotions use separate fields, so one never cancels the
     * other.
     */
    private static Call<MarketingPromotionsResult> callMarketingPromotions, callMarketingPromotionsBuy;

    private static Call<GiftCardPdfResult> callGiftCardDownloadPdf;

    private static Call<Void> callGiftCardSendEmail;

    /**
     * The cart fetch, cart confirmation and payment deletion each keep their own field and can be
     * in flight together.
     */
    private static Call<Cart> callCart, callCartConfirm, callDeletePayment;

    private static Call<List<ShippingOption>> callShippingOptions;

    private static Call<ShippingOption> callShippingOptionsDefault;

    private static Call<List<GetMarketingPromotionsResult>> callGetMarketingPromotions;

    private static Call<List<TreatmentsCallResult>> callTreatmentsTips;

    /**
     * Used only to parse error bodies in registrations and appointments. The other endpoints do
     * not read error bodies.
     */
    private static Gson gson = new Gson();

    /**
     * Stores the given Context on every call. Only the first call builds the clients and the
     * instance; later calls return the same instance with the new context.
     */
    public static APIClientManager getInstance(Context aContext) {
        ctx = aContext;
        if (sInstance == null) {
            String HOST = NetKb.CONFIG.HOST();
            // Retrofit requires a base URL that ends in a slash, so the trailing slash here lets
            // relative endpoint paths resolve under /api/v3/.
            apiClientV3 = ServiceGenerator.createService(APIClientV3.class, HOST + "/api/v3/", NetKb.CONFIG.LANGUAGE(), NetKb.CONFIG.USER_AGENT(), NetKb.CONFIG.AUTH());
            String HOST2 = NetKb.CONFIG.HOST();
            // Reads the host a second time from the same config, so both clients point at the same
            // server and differ only in the version path.
            apiClientV2 = ServiceGenerator.createService(APIClientV2.class, HOST2 + "/api/v2/", NetKb.CONFIG.LANGUAGE(), NetKb.CONFIG.USER_AGENT(), NetKb.CONFIG.AUTH());
            sInstance = new APIClientManager();
        }
        return sInstance;
    }

    /**
     * Sends the Facebook access token and two consent flags to the v3 registrations endpoint
     * without an auth token. On success it stores the session, identifies the user for analytics
     * and registers the user with the push-notification endpoint of the auth module's own
     * APIClientManager.
     */
    public void registrations(String facebookAccessToken, Boolean marketing, Boolean profilingsAgreed, final ResultsErrorListener<SessionsCallResult, ErrorRegistrationsResult> aListener) {
        // Cancelling here means that, if registration is triggered twice quickly, the first
        // listener gets onFailureMT with the cancellation, because this onFailure does not check
        // isCanceled.
        if (callRegistrations != null) callRegistrations.cancel();
        callRegistrations = apiClientV3.registrations(HeaderKb.getAcceptLanguage(ctx), new RegistrationsParameter(facebookAccessToken, marketing, profilingsAgreed));
        callRegistrations.enqueue(new Callback<SessionsCallResult>() {
            @Override
            public void onResponse(Call<SessionsCallResult> call, Response<SessionsCallResult> response) {
                // Records the server's language header before anything else, for both successful
                // and error responses.
                HeaderKb.setAcceptLanguageServer(response.headers());
                if (response.isSuccessful()) {
                    // Saving the body as the last login is what lets the logged-in check below see
                    // a fresh registration.
                    UserSingleton.getInstance(ctx).setLastLogin(ctx, response.body());
                }
                // Retrofit provides errorBody only for non-2xx responses, so on success
                // errorResult stays null. If the error JSON cannot be parsed, the exception is
                // swallowed and errorResult also stays null.
                ErrorRegistrationsResult errorResult = null;
                ResponseBody errorBody = response.errorBody();
                if(errorBody!=null) {
                    try {
                        errorResult = gson.fromJson(errorBody.charStream(), ErrorRegistrationsResult.class);
                    } catch (Exception ignored) {
                    }
                }
                // This tests the stored login state in UserSingleton rather than
                // response.isSuccessful(). On an error response, the identify and push
                // registration steps still run if a session was already stored.
                if (UserSingleton.getInstance(ctx).isLoggedIn()) {
                    new UalaAnalytics(ctx).identify(String.valueOf(UserSingleton.getInstance(ctx).getLastLogin().getUser().getId()),
                            UserSingleton.getInstance(ctx).getTraits(ctx), null);
                    // The result of the push registration is ignored: both listener methods are
                    // empty, and a failure there does not affect what the caller receives.
                    com.evvovel.auth.net.APIClientManager.getInstance().oneSignalPlayers(ctx, String.valueOf(UserSingleton.getInstance(ctx).getLastLogin().getUser().getId()), new ResultsListener<Void>() {
                        @Override
                        public void onFailure(Throwable throwable) {

                        }

                        @Override
                        public void onSuccess(Void result) {

                        }
                    });
                }
                // Both successful and error HTTP responses arrive as onSuccessMT, and the caller
                // tells them apart by which argument is non-null. For example, a 422 response
                // gives a null body and a parsed errorResult.
                aListener.onSuccessMT(response.body(), errorResult);
            }

            @Override
            public void onFailure(Call<SessionsCallResult> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Loads the signed-in user's appointments with the auth token. It forwards the list both to
     * the listener and to the shared appointments subject.
     */
    public void appointments(final ResultsErrorListener<List<AppointmentsResult>, ErrorResult> aListener){
        if (callAppointments != null) callAppointments.cancel();
        callAppointments = apiClientV3.appointments(HeaderKb.getAcceptLanguage(ctx), UserSingleton.getInstance(ctx).getAuthToken());
        callAppointments.enqueue(new Callback<List<AppointmentsResult>>() {
            @Override
            public void onResponse(Call<List<AppointmentsResult>> call, Response<List<AppointmentsResult>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                // Only a non-null body updates the subject, so after an HTTP error subscribers
                // keep the previous list.
                if (response.body() != null) {
                    // onNext is posted to the main looper, so subscribers of the subject receive
                    // values on the main thread whatever thread runs this callback.
                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    appointments.onNext(response.body());
                                }
                            });
                }
                // The error body is parsed the same way as in registrations: it is null for 2xx
                // responses, and a parse failure leaves it null.
                ErrorResult errorResult = null;
                ResponseBody errorBody = response.errorBody();
                if(errorBody!=null) {
                    try {
                        errorResult = gson.fromJson(errorBody.charStream(), ErrorResult.class);
                    } catch (Exception ignored) {
                    }
                }
                // The listener gets the body and the parsed error together, as in registrations.
                // It receives the body directly, while the subject update above happens later, on
                // the main looper.
                aListener.onSuccessMT(response.body(), errorResult);
            }

            @Override
            public void onFailure(Call<List<AppointmentsResult>> call, Throwable t) {
                // A request cancelled by a newer appointments() call stays silent instead of
                // reporting a failure.
                if (call != null && !call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Searches treatments by title without an auth token, passing the fixed values true and 30
     * after the title.
     */
    public void treatments(String title, final ResultsListener<List<TreatmentsCallResult>> aListener) {
        if (callTreatmentsTips != null) callTreatmentsTips.cancel();
        callTreatmentsTips = apiClientV3.treatments(HeaderKb.getAcceptLanguage(ctx), title, true, 30);
        callTreatmentsTips.enqueue(new Callback<List<TreatmentsCallResult>>() {
            @Override
            public void onResponse(Call<List<TreatmentsCallResult>> call, Response<List<TreatmentsCallResult>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                // HTTP errors also land in onResponse with a null body, so the listener's success
                // path must accept null. The same holds for every pass-through handler below that
                // does not check isSuccessful.
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<List<TreatmentsCallResult>> call, Throwable t) {
                // There is no cancellation check, so a search superseded by a newer title reports
                // its cancellation through onFailureMT.
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Fetches one venue by its token without an auth token, passing the fixed values 1, 1 and 1
     * after the token.
     */
    public void singleVenues(String token, final ResultsListener<SingleVenueResult> aListener){
        if (callSingleVenue!=null) callSingleVenue.cancel();
        callSingleVenue = apiClientV3.venues(HeaderKb.getAcceptLanguage(ctx),token, 1, 1, 1);
        callSingleVenue.enqueue(new Callback<SingleVenueResult>() {
            @Override
            public void onResponse(Call<SingleVenueResult> call, Response<SingleVenueResult> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<SingleVenueResult> call, Throwable t) {
                // A singleVenues call made while another is pending cancels it, and that earlier
                // listener receives the cancellation here.
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Lists a venue's treatments, passing the fixed values 1 and 1 after the venue id. It needs no
     * auth token.
     */
    public void venueTreatments(String venue_id, final ResultsListener<List<VenueTreatment>> aListener){
        if (callVenueTreatments!=null) callVenueTreatments.cancel();
        callVenueTreatments = apiClientV3.venueTreatments(HeaderKb.getAcceptLanguage(ctx),venue_id, 1, 1);
        callVenueTreatments.enqueue(new Callback<List<VenueTreatment>>() {
            @Override
            public void onResponse(Call<List<VenueTreatment>> call, Response<List<VenueTreatment>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<List<VenueTreatment>> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * The only v2 read besides availabilityRequests. It passes year and month as strings, exactly
     * as given, with no formatting or validation.
     */
    public void dailyOpenings(String id, String year, String month, final ResultsListener<List<DailyOpeningsResult>> aListener){
        if (callDailyOpenings!=null) callDailyOpenings.cancel();
        callDailyOpenings = apiClientV2.dailyOpenings(HeaderKb.getAcceptLanguage(ctx),id, year, month);
        callDailyOpenings.enqueue(new Callback<List<DailyOpeningsResult>>() {
            @Override
            public void onResponse(Call<List<DailyOpeningsResult>> call, Response<List<DailyOpeningsResult>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<List<DailyOpeningsResult>> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Asks the v2 availability endpoint about the slots described in the parameter for the given
     * id. A newer request cancels the previous one silently thanks to the isCanceled check.
     */
    public void availabilityRequests(String id, AvailabilityRequestsParameter parameter, final ResultsListener<List<AvailabilityRequestResult>> aListener){
        if (callAvailabilityRequest!=null) callAvailabilityRequest.cancel();
        callAvailabilityRequest = apiClientV2.availabilityRequests(HeaderKb.getAcceptLanguage(ctx),id, parameter);
        callAvailabilityRequest.enqueue(new Callback<List<AvailabilityRequestResult>>() {
            @Override
            public void onResponse(Call<List<AvailabilityRequestResult>> call, Response<List<AvailabilityRequestResult>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<List<AvailabilityRequestResult>> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Convenience overload that builds a default MarketingPromotionsParameter from true, true,
     * null and null, then delegates to the full bookings method.
     */
    public void bookings(List<Slot> appointments, Boolean preview, Integer promotion_id, String customer_promotion_id, Boolean pay_online, Boolean use_wallet, List<Integer> ids, Integer marketing_promotion_id, final ResultsErrorListener<BookingResult, HTTPResultCodeResult> aListener){
        // Default marketing promotions parameter
        MarketingPromotionsParameter marketingPromotionsParameter = new MarketingPromotionsParameter(true,
                true,
                null,
                null
        );
        bookings(appointments, preview, promotion_id, customer_promotion_id, pay_online, use_wallet, ids, marketing_promotion_id, marketingPromotionsParameter, aListener);
    }

    /**
     * Creates or previews a booking, depending on the preview flag passed into BookingsParameter,
     * and sends the user's auth token. All arguments go into the parameter object unchanged.
     */
    public void bookings(List<Slot> appointments, Boolean preview, Integer promotion_id, String customer_promotion_id, Boolean pay_online, Boolean use_wallet, List<Integer> ids, Integer marketing_promotion_id, MarketingPromotionsParameter marketingPromotionsParameter, final ResultsErrorListener<BookingResult, HTTPResultCodeResult> aListener){
        if (callBookings!=null) callBookings.cancel();
        callBookings = apiClientV3.bookings(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                new BookingsParameter(appointments, preview, promotion_id, customer_promotion_id, pay_online, use_wallet, ids, marketing_promotion_id, marketingPromotionsParameter));
        callBookings.enqueue(new Callback<BookingResult>() {
            @Override
            public void onResponse(Call<BookingResult> call, Response<BookingResult> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                // Passes the HTTP status beside the body instead of a parsed error. A 201 gives a
                // body plus code 201, and a 4xx gives a null body plus that code, so callers
                // branch on the code.
                aListener.onSuccessMT(response.body(), new HTTPResultCodeResult(response.code()));
            }

            @Override
            public void onFailure(Call<BookingResult> call, Throwable t) {
                // No cancellation check, so a booking replaced by a newer one reports its
                // cancellation as a failure.
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Checks whether a promotion code applies to the given slots for the promotion id, using the
     * auth token.
     */
    public void promotionUsabilities(Integer id, String code, List<Slot> appointments, final ResultsListener<PromotionUsabilitiesResult> aListener){
        if (callPromotionUsabilities!=null) callPromotionUsabilities.cancel();
        callPromotionUsabilities = apiClientV3.promotionUsabilities(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                id,
                new PromotionUsabilitiesParameter(code, appointments));
        callPromotionUsabilities.enqueue(new Callback<PromotionUsabilitiesResult>() {
            @Override
            public void onResponse(Call<PromotionUsabilitiesResult> call, Response<PromotionUsabilitiesResult> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                // A null body, from an HTTP error or an empty response, becomes
                // PromotionUsabilitiesResult(false). On the response path the listener therefore
                // never receives null.
                if (response.body() == null) {
                    aListener.onSuccessMT(new PromotionUsabilitiesResult(false));
                } else {
                    aListener.onSuccessMT(response.body());
                }
            }

            @Override
            public void onFailure(Call<PromotionUsabilitiesResult> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Starts an online checkout for a confirmation token with the given provider and card options.
     * The id-based GET variant below shares the interface method name onlineCheckouts but is
     * chosen by its parameter types.
     */
    public void postOnlineCheckouts(final String confirmation_token, final String providerName, Boolean save_payment_method, final Integer confirm_with_card, Boolean paypal_via_braintree, final ResultsListener<OnlineCheckoutsPostResult> aListener) {
        if (callOnlineCheckoutsPost!=null) callOnlineCheckoutsPost.cancel();
        callOnlineCheckoutsPost = apiClientV3.onlineCheckouts(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                new OnlineCheckoutsParameter(confirmation_token, providerName, save_payment_method, confirm_with_card, paypal_via_braintree));
        callOnlineCheckoutsPost.enqueue(new Callback<OnlineCheckoutsPostResult>() {
            @Override
            public void onResponse(Call<OnlineCheckoutsPostResult> call, Response<OnlineCheckoutsPostResult> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if (response.isSuccessful()) {
                    aListener.onSuccessMT(response.body());
                } else {
                    // A non-2xx status is reported as onFailureMT(null). The listener's failure
                    // path must accept a null throwable, and the status code is not passed on.
                    aListener.onFailureMT(null);
                }
            }

            @Override
            public void onFailure(Call<OnlineCheckoutsPostResult> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Confirms the cart with the given id using the request body. Non-2xx responses reach the
     * listener as a failure with a null throwable, as in postOnlineCheckouts.
     */
    public void cartConfirm(CartConfirmParameter req, String id, final ResultsListener<Cart> aListener) {
        if (callCartConfirm !=null) callCartConfirm.cancel();
        callCartConfirm = apiClientV3.cartConfirm(
            HeaderKb.getAcceptLanguage(ctx),
            UserSingleton.getInstance(ctx).getAuthToken(),
            id,
            req
        );
        callCartConfirm.enqueue(new Callback<Cart>() {
            @Override
            public void onResponse(Call<Cart> call, Response<Cart> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if (response.isSuccessful()) {
                    aListener.onSuccessMT(response.body());
                } else {
                    aListener.onFailureMT(null);
                }
            }

            @Override
            public void onFailure(Call<Cart> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Removes the payment from the cart with the given id. The confirmation token is wrapped in a
     * CartDelete body, and the updated Cart is returned on success.
     */
    public void cartDeletePayment(String confirmation_token, Integer id, final ResultsListener<Cart> aListener) {
        if (callDeletePayment!=null) callDeletePayment.cancel();
        callDeletePayment = apiClientV3.deletePayment(
            HeaderKb.getAcceptLanguage(ctx),
            UserSingleton.getInstance(ctx).getAuthToken(),
            id,
            new CartDelete(confirmation_token)
        );
        callDeletePayment.enqueue(new Callback<Cart>() {
            @Override
            public void onResponse(Call<Cart> call, Response<Cart> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if (response.isSuccessful()) {
                    aListener.onSuccessMT(response.body());
                } else {
                    aListener.onFailureMT(null);
                }
            }

            @Override
            public void onFailure(Call<Cart> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Reads an existing online checkout by id. Unlike the POST, it does not check isSuccessful, so
     * an HTTP error reaches onSuccessMT with a null body.
     */
    public void getOnlineCheckouts(Integer id, final ResultsListener<OnlineCheckoutsGetResult> aListener) {
        if (callOnlineCheckoutsGet !=null) callOnlineCheckoutsGet.cancel();
        callOnlineCheckoutsGet = apiClientV3.onlineCheckouts(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                id);
        callOnlineCheckoutsGet.enqueue(new Callback<OnlineCheckoutsGetResult>() {
            @Override
            public void onResponse(Call<OnlineCheckoutsGetResult> call, Response<OnlineCheckoutsGetResult> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<OnlineCheckoutsGetResult> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Charges a checkout with a payment method nonce plus the confirmation token. The body is
     * passed through whether or not the status is 2xx.
     */
    public void braintreeCharges(String confirmation_token, Integer checkout_id, String payment_method_nonce, final ResultsListener<BraintreeChargesResult> aListener){
        if (callBraintreeCharges !=null) callBraintreeCharges.cancel();
        callBraintreeCharges = apiClientV3.braintreeCharges(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                new BraintreeChargesParameter(confirmation_token, checkout_id, payment_method_nonce));
        callBraintreeCharges.enqueue(new Callback<BraintreeChargesResult>() {
            @Override
            public void onResponse(Call<BraintreeChargesResult> call, Response<BraintreeChargesResult> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<BraintreeChargesResult> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Sends a saved card id and the new card fields together in one parameter object. This method
     * does not check which of them are set.
     */
    public void paytpvCharges(String confirmation_token, String checkout_id, Integer credit_card_id, String new_card_number, String new_card_expiry_date, String new_card_cvv, Boolean new_card_save, final ResultsListener<PaytpvChargesResult> aListener){
        if (callPaytpvCharges !=null) callPaytpvCharges.cancel();
        callPaytpvCharges = apiClientV3.paytpvCharges(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                new PaytpvChargesParameter(confirmation_token, checkout_id, credit_card_id, new_card_number, new_card_expiry_date, new_card_cvv, new_card_save));
        callPaytpvCharges.enqueue(new Callback<PaytpvChargesResult>() {
            @Override
            public void onResponse(Call<PaytpvChargesResult> call, Response<PaytpvChargesResult> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                // A declined or failed charge that returns an error status arrives here with a
                // null body rather than through onFailureMT.
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<PaytpvChargesResult> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Sends the e-mail in a PasswordParameter to the v2 password endpoint without an auth token.
     * The success callback carries a null Void body.
     */
    public void password(String email, final ResultsListener<Void> aListener){
        if (callPassword!=null) callPassword.cancel();
        callPassword = apiClientV2.password(HeaderKb.getAcceptLanguage(ctx),
            new PasswordParameter(email));
        callPassword.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * The v2 confirmation request takes an e-mail and a token. It has its own call field, so it
     * does not cancel the phone-based v3 variant below.
     */
    public void confirmationRequest(String email, String token, final ResultsListener<Void> aListener){
        if (callConfirmationRequest!=null) callConfirmationRequest.cancel();
        callConfirmationRequest = apiClientV2.confirmationRequest(HeaderKb.getAcceptLanguage(ctx),
            new ConfirmationRequestParameter(email, token));
        callConfirmationRequest.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Sends a phone-based confirmation request to the v3 endpoint, with no auth token.
     */
    public void confirmationRequest3(String phone, final ResultsListener<Void> aListener){
        if (callConfirmationRequest3!=null) callConfirmationRequest3.cancel();
        callConfirmationRequest3 = apiClientV3.confirmationRequest(HeaderKb.getAcceptLanguage(ctx),
                new ConfirmationRequestParameter(phone));
        callConfirmationRequest3.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Returns the live subject, not a copy. A subscriber gets the latest list (empty before the
     * first successful appointments() call) and then each later update.
     */
    public BehaviorSubject<List<AppointmentsResult>> getAppointments() {
        return appointments;
    }

    /**
     * The two trailing empty strings fill the remaining FeedbackValue fields, so only the text and
     * the satisfied flag carry user input.
     */
    public void feedbacks(Boolean satisfied, String text, final ResultsListener<Void> aListener){
        if (callFeedbacks!=null) callFeedbacks.cancel();
        callFeedbacks = apiClientV3.feedbacks(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                new FeedbackParameter(new FeedbackParameter.FeedbackValue(text, satisfied, "", "")));
        callFeedbacks.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Deletes the booking with the given id. Success and HTTP error both reach onSuccessMT with a
     * null Void body, so the listener cannot tell them apart from the arguments.
     */
    public void deleteBooking(final String id, final ResultsListener<Void> aListener){
        if (callDeleteBooking!=null) callDeleteBooking.cancel();
        callDeleteBooking = apiClientV3.deleteBooking(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                id);
        callDeleteBooking.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Requests payment methods for an appointment at a venue, passing "appointment" as the type
     * and no confirmation token.
     */
    public void paymentMethods(Integer venueId, final ResultsListener<PaymentMethodsResponse> aListener) {
        if (callPaymentMethods !=null) callPaymentMethods.cancel();
        callPaymentMethods = apiClientV3.paymentMethods(HeaderKb.getAcceptLanguage(ctx),
            UserSingleton.getInstance(ctx).getAuthToken(),
            "appointment",
            venueId,
            null
        );
        callPaymentMethods.enqueue(new Callback<PaymentMethodsResponse>() {
            @Override
            public void onResponse(Call<PaymentMethodsResponse> call, Response<PaymentMethodsResponse> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<PaymentMethodsResponse> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Same endpoint with type "marketing_promotion", no venue and no token. It shares
     * callPaymentMethods with the other two variants.
     */
    public void paymentMethodsMarketingPromotion(final ResultsListener<PaymentMethodsResponse> aListener) {
        if (callPaymentMethods !=null) callPaymentMethods.cancel();
        callPaymentMethods = apiClientV3.paymentMethods(HeaderKb.getAcceptLanguage(ctx),
            UserSingleton.getInstance(ctx).getAuthToken(),
                "marketing_promotion",
                null,
                null
        );
        callPaymentMethods.enqueue(new Callback<PaymentMethodsResponse>() {
            @Override
            public void onResponse(Call<PaymentMethodsResponse> call, Response<PaymentMethodsResponse> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<PaymentMethodsResponse> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * E-commerce variant: no type, but a venue id plus a confirmation token. Starting it cancels
     * any pending appointment or marketing-promotion lookup.
     */
    public void paymentEcommerce(Integer venueId, String confirmationToken, final ResultsListener<PaymentMethodsResponse> aListener) {
        if (callPaymentMethods !=null) callPaymentMethods.cancel();
        callPaymentMethods = apiClientV3.paymentMethods(
            HeaderKb.getAcceptLanguage(ctx),
            UserSingleton.getInstance(ctx).getAuthToken(),
            null,
            venueId,
            confirmationToken
        );
        callPaymentMethods.enqueue(new Callback<PaymentMethodsResponse>() {
            @Override
            public void onResponse(Call<PaymentMethodsResponse> call, Response<PaymentMethodsResponse> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<PaymentMethodsResponse> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Buys a marketing promotion at a venue. The promotion id is read from the parameter object,
     * so a null parameter throws NullPointerException here, after the earlier buy call has already
     * been cancelled.
     */
    public void marketingPromotionsBuy(Integer venueId, BuyMarketingPromotionParameter buyMarketingPromotionParameter, final ResultsListener<MarketingPromotionsResult> aListener) {
        if (callMarketingPromotionsBuy !=null) callMarketingPromotionsBuy.cancel();
        callMarketingPromotionsBuy = apiClientV3.marketingPromotionsBuy(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                venueId,
                buyMarketingPromotionParameter.getId(),
                buyMarketingPromotionParameter
        );
        callMarketingPromotionsBuy.enqueue(new Callback<MarketingPromotionsResult>() {
            @Override
            public void onResponse(Call<MarketingPromotionsResult> call, Response<MarketingPromotionsResult> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if (response.isSuccessful()) {
                    aListener.onSuccessMT(response.body());
                } else {
                    // Non-2xx responses become an APIThrowable carrying the status code. A 402,
                    // for example, reaches the listener as APIThrowable(402), unlike the null
                    // throwable used by the checkout methods.
                    aListener.onFailureMT(new APIThrowable(response.code()));
                }
            }

            @Override
            public void onFailure(Call<MarketingPromotionsResult> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Creates a marketing promotion from a BuyGiftCardParameter body with the auth token. Non-2xx
     * statuses are reported as APIThrowable with the code.
     */
    public void marketingPromotions(BuyGiftCardParameter buyGiftCardParameter, final ResultsListener<MarketingPromotionsResult> aListener) {
        if (callMarketingPromotions !=null) callMarketingPromotions.cancel();
        callMarketingPromotions = apiClientV3.marketingPromotions(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                buyGiftCardParameter
        );
        callMarketingPromotions.enqueue(new Callback<MarketingPromotionsResult>() {
            @Override
            public void onResponse(Call<MarketingPromotionsResult> call, Response<MarketingPromotionsResult> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if (response.isSuccessful()) {
                    aListener.onSuccessMT(response.body());
                } else {
                    aListener.onFailureMT(new APIThrowable(response.code()));
                }
            }

            @Override
            public void onFailure(Call<MarketingPromotionsResult> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Requests the PDF result for the gift card with the given id. Errors surface as APIThrowable,
     * and cancellations are not filtered.
     */
    public void giftCardDownloadPdf(Integer id, final ResultsListener<GiftCardPdfResult> aListener) {
        if (callGiftCardDownloadPdf !=null) callGiftCardDownloadPdf.cancel();
        callGiftCardDownloadPdf = apiClientV3.giftCardDownloadPdf(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                id
        );
        callGiftCardDownloadPdf.enqueue(new Callback<GiftCardPdfResult>() {
            @Override
            public void onResponse(Call<GiftCardPdfResult> call, Response<GiftCardPdfResult> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if (response.isSuccessful()) {
                    aListener.onSuccessMT(response.body());
                } else {
                    aListener.onFailureMT(new APIThrowable(response.code()));
                }
            }

            @Override
            public void onFailure(Call<GiftCardPdfResult> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Asks the server to e-mail the gift card with the given id to the given address. Success
     * delivers a null Void body through onSuccessMT.
     */
    public void giftCardSendEmail(Integer id, String email, final ResultsListener<Void> aListener) {
        if (callGiftCardSendEmail!=null) callGiftCardSendEmail.cancel();
        callGiftCardSendEmail = apiClientV3.giftCardSendEmail(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                id,
                new GiftCardSendEmailParameter(email)
        );
        callGiftCardSendEmail.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if (response.isSuccessful()) {
                    aListener.onSuccessMT(response.body());
                } else {
                    aListener.onFailureMT(new APIThrowable(response.code()));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Loads the cart by id together with the confirmation token. Errors come back as APIThrowable
     * with the HTTP code.
     */
    public void cart(Integer id, String confirmationToken, final ResultsListener<Cart> aListener) {
        if (callCart !=null) callCart.cancel();
        callCart = apiClientV3.cart(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                id,
                confirmationToken
        );
        callCart.enqueue(new Callback<Cart>() {
            @Override
            public void onResponse(Call<Cart> call, Response<Cart> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if (response.isSuccessful()) {
                    aListener.onSuccessMT(response.body());
                } else {
                    aListener.onFailureMT(new APIThrowable(response.code()));
                }
            }

            @Override
            public void onFailure(Call<Cart> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Lists shipping options for a venue. A non-2xx status becomes APIThrowable, so a null list
     * reaches onSuccessMT only when a 2xx response has an empty body.
     */
    public void shippingOptions(Integer venueId, final ResultsListener<List<ShippingOption>> aListener) {
        if (callShippingOptions !=null) callShippingOptions.cancel();
        callShippingOptions = apiClientV3.shippingOptions(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                venueId
        );
        callShippingOptions.enqueue(new Callback<List<ShippingOption>>() {
            @Override
            public void onResponse(Call<List<ShippingOption>> call, Response<List<ShippingOption>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if (response.isSuccessful()) {
                    aListener.onSuccessMT(response.body());
                } else {
                    aListener.onFailureMT(new APIThrowable(response.code()));
                }
            }

            @Override
            public void onFailure(Call<List<ShippingOption>> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Fetches the default shipping option for the cart with the given id, with the same error
     * mapping to APIThrowable as the other e-commerce calls.
     */
    public void shippingOptionsDefault(Integer cartId, final ResultsListener<ShippingOption> aListener) {
        if (callShippingOptionsDefault !=null) callShippingOptionsDefault.cancel();
        callShippingOptionsDefault = apiClientV3.shippingOptionsDefault(HeaderKb.getAcceptLanguage(ctx),
                UserSingleton.getInstance(ctx).getAuthToken(),
                cartId
        );
        callShippingOptionsDefault.enqueue(new Callback<ShippingOption>() {
            @Override
            public void onResponse(Call<ShippingOption> call, Response<ShippingOption> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if (response.isSuccessful()) {
                    aListener.onSuccessMT(response.body());
                } else {
                    aListener.onFailureMT(new APIThrowable(response.code()));
                }
            }

            @Override
            public void onFailure(Call<ShippingOption> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Lists the marketing promotions available at a venue for the signed-in user. A newer call
     * cancels this one, and its listener then gets the cancellation through onFailureMT.
     */
    public void getMarketingPromotions(Integer venueId, final ResultsListener<List<GetMarketingPromotionsResult>> aListener) {
        if (callGetMarketingPromotions !=null) callGetMarketingPromotions.cancel();
        callGetMarketingPromotions = apiClientV3.getMarketingPromotions(HeaderKb.getAcceptLanguage(ctx),
            UserSingleton.getInstance(ctx).getAuthToken(),
            venueId
        );
        callGetMarketingPromotions.enqueue(new Callback<List<GetMarketingPromotionsResult>>() {
            @Override
            public void onResponse(Call<List<GetMarketingPromotionsResult>> call, Response<List<GetMarketingPromotionsResult>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if (response.isSuccessful()) {
                    aListener.onSuccessMT(response.body());
                } else {
                    aListener.onFailureMT(new APIThrowable(response.code()));
                }
            }

            @Override
            public void onFailure(Call<List<GetMarketingPromotionsResult>> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }
}

/*
 * Wraps the account endpoints of two Retrofit services, which share one host and differ only in
 * their v2 or v3 path prefix, behind asynchronous methods that report through the shared listener
 * interfaces. Each method builds a request parameter and adds the Accept-Language value, plus the
 * auth token from UserSingleton where the endpoint needs it. It then enqueues the call; on reply
 * it records the server's language header, parses any error body with Gson and hands the body and
 * error to the listener. The login calls (sessions, facebookConnections and email registrations)
 * also update UserSingleton, identify the user for analytics, register the push player and refill
 * the favorite-venues cache before replying. The singleton holds two pieces of state shared across
 * calls: the favorites cache, which isVenueFavorite reads and setFavorite and deleteFavorite edit,
 * and a BehaviorSubject that republishes the latest appointments list.
 */
package com.evvovel.auth.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.model.AccountLookupParameter;
import com.evvovel.auth.net.model.AccountLookupResponse;
import com.evvovel.auth.net.model.AppointmentRatingsModifyParameter;
import com.evvovel.auth.net.model.AppointmentRatingsParameter;
import com.evvovel.auth.net.model.ConfirmationRequestParameter;
import com.evvovel.auth.net.model.ConfirmationsParameter;
import com.evvovel.auth.net.model.GiftCardRedeemParameter;
import com.evvovel.auth.net.model.GiftCardRedeemResult;
import com.evvovel.auth.net.model.NewReviewsPostParameter;
import com.evvovel.auth.net.model.NewReviewsPutParameter;
import com.evvovel.auth.net.model.OneSignalPlayerParameter;
import com.evvovel.auth.net.model.PasswordParameter;
import com.evvovel.auth.net.model.ProfileParameter;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.auth.net.model.RegistrationsParameter;
import com.evvovel.auth.net.model.SessionsCallParameter;
import com.evvovel.auth.net.model.SessionsCallResult;
import com.evvovel.auth.net.model.ecommerce.orders.Order;
import com.evvovel.auth.net.model.wallet.ConvertIntoCreditRequest;
import com.evvovel.auth.net.model.wallet.MarketingPromotionsResult;
import com.evvovel.auth.net.model.wallet.WalletResponse;
import com.evvovel.auth.net.model.wallet.treatmentsPresent.TreatmentsPresentResult;
import com.evvovel.booking.net.RESTClient.model.parameter.FavoriteParameter;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.appointments.Review;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.model.error.registrations.ErrorRegistrationsResult;
import com.evvovel.common.model.points.PointsTransactionsResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.net.APIThrowable;
import com.evvovel.common.net.HeaderKb;
import com.evvovel.common.net.NetKb;
import com.evvovel.common.net.ResultsCodeErrorListener;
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
 * The constructor is private and the instance is created eagerly, so only one instance exists, and
 * every caller in the process shares its favorites cache and appointments subject. Every method
 * returns as soon as the call is enqueued, and results arrive later through the listener. Nothing
 * in this class cancels a call or returns the Call object.
 */
public class APIClientManager {

    /**
     * Built when the class is first loaded, so NetKb.CONFIG must already hold the host, language,
     * user agent and auth values when any code first touches APIClientManager.
     */
    final private static APIClientManager ourInstance = new APIClientManager();
    /**
     * Each method picks one of the two services, and that choice decides whether its endpoint path
     * is resolved under /api/v2/ or /api/v3/ on the same host.
     */
    private APIClientV2 apiClientV2;
    private APIClientV3 apiClientV3;
    /**
     * One static Gson instance parses every error body in this class. A parse exception is caught
     * and dropped, so the error argument passed to the listener stays null when the body cannot be
     * read.
     */
    private static Gson gson = new Gson();
    /**
     * Created with an empty default list, so a subscriber gets an empty list immediately instead
     * of waiting for the first fetch. Only appointments(...) pushes new values into it, and only
     * non-null response lists.
     */
    private BehaviorSubject<List<AppointmentsResult>> appointments;
    /**
     * Favorites cache. It stays null until favoriteVenues gets a response with no error body, then
     * holds that body. setFavorite appends to it in place, while deleteFavorite swaps in a
     * filtered copy. isVenueFavorite reads only this list and never asks the server.
     */
    private List<SingleVenueResult> lastFavoriteVenues;

    private APIClientManager() {
        appointments = BehaviorSubject.createDefault(new ArrayList<AppointmentsResult>());
        // Retrofit resolves relative endpoint paths against these base URLs, which is why each
        // ends in a slash. The config values are read once here, so later changes to what
        // NetKb.CONFIG returns do not reach either service.
        apiClientV3 = ServiceGenerator.createService(APIClientV3.class, NetKb.CONFIG.HOST()+"/api/v3/", NetKb.CONFIG.LANGUAGE(), NetKb.CONFIG.USER_AGENT(), NetKb.CONFIG.AUTH());
        apiClientV2 = ServiceGenerator.createService(APIClientV2.class, NetKb.CONFIG.HOST()+"/api/v2/", NetKb.CONFIG.LANGUAGE(), NetKb.CONFIG.USER_AGENT(), NetKb.CONFIG.AUTH());
    }

    public static APIClientManager getInstance() {
        return ourInstance;
    }

    /**
     * Registration with a Facebook token. A 2xx body is stored with setLastLogin, and the error
     * body, present only on non-2xx statuses, is parsed into ErrorRegistrationsResult. The
     * listener receives both, so callers must check which one is non-null. Unlike the email
     * overload, the listener is called right away without refreshing the favorites cache, so
     * lastFavoriteVenues keeps whatever it held before.
     */
    public void registrations(final Context ctx, String facebook_token, Boolean marketing, Boolean profilazione, final ResultsErrorListener<SessionsCallResult, ErrorRegistrationsResult> aListener) {

        RegistrationsParameter params = new RegistrationsParameter(facebook_token, marketing, profilazione);
        // No auth token is passed to the registrations endpoint; only the Accept-Language value
        // and the parameters go with the request.
        Call<SessionsCallResult> call = apiClientV3.registrations(HeaderKb.getAcceptLanguage(ctx), params);
        call.enqueue(new Callback<SessionsCallResult>() {
            @Override
            public void onResponse(Call<SessionsCallResult> call, final Response<SessionsCallResult> response) {

                // Runs before the body is inspected, so the server's language header is recorded
                // even when the status is an error.
                HeaderKb.setAcceptLanguageServer(response.headers());

                // Only a 2xx response updates the stored login; a rejected registration leaves
                // UserSingleton's earlier login state untouched.
                if (response.isSuccessful()) {
                    UserSingleton.getInstance(ctx).setLastLogin(ctx, response.body());
                }

                ErrorRegistrationsResult errorRegistrationsResult = null;

                ResponseBody errorResponseBody = response.errorBody();
                // Retrofit fills errorBody only for non-2xx statuses, so for any one response at
                // most one of this branch and the setLastLogin branch above does work. JSON that
                // does not fit ErrorRegistrationsResult either throws, leaving the error null, or
                // yields an object with unset fields.
                if(errorResponseBody!=null){
                    try {
                        errorRegistrationsResult = gson.fromJson(errorResponseBody.charStream(), ErrorRegistrationsResult.class);
                    } catch (Exception e) {

                    }
                }

                // The branch depends on UserSingleton.isLoggedIn(), not on
                // response.isSuccessful(). Its outcome therefore follows whatever login state the
                // singleton holds after the step above. When it passes, analytics identify and
                // push-player registration both use the id of the stored user.
                if (UserSingleton.getInstance(ctx).isLoggedIn()) {
                    new UalaAnalytics(ctx).identify(String.valueOf(UserSingleton.getInstance(ctx).getLastLogin().getUser().getId()), UserSingleton.getInstance(ctx).getTraits(ctx), null);
                    // Fire-and-forget: both callbacks are empty, so the result of the player
                    // registration never affects what the caller of registrations sees.
                    oneSignalPlayers(ctx, String.valueOf(UserSingleton.getInstance(ctx).getLastLogin().getUser().getId()), new ResultsListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {

                        }

                        @Override
                        public void onFailure(Throwable t) {

                        }
                    });
                }
                // Reached for every HTTP response. On a non-2xx status the first argument is null
                // and the parsed error, if any, is the second.
                aListener.onSuccessMT(response.body(), errorRegistrationsResult);

            }

            @Override
            public void onFailure(Call<SessionsCallResult> call, Throwable t) {
                // Transport and conversion failures go to onFailureMT with no isCanceled check, so
                // a canceled call is reported here too.
                aListener.onFailureMT(t);
            }
        });

    }

    /**
     * Registration with email and password. Up to the login check it handles the response exactly
     * like the Facebook overload; the difference is in the logged-in branch below.
     */
    public void registrations(final Context ctx, String email, String first_name, String last_name, String phone, String password, Boolean marketing, Boolean profilazione, final ResultsErrorListener<SessionsCallResult, ErrorRegistrationsResult> aListener) {

        RegistrationsParameter params = new RegistrationsParameter(email, first_name, last_name, phone, password, marketing, profilazione);
        Call<SessionsCallResult> call = apiClientV3.registrations(HeaderKb.getAcceptLanguage(ctx), params);
        call.enqueue(new Callback<SessionsCallResult>() {
            @Override
            public void onResponse(Call<SessionsCallResult> call, final Response<SessionsCallResult> response) {

                HeaderKb.setAcceptLanguageServer(response.headers());

                if (response.isSuccessful()) {
                    UserSingleton.getInstance(ctx).setLastLogin(ctx,response.body());
                }

                ErrorRegistrationsResult errorRegistrationsResult = null;

                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorRegistrationsResult = gson.fromJson(errorResponseBody.charStream(), ErrorRegistrationsResult.class);
                    } catch (Exception e) {

                    }
                }


                if (UserSingleton.getInstance(ctx).isLoggedIn()) {
                    new UalaAnalytics(ctx).identify(String.valueOf(UserSingleton.getInstance(ctx).getLastLogin().getUser().getId()), UserSingleton.getInstance(ctx).getTraits(ctx), null);
                    oneSignalPlayers(ctx, String.valueOf(UserSingleton.getInstance(ctx).getLastLogin().getUser().getId()), new ResultsListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {

                        }

                        @Override
                        public void onFailure(Throwable t) {

                        }
                    });

                    // As sessions and facebookConnections: the caller's callback runs once the
                    // favorites cache is filled or the fetch fails.
                    final ErrorRegistrationsResult finalErrorRegistrationsResult = errorRegistrationsResult;
                    // favoriteVenues calls logout on a non-2xx reply. A registration that just
                    // succeeded can therefore end with the user logged out if the favorites
                    // request is rejected, although aListener still receives the registration
                    // body. favoriteVenues also stays silent when its call is canceled, and in
                    // that case aListener is never reached.
                    favoriteVenues(ctx, new ResultsErrorListener<List<SingleVenueResult>, ErrorResult>() {
                        @Override
                        public void onSuccess(List<SingleVenueResult> singleVenueResults, ErrorResult errorResult) {
                            // The favorites list and its error are dropped on both paths; only the
                            // registration body and its parsed error reach the caller.
                            aListener.onSuccessMT(response.body(), finalErrorRegistrationsResult);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            aListener.onSuccessMT(response.body(), finalErrorRegistrationsResult);
                        }
                    });
                }else{
                    aListener.onSuccessMT(response.body(), errorRegistrationsResult);
                }

            }

            @Override
            public void onFailure(Call<SessionsCallResult> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });

    }

    /**
     * Sends a ProfileParameter with only the phone slot set; the other thirteen arguments are
     * null.
     */
    public void updateProfilePhone(final Context ctx, String phone, final ResultsErrorListener<ProfileResult, ErrorRegistrationsResult> aListener){

        ProfileParameter parameter = new ProfileParameter(null, null, null, phone, null, null, null, null, null, null, null, null, null, null);

        // The token is read from UserSingleton when the request is built, so a later change to the
        // stored token does not alter a request already enqueued.
        Call<ProfileResult> call = apiClientV3.updateProfile(HeaderKb.getAcceptLanguage(ctx),UserSingleton.getInstance(ctx).getAuthToken(),parameter);
        call.enqueue(new Callback<ProfileResult>() {
            @Override
            public void onResponse(Call<ProfileResult> call, Response<ProfileResult> response) {

                HeaderKb.setAcceptLanguageServer(response.headers());

                ProfileResult profileResult = null;
                // On 2xx the returned profile refreshes the stored login through
                // setLastLoginFromProfile and then replaces the stored profile. On an error status
                // neither is touched, and the listener gets a null body plus the parsed
                // ErrorRegistrationsResult.
                if (response.isSuccessful()) {
                    profileResult = response.body();
                    UserSingleton.getInstance(ctx).setLastLoginFromProfile(ctx, profileResult);
                    UserSingleton.getInstance(ctx).setLastProfileResult(ctx, response.body());
                }

                ErrorRegistrationsResult errorRegistrationsResult = null;

                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorRegistrationsResult = gson.fromJson(errorResponseBody.charStream(), ErrorRegistrationsResult.class);
                    } catch (Exception e) {

                    }
                }
                // The listener is called on every HTTP response, so a non-null second argument,
                // not the choice of callback, signals that the update was refused.
                aListener.onSuccessMT(response.body(), errorRegistrationsResult);

            }

            @Override
            public void onFailure(Call<ProfileResult> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });

    }

    /**
     * Asks the server to send a confirmation for the given phone, without an auth token. The body
     * type is Void, so onSuccessMT receives null and runs for every HTTP status, 2xx or not. Only
     * transport failures of calls that were not canceled reach onFailureMT.
     */
    public void confirmationRequest3(final Context ctx, String phone, final ResultsListener<Void> aListener){
        ConfirmationRequestParameter confirmationRequestParameter = new ConfirmationRequestParameter(phone);
        Call<Void> call = apiClientV3.confirmationRequest(HeaderKb.getAcceptLanguage(ctx), confirmationRequestParameter);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {

                // A canceled call is not reported, so the listener gets no callback at all in that
                // case.
                if(!call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Submits a confirmation code together with the current auth token. A 2xx body becomes the new
     * stored login and is passed on. Any other status yields onSuccessMT(null), which is the only
     * sign of a non-2xx reply.
     */
    public void confirmations(final Context ctx, String code, final ResultsListener<SessionsCallResult> aListener){
        ConfirmationsParameter confirmationsParameter = new ConfirmationsParameter(code);
        Call<SessionsCallResult> call = apiClientV3.confirmations(HeaderKb.getAcceptLanguage(ctx), UserSingleton.getInstance(ctx).getAuthToken(), confirmationsParameter);
        call.enqueue(new Callback<SessionsCallResult>() {
            @Override
            public void onResponse(Call<SessionsCallResult> call, Response<SessionsCallResult> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());

                if (response.isSuccessful()) {
                    UserSingleton.getInstance(ctx).setLastLogin(ctx, response.body());
                    aListener.onSuccessMT(response.body());
                }else{
                    // No error body is parsed here, so the caller cannot tell one non-2xx reason
                    // from another.
                    aListener.onSuccessMT(null);
                }
            }
            @Override
            public void onFailure(Call<SessionsCallResult> call, Throwable t) {
                if(!call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Password request on the v2 service, sent without an auth token. As with the other Void
     * calls, onSuccessMT(null) runs for every HTTP status, so the listener cannot distinguish a
     * 2xx reply from an error status.
     */
    public void password(final Context ctx, String email, final ResultsListener<Void> aListener){

        PasswordParameter parameter = new PasswordParameter(email);
        Call<Void> call = apiClientV2.password(HeaderKb.getAcceptLanguage(ctx), parameter);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());

                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if(!call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });

    }

    /**
     * Registers the push player by sending NetKb's app id and player id together with user_id,
     * under the current auth token. The login flows call this with the stored user's id right
     * after login, before the favorites fetch, and ignore the result. The NetKb values are read
     * when this method runs, so a player id set later is only sent on a later call.
     */
    public void oneSignalPlayers(final Context context, String user_id, final ResultsListener<Void> aListener){

        OneSignalPlayerParameter params = new OneSignalPlayerParameter(new OneSignalPlayerParameter.OneSignalPlayerValue(NetKb.ONE_SIGNAL_APP_ID, user_id, NetKb.ONE_SIGNAL_PLAYER_ID));
        Call<Void> call = apiClientV3.oneSignalPlayers(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken(), params);

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if(!call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });

    }

    /**
     * Updates only the notification and profiling flags: the first six slots and the gender slot
     * of ProfileParameter are null, and the seven booleans fill the slots between them. The
     * response is handled the same way as in updateProfilePhone.
     */
    public void updateProfileProfilazione(final Context ctx, Boolean should_receive_email_notifications, Boolean should_receive_sms_notifications, Boolean should_receive_push_notifications, Boolean should_receive_marketing_email_notifications, Boolean should_receive_marketing_sms_notifications, Boolean should_receive_marketing_push_notifications, Boolean profilation_accepted, final ResultsErrorListener<ProfileResult, ErrorRegistrationsResult> aListener){

        ProfileParameter parameter = new ProfileParameter(null, null, null, null, null, null, should_receive_email_notifications, should_receive_sms_notifications, should_receive_push_notifications, should_receive_marketing_email_notifications, should_receive_marketing_sms_notifications, should_receive_marketing_push_notifications, profilation_accepted, null);

        Call<ProfileResult> call = apiClientV3.updateProfile(HeaderKb.getAcceptLanguage(ctx),UserSingleton.getInstance(ctx).getAuthToken(),parameter);
        call.enqueue(new Callback<ProfileResult>() {
            @Override
            public void onResponse(Call<ProfileResult> call, Response<ProfileResult> response) {

                HeaderKb.setAcceptLanguageServer(response.headers());

                ProfileResult profileResult = null;
                if (response.isSuccessful()) {
                    profileResult = response.body();
                    UserSingleton.getInstance(ctx).setLastLoginFromProfile(ctx, profileResult);
                    UserSingleton.getInstance(ctx).setLastProfileResult(ctx, response.body());
                }

                ErrorRegistrationsResult errorRegistrationsResult = null;

                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorRegistrationsResult = gson.fromJson(errorResponseBody.charStream(), ErrorRegistrationsResult.class);
                    } catch (Exception e) {

                    }
                }
                aListener.onSuccessMT(response.body(), errorRegistrationsResult);

            }

            @Override
            public void onFailure(Call<ProfileResult> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });

    }

    /**
     * Logs in with a Facebook token through the same sessions endpoint that the email login uses.
     * The only differences are the parameter and that response.code() is passed to the listener,
     * so callers can branch on the raw HTTP status as well as on the parsed ErrorResult.
     */
    public void facebookConnections(final Context ctx, String token, final ResultsCodeErrorListener<SessionsCallResult, ErrorResult> aListener) {

        SessionsCallParameter params = new SessionsCallParameter(token);
        // No auth token is passed to the sessions endpoint.
        Call<SessionsCallResult> call = apiClientV3.sessions(HeaderKb.getAcceptLanguage(ctx), params);
        call.enqueue(new Callback<SessionsCallResult>() {
            @Override
            public void onResponse(Call<SessionsCallResult> call, final Response<SessionsCallResult> response) {

                HeaderKb.setAcceptLanguageServer(response.headers());

                if (response.isSuccessful()) {
                    UserSingleton.getInstance(ctx).setLastLogin(ctx,response.body());
                }

                ErrorResult errorResult = null;

                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorResult = gson.fromJson(errorResponseBody.charStream(), ErrorResult.class);
                    } catch (Exception e) {

                    }
                }

                // As in the other login paths, this follows UserSingleton's state after
                // setLastLogin, not the status of this response.
                if (UserSingleton.getInstance(ctx).isLoggedIn()) {

                    new UalaAnalytics(ctx).identify(String.valueOf(UserSingleton.getInstance(ctx).getLastLogin().getUser().getId()), UserSingleton.getInstance(ctx).getTraits(ctx), null);
                    oneSignalPlayers(ctx, String.valueOf(UserSingleton.getInstance(ctx).getLastLogin().getUser().getId()), new ResultsListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {

                        }

                        @Override
                        public void onFailure(Throwable t) {

                        }
                    });

                    // Copied into a final local because errorResult is reassigned above and so
                    // cannot be captured by the anonymous listener. The listener's own errorResult
                    // parameter would also shadow it.
                    final ErrorResult finalErrorResult1 = errorResult;
                    favoriteVenues(ctx, new ResultsErrorListener<List<SingleVenueResult>, ErrorResult>() {
                        @Override
                        public void onSuccess(List<SingleVenueResult> singleVenueResults, ErrorResult errorResult) {
                            // response.code() is the status of the sessions call, not of the
                            // favorites call, so the caller sees the login status whichever way
                            // the favorites fetch ends.
                            aListener.onSuccessMT(response.body(), finalErrorResult1, response.code());
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            aListener.onSuccessMT(response.body(), finalErrorResult1, response.code());
                        }
                    });
                }else{
                    aListener.onSuccessMT(response.body(), errorResult, response.code());
                }
            }

            @Override
            public void onFailure(Call<SessionsCallResult> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });

    }

    /**
     * Fetches the user's favorite venues and refreshes lastFavoriteVenues. Any non-2xx status logs
     * the user out through UserSingleton before the listener runs, which is how the login flows
     * that call this can end logged out. A canceled request reports nothing to the listener.
     */
    public void favoriteVenues(final Context ctx, final ResultsErrorListener<List<SingleVenueResult>, ErrorResult> aListener){
        Call<List<SingleVenueResult>> call = apiClientV3.favoriteVenues(HeaderKb.getAcceptLanguage(ctx), UserSingleton.getInstance(ctx).getAuthToken());
        call.enqueue(new Callback<List<SingleVenueResult>>() {
            @Override
            public void onResponse(Call<List<SingleVenueResult>> call, final Response<List<SingleVenueResult>> response) {

                HeaderKb.setAcceptLanguageServer(response.headers());

                // The logout runs before error parsing and before the listener, so listener code
                // already sees the logged-out state.
                if(!response.isSuccessful()){
                    UserSingleton.getInstance(ctx).logout(ctx);
                }

                ErrorResult errorResult = null;

                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorResult = gson.fromJson(errorResponseBody.charStream(), ErrorResult.class);
                    } catch (Exception e) {

                    }
                }else{
                    // errorBody is null exactly when the status is 2xx, so the cache is replaced
                    // only on success. A 2xx reply with no body, such as 204, sets the cache to
                    // null, which isVenueFavorite treats as having no favorites.
                    lastFavoriteVenues = response.body();
                }

                // The listener receives the same list object that is now cached, so changes either
                // side makes to it are visible to the other until deleteFavorite replaces the
                // cache.
                aListener.onSuccessMT(response.body(), errorResult);
            }

            @Override
            public void onFailure(Call<List<SingleVenueResult>> call, Throwable t) {
                if(!call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Deletes a favorite by venue id. On a 2xx reply with a loaded cache, the cache is copied,
     * every entry whose id equals id is removed from the copy, and the copy becomes the cache. The
     * loop iterates the original while removing from the copy, which avoids
     * ConcurrentModificationException. Example: cache ids [3, 7, 9] with id 7 becomes [3, 9], and
     * id 5 leaves [3, 7, 9]. A null cache is left null.
     */
    public void deleteFavorite(final Context context, final Integer id, final ResultsListener<Void> aListener){
        Call<Void> call = apiClientV3.deleteFavorite(HeaderKb.getAcceptLanguage(context),UserSingleton.getInstance(context).getAuthToken(),id);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                HeaderKb.setAcceptLanguageServer(response.headers());

                if(response.isSuccessful() && lastFavoriteVenues!=null){
                    List<SingleVenueResult> lastNewFavoriteVenues = new ArrayList<>(lastFavoriteVenues);
                    for(SingleVenueResult singleVenueResult : lastFavoriteVenues){
                        if(singleVenueResult.getId().equals(id)){
                            lastNewFavoriteVenues.remove(singleVenueResult);
                        }
                    }
                    lastFavoriteVenues = lastNewFavoriteVenues;
                }

                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if(!call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Marks a venue as favorite on the server. On a 2xx reply with a loaded cache, it scans the
     * whole cache for the id and appends a new entry only if none matched. Calling it twice for
     * the same id therefore adds one entry. With a null cache nothing is recorded locally.
     */
    public void setFavorite(final Context context, final Integer id, final ResultsListener<Void> aListener){
        Call<Void> call = apiClientV3.setFavorite(HeaderKb.getAcceptLanguage(context),UserSingleton.getInstance(context).getAuthToken(), new FavoriteParameter(id));
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                HeaderKb.setAcceptLanguageServer(response.headers());

                if(response.isSuccessful() && lastFavoriteVenues!=null){
                    boolean isFavorite = false;
                    for(SingleVenueResult singleVenueResult : lastFavoriteVenues){
                        if(singleVenueResult.getId().equals(id)){
                            isFavorite = true;
                        }
                    }
                    if(!isFavorite){
                        // The new entry has only its id set here. It stands in for the venue until
                        // the next favoriteVenues fetch replaces the whole list.
                        SingleVenueResult newfavorite = new SingleVenueResult();
                        newfavorite.setId(id);
                        // Appends to the existing list object instead of copying it as
                        // deleteFavorite does. A listener that kept the list from favoriteVenues
                        // therefore also sees the new entry, as long as that list is still the
                        // cache.
                        lastFavoriteVenues.add(newfavorite);
                    }
                }

                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if(!call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Looks up an account without an auth token. The listener gets the body, which is null on any
     * non-2xx status. Failures are reported even for canceled calls.
     */
    public void accountLookup(Context ctx, AccountLookupParameter accountLookupParameter, final ResultsListener<AccountLookupResponse> aListener){

        Call<AccountLookupResponse> call = apiClientV3.accountLookup(HeaderKb.getAcceptLanguage(ctx), accountLookupParameter);
        call.enqueue(new Callback<AccountLookupResponse>() {
            @Override
            public void onResponse(Call<AccountLookupResponse> call, Response<AccountLookupResponse> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<AccountLookupResponse> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });

    }

    /**
     * Email and password login, following the same steps as the email registration. A 2xx body is
     * stored, and ErrorResult is parsed from any error body. If UserSingleton then reports a
     * login, the user is identified for analytics, the push player is registered, and
     * favoriteVenues must finish before the listener is called. The listener gets the sessions
     * body and error whichever way that fetch ends, unless the fetch is canceled.
     */
    public void sessions(final Context ctx, String email, String password, final ResultsErrorListener<SessionsCallResult, ErrorResult> aListener){

        SessionsCallParameter params = new SessionsCallParameter(email,password);
        Call<SessionsCallResult> call = apiClientV3.sessions(HeaderKb.getAcceptLanguage(ctx), params);
        call.enqueue(new Callback<SessionsCallResult>() {
            @Override
            public void onResponse(Call<SessionsCallResult> call, final Response<SessionsCallResult> response) {

                HeaderKb.setAcceptLanguageServer(response.headers());

                if (response.isSuccessful()) {
                    UserSingleton.getInstance(ctx).setLastLogin(ctx, response.body());
                }

                ErrorResult errorResult = null;

                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorResult = gson.fromJson(errorResponseBody.charStream(), ErrorResult.class);
                    } catch (Exception e) {

                    }
                }
                if (UserSingleton.getInstance(ctx).isLoggedIn()) {

                    new UalaAnalytics(ctx).identify(String.valueOf(UserSingleton.getInstance(ctx).getLastLogin().getUser().getId()), UserSingleton.getInstance(ctx).getTraits(ctx), null);
                    oneSignalPlayers(ctx, String.valueOf(UserSingleton.getInstance(ctx).getLastLogin().getUser().getId()), new ResultsListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {

                        }

                        @Override
                        public void onFailure(Throwable t) {

                        }
                    });

                    // Copied into a final local for the anonymous listener, since errorResult is
                    // reassigned above and is shadowed by the listener's own parameter.
                    final ErrorResult finalErrorResult1 = errorResult;
                    favoriteVenues(ctx, new ResultsErrorListener<List<SingleVenueResult>, ErrorResult>() {
                        @Override
                        public void onSuccess(List<SingleVenueResult> singleVenueResults, ErrorResult errorResult) {
                            aListener.onSuccessMT(response.body(), finalErrorResult1);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            aListener.onSuccessMT(response.body(), finalErrorResult1);
                        }
                    });
                }else{
                    aListener.onSuccessMT(response.body(), errorResult);
                }

            }

            @Override
            public void onFailure(Call<SessionsCallResult> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });

    }

    /**
     * Returns the shared subject itself. Subscribers get the current list at once and every later
     * list that appointments(...) posts.
     */
    public BehaviorSubject<List<AppointmentsResult>> getAppointments(){
        return appointments;
    }

    /**
     * Loads appointments, limited to UALAAuth.currentVenueGroup when one is set and covering all
     * of the user's appointments otherwise. The callback is built before the endpoint is chosen,
     * so both branches share one response path.
     */
    public void appointments(final Context ctx, final ResultsErrorListener<List<AppointmentsResult>, ErrorResult> aListener){

        Callback<List<AppointmentsResult>> callback = new Callback<List<AppointmentsResult>>() {
            @Override
            public void onResponse(Call<List<AppointmentsResult>> call, Response<List<AppointmentsResult>> response) {

                HeaderKb.setAcceptLanguageServer(response.headers());
                final List<AppointmentsResult> appointmentsResults = response.body();
                // Only a non-null body is published. A failed or empty reply leaves the subject's
                // last list, initially empty, unchanged for subscribers.
                if(appointmentsResults!=null){

                    // onNext is posted to the main looper, so subscribers receive lists on the
                    // main thread whatever thread runs this callback. The post is queued, so the
                    // listener call below may run before subscribers see the new list.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            appointments.onNext(appointmentsResults);
                        }
                    });

                }

                ErrorResult errorResult = null;

                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorResult = gson.fromJson(errorResponseBody.charStream(), ErrorResult.class);
                    } catch (Exception e) {

                    }
                }
                // The listener gets the same list that was posted, or null with a parsed
                // ErrorResult on a non-2xx status.
                aListener.onSuccessMT(response.body(), errorResult);
            }

            @Override
            public void onFailure(Call<List<AppointmentsResult>> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        };
        Call<List<AppointmentsResult>> call = null;
        // currentVenueGroup is read when this method runs, not when the reply arrives, so changing
        // it later does not affect a request already in flight.
        if(UALAAuth.currentVenueGroup!=null) {
            call = apiClientV3.appointmentsVenueGroup(HeaderKb.getAcceptLanguage(ctx), UserSingleton.getInstance(ctx).getAuthToken(), UALAAuth.currentVenueGroup);
        }else{
            call = apiClientV3.appointments(HeaderKb.getAcceptLanguage(ctx), UserSingleton.getInstance(ctx).getAuthToken());
        }
        call.enqueue(callback);
    }

    /**
     * Appointments for one venue. Unlike appointments(...), the result is not pushed into the
     * shared subject and reaches only this listener.
     */
    public void appointmentsVenueId(final Context ctx, String venue_id, final ResultsErrorListener<List<AppointmentsResult>, ErrorResult> aListener){

        Call<List<AppointmentsResult>> call = apiClientV3.appointmentsVenueId(HeaderKb.getAcceptLanguage(ctx), UserSingleton.getInstance(ctx).getAuthToken(), venue_id);
        call.enqueue(new Callback<List<AppointmentsResult>>() {
            @Override
            public void onResponse(Call<List<AppointmentsResult>> call, Response<List<AppointmentsResult>> response) {

                HeaderKb.setAcceptLanguageServer(response.headers());

                ErrorResult errorResult = null;

                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorResult = gson.fromJson(errorResponseBody.charStream(), ErrorResult.class);
                    } catch (Exception e) {

                    }
                }
                aListener.onSuccessMT(response.body(), errorResult);
            }

            @Override
            public void onFailure(Call<List<AppointmentsResult>> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Fetches the profile. A non-2xx status logs the user out, and a 2xx reply is stored with
     * setLastProfileResult. Either way the listener then gets the body, null on error, and the
     * parsed ErrorResult. Failures of a canceled call are not reported.
     */
    public void profile(final Context ctx, final ResultsErrorListener<ProfileResult, ErrorResult> aListener){
        Call<ProfileResult> call = apiClientV3.profile(HeaderKb.getAcceptLanguage(ctx), UserSingleton.getInstance(ctx).getAuthToken());
        call.enqueue(new Callback<ProfileResult>() {
            @Override
            public void onResponse(Call<ProfileResult> call, final Response<ProfileResult> response) {

                HeaderKb.setAcceptLanguageServer(response.headers());

                if(!response.isSuccessful()){
                    UserSingleton.getInstance(ctx).logout(ctx);
                }  else {
                    UserSingleton.getInstance(ctx).setLastProfileResult(ctx, response.body());
                }

                ErrorResult errorResult = null;

                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorResult = gson.fromJson(errorResponseBody.charStream(), ErrorResult.class);
                    } catch (Exception e) {

                    }
                }
                aListener.onSuccessMT(response.body(), errorResult);
            }

            @Override
            public void onFailure(Call<ProfileResult> call, Throwable t) {
                if(call!=null && !call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Fetches the wallet and passes the body and parsed ErrorResult to the listener, with one
     * special case for status 404 handled below. Failures of a canceled call are not reported.
     */
    public void wallets(final Context context, final ResultsErrorListener<WalletResponse, ErrorResult> aListener) {
        Call<WalletResponse> call = apiClientV3.wallet(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken());
        call.enqueue(new Callback<WalletResponse>() {

            @Override
            public void onResponse(Call<WalletResponse> call, final Response<WalletResponse> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                ErrorResult errorResult = null;
                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorResult = gson.fromJson(errorResponseBody.charStream(), ErrorResult.class);
                    } catch (Exception ignored) {

                    }
                }
                WalletResponse walletResponse = response.body();

                // A 404 is treated as an empty wallet: the null body is replaced by a new
                // WalletResponse with a residual amount of 0 cents. The ErrorResult parsed from
                // that 404 is still passed along. Example: 404 gives (wallet with 0, error from
                // body), 500 gives (null, error), and 200 gives (body, null).
                if(response.code()==404){
                    walletResponse = new WalletResponse();
                    walletResponse.setResidualAmountCents(0);
                }
                aListener.onSuccessMT(walletResponse, errorResult);
            }
            @Override
            public void onFailure(Call<WalletResponse> call, Throwable t) {

                if(call!=null && !call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Lists the activated treatment presents. Body and parsed ErrorResult are passed straight
     * through, and a canceled call reports nothing.
     */
    public void treatmentsPresentsActivations(final Context context, final ResultsErrorListener<List<TreatmentsPresentResult>, ErrorResult> aListener) {
        Call<List<TreatmentsPresentResult>> call = apiClientV3.treatmentsPresentsActivations(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken());
        call.enqueue(new Callback<List<TreatmentsPresentResult>>() {

            @Override
            public void onResponse(Call<List<TreatmentsPresentResult>> call, final Response<List<TreatmentsPresentResult>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                ErrorResult errorResult = null;
                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorResult = gson.fromJson(errorResponseBody.charStream(), ErrorResult.class);
                    } catch (Exception ignored) {

                    }
                }
                aListener.onSuccessMT(response.body(), errorResult);
            }
            @Override
            public void onFailure(Call<List<TreatmentsPresentResult>> call, Throwable t) {
                if(call!=null && !call.isCanceled()){
                    aListener.onFailureMT(t);
                }

            }
        });
    }

    /**
     * Same handling as treatmentsPresentsActivations, for the list of sent presents.
     */
    public void treatmentsPresentsSent(final Context context, final ResultsErrorListener<List<TreatmentsPresentResult>, ErrorResult> aListener) {
        Call<List<TreatmentsPresentResult>> call = apiClientV3.treatmentsPresentsSent(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken());
        call.enqueue(new Callback<List<TreatmentsPresentResult>>() {

            @Override
            public void onResponse(Call<List<TreatmentsPresentResult>> call, final Response<List<TreatmentsPresentResult>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                ErrorResult errorResult = null;
                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorResult = gson.fromJson(errorResponseBody.charStream(), ErrorResult.class);
                    } catch (Exception ignored) {

                    }
                }
                aListener.onSuccessMT(response.body(), errorResult);
            }
            @Override
            public void onFailure(Call<List<TreatmentsPresentResult>> call, Throwable t) {
                if(call!=null && !call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Lists the activated marketing promotions. Body and parsed ErrorResult are passed straight
     * through, and a canceled call reports nothing.
     */
    public void marketingPromotionsActivations(final Context context, final ResultsErrorListener<List<MarketingPromotionsResult>, ErrorResult> aListener) {
        Call<List<MarketingPromotionsResult>> call = apiClientV3.marketingPromotionsActivations(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken());
        call.enqueue(new Callback<List<MarketingPromotionsResult>>() {

            @Override
            public void onResponse(Call<List<MarketingPromotionsResult>> call, final Response<List<MarketingPromotionsResult>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                ErrorResult errorResult = null;
                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorResult = gson.fromJson(errorResponseBody.charStream(), ErrorResult.class);
                    } catch (Exception ignored) {

                    }
                }
                aListener.onSuccessMT(response.body(), errorResult);
            }
            @Override
            public void onFailure(Call<List<MarketingPromotionsResult>> call, Throwable t) {
                if(call!=null && !call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Same handling as marketingPromotionsActivations, for the list of sent promotions.
     */
    public void marketingPromotionsSent(final Context context, final ResultsErrorListener<List<MarketingPromotionsResult>, ErrorResult> aListener) {
        Call<List<MarketingPromotionsResult>> call = apiClientV3.marketingPromotionsSent(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken());
        call.enqueue(new Callback<List<MarketingPromotionsResult>>() {

            @Override
            public void onResponse(Call<List<MarketingPromotionsResult>> call, final Response<List<MarketingPromotionsResult>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                ErrorResult errorResult = null;
                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorResult = gson.fromJson(errorResponseBody.charStream(), ErrorResult.class);
                    } catch (Exception ignored) {

                    }
                }
                aListener.onSuccessMT(response.body(), errorResult);
            }
            @Override
            public void onFailure(Call<List<MarketingPromotionsResult>> call, Throwable t) {
                if(call!=null && !call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Returns only the body and parses no error, so a non-2xx status reaches the caller as
     * onSuccessMT(null).
     */
    public void pointsTransactions(final Context context, final ResultsListener<PointsTransactionsResult> aListener) {
        Call<PointsTransactionsResult> call = apiClientV3.pointsTransactions(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken());
        call.enqueue(new Callback<PointsTransactionsResult>() {

            @Override
            public void onResponse(Call<PointsTransactionsResult> call, final Response<PointsTransactionsResult> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }
            @Override
            public void onFailure(Call<PointsTransactionsResult> call, Throwable t) {

                if(call!=null && !call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Changes an existing rating on the v2 service. The raw ResponseBody is never read; the
     * listener only learns whether the status was exactly 200. Example: 200 gives true, while 201,
     * 204 or 422 all give false, even though 201 and 204 are 2xx statuses.
     */
    public void changeAppointmentRatings(final Context context, Integer rating_id, Integer rating, final ResultsListener<Boolean> aListener) {
        Call<ResponseBody> call = apiClientV2.changeAppointmentRatings(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken(), rating_id, new AppointmentRatingsModifyParameter(rating));
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if(response.code()==200){
                    aListener.onSuccessMT(true);
                }else{
                    aListener.onSuccessMT(false);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Edits a review's text by rating id on v2. It passes on the updated Review, or null for any
     * non-2xx status, since no error body is parsed.
     */
    public void changeNewReviews(final Context context, Integer rating_id, String textMessage, final ResultsListener<Review> aListener) {
        Call<Review> call = apiClientV2.changeNewReviews(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken(), rating_id, new NewReviewsPutParameter(textMessage));
        call.enqueue(new Callback<Review>() {

            @Override
            public void onResponse(Call<Review> call, final Response<Review> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }
            @Override
            public void onFailure(Call<Review> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Creates a rating for booking_id on v2, using the same exactly-200 rule as
     * changeAppointmentRatings to produce its boolean.
     */
    public void appointmentRatings(final Context context, Integer booking_id, Integer rating, final ResultsListener<Boolean> aListener) {
        Call<ResponseBody> call = apiClientV2.appointmentRatings(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken(), new AppointmentRatingsParameter(booking_id, rating));
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if(response.code()==200){
                    aListener.onSuccessMT(true);
                }else{
                    aListener.onSuccessMT(false);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Posts a new review keyed by booking_token rather than a numeric id. The Review body is
     * passed on, and it is null on non-2xx statuses.
     */
    public void newReviews(final Context context, String booking_token, String textMessage, final ResultsListener<Review> aListener) {
        Call<Review> call = apiClientV2.newReviews(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken(), new NewReviewsPostParameter(booking_token, textMessage));
        call.enqueue(new Callback<Review>() {

            @Override
            public void onResponse(Call<Review> call, final Response<Review> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }
            @Override
            public void onFailure(Call<Review> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * Full profile update in which the caller supplies all fourteen fields, in the same order as
     * ProfileParameter takes them. The response is handled as in updateProfilePhone: on 2xx both
     * the stored login and the stored profile are refreshed.
     */
    public void updateProfile(final Context ctx, String email, String first_name, String last_name, String phone, String address, String birthdate, Boolean should_receive_email_notifications, Boolean should_receive_sms_notifications, Boolean should_receive_push_notifications, Boolean should_receive_marketing_email_notifications, Boolean should_receive_marketing_sms_notifications, Boolean should_receive_marketing_push_notifications, Boolean profilation_accepted, String gender, final ResultsErrorListener<ProfileResult, ErrorRegistrationsResult> aListener){

        ProfileParameter parameter = new ProfileParameter(email, first_name, last_name, phone, address, birthdate, should_receive_email_notifications, should_receive_sms_notifications, should_receive_push_notifications, should_receive_marketing_email_notifications, should_receive_marketing_sms_notifications, should_receive_marketing_push_notifications, profilation_accepted, gender);

        Call<ProfileResult> call = apiClientV3.updateProfile(HeaderKb.getAcceptLanguage(ctx),UserSingleton.getInstance(ctx).getAuthToken(),parameter);
        call.enqueue(new Callback<ProfileResult>() {
            @Override
            public void onResponse(Call<ProfileResult> call, Response<ProfileResult> response) {

                HeaderKb.setAcceptLanguageServer(response.headers());

                ProfileResult profileResult = null;
                if (response.isSuccessful()) {
                    profileResult = response.body();
                    UserSingleton.getInstance(ctx).setLastLoginFromProfile(ctx,profileResult);
                    UserSingleton.getInstance(ctx).setLastProfileResult(ctx,response.body());
                }

                ErrorRegistrationsResult errorRegistrationsResult = null;

                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorRegistrationsResult = gson.fromJson(errorResponseBody.charStream(), ErrorRegistrationsResult.class);
                    } catch (Exception e) {

                    }
                }
                aListener.onSuccessMT(response.body(), errorRegistrationsResult);

            }

            @Override
            public void onFailure(Call<ProfileResult> call, Throwable t) {

                aListener.onFailureMT(t);

            }
        });

    }

    /**
     * Password change using ProfileParameter's three-argument constructor. Unlike the other
     * profile updates, a 2xx reply only replaces the stored profile and does not call
     * setLastLoginFromProfile.
     */
    public void updateProfile(final Context ctx, String password, String password_confirmation, String current_password, final ResultsErrorListener<ProfileResult, ErrorRegistrationsResult> aListener){

        ProfileParameter parameter = new ProfileParameter(password, password_confirmation, current_password);

        Call<ProfileResult> call = apiClientV3.updateProfile(HeaderKb.getAcceptLanguage(ctx),UserSingleton.getInstance(ctx).getAuthToken(),parameter);
        call.enqueue(new Callback<ProfileResult>() {
            @Override
            public void onResponse(Call<ProfileResult> call, Response<ProfileResult> response) {

                HeaderKb.setAcceptLanguageServer(response.headers());

                ProfileResult profileResult = null;
                if (response.isSuccessful()) {
                    profileResult = response.body();
                    UserSingleton.getInstance(ctx).setLastProfileResult(ctx,response.body());
                }

                ErrorRegistrationsResult errorRegistrationsResult = null;

                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorRegistrationsResult = gson.fromJson(errorResponseBody.charStream(), ErrorRegistrationsResult.class);
                    } catch (Exception e) {

                    }
                }
                aListener.onSuccessMT(response.body(), errorRegistrationsResult);

            }

            @Override
            public void onFailure(Call<ProfileResult> call, Throwable t) {

                aListener.onFailureMT(t);

            }
        });

    }

    /**
     * Deletes the profile. Every HTTP status reaches onSuccessMT(null) because the body is Void.
     * Nothing here touches UserSingleton, so the stored login remains after deletion unless the
     * caller clears it.
     */
    public void deleteProfile(final Context ctx, final ResultsListener<Void> aListener){
        Call<Void> call = apiClientV3.deleteProfile(HeaderKb.getAcceptLanguage(ctx), UserSingleton.getInstance(ctx).getAuthToken());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                aListener.onFailureMT(t);
            }
        });
    }

    /**
     * convertIntoCreditRequest.getTreatmentsPresent() must be non-null, because its id is read to
     * build the path before the call exists. The same request object is also sent as the body. On
     * reply the listener gets a null Void body plus the parsed ErrorResult, so a non-null error is
     * the only sign that the conversion was refused.
     */
    public void convertIntoCredit(final Context context, ConvertIntoCreditRequest convertIntoCreditRequest, final ResultsErrorListener<Void, ErrorResult> aListener) {
        Call<Void> call = apiClientV3.convertIntoCredit(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken(), convertIntoCreditRequest.getTreatmentsPresent().getId(), convertIntoCreditRequest);

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, final Response<Void> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                ErrorResult errorResult = null;
                ResponseBody errorResponseBody = response.errorBody();
                if(errorResponseBody!=null){
                    try {
                        errorResult = gson.fromJson(errorResponseBody.charStream(), ErrorResult.class);
                    } catch (Exception ignored) {

                    }
                }
                aListener.onSuccessMT(response.body(), errorResult);
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if(call!=null && !call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Redeems a gift card code. Unlike most methods here, a non-2xx status goes to onFailureMT as
     * an APIThrowable built from the status code, so onSuccessMT only ever sees a 2xx body.
     * Example: a 404 reply produces onFailureMT(new APIThrowable(404)).
     */
    public void giftCardRedeem(final Context context, String giftCardCode, final ResultsListener<GiftCardRedeemResult> aListener) {
        Call<GiftCardRedeemResult> call = apiClientV3.giftCardRedeem(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken(), new GiftCardRedeemParameter(giftCardCode));
        call.enqueue(new Callback<GiftCardRedeemResult>() {

            @Override
            public void onResponse(Call<GiftCardRedeemResult> call, final Response<GiftCardRedeemResult> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if(response.isSuccessful()){
                    aListener.onSuccessMT(response.body());
                }else{
                    // errorBody is not read here, so the caller receives only the status code and
                    // none of the server's error details.
                    aListener.onFailureMT(new APIThrowable(response.code()));
                }
            }
            @Override
            public void onFailure(Call<GiftCardRedeemResult> call, Throwable t) {

                if(call!=null && !call.isCanceled()){
                    aListener.onFailureMT(t);
                }

            }
        });
    }

    /**
     * Lists orders with the same split as giftCardRedeem: a 2xx body goes to onSuccessMT, and any
     * other status arrives as an APIThrowable carrying the code.
     */
    public void orders(final Context context, final ResultsListener<List<Order>> aListener) {
        Call<List<Order>> call = apiClientV3.orders(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken());
        call.enqueue(new Callback<List<Order>>() {

            @Override
            public void onResponse(Call<List<Order>> call, final Response<List<Order>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if(response.isSuccessful()){
                    aListener.onSuccessMT(response.body());
                }else{
                    aListener.onFailureMT(new APIThrowable(response.code()));
                }
            }
            @Override
            public void onFailure(Call<List<Order>> call, Throwable t) {
                if(call!=null && !call.isCanceled()){
                    aListener.onFailureMT(t);
                }

            }
        });
    }

    /**
     * Fetches one order by id, with the same split as orders. The fully qualified type is needed
     * because the imported Order from the orders package has the same simple name.
     */
    public void order(final Context context, Integer id, final ResultsListener<com.evvovel.auth.net.model.ecommerce.order.Order> aListener) {
        Call<com.evvovel.auth.net.model.ecommerce.order.Order> call = apiClientV3.order(HeaderKb.getAcceptLanguage(context), UserSingleton.getInstance(context).getAuthToken(), id);
        call.enqueue(new Callback<com.evvovel.auth.net.model.ecommerce.order.Order>() {

            @Override
            public void onResponse(Call<com.evvovel.auth.net.model.ecommerce.order.Order> call, final Response<com.evvovel.auth.net.model.ecommerce.order.Order> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                if(response.isSuccessful()){
                    aListener.onSuccessMT(response.body());
                }else{
                    aListener.onFailureMT(new APIThrowable(response.code()));
                }
            }
            @Override
            public void onFailure(Call<com.evvovel.auth.net.model.ecommerce.order.Order> call, Throwable t) {
                if(call!=null && !call.isCanceled()){
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * Answers from the local cache only, with no network call. It returns false when UserSingleton
     * reports no login or the cache is null; otherwise it returns true if any cached entry has
     * this id. The loop keeps scanning after a match, so the cost is linear in the cache size
     * either way. Placeholder entries added by setFavorite count as favorites.
     */
    public boolean isVenueFavorite(Context context, Integer id){
        boolean isFavorite = false;
        if(UserSingleton.getInstance(context).isLoggedIn() && lastFavoriteVenues!=null) {
            for(SingleVenueResult singleVenueResult : lastFavoriteVenues){
                if(singleVenueResult.getId().equals(id)){
                    isFavorite = true;
                }
            }
        }
        return isFavorite;
    }

}

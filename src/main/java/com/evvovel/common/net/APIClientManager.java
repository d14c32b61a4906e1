/*
 * Single entry point for the app's network calls. It builds two Retrofit services against the
 * configured host's /api/v3/ and /api/v2/ paths, and wraps each endpoint in a method that enqueues
 * the request and reports through a listener that runs on the main thread. Every request takes its
 * Accept-Language from HeaderKb, and every response hands its headers back to HeaderKb so the
 * server's Content-Language can feed later requests. Available areas are stored as JSON with a
 * fetch time in tray AppPreferences and served from there when present; domain data is kept in a
 * static field once fetched.
 */
package com.evvovel.common.net;

import android.content.Context;

import com.google.gson.Gson;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.availableAreas.AvailableAreasCallResult;
import com.evvovel.common.model.domainData.DomainDataResult;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.model.staff.StaffMember;
import com.evvovel.common.model.venues.NewReviewsResult;
import com.evvovel.common.model.venues.NewReviewsWithInfo;

import java.util.List;

import net.grandcentrix.tray.AppPreferences;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIClientManager {

    /**
     * Created eagerly when the class loads, so NetKb.CONFIG must be set before getInstance is
     * first called, since the constructor dereferences it.
     */
    private static final APIClientManager ourInstance = new APIClientManager();
    /**
     * Static so that a new availableAreas fetch can cancel one still in flight; the cancelled
     * call's onFailure sees isCanceled and stays silent, so only the latest request reports.
     */
    private static Call<List<AvailableAreasCallResult>> callAvailableAreas;

    private static final String AVAILABLE_AREAS_KEY = "COMMON_AVAILABLE_AREAS_KEY";
    private static final String DOMAIN_DATA_KEY = "COMMON_DOMAIN_DATA_KEY";
    /**
     * In-memory copy filled by domainData() or setDomainData; while it is null, domainData() goes
     * to the network.
     */
    private static DomainDataResult domainData;
    private static Gson gson = new Gson();
    /**
     * Sent as per_page on every newReviews request.
     */
    public static int REVIEWS_PER_PAGE = 30;


    private APIClientV3 apiClientV3;
    private APIClientV2 apiClientV2;

    public static APIClientManager getInstance() {
        return ourInstance;
    }

    private APIClientManager() {
        // Both services share the config's language, user agent and auth, and differ only in the
        // base path appended to HOST.
        apiClientV3 = ServiceGenerator.createService(APIClientV3.class, NetKb.CONFIG.HOST() + "/api/v3/", NetKb.CONFIG.LANGUAGE(), NetKb.CONFIG.USER_AGENT(), NetKb.CONFIG.AUTH());
        apiClientV2 = ServiceGenerator.createService(APIClientV2.class, NetKb.CONFIG.HOST() + "/api/v2/", NetKb.CONFIG.LANGUAGE(), NetKb.CONFIG.USER_AGENT(), NetKb.CONFIG.AUTH());
    }

    /**
     * Reads the JSON written by setAvailableAreas and returns null when nothing is stored; the
     * entry's age is not checked here, so callers use isOld on the result.
     */
    public DataCacheAvailableAreas getAvailableAreas(Context context) {
        AppPreferences appPreferences = new AppPreferences(context);
        String availableAreas = appPreferences.getString(AVAILABLE_AREAS_KEY, null);
        if (availableAreas != null) {
            return new Gson().fromJson(availableAreas, DataCacheAvailableAreas.class);
        }
        return null;
    }

    /**
     * Stamps the list with the current time so DataCacheAvailableAreas.isOld can later measure its
     * age.
     */
    private void setAvailableAreas(Context context, List<AvailableAreasCallResult> availableAreasCallResult) {
        long lCurrentTimestamp = System.currentTimeMillis();
        AppPreferences appPreferences = new AppPreferences(context);
        DataCacheAvailableAreas dataCacheAvailableAreas = new DataCacheAvailableAreas(availableAreasCallResult, lCurrentTimestamp);
        appPreferences.put(AVAILABLE_AREAS_KEY, new Gson().toJson(dataCacheAvailableAreas));
    }

    /**
     * Prefers the in-memory value. When that is null it parses the stored JSON on each call
     * without writing it back to the field, and returns null when neither exists.
     */
    public DomainDataResult getDomainData(Context context) {
        if (domainData == null) {
            AppPreferences appPreferences = new AppPreferences(context);
            String domainDataS = appPreferences.getString(DOMAIN_DATA_KEY, null);
            if (domainDataS != null) {
                return new Gson().fromJson(domainDataS, DomainDataResult.class);
            }
        }
        return domainData;
    }

    private void setDomainData(Context context, DomainDataResult domainData) {
        AppPreferences appPreferences = new AppPreferences(context);
        appPreferences.put(DOMAIN_DATA_KEY, new Gson().toJson(domainData));
        APIClientManager.domainData = domainData;
    }


    /**
     * Serves the stored areas when any exist. Otherwise it fetches them, stores them with a
     * timestamp and delivers them re-read from storage, so both paths give the listener the same
     * cached shape.
     */
    public void availableAreas(final Context context, final ResultsListener<DataCacheAvailableAreas> aListener) {
        if (getAvailableAreas(context) == null) {
            if (callAvailableAreas != null) {
                callAvailableAreas.cancel();
            }
            callAvailableAreas = apiClientV3.availableAreas(HeaderKb.getAcceptLanguage(context));
            callAvailableAreas.enqueue(new Callback<List<AvailableAreasCallResult>>() {
                @Override
                public void onResponse(Call<List<AvailableAreasCallResult>> call, Response<List<AvailableAreasCallResult>> response) {
                    // A null body, for example on an HTTP error status, is reported as a failure
                    // with a null Throwable.
                    if (response.body() != null) {
                        HeaderKb.setAcceptLanguageServer(response.headers());
                        setAvailableAreas(context, response.body());
                        aListener.onSuccessMT(getAvailableAreas(context));
                    } else {
                        aListener.onFailureMT(null);
                    }
                }

                @Override
                public void onFailure(Call<List<AvailableAreasCallResult>> call, Throwable t) {
                    if (call != null && !call.isCanceled())
                        aListener.onFailureMT(t);
                }
            });
        } else
            aListener.onSuccessMT(getAvailableAreas(context));
    }



    /**
     * The response body is stored as it comes: on an error status it is null, the listener
     * receives null as a success, and the field stays null, so the next call fetches again.
     */
    public void domainData(final Context context, final ResultsListener<DomainDataResult> aListener) {
        if (domainData == null) {
            Call<DomainDataResult> call = apiClientV3.domainData(HeaderKb.getAcceptLanguage(context));
            call.enqueue(new Callback<DomainDataResult>() {
                @Override
                public void onResponse(Call<DomainDataResult> call, Response<DomainDataResult> response) {
                    HeaderKb.setAcceptLanguageServer(response.headers());
                    domainData = response.body();
                    aListener.onSuccessMT(domainData);
                }

                @Override
                public void onFailure(Call<DomainDataResult> call, Throwable t) {
                    if (call != null && !call.isCanceled())
                        aListener.onFailureMT(t);
                }
            });
        } else
            aListener.onSuccessMT(domainData);
    }

    /**
     * Both outcomes of a completed exchange go through onSuccessMT: on success the body with a
     * null error; on an error status a null body with the error body parsed as ErrorResult, which
     * is null if absent or unparseable. onFailureMT is used only for transport failures, including
     * cancelled calls.
     */
    public void appointments(final Context context, final String auth, final String bookingToken, final ResultsErrorListener<List<AppointmentsResult>, ErrorResult> aListener) {
        Call<List<AppointmentsResult>> call = apiClientV3.appointments(HeaderKb.getAcceptLanguage(context), auth, bookingToken);
        call.enqueue(new Callback<List<AppointmentsResult>>() {
            @Override
            public void onResponse(Call<List<AppointmentsResult>> call, Response<List<AppointmentsResult>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                ErrorResult errorResult = null;
                ResponseBody responseBody = response.errorBody();
                if (responseBody != null) {
                    try {
                        errorResult = gson.fromJson(responseBody.charStream(), ErrorResult.class);
                    } catch (Exception e) {
                        errorResult = null;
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
     * Requests one page of a venue's reviews, REVIEWS_PER_PAGE per page and optionally filtered by
     * rating. It pairs the list with the X-Total and X-Per-Page header values as raw strings,
     * which are null when the server omits them.
     */
    public void newReviews(final Context context, final Integer venueId, final Integer page, final Integer rating, final ResultsListener<NewReviewsWithInfo> aListener) {

        Call<List<NewReviewsResult>> call = apiClientV2.newReviews(HeaderKb.getAcceptLanguage(context), venueId, page, REVIEWS_PER_PAGE, rating);
        call.enqueue(new Callback<List<NewReviewsResult>>() {
            @Override
            public void onResponse(Call<List<NewReviewsResult>> call, Response<List<NewReviewsResult>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());

                String total = response.headers().get("X-Total");
                String perPage = response.headers().get("X-Per-Page");

                aListener.onSuccessMT(new NewReviewsWithInfo(response.body(), total, perPage));
            }

            @Override
            public void onFailure(Call<List<NewReviewsResult>> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

    /**
     * The body is passed on as a success even when it is null on an error status; failures of
     * cancelled calls are not reported.
     */
    public void staffMember(final Context context, final Integer venueId, final ResultsListener<List<StaffMember>> aListener) {

        apiClientV3.staffMembers(HeaderKb.getAcceptLanguage(context), venueId).enqueue(new Callback<List<StaffMember>>() {
            @Override
            public void onResponse(Call<List<StaffMember>> call, Response<List<StaffMember>> response) {
                HeaderKb.setAcceptLanguageServer(response.headers());
                aListener.onSuccessMT(response.body());
            }

            @Override
            public void onFailure(Call<List<StaffMember>> call, Throwable t) {
                if (!call.isCanceled()) {
                    aListener.onFailureMT(t);
                }
            }
        });
    }

}

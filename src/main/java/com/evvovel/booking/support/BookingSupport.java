/*
 * Opens the booking screen for one venue after three chained requests: venue details, then that
 * venue's treatments, then its marketing promotions. Each request starts only from the previous
 * one's success handler, and a null venue or a null treatment list ends the chain with
 * onFailureMT(null). On full success the promotions are split by type and the shared booking state
 * in Glue and BottomSheetGlue is reset and refilled. The venue view is then tracked, the booking
 * graph is shown modally, and only after that is onSuccessMT(null) called.
 */
package com.evvovel.booking.support;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.fragment.booking.data.Booking2020Args;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.kb.tracker.Tracker;
import com.evvovel.booking.kb.tracker.data.TrackingData;
import com.evvovel.booking.kb.tracker.data.TrackingType;
import com.evvovel.booking.net.RESTClient.APIClientManager;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.booking.support.model.StartBookingParameter;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;
import com.evvovel.common.net.ResultsListener;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BookingSupport {

    /**
     * aListener hears at most one outcome: a failed request passes its throwable on, while a null
     * venue or treatment list passes null.
     */
    public static void startWith(BaseFragment fragment, StartBookingParameter parameter, ResultsListener<Void> aListener) {

        fragment.isReady(new ActivityContextCallable() {

            @Override
            public void call(Activity activity, Context context) {
                // Only this first request uses the parameter's venue id; the later requests use
                // the id from the returned venue.
                APIClientManager.getInstance(context).singleVenues(parameter.getVenueId(), new ResultsListener<SingleVenueResult>() {
                    @Override
                    public void onSuccess(final SingleVenueResult result) {
                        if (result != null) {
                            // The venue id from the first response is passed to the treatments
                            // request as a string.
                            APIClientManager.getInstance(context).venueTreatments(String.valueOf(result.getId()), new ResultsListener<List<VenueTreatment>>() {

                                @Override
                                public void onSuccess(List<VenueTreatment> resultList) {
                                    // Goes back through isReady, so the promotions request and the
                                    // UI work below use the context that isReady supplies after
                                    // the treatments response, not the one from the start of the
                                    // chain.
                                    fragment.isReady(new ActivityContextCallable() {
                                        @Override
                                        public void call(Activity activity, Context context) {
                                            // An empty treatment list still continues; only null
                                            // counts as failure.
                                            if (resultList != null) {
                                                APIClientManager.getInstance(context).getMarketingPromotions(result.getId(), new ResultsListener<List<GetMarketingPromotionsResult>>() {
                                                    @Override
                                                    public void onSuccess(List<GetMarketingPromotionsResult> _getMarketingPromotionsResult) {
                                                        //divisione marketing promotions per tipo
                                                        List<GetMarketingPromotionsResult> bundleDiscounts = new ArrayList<>();
                                                        List<GetMarketingPromotionsResult> prepaidCredits = new ArrayList<>();
                                                        List<GetMarketingPromotionsResult> subscriptionBundles = new ArrayList<>();
                                                        // A null or empty promotions response leaves all
                                                        // three lists empty, and the booking still opens.
                                                        if (_getMarketingPromotionsResult != null && _getMarketingPromotionsResult.size() > 0) {
                                                            for (GetMarketingPromotionsResult r : _getMarketingPromotionsResult) {
                                                                // Type names are compared ignoring case, so
                                                                // "Bundle_Discount" lands in bundleDiscounts. A null
                                                                // or unknown type is dropped, and each list keeps
                                                                // the server's order.
                                                                if (r.getMarketingPromotionType() != null && r.getMarketingPromotionType().equalsIgnoreCase("bundle_discount")) {
                                                                    bundleDiscounts.add(r);
                                                                }
                                                                if (r.getMarketingPromotionType() != null && r.getMarketingPromotionType().equalsIgnoreCase("prepaid_credit")) {
                                                                    prepaidCredits.add(r);
                                                                }
                                                                if (r.getMarketingPromotionType() != null && r.getMarketingPromotionType().equalsIgnoreCase("subscription_bundle")) {
                                                                    subscriptionBundles.add(r);
                                                                }
                                                            }
                                                        }

                                                        // Clearing before init drops any earlier booking's
                                                        // treatment data, so the new flow starts from this
                                                        // venue alone.
                                                        Glue.getInstance().clearBookingTreatmentData(context);
                                                        Glue.getInstance().initBookingTreatmentData(context, result.getId(), true, null);
                                                        Glue.getInstance().setShouldShowContinueButtonInVenuePage(false);
                                                        BottomSheetGlue.mutableSelectedVenueTreatment = null;
                                                        // A new LiveData instance replaces the old one, so
                                                        // observers still attached to the previous instance
                                                        // see no selections from this flow.
                                                        BottomSheetGlue.mutableSelectedBundle = new MutableLiveData<>();

                                                        // Built after the reset above, so the stored args
                                                        // are the only booking state for this venue; the
                                                        // three promotion lists go in as separate arguments.
                                                        Booking2020Args args = new Booking2020Args(result, resultList, null, false, null, false, bundleDiscounts, prepaidCredits, subscriptionBundles);
                                                        Glue.getInstance().setBooking2020Args(context, args);

                                                        // Records the venue in the tracker before the
                                                        // booking graph opens.
                                                        TrackingData trackingData = new TrackingData(TrackingType.VENUE, result.getId(), result.getName(), result.getRatingValue(), result.getReviewsCount(), result.getAddress(), result.getTown(), result.getFormattedZone(), result.getZoneId(), result.getListingImageUrl(), null, null, null, null, result.getLatitude(), result.getLongitude(), result.getFeaturedLevelArea(), result.getFeaturedLevelZone(), result.getFeatured(), result.getFeaturedLevel(), null, null, null);
                                                        Tracker.getInstance().add(context, trackingData);

                                                        // The graph is shown before aListener is told of
                                                        // success.
                                                        fragment.modalFragment(R.id.uala_booking2020_graph);

                                                        aListener.onSuccessMT(null);
                                                    }

                                                    @Override
                                                    public void onFailure(Throwable throwable) {
                                                        // A promotions failure stops the flow before any
                                                        // shared state is reset.
                                                        aListener.onFailureMT(throwable);
                                                    }
                                                });
                                            } else {
                                                aListener.onFailureMT(null);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    aListener.onFailureMT(throwable);
                                }
                            });
                        } else {
                            aListener.onFailureMT(null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        aListener.onFailureMT(throwable);
                    }
                });
            }
        });

    }
}

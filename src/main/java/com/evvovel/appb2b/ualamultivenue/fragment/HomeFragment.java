/*
 * Builds the Home tab's list: a venue header, then the next booking, a summary of the most recent
 * past booking with a rebook button, or a no-booking prompt. onViewCreated loads the cached venue,
 * seeds lastAppointments from AppointmentsCache, and requests fresh appointments for that venue.
 * Both the reply and each location update call updateList, which rebuilds through getList.
 * goBooking and rebook run the same chain of three requests (venue, treatments, promotions), then
 * reset shared Glue and BottomSheetGlue state and open the booking graph modally. getList reads
 * venue, so it depends on onViewCreated having set it.
 */
package com.evvovel.appb2b.ualamultivenue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.data.HomeVenueFixedImageValue;
import com.evvovel.appb2b.ualamultivenue.adapter.data.VenueTransitionNameValue;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomeAppointmentDay;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomeAppointmentRebook;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomeAppointmentReview;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomeAppointmentReviewSeparator;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomeNextBooking;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomeNoBooking;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomePrevBooking;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomeVenueFixedImage;
import com.evvovel.appb2b.ualamultivenue.component.TabBar;
import com.evvovel.appb2b.ualamultivenue.fragment.support.TabBarBridgeDefaultMListFragment;
import com.evvovel.appb2b.ualamultivenue.kb.AppointmentsCache;
import com.evvovel.appb2b.ualamultivenue.kb.AppointmentsCacheValue;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCache;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCacheVenues;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.booking.androidx.fragment.booking.data.Booking2020Args;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.booking.androidx.fragment.ecommerce.glue.FlutterGlue;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.kb.tracker.data.TrackingTreatmentStaffData;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.GpsKb;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.appointments.Appointment;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.availableAreas.AvailableAreasCallResult;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;
import com.evvovel.common.model.venues.VenuesCallVenue;
import com.evvovel.common.net.APIClientManager;
import com.evvovel.common.net.DataCacheAvailableAreas;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.NoTextProgressDialog;
import com.evvovel.common.utils.DataManager;
import com.evvovel.common.utils.DateUtils;

import icepick.State;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends TabBarBridgeDefaultMListFragment {

    public final static String ARG_TRANSITION = "ARG_TRANSITION";

    /**
     * Kept across recreation by the Icepick injector and handed to the header item on each
     * rebuild.
     */
    @State
    VenueTransitionNameValue transitionName;

    /**
     * Created at most once, in onViewCreated, and disposed in onDestroy, so it outlives view
     * recreations.
     */
    private Disposable locationDisposable;

    /**
     * The same instance is cleared and refilled on each getList call and returned each time.
     */
    private ArrayList<AdapterDataGenericElement> mList = new ArrayList<>();

    /**
     * Holds null until either the shared cache matches this venue or the request returns; while
     * null, a logged-in user only gets the no-booking prompt.
     */
    private List<AppointmentsResult> lastAppointments;

    private VenuesCallVenue venue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilds mList in a fixed order: the header is always first, followed by exactly one of next
     * booking, previous booking or no-booking. When there is no context, nothing is cleared and
     * the previous contents are returned unchanged.
     */
    @Override
    protected List<AdapterDataGenericElement> getList() {
        if (getContext() != null) {
            // Clearing is required because mList is reused; without it, every rebuild would append
            // a second copy of every item.
            mList.clear();

            DataCacheVenues dataCacheVenues = new DataCache().getVenues(getContext());
            DataCacheAvailableAreas dataCacheAvailableAreas = APIClientManager.getInstance().getAvailableAreas(getContext());

            // The area can be null when no area matches; the null checks on the next line then
            // pass null coordinates to the distance call.
            AvailableAreasCallResult availableAreasCallResult = DataManager.getAreaWithId(venue.getAreaId(), dataCacheAvailableAreas.getAvailableAreasCallResult());

            String distanceString = String.valueOf(GpsKb.getDistanceString(getContext(), venue.getLatitude(), venue.getLongitude(), availableAreasCallResult != null ? availableAreasCallResult.getCoords().getLatitude() : null, availableAreasCallResult != null ? availableAreasCallResult.getCoords().getLongitude() : null));

            // The first listener opens venue selection as a modal, and the second pushes the
            // gallery with the home toolbar position. The final flag is true only when the venue
            // cache holds more than one venue.
            mList.add(new AdapterDataHomeVenueFixedImage(new HomeVenueFixedImageValue(R.drawable.splash_logo, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    modalFragment(R.id.selezionaSaloneFragment);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ARG_TOOLBAR_POS", getToolbarInitPosition());
                    pushFragment(R.id.galleryFragment, bundle);
                }
            }, transitionName, dataCacheVenues.getVenuesCallResult().getVenues().size() > 1)));

            // Set by whichever booking section is added; if it stays false, the no-booking item is
            // appended instead.
            boolean isDone = false;
            if (UserSingleton.getInstance(getContext()).isLoggedIn()) {
                if (lastAppointments != null) {
                    // An upcoming booking takes priority: when one is found, the past-booking
                    // block below is skipped.
                    AppointmentsResult resultValue = DataManager.getClosestValidAppointmentResult(lastAppointments);
                    if (resultValue != null) {
                        isDone = true;
                        mList.add(new AdapterDataHomeNextBooking(resultValue));
                    }
                    if (!isDone) {
                        //display last booked
                        AppointmentsResult appointmentsResult = DataManager.getFirstValidAppointmentResult(lastAppointments);
                        if (appointmentsResult != null) {
                            isDone = true;

                            // The nested items go inside a single AdapterDataHomePrevBooking: 20
                            // padding, the date, 16 padding, the reviews, 10 padding, the rebook
                            // button and 20 padding.
                            List<AdapterDataGenericElement> list = new ArrayList<>();

                            list.add(new AdapterDataPadding(20));

                            list.add(new AdapterDataHomeAppointmentDay(DateUtils.getDateddMMMForString(appointmentsResult.getDate())));

                            // separators go between reviews, not before the first one
                            boolean shouldDisplaySeparator = false;
                            list.add(new AdapterDataPadding(16));
                            for (Appointment appointment : appointmentsResult.getAppointments()) {
                                // Only appointments whose state number is at most MISSED are
                                // listed; rebook applies the same filter, so the treatments
                                // rebooked match the reviews shown. For example, with A and C
                                // passing and B not, the items are review A, pad, separator, pad,
                                // review C, pad.
                                if (appointment.getStateAsInt() <= Appointment.MISSED) {
                                    if (shouldDisplaySeparator) {
                                        list.add(new AdapterDataHomeAppointmentReviewSeparator());
                                        list.add(new AdapterDataPadding(10));
                                    }

                                    list.add(new AdapterDataHomeAppointmentReview(appointment));
                                    list.add(new AdapterDataPadding(10));

                                    shouldDisplaySeparator = true;
                                }
                            }

                            list.add(new AdapterDataPadding(10));
                            // The listener captures this appointmentsResult, so rebooking uses the
                            // result shown even after later rebuilds.
                            list.add(new AdapterDataHomeAppointmentRebook(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    rebook(appointmentsResult);
                                }
                            }));

                            list.add(new AdapterDataPadding(20));

                            mList.add(new AdapterDataHomePrevBooking(list));
                        }
                    }
                }
            }
            // This branch also covers logged-out users and the case where lastAppointments is
            // still null.
            if (!isDone) {
                mList.add(new AdapterDataHomeNoBooking(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goBooking();
                    }
                }));
            }
        }

        return mList;
    }

    /**
     * Starts a new booking at the cached venue. It needs both a view and a context; otherwise it
     * does nothing. A progress dialog covers the three chained requests.
     */
    private void goBooking() {
        if (getView() != null && getContext() != null) {

            final String netError_ = getContext().getString(R.string.problemi_di_comunicazione);
            // Every failure callback, and the missing-treatments case, dismisses this dialog and
            // posts netError_ to ErrorKb.errorSubject.
            final NoTextProgressDialog load = NoTextProgressDialog.show(getContext(), null, null);
            String venueId = String.valueOf(new DataCache().getVenue(getContext()).getId());

            // The requests run in sequence: the venue details supply the id for the treatments
            // request, and the same id is used to fetch promotions.
            com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(getContext()).singleVenues(venueId, new ResultsListener<SingleVenueResult>() {
                        @Override
                        public void onSuccess(final SingleVenueResult result) {
                            com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(getContext()).venueTreatments(String.valueOf(result.getId()), new ResultsListener<List<VenueTreatment>>() {
                                        @Override
                                        public void onSuccess(List<VenueTreatment> result2) {

                                            final Activity activity_ = getActivity();

                                            // Guards against the fragment being detached while the
                                            // request was in flight; the UI and Glue steps below
                                            // need an attached activity.
                                            if (isAdded() && activity_ != null) {
                                                // A null treatment list is treated as a
                                                // communication error rather than an empty menu.
                                                if (result2 != null) {

                                                    com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(activity_).getMarketingPromotions(result.getId(), new ResultsListener<List<GetMarketingPromotionsResult>>() {
                                                        @Override
                                                        public void onSuccess(List<GetMarketingPromotionsResult> promotions) {
                                                            load.dismiss();

                                                            List<GetMarketingPromotionsResult> packages = new ArrayList<>();
                                                            List<GetMarketingPromotionsResult> prepaidCredits = new ArrayList<>();
                                                            List<GetMarketingPromotionsResult> subscriptionBundles = new ArrayList<>();

                                                            // Promotions are sorted by type, ignoring case; a
                                                            // promotion with no type or any other type is left
                                                            // out of all three lists. A null or empty reply
                                                            // gives three empty lists.
                                                            if (promotions != null && promotions.size() > 0) {
                                                                for (GetMarketingPromotionsResult pr : promotions) {
                                                                    if (pr.getMarketingPromotionType() != null && pr.getMarketingPromotionType().equalsIgnoreCase("bundle_discount"))
                                                                        packages.add(pr);

                                                                    if (pr.getMarketingPromotionType() != null && pr.getMarketingPromotionType().equalsIgnoreCase("prepaid_credit"))
                                                                        prepaidCredits.add(pr);

                                                                    if (pr.getMarketingPromotionType() != null && pr.getMarketingPromotionType().equalsIgnoreCase("subscription_bundle"))
                                                                        subscriptionBundles.add(pr);
                                                                }
                                                            }

                                                            // Shared booking state is cleared before it is
                                                            // re-initialised for this venue, so nothing selected
                                                            // in an earlier flow carries over.
                                                            Glue.getInstance().clearBookingTreatmentData(getContext());
                                                            Glue.getInstance().initBookingTreatmentData(getContext(), result.getId(), true, null);
                                                            Glue.getInstance().setShouldShowContinueButtonInVenuePage(false);
                                                            BottomSheetGlue.mutableSelectedVenueTreatment = null;
                                                            // A new LiveData replaces any earlier bundle
                                                            // selection, and the selected treatment is reset to
                                                            // null just above.
                                                            BottomSheetGlue.mutableSelectedBundle = new MutableLiveData<>();

                                                            Bundle initialState = new Bundle();

                                                            // The venue, its treatments and the three promotion
                                                            // lists are handed to Glue for the booking graph to
                                                            // read; the graph is opened only after the args are
                                                            // stored.
                                                            Booking2020Args args = new Booking2020Args(result, result2, null, false, null, false, packages, prepaidCredits, subscriptionBundles);
                                                            Glue.getInstance().setBooking2020Args(activity_, args);
                                                            FlutterGlue.firstPageBack = true;
                                                            modalFragment(R.id.uala_booking2020_graph);
                                                        }

                                                        @Override
                                                        public void onFailure(Throwable t) {
                                                            load.dismiss();
                                                            ErrorKb.errorSubject.onNext(netError_);
                                                        }
                                                    });
                                                } else {
                                                    load.dismiss();
                                                    ErrorKb.errorSubject.onNext(netError_);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable t) {
                                            load.dismiss();
                                            ErrorKb.errorSubject.onNext(netError_);
                                        }
                                    }

                            );
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            load.dismiss();
                            ErrorKb.errorSubject.onNext(netError_);
                        }
                    }

            );
        }
    }

    /**
     * Rebooks a past visit. It collects the treatment ids of the shown appointments and runs the
     * same request chain as goBooking, but for the appointment's venue. After initialisation it
     * preselects those treatments.
     */
    private void rebook(final AppointmentsResult appointment) {
        if (getContext() != null) {
            // blockingGet returns at once here because the source is an in-memory array. For
            // example, passing appointments with treatment ids 5 and 9 give [5, 9].
            List<Integer> treatmentIds = Observable.fromArray(appointment.getAppointments().toArray(new Appointment[appointment.getAppointments().size()]))
                    .filter(new Predicate<Appointment>() {
                        @Override
                        public boolean test(Appointment appointment) throws Exception {
                            if (appointment.getStateAsInt() <= Appointment.MISSED)
                                return true;
                            else
                                return false;
                        }
                    })
                    .map(new Function<Appointment, Integer>() {
                        @Override
                        public Integer apply(Appointment appointment) throws Exception {
                            return appointment.getData().getTreatmentId();
                        }
                    })
                    .toList()
                    .blockingGet();

            List<TrackingTreatmentStaffData> trackingTreatmentData = new ArrayList<>();
            // Each entry carries only the treatment id; the first and third constructor arguments
            // are null.
            for (Integer i : treatmentIds) trackingTreatmentData.add(new TrackingTreatmentStaffData(null, i, null));

            final String netError_ = getContext().getString(R.string.problemi_di_comunicazione);
            final NoTextProgressDialog load = NoTextProgressDialog.show(getContext(), null, null);

            // The venue comes from the appointment itself, not from the cached venue that
            // goBooking uses.
            String venueId = String.valueOf(appointment.getVenueId());
            com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(getContext()).singleVenues(venueId, new ResultsListener<SingleVenueResult>() {
                        @Override
                        public void onSuccess(final SingleVenueResult result) {
                            com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(getContext()).venueTreatments(String.valueOf(result.getId()), new ResultsListener<List<VenueTreatment>>() {
                                        @Override
                                        public void onSuccess(List<VenueTreatment> result2) {

                                            final Activity activity_ = getActivity();

                                            if (isAdded() && activity_ != null) {
                                                if (result2 != null) {

                                                    com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(getContext()).getMarketingPromotions(result.getId(), new ResultsListener<List<GetMarketingPromotionsResult>>() {
                                                        @Override
                                                        public void onSuccess(List<GetMarketingPromotionsResult> promotions) {
                                                            load.dismiss();

                                                            List<GetMarketingPromotionsResult> packages = new ArrayList<>();
                                                            List<GetMarketingPromotionsResult> prepaidCredits = new ArrayList<>();
                                                            List<GetMarketingPromotionsResult> subscriptionBundles = new ArrayList<>();

                                                            if (promotions != null && promotions.size() > 0) {
                                                                for (GetMarketingPromotionsResult pr : promotions) {
                                                                    if (pr.getMarketingPromotionType() != null && pr.getMarketingPromotionType().equalsIgnoreCase("bundle_discount"))
                                                                        packages.add(pr);

                                                                    if (pr.getMarketingPromotionType() != null && pr.getMarketingPromotionType().equalsIgnoreCase("prepaid_credit"))
                                                                        prepaidCredits.add(pr);

                                                                    if (pr.getMarketingPromotionType() != null && pr.getMarketingPromotionType().equalsIgnoreCase("subscription_bundle"))
                                                                        subscriptionBundles.add(pr);
                                                                }
                                                            }

                                                            Glue.getInstance().clearBookingTreatmentData(getContext());
                                                            Glue.getInstance().initBookingTreatmentData(getContext(), result.getId(), true, null);
                                                            Glue.getInstance().setShouldShowContinueButtonInVenuePage(false);
                                                            // Must come after clearBookingTreatmentData and
                                                            // initBookingTreatmentData; run earlier, the
                                                            // preselected treatments would be wiped by the
                                                            // clear.
                                                            Glue.getInstance().setBookingTreatmentData(getContext(), result.getId(), trackingTreatmentData);
                                                            BottomSheetGlue.mutableSelectedVenueTreatment = null;
                                                            BottomSheetGlue.mutableSelectedBundle = new MutableLiveData<>();

                                                            Bundle initialState = new Bundle();

                                                            Booking2020Args args = new Booking2020Args(result, result2, null, false, null, false, packages, prepaidCredits, subscriptionBundles);
                                                            Glue.getInstance().setBooking2020Args(activity_, args);
                                                            FlutterGlue.firstPageBack = true;
                                                            modalFragment(R.id.uala_booking2020_graph);
                                                        }

                                                        @Override
                                                        public void onFailure(Throwable t) {
                                                            load.dismiss();
                                                            ErrorKb.errorSubject.onNext(netError_);
                                                        }
                                                    });
                                                } else {
                                                    load.dismiss();
                                                    ErrorKb.errorSubject.onNext(netError_);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable t) {
                                            load.dismiss();
                                            ErrorKb.errorSubject.onNext(netError_);
                                        }
                                    }

                            );
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            load.dismiss();
                            ErrorKb.errorSubject.onNext(netError_);
                        }
                    }

            );
        }
    }

    @Override
    protected int getLayoutResourceId() {
        // The layout is chosen from the global style: the dark variant for UALAStyle.dark and the
        // default layout otherwise.
        return UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.fragment_home_dark : R.layout.fragment_home;
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getContext() != null) {
            // Loaded before the first updateList because getList reads venue's area, position and
            // id.
            venue = new DataCache().getVenue(getContext());

            if (UserSingleton.getInstance(getContext()).isLoggedIn()) {
                final String venueId = String.valueOf(venue.getId());
                // Reusing the shared cache lets the first updateList show bookings right away,
                // before the request below returns.
                if (AppointmentsCache.lastAppointments != null && AppointmentsCache.lastAppointments.getVenueId().endsWith(venueId)) {
                    lastAppointments = AppointmentsCache.lastAppointments.getLastAppointments();
                }

                // On success, the result replaces both the shared cache (tagged with this venue
                // id) and the field, then the list is rebuilt. A failure is ignored, which keeps
                // the cached or null data.
                com.evvovel.auth.net.APIClientManager.getInstance().appointmentsVenueId(getContext(), venueId, new ResultsErrorListener<List<AppointmentsResult>, ErrorResult>() {
                    @Override
                    public void onSuccess(List<AppointmentsResult> result, ErrorResult errorResponse) {
                        final FragmentActivity activity = getActivity();
                        // A reply that arrives after the fragment is detached is dropped without
                        // touching the cache.
                        if (isAdded() && activity != null) {
                            AppointmentsCache.lastAppointments = new AppointmentsCacheValue(result, venueId);
                            lastAppointments = result;
                            updateList();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
            }

            // The first render uses whatever lastAppointments holds now, which may be cached data
            // or null.
            updateList();

            // Posting to the RecyclerView runs startPostponedEnterTransition after the current
            // message, once the list update above has been handed to the view.
            recyclerView.post(this::startPostponedEnterTransition);

            // The null check keeps the subscription to one across repeated onViewCreated calls;
            // each location emission rebuilds the list.
            if (locationDisposable == null)
                locationDisposable = GpsKb.locationSubject.subscribe(new Consumer<LatLng>() {
                    @Override
                    public void accept(LatLng latLng) throws Exception {
                        updateList();
                    }
                });
        }
    }

    @Override
    protected TabBar.ToolbarPosition getToolbarInitPosition() {
        // Also passed to the gallery as ARG_TOOLBAR_POS when the header's second listener fires.
        return TabBar.ToolbarPosition.home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a fragment destroyed before onViewCreated ever ran with a context.
        if (locationDisposable != null)
            locationDisposable.dispose();
    }
}

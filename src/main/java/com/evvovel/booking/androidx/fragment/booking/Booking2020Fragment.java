/*
 * Builds a venue booking page: one list of venue info rows, subscription and bundle offers,
 * favourite treatments and per-category treatments, with a child bottom-sheet fragment below it
 * that shows the date, hour and price steps. Selection state is a map from treatment id to
 * MutableLiveData, published through BottomSheetGlue statics, so list rows, the bottom sheet and
 * the helper methods all read the same values. Taps go through toggleTreatment or toggleBundle,
 * which update that state, refresh the affected rows, send analytics and move the overlay brain to
 * td or closed. loadData must fill mList, titles and venueTreatmentPositions before initView runs,
 * and initView must find the bottom-sheet fragment and its behavior before any toggle, scroll or
 * onViewCreated code uses them. The continue button checks the profile, payment methods and an
 * optional editing promotion, then opens the recap screen or a login or phone-verification flow.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.segment.analytics.Properties;
import com.evvovel.auth.adapter.model.AdapterDataHorizontalRecyclerView;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.booking.R;
import com.evvovel.booking.UALABooking;
import com.evvovel.booking.adapter.utils.SimpleAdapterDataValueChangeListener;
import com.evvovel.booking.adapter.utils.TwoValues;
import com.evvovel.booking.analytics.BookingTrack;
import com.evvovel.booking.analytics.BookingTrackCache;
import com.evvovel.booking.androidx.adapter.data.booking.AbbonamentoBoxValue;
import com.evvovel.booking.androidx.adapter.data.booking.BookingBundleSelectionValue;
import com.evvovel.booking.androidx.adapter.data.booking.BookingTreatmentSelectionValue;
import com.evvovel.booking.androidx.adapter.data.booking.BookingTreatmentValue;
import com.evvovel.booking.androidx.adapter.data.booking.BundleInfoValue;
import com.evvovel.booking.androidx.adapter.data.booking.VenueMainInfoValue;
import com.evvovel.booking.androidx.adapter.model.AdapterDataDynamicPadding;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataAbbonamentoBox;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingCategory;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingPriceListTitle;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingSearch;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingTreatment;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingTreatmentBundle;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVenueEcommerce;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVenueInfo;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVenueMainInfo;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVenuePageVipCard;
import com.evvovel.booking.androidx.fragment.booking.data.Booking2020Args;
import com.evvovel.booking.androidx.fragment.booking.data.BookingSearchGlue;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.booking.androidx.fragment.booking.data.StaffMemberArg;
import com.evvovel.booking.androidx.fragment.booking.utils.BookingOverlayBrain2020;
import com.evvovel.booking.androidx.fragment.ecommerce.glue.FlutterGlue;
import com.evvovel.common.ui.loader.NoTextProgressDialog;
import com.evvovel.booking.component.booking.BookingCategoryBar2020Component;
import com.evvovel.booking.component.booking.BookingDateComponent;
import com.evvovel.booking.component.booking.BookingHourComponent;
import com.evvovel.booking.component.booking.BookingStaffComponent;
import com.evvovel.booking.component.booking.BookingTopBar2020Component;
import com.evvovel.booking.component.booking.BookingTopBar2020Handler;
import com.evvovel.booking.data.DataManager;
import com.evvovel.booking.fragment.AppBaseFragment;
import com.evvovel.booking.fragment.MoreInfoFragment;
import com.evvovel.booking.fragment.data.BookingFromLoginData;
import com.evvovel.booking.fragment.data.BookingOverlayData;
import com.evvovel.booking.fragment.data.BookingOverlayState;
import com.evvovel.booking.fragment.data.VenueTreatmentWithStaff;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.kb.SysKb;
import com.evvovel.booking.kb.tracker.Tracker;
import com.evvovel.booking.kb.tracker.data.TrackingData;
import com.evvovel.booking.kb.tracker.data.TrackingTreatmentStaffData;
import com.evvovel.booking.kb.tracker.data.TrackingType;
import com.evvovel.booking.net.RESTClient.model.result.PromotionUsabilitiesResult;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.AvailabilityRequestResult;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.IncludedResource;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableOnlinePaymentMethod;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;
import com.evvovel.booking.support.IBookingActivity;
import com.evvovel.booking.utils.DateUtils;
import com.evvovel.booking.utils.OnSwipeTouchListener;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.GpsKb;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.appointments.Appointment;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.domainData.Country;
import com.evvovel.common.model.domainData.DomainDataResult;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.model.error.HTTPResultCodeResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.TimeTable;
import com.evvovel.common.model.singlevenue.treatments.Promotion;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;
import com.evvovel.common.net.APIClientManager;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogMListValueFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * The list content comes from getList, which returns mList, and the RecyclerView is the one named
 * by getRecyclerViewResourceId; the base class drives both of these.
 */
public class Booking2020Fragment extends BridgeDefaultMListFragment {

    /**
     * Bundle key used to hand the venue to the reviews and info pages and the treatment list to
     * the search screen.
     */
    public static final String ARG_VALUE = "ARG_VALUE";

    private BookingTopBar2020Component topBar;
    private Booking2020Args args;

    /**
     * Adapter rows, rebuilt from scratch by every loadData call. The indexes stored in titles and
     * venueTreatmentPositions point into this list, so all three must be rebuilt together or
     * scrolling lands on the wrong row.
     */
    private List<AdapterDataGenericElement> mList;
    /**
     * Found among the child fragments in initView. Many methods read its bookingOverlayBrain and
     * bookingDateComponent without checking the fragment itself, so they rely on initView having
     * found it first.
     */
    private BookingBottomSheetFragment bottomSheetFragment;
    /**
     * Small continue box; stateChanged shows it only in the onlyContinue and tdhp states and hides
     * it in every other state.
     */
    private View continueContainer;
    /**
     * View made visible only in the td state, both by stateChanged and again after view recreation
     * in internalInitView.
     */
    private View hideView;

    /**
     * Language captured in onCreate; initView compares it with the current configuration to decide
     * whether the venue data must be reloaded.
     */
    private Locale currentLocale;
    /**
     * The container passed to onCreateView, not the fragment's own view. It is used to post work
     * to the main thread after layout and as the root of the bottom-sheet transitions.
     */
    private ViewGroup rootView;

    /**
     * Pairs of category name and the treatments in that category, built by DataManager from the
     * full treatment list.
     */
    private List<TwoValues<String, List<VenueTreatment>>> treatmentsCategory = new ArrayList<>();
    private List<VenueTreatment> favorite = new ArrayList<>();
    /**
     * Each entry is a section header's display name and its index in mList. The category bar shows
     * these names, and the scroll listener maps the first visible row back to a section index.
     */
    private List<TwoValues<String, Integer>> titles = new ArrayList<>();

    /**
     * Set to false just before a tab tap scrolls the list, so the onScrolled call caused by that
     * jump does not reselect a tab; that call then sets it back to true.
     */
    private boolean manualScroll = true;

    /**
     * Treatment id or bundle promo id mapped to its row index in mList. A treatment listed both
     * under favourites and under its category is put twice, so the later category index is the one
     * kept.
     */
    private HashMap<Integer, Integer> venueTreatmentPositions = new HashMap<>();

    /**
     * Height in pixels of the padding row at the end of the list. stateChanged sets it to the
     * bottom-sheet peek height so the last rows can still scroll clear of the sheet.
     */
    private MutableLiveData<Double> dynamicPadding = new MutableLiveData<>();
    /**
     * Ids of the treatments included in the currently chosen bundle. Every treatment row receives
     * this LiveData, and toggleBundle replaces it and refreshes both the old and the new rows.
     */
    private MutableLiveData<List<Integer>> hiddenTreatments = new MutableLiveData<>();

    /**
     * Subscription to selections made in the more-info sheet. It is replaced on every initView and
     * disposed in onDestroy.
     */
    private Disposable moreInfoDisposable;
    /**
     * Treatment ids in the order they were added. Adds append and removals delete the first
     * matching entry; only the last entry matters, as the source of the last_added_treatment
     * analytics flag.
     */
    private ArrayList<Integer> lastAddedTreatmentsList = new ArrayList<>();

    /**
     * Set by loadData and cleared at the end of onViewCreated. While true, internalInitView
     * restores earlier selections (edited appointments or stored treatment data) instead of only
     * syncing hideView.
     */
    boolean isFirst;
    /**
     * When false, the next onScrolled call skips closeContinueBox. onViewCreated sets it to false
     * when the view is recreated, so the scroll event from restoring the list does not collapse an
     * open overlay.
     */
    private boolean canClose;

    /**
     * Peek height and state last applied to the bottom-sheet behavior, plus the last continue-box
     * visibility. onViewCreated reapplies them when the view is recreated.
     */
    int lastBottomSheetPeekHeight;
    int lastBottomSheetState;
    Integer lastContinueVisibility;

    /**
     * One LiveData per treatment id holding its selection flag and chosen staff member. The same
     * instance is stored in BottomSheetGlue, so lookups through either reference see the same
     * values.
     */
    private HashMap<Integer, MutableLiveData<BookingTreatmentSelectionValue>> mutableSelectedVenueTreatment;

    /**
     * Behavior attached to the bottom-sheet container's layout params. It is set in initView and
     * read by stateChanged and onViewCreated.
     */
    private BottomSheetBehavior mBottomSheetBehavior;

    /**
     * The locale and args are read before loadData, which needs both the args and getString; the
     * fragment must therefore already be attached to a context.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The configuration is copied so the stored locale is not tied to the live configuration
        // object.
        currentLocale = new Configuration(getContext().getResources().getConfiguration()).locale;
        args = Glue.getInstance().getBooking2020Args(getContext());

        loadData();
    }

    /**
     * Rebuilds every adapter row and the indexes that point into them from the current args. It
     * also publishes the venue, treatment list, date, edit flag and selection map to
     * BottomSheetGlue for the bottom sheet to read. It is called from onCreate and again after a
     * locale-driven reload.
     */
    private void loadData() {

        if(args == null)
            args = Glue.getInstance().getBooking2020Args(getContext());

        // Resetting both flags makes the next internalInitView restore selections, and lets the
        // first scroll after the rebuild close the continue box.
        isFirst = true;
        canClose = true;

        treatmentsCategory = DataManager.getTreatmentWithCategory(args.getVenueTreatmentList());
        favorite = DataManager.getFavoriteTreatments(args.getVenueTreatmentList());

        // A selection map left in BottomSheetGlue (onDetach stores it there) is reused, so
        // selections survive the fragment being recreated. Otherwise every treatment starts
        // unselected with no staff member.
        if(BottomSheetGlue.mutableSelectedVenueTreatment == null) {
            mutableSelectedVenueTreatment = new HashMap<>();

            // One entry per treatment id. A treatment listed in several categories simply
            // overwrites its own entry with an identical unselected value.
            for (TwoValues<String, List<VenueTreatment>> entry : treatmentsCategory)
                for (VenueTreatment treatment : entry.getV2())
                    mutableSelectedVenueTreatment.put(treatment.getId(), new MutableLiveData<BookingTreatmentSelectionValue>(new BookingTreatmentSelectionValue(treatment.getId(), false, null)));
        }
        else
            mutableSelectedVenueTreatment = BottomSheetGlue.mutableSelectedVenueTreatment;

        // These statics are read by the bottom sheet and by the helper methods here, such as
        // getSelectedVenueTreatments and toggleBundle. They must be set before any toggle runs.
        BottomSheetGlue.venue = args.getVenue();
        BottomSheetGlue.venueTreatmentList = args.getVenueTreatmentList();
        BottomSheetGlue.when = args.getWhen();
        BottomSheetGlue.isEdit = args.isEdit();
        BottomSheetGlue.mutableSelectedVenueTreatment = mutableSelectedVenueTreatment;

        // Fresh collections, so positions from an earlier build are not mixed with the new ones.
        titles = new ArrayList<>();
        venueTreatmentPositions = new HashMap<>();
        mList = new ArrayList<>();

        SingleVenueResult venue = args.getVenue();
        LatLng fixedLatLng = args.getFixedLatLng();

        // Opens the gallery modally with every venue image, starting at the first one.
        View.OnClickListener openGallery = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putParcelableArrayList("images", new ArrayList<>(args.getVenue().getImages()));
                b.putInt("position", 0);
                modalFragment(R.id.bookingGalleryFragment, b);
            }
        };

        View.OnClickListener openReviews = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putParcelable(Booking2020Fragment.ARG_VALUE, args.getVenue());
                pushFragment(R.id.bookingVenueReviewsFragment, b);
            }
        };

        // Builds a directions link only when both coordinates are present. The empty path segment
        // gives a trailing slash after dir, and the destination is sent as latitude and longitude
        // joined by a comma, for example 45.46,9.19.
        View.OnClickListener openMaps = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Double latitude = args.getVenue().getLatitude();
                Double longitude = args.getVenue().getLongitude();
                if (latitude != null && longitude != null) {
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("https")
                            .authority("www.google.com")
                            .appendPath("maps")
                            .appendPath("dir")
                            .appendPath("")
                            .appendQueryParameter("api", "1")
                            .appendQueryParameter("destination", latitude + "," + longitude);
                    String url = builder.build().toString();
                    // ACTION_VIEW lets the system pick a browser or maps app for the link.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        };

        // The header row receives the three click handlers above plus the fixed location from the
        // args.
        VenueMainInfoValue venueMainInfoValue = new VenueMainInfoValue(venue, fixedLatLng,  openGallery, openReviews, openMaps);
        mList.add(new AdapterDataVenueMainInfo(venueMainInfoValue));

        // One-unit light-grey padding rows act as separators between the info rows.
        mList.add(new AdapterDataPadding(1, R.color.uala_light_grey));

        // The info page is pushed inside isReady, so the click has no effect unless the fragment
        // has an activity and context.
        View.OnClickListener openInfoPage = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        Bundle b = new Bundle();
                        b.putParcelable(Booking2020Fragment.ARG_VALUE, args.getVenue());
                        pushFragment(R.id.bookingVenueInfoPageFragment, b);
                    }
                });
            }
        };
        mList.add(new AdapterDataVenueInfo(openInfoPage));

        // Shop row, only for venues with e-commerce. FlutterGlue statics are set before the push
        // so the pushed screen opens on this venue's home.
        if(args.getVenue().hasEcommerce()) {
            mList.add(new AdapterDataPadding(1, R.color.uala_light_grey));
            mList.add(new AdapterDataVenueEcommerce(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isReady(new ActivityContextCallable() {
                        @Override
                        public void call(Activity activity, Context context) {
                            FlutterGlue.goHome = true;
                            FlutterGlue.venueId = args.getVenue().getId();
                            FlutterGlue.venueSlug = args.getVenue().getSlug();
                            FlutterGlue.forceForVenueId(args.getVenue().getId());
                            pushFragment(R.id.overlayMyFlutterFragment);
                        }
                    });
                }
            }));
        }

        // VIP-card row, only when the args carry at least one card. The sheet receives this
        // fragment as its parent.
        if(args.getVipCard() != null && args.getVipCard().size() > 0) {
            mList.add(new AdapterDataPadding(1, R.color.uala_light_grey));
            mList.add(new AdapterDataVenuePageVipCard(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isReady(new ActivityContextCallable() {
                        @Override
                        public void call(Activity activity, Context context) {
                            if(activity instanceof FragmentActivity) {
                                BookingVipCardFragment bookingVipCardFragment = BookingVipCardFragment.newInstance(args.getVenue(), args.getVipCard());
                                bookingVipCardFragment.parent = Booking2020Fragment.this;
                                bookingVipCardFragment.show(((FragmentActivity)activity).getSupportFragmentManager(), "BookingVipCardFragment_sheet");
                            }
                        }
                    });
                }
            }));
        }

        // Taller separator, then the price-list title and the search row; these rows always appear
        // before any offer or treatment section.
        mList.add(new AdapterDataPadding(20, R.color.uala_booking_separator));
        mList.add(new AdapterDataBookingPriceListTitle(getString(R.string.element_venuedetails_prices_title)));

        mList.add(new AdapterDataBookingSearch(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchPushed();
            }
        }));

        // Subscription section, only when subscriptions exist. The header's index is recorded
        // before the header is added, so the titles entry points exactly at the header row.
        if(args.getSubscriptionBundle() != null && args.getSubscriptionBundle().size() > 0) {
            titles.add(new TwoValues<>(getString(R.string.abbonamenti), mList.size()));
            mList.add(new AdapterDataBookingCategory(getString(R.string.abbonamenti)));
            List<AdapterDataGenericElement> elements = new ArrayList<>();
            elements.add(new AdapterDataPadding(25, true));
            for(GetMarketingPromotionsResult promo : args.getSubscriptionBundle()) {
                // The currency defaults to "eur" and is replaced by the ISO code of the country
                // whose id matches the promotion's country id. If domain data is missing, or no
                // country matches, the default stays; if several match, the last one wins.
                String currency = "eur";
                DomainDataResult result = APIClientManager.getInstance().getDomainData(getContext());
                if(result != null) {
                    for(Country country : result.getCountries())
                        if(country.getId().equals(promo.getCountryId()))
                            currency = country.getCurrencyIsoCode();
                }

                // Each box opens the subscription sheet for its own promotion. The box list starts
                // with a 25-unit padding, puts 16 after every box and ends with 9.
                elements.add(new AdapterDataAbbonamentoBox(new AbbonamentoBoxValue(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isReady(new ActivityContextCallable() {
                            @Override
                            public void call(Activity activity, Context context) {
                                if(activity instanceof FragmentActivity) {
                                    BookingAbbonamentiFragment bookingAbbonamentiFragment = BookingAbbonamentiFragment.newInstance(promo, args.getVenue());
                                    bookingAbbonamentiFragment.parent = Booking2020Fragment.this;
                                    bookingAbbonamentiFragment.show(((FragmentActivity)activity).getSupportFragmentManager(), "BookingAbbonamentiFragment_sheet");
                                }
                            }
                        });
                    }
                }, promo, currency)));
                elements.add(new AdapterDataPadding(16, true));
            }
            elements.add(new AdapterDataPadding(9, true));

            mList.add(new AdapterDataHorizontalRecyclerView(elements));
        }

        // Bundle section. Each bundle's row index is stored under its promotion id, the same map
        // used for treatment ids.
        if(args.getBundleDiscount() != null && args.getBundleDiscount().size() > 0) {
            titles.add(new TwoValues<>(getString(R.string.pacchetti), mList.size()));
            mList.add(new AdapterDataBookingCategory(getString(R.string.pacchetti)));
            int i = 0;
            for(GetMarketingPromotionsResult promo : args.getBundleDiscount()) {
                venueTreatmentPositions.put(promo.getId(), mList.size());

                List<MutableLiveData<BookingTreatmentSelectionValue>> bookingTreatmentSelectionValueList = new ArrayList<>();

                // Totals come from all included resources, and null amounts are skipped. For
                // example, originals of 3000 and 2000 cents with discounted prices of 2500 and
                // 1500 give price 5000 and discountPrice 4000; durations add up the same way
                // across every included treatment.
                int price = 0;
                int discountPrice = 0;
                int duration = 0;
                if(promo.getIncludedResources() != null) {
                    for (IncludedResource includedResource : promo.getIncludedResources()) {
                        if(includedResource.getOriginalPriceCents() != null)
                            price += includedResource.getOriginalPriceCents();
                        if(includedResource.getDiscountedPriceCents() != null)
                            discountPrice += includedResource.getDiscountedPriceCents();

                        if(includedResource.getVenueTreatments() != null) {
                            for (com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.VenueTreatment venueTreatment : includedResource.getVenueTreatments()) {
                                if(venueTreatment.getDuration() != null)
                                    duration += venueTreatment.getDuration();

                                MutableLiveData<BookingTreatmentSelectionValue> selectionValue = mutableSelectedVenueTreatment.get(venueTreatment.getId());
                                if(selectionValue != null)
                                    bookingTreatmentSelectionValueList.add(selectionValue);
                            }
                        }
                    }
                }

                // The first listener toggles the whole bundle (deselecting it if it is already
                // chosen), while the second always opens the bundle editor. The selection comes
                // from BottomSheetGlue.mutableSelectedBundle, so every bundle row reads the same
                // current choice.
                mList.add(new AdapterDataBookingTreatmentBundle(new BookingTreatmentValue(
                        promo,
                        args.getVenue().getCurrencyIsoCode(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                toggleBundle(promo.getId(), true);
                            }
                        },
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                toggleBundle(promo.getId(), false);
                            }
                        },
                        new SimpleAdapterDataValueChangeListener<Integer>() {
                            @Override
                            public void onChange(Integer value) {
                            }
                        },
                        BottomSheetGlue.mutableSelectedBundle,
                        args.getVenue().getTimeTable(),
                        DateUtils.getCurrentDayOfWeek(new Date()),
                        new BundleInfoValue(price, discountPrice, duration),
                        i < args.getBundleDiscount().size() - 1
                ), new AdapterDataBookingTreatmentBundle.MyInterface() {
                    // Gives the row access to the fragment's RecyclerView.
                    @Override
                    public RecyclerView getRecyclerView() {
                        return recyclerView;
                    }
                }));

                i++;
            }
        }

        // Favourites section. A favourite usually also appears under its category, and both rows
        // receive the same LiveData from the selection map, so toggling either one changes both;
        // positionsOfTreatmentInList finds both rows to refresh.
        if(favorite != null && favorite.size() > 0) {
            titles.add(new TwoValues<>(getString(R.string.servizi_piu_scelti), mList.size()));
            mList.add(new AdapterDataBookingCategory(getString(R.string.servizi_piu_scelti)));
            int i = 0;
            for(VenueTreatment venueTreatment : favorite) {
                venueTreatmentPositions.put(venueTreatment.getId(), mList.size());
                // Tapping the row flips its selection. The second listener opens more info. The
                // value listener passes a staff id as a staff-only change, which keeps the
                // selection flag and replaces the staff member.
                mList.add(new AdapterDataBookingTreatment(new BookingTreatmentValue(
                        venueTreatment,
                        args.getVenue().getCurrencyIsoCode(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                toggleTreatment(venueTreatment.getId(), null, false);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openMoreInfo(venueTreatment.getId());
                            }
                        },
                        new SimpleAdapterDataValueChangeListener<Integer>() {
                            @Override
                            public void onChange(Integer value) {
                                toggleTreatment(venueTreatment.getId(), value, true);
                            }
                        },
                        mutableSelectedVenueTreatment.get(venueTreatment.getId()),
                        args.getVenue().getTimeTable(),
                        DateUtils.getCurrentDayOfWeek(new Date()),
                        hiddenTreatments,
                        i < favorite.size() - 1
                ), new AdapterDataBookingTreatment.MyInterface() {
                    @Override
                    public RecyclerView getRecyclerView() {
                        return recyclerView;
                    }
                }));

                i++;
            }
        }

        // One section per category. StringUtils.capitalize upper-cases only the first character,
        // so "hair care" becomes "Hair care".
        for(TwoValues<String, List<VenueTreatment>> entry : treatmentsCategory) {
            titles.add(new TwoValues<>(StringUtils.capitalize(entry.getV1()), mList.size()));
            mList.add(new AdapterDataBookingCategory(StringUtils.capitalize(entry.getV1())));
            int i = 0;
            for(VenueTreatment venueTreatment : entry.getV2()) {
                venueTreatmentPositions.put(venueTreatment.getId(), mList.size());
                mList.add(new AdapterDataBookingTreatment(new BookingTreatmentValue(
                        venueTreatment,
                        args.getVenue().getCurrencyIsoCode(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                toggleTreatment(venueTreatment.getId(), null, false);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openMoreInfo(venueTreatment.getId());
                            }
                        },
                        new SimpleAdapterDataValueChangeListener<Integer>() {
                            @Override
                            public void onChange(Integer value) {
                                toggleTreatment(venueTreatment.getId(), value, true);
                            }
                        },
                        mutableSelectedVenueTreatment.get(venueTreatment.getId()),
                        args.getVenue().getTimeTable(),
                        DateUtils.getCurrentDayOfWeek(new Date()),
                        hiddenTreatments,
                        i < entry.getV2().size() - 1
                ), new AdapterDataBookingTreatment.MyInterface() {
                    @Override
                    public RecyclerView getRecyclerView() {
                        return recyclerView;
                    }
                }));

                i++;
            }
        }

        // The end padding starts at zero height; stateChanged raises it whenever the bottom sheet
        // gets a peek height.
        dynamicPadding.setValue(0.0);
        mList.add(new AdapterDataDynamicPadding(dynamicPadding, R.color.white, false));
    }

    /**
     * Reloads everything for the new language through a strict chain of calls: domain data, then
     * venue, then treatments, then marketing promotions, each one started from the previous
     * success. Only after the last call does it rebuild the args and list, run callback through
     * isReady, and re-select the earlier treatments on the next main-thread pass.
     */
    private void localeChanged(final ActivityContextCallable callback) {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                // Progress dialog shown for the whole chain and cancelled after the rebuild.
                final NoTextProgressDialog dialog = NoTextProgressDialog.show(context, null, null);

                // The venue id is kept as a string for the venue and treatment calls, and parsed
                // back to an int for the promotions call.
                final String venueID = args.getVenue().getId().toString();
                APIClientManager.getInstance().domainData(context, new ResultsListener<DomainDataResult>() {
                    @Override
                    public void onSuccess(DomainDataResult error) {
                        final com.evvovel.booking.net.RESTClient.APIClientManager instance = com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(context);
                        instance.singleVenues(venueID, new ResultsListener<SingleVenueResult>() {
                            @Override
                            public void onSuccess(final SingleVenueResult result) {
                                instance.venueTreatments(venueID, new ResultsListener<List<VenueTreatment>>() {
                                    @Override
                                    public void onSuccess(List<VenueTreatment> t) {
                                        instance.getMarketingPromotions(Integer.valueOf(venueID), new ResultsListener<List<GetMarketingPromotionsResult>>() {
                                            @Override
                                            public void onSuccess(List<GetMarketingPromotionsResult> getMarketingPromotionsResult) {
                                                // Promotions are split by type name, ignoring case.
                                                // Items with a null or any other type are dropped,
                                                // and each item matches at most one of the three
                                                // names.
                                                List<GetMarketingPromotionsResult> bundleDiscount = new ArrayList<>();
                                                List<GetMarketingPromotionsResult> prepaidCredit = new ArrayList<>();
                                                List<GetMarketingPromotionsResult> subscriptionBundle = new ArrayList<>();

                                                if(getMarketingPromotionsResult != null && getMarketingPromotionsResult.size() > 0) {
                                                    for(GetMarketingPromotionsResult getMarketingPromotionsResultItem : getMarketingPromotionsResult) {
                                                        if (getMarketingPromotionsResultItem.getMarketingPromotionType() != null && getMarketingPromotionsResultItem.getMarketingPromotionType().equalsIgnoreCase("bundle_discount"))
                                                            bundleDiscount.add(getMarketingPromotionsResultItem);

                                                        if (getMarketingPromotionsResultItem.getMarketingPromotionType() != null && getMarketingPromotionsResultItem.getMarketingPromotionType().equalsIgnoreCase("prepaid_credit"))
                                                            prepaidCredit.add(getMarketingPromotionsResultItem);

                                                        if (getMarketingPromotionsResultItem.getMarketingPromotionType() != null && getMarketingPromotionsResultItem.getMarketingPromotionType().equalsIgnoreCase("subscription_bundle"))
                                                            subscriptionBundle.add(getMarketingPromotionsResultItem);
                                                    }
                                                }

                                                // The selected ids are collected before the glue map
                                                // is discarded, so the selections can be applied
                                                // again to the rebuilt map.
                                                List<Integer> toAdd = new ArrayList<>();
                                                for(MutableLiveData<BookingTreatmentSelectionValue> value : BottomSheetGlue.mutableSelectedVenueTreatment.values().toArray(new MutableLiveData[0])) {
                                                    Object object = value.getValue();
                                                    if(object instanceof BookingTreatmentSelectionValue) {
                                                        BookingTreatmentSelectionValue bookingTreatmentSelectionValue = (BookingTreatmentSelectionValue)object;
                                                        if(bookingTreatmentSelectionValue.isSelected())
                                                            toAdd.add(bookingTreatmentSelectionValue.getTreatmentId());
                                                    }
                                                }

                                                // Clearing the glue map makes loadData build a fresh
                                                // map keyed by the reloaded treatments; the new
                                                // bundle LiveData starts with no bundle chosen.
                                                BottomSheetGlue.mutableSelectedVenueTreatment = null;
                                                BottomSheetGlue.mutableSelectedBundle = new MutableLiveData<>();

                                                Glue.getInstance().setBookingTreatmentData(context, null);
                                                // New args are stored in Glue before loadData, which
                                                // reads them when args is null. The location and the
                                                // edit flag carry over from the args they replace.
                                                Booking2020Args bookingArgs = new Booking2020Args(result, t, null, false, args.getFixedLatLng(), args.isEdit(), bundleDiscount, prepaidCredit, subscriptionBundle);
                                                Glue.getInstance().setLastVT(context, t);
                                                Glue.getInstance().setBooking2020Args(context, bookingArgs);
                                                args = bookingArgs;
                                                // loadData rebuilds the rows, and the callback then
                                                // refreshes the title, category bar and overlay.
                                                loadData();
                                                isReady(callback);

                                                // Posted so it runs after the rebuilt list has been
                                                // applied. doNotRequireStaffMember forces each
                                                // treatment to selected, whatever its state in the
                                                // new map, and one full data-set change then redraws
                                                // every row.
                                                rootView.post(new Runnable() {
                                                    public void run() {
                                                        for(Integer integer : toAdd) {
                                                            toggleTreatment(integer, null, false, true);
                                                        }

                                                        getAdapter().notifyDataSetChanged();
                                                    }
                                                });

                                                // Any exception from cancelling the dialog, for
                                                // example if its window is gone, is ignored.
                                                try {
                                                    dialog.cancel();
                                                } catch (Exception e) { }
                                            }

                                            @Override
                                            public void onFailure(Throwable t) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(Throwable t) {

                                    }
                                });
                            }

                            @Override
                            public void onFailure(Throwable t) {

                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
            }
        });
    }

    /**
     * Clearing toAdd first means only a treatment picked in this search session is applied when
     * internalInitView runs again. The treatment list is passed as is when it is already an
     * ArrayList, and copied into one otherwise.
     */
    private void searchPushed() {
        BookingSearchGlue.toAdd = null;
        Bundle bundle = new Bundle();
        if(args.getVenueTreatmentList() instanceof ArrayList)
            bundle.putParcelableArrayList(ARG_VALUE, (ArrayList<VenueTreatment>)args.getVenueTreatmentList());
        else
            bundle.putParcelableArrayList(ARG_VALUE, new ArrayList<VenueTreatment>(args.getVenueTreatmentList()));
        modalFragment(R.id.bookingSearchFragment, bundle);
    }

    /**
     * Stores the current map so a recreated fragment's loadData reuses the same selection values.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        BottomSheetGlue.mutableSelectedVenueTreatment = mutableSelectedVenueTreatment;
    }

    /**
     * Tracks a tap on a treatment's more-info link, then opens the detail sheet. It returns
     * without doing anything if the id has no selection entry, and opens nothing unless the
     * treatment, the venue, the activity and the context are all present.
     */
    public void openMoreInfo(Integer venueTreatmentId) {
        Collection<MutableLiveData<BookingTreatmentSelectionValue>> values = mutableSelectedVenueTreatment.values();
        SingleVenueResult venue = args.getVenue();
        MutableLiveData<BookingTreatmentSelectionValue> mutableLiveData = mutableSelectedVenueTreatment.get(venueTreatmentId);
        BookingTreatmentSelectionValue bookingTreatmentSelectionValue = mutableLiveData != null ? mutableLiveData.getValue() : null;
        if(bookingTreatmentSelectionValue == null)
            return;

        VenueTreatment venueTreatment = getCurrentTreatmentWithId(venueTreatmentId);

        if(getActivity() != null && getContext() != null && venueTreatment != null && venue != null) {

            Properties properties = new Properties();
            properties.put("category", "booking");

            Properties treatment = new Properties();
            treatment.put("id", venueTreatment.getId());
            treatment.put("total_price", venueTreatment.getPrice());
            treatment.put("currency", venue.getCurrencyIsoCode());
            treatment.put("fav_treatment", venueTreatment.getFavorite());
            treatment.put("treatment_description_count", venueTreatment.getDescription() != null ? venueTreatment.getDescription().length() : 0);
            // Only the last promotion in the list is considered. Days are numbered 0 for Sunday to
            // 6 for Saturday, the same numbers compared with the venue timetable and with
            // DateUtils.getCurrentDayOfWeek.
            if (venueTreatment.getPromotions() != null) {
                if (venueTreatment.getPromotions().size() > 0) {
                    Promotion promotion = venueTreatment.getPromotions().get(venueTreatment.getPromotions().size() - 1);


                    List<Integer> promotionDays = new ArrayList<>();
                    if (promotion.getSunday())
                        promotionDays.add(0);

                    if (promotion.getMonday())
                        promotionDays.add(1);

                    if (promotion.getTuesday())
                        promotionDays.add(2);

                    if (promotion.getWednesday())
                        promotionDays.add(3);

                    if (promotion.getThursday())
                        promotionDays.add(4);

                    if (promotion.getFriday())
                        promotionDays.add(5);

                    if (promotion.getSaturday())
                        promotionDays.add(6);

                    List<Integer> venueDays = new ArrayList<>();
                    for (TimeTable t : venue.getTimeTable())
                        venueDays.add(t.getDay());

                    // The promotion counts as active if it covers every day in the venue
                    // timetable, or if it covers the weekday of the date picked in the bottom
                    // sheet, or of today when no date is picked.
                    boolean todayCheck = false;

                    if (bottomSheetFragment.bookingDateComponent.getSelectedDate() != null) {
                        if (promotionDays.contains(DateUtils.getCurrentDayOfWeek(bottomSheetFragment.bookingDateComponent.getSelectedDate())))
                            todayCheck = true;
                    } else {
                        if (promotionDays.contains(DateUtils.getCurrentDayOfWeek(new Date())))
                            todayCheck = true;
                    }

                    if (promotionDays.containsAll(venueDays) || todayCheck) {
                        // For a percent discount this multiplies the custom price (or the normal
                        // price) by the percent amount, for example 40 times 0.2 gives 8.0.
                        // Otherwise the absolute cents are divided by 100, so 1500 cents gives
                        // 15.0.
                        treatment.put("discount_price", promotion.getDiscountType().toLowerCase().equals("percent") ? ((venueTreatment.getCustomPrice() != null ? venueTreatment.getCustomPrice() : venueTreatment.getPrice()) * promotion.getDiscountPercentAmount()) : (promotion.getDiscountAbsoluteAmountCents() / 100.0));
                        treatment.put("promotion", true);
                    } else {
                        treatment.put("discount_price", null);
                        treatment.put("promotion", false);
                    }
                } else {
                    treatment.put("promotion", false);
                    treatment.put("discount_price", null);
                }
            }
            else {
                treatment.put("discount_price", null);
                treatment.put("promotion", false);
            }

            // True when this treatment was the most recently added one, false for any other, and
            // null when nothing has been added yet.
            if(lastAddedTreatmentsList.size() > 0)
                treatment.put("last_added_treatment", lastAddedTreatmentsList.get(lastAddedTreatmentsList.size() - 1).equals(venueTreatmentId));
            else
                treatment.put("last_added_treatment", null);

            treatment.put("click_from", "more_info");
            properties.put("treatments", Collections.singletonList(treatment));

            Properties venueProperties = new Properties();
            venueProperties.put("id", venue.getId());
            venueProperties.put("area", venue.getAreaId());

            if(venue.getTypology() != null)
                venueProperties.put("category", venue.getTypology().getId());
            else
                venueProperties.put("category", null);

            // The venue is flagged as suggested when either featured level is above zero or the
            // featured flag is true; null values count as 0 and false.
            int featuredLevelArea = venue != null && venue.getFeaturedLevelArea() != null ? venue.getFeaturedLevelArea() : 0;
            int featuredLevelZone = venue != null && venue.getFeaturedLevelZone() != null ? venue.getFeaturedLevelZone() : 0;
            boolean featured = venue != null && venue.getFeatured() != null ? venue.getFeatured() : false;

            if(featuredLevelArea > 0 || featuredLevelZone > 0 || featured)
                venueProperties.put("suggested", true);
            else
                venueProperties.put("suggested", false);

            venueProperties.put("bookable", true);
            venueProperties.put("reviews_count", venue.getReviewsCount());
            venueProperties.put("reviews_score", venue.getAverageRating());

            // The distance is measured from the device position that GpsKb knows about, since no
            // reference coordinates are passed.
            venueProperties.put("distance", GpsKb.getDistanceInMt(getContext(), venue.getLatitude(), venue.getLongitude(), null, null));
            venueProperties.put("fav_venue", com.evvovel.auth.net.APIClientManager.getInstance().isVenueFavorite(getContext(), venue.getId()));

            properties.put("venue", venueProperties);

            // Any exception while reading the logged-in user, such as a missing last login,
            // records a null user id instead of stopping the tracking.
            try {
                properties.put("user_id", UserSingleton.getInstance(getContext()).isLoggedIn() ? UserSingleton.getInstance(getContext()).getLastLogin().getUser().getId() : null);
            } catch (Exception e) {
                properties.put("user_id", null);
            }

            new UalaAnalytics(getContext()).track(BookingTrack.TapOnTreatmentAbstract.getValue(), properties);

            // The last flag is true when the treatment is not yet selected, and the sheet receives
            // today's weekday and a copy of the timetable.
            MoreInfoFragment moreInfoFragment = MoreInfoFragment.newInstance(venueTreatment, new ArrayList<TimeTable>(venue.getTimeTable()), DateUtils.getCurrentDayOfWeek(new Date()), !bookingTreatmentSelectionValue.isSelected(), venue.getCurrencyIsoCode());
            moreInfoFragment.show(getActivity().getSupportFragmentManager(), "MoreInfoFragment_sheet");
        }
    }

    /**
     * Scans every row and returns the indexes of treatment rows whose treatment id matches, and of
     * bundle rows whose promotion id matches. A treatment shown in favourites at row 12 and in its
     * category at row 30 gives [12, 30]. A null list or id gives an empty list.
     */
    private List<Integer> positionsOfTreatmentInList(List<AdapterDataGenericElement> list, Integer id) {
        List<Integer> ret = new ArrayList<>();

        if(list != null && id != null) {
            for(int i = 0; i < list.size(); i++) {
                AdapterDataGenericElement genericElement = list.get(i);
                if(genericElement instanceof AdapterDataBookingTreatment && id.equals(((AdapterDataBookingTreatment)genericElement).getValue().getVenueTreatment().getId()))
                    ret.add(i);

                if(genericElement instanceof AdapterDataBookingTreatmentBundle && id.equals(((AdapterDataBookingTreatmentBundle)genericElement).getValue().getBundle().getId()))
                    ret.add(i);
            }
        }

        return ret;
    }

    /**
     * Looks the id up in the current args' treatment list.
     */
    private VenueTreatment getCurrentTreatmentWithId(Integer value) {
        return getTreatmentWithIdInList(args.getVenueTreatmentList(), value);
    }

    /**
     * Linear search that returns the first treatment with an equal id. It returns null for a null
     * id or no match; the list itself must not be null.
     */
    private VenueTreatment getTreatmentWithIdInList(List<VenueTreatment> list, Integer value) {
        if(value != null)
            for(VenueTreatment venueTreatment : list)
                if(venueTreatment.getId().equals(value))
                    return venueTreatment;

        return null;
    }

    /**
     * Returns false, and blocks a deselect, when any selected treatment names this one as its
     * required treatment. For example, if B requires A and B is selected, tapping A to remove it
     * shows the cannot-remove message, records an attempted-removal event, and A stays selected.
     */
    private Boolean canRemoveTreatment(Integer venueTreatmentId) {
        BookingOverlayBrain2020 brain = bottomSheetFragment.bookingOverlayBrain;
        BookingDateComponent bookingDateComponent = bottomSheetFragment.bookingDateComponent;
        Date mDate = new Date();

        SingleVenueResult venue = args.getVenue();
        List<VenueTreatment> venueTreatmentList = args.getVenueTreatmentList();
        Collection<MutableLiveData<BookingTreatmentSelectionValue>> selectedVenueTreatments = mutableSelectedVenueTreatment.values();

        for(VenueTreatment venueTreatment : getSelectedVenueTreatments()) {
            if (venueTreatment.getRequiredVenueTreatmentId() != null && venueTreatment.getRequiredVenueTreatmentId().equals(venueTreatmentId)) {

                brain.showCantRemoveMessage(getCurrentTreatmentWithId(venueTreatmentId));

                if(venue != null && selectedVenueTreatments != null && venueTreatmentList != null) {
                    VenueTreatment venueTreatmentToAdd = getCurrentTreatmentWithId(venueTreatmentId);

                    // Index of the first entry whose treatment id equals the argument, or the list
                    // size when none does; it is sent as the position field.
                    int i = 0;
                    for (VenueTreatment vt : venueTreatmentList) {
                        if (vt.getTreatmentId().equals(venueTreatmentId))
                            break;
                        i++;
                    }

                    int position = i;

                    if(venueTreatmentToAdd != null && getContext() != null) {
                        Properties properties = new Properties();
                        properties.put("category", "booking");

                        Properties treatment = new Properties();
                        treatment.put("id", venueTreatmentToAdd.getId());
                        treatment.put("total_price", venueTreatmentToAdd.getPrice());
                        treatment.put("currency", venue.getCurrencyIsoCode());
                        treatment.put("fav_treatment", venueTreatmentToAdd.getFavorite());
                        treatment.put("treatment_description_count", venueTreatmentToAdd.getDescription() != null ? venueTreatmentToAdd.getDescription().length() : 0);
                        if (venueTreatmentToAdd.getPromotions() != null) {
                            if (venueTreatmentToAdd.getPromotions().size() > 0) {
                                Promotion promotion = venueTreatmentToAdd.getPromotions().get(venueTreatmentToAdd.getPromotions().size() - 1);


                                List<Integer> promotionDays = new ArrayList<>();
                                if (promotion.getSunday())
                                    promotionDays.add(0);

                                if (promotion.getMonday())
                                    promotionDays.add(1);

                                if (promotion.getTuesday())
                                    promotionDays.add(2);

                                if (promotion.getWednesday())
                                    promotionDays.add(3);

                                if (promotion.getThursday())
                                    promotionDays.add(4);

                                if (promotion.getFriday())
                                    promotionDays.add(5);

                                if (promotion.getSaturday())
                                    promotionDays.add(6);

                                List<Integer> venueDays = new ArrayList<>();
                                for (TimeTable t : venue.getTimeTable())
                                    venueDays.add(t.getDay());

                                boolean todayCheck = false;

                                if (bookingDateComponent.getSelectedDate() != null) {
                                    if (promotionDays.contains(DateUtils.getCurrentDayOfWeek(bookingDateComponent.getSelectedDate())))
                                        todayCheck = true;
                                } else {
                                    if (promotionDays.contains(DateUtils.getCurrentDayOfWeek(mDate)))
                                        todayCheck = true;
                                }

                                if (promotionDays.containsAll(venueDays) || todayCheck) {
                                    treatment.put("discount_price", promotion.getDiscountType().toLowerCase().equals("percent") ? ((venueTreatmentToAdd.getCustomPrice() != null ? venueTreatmentToAdd.getCustomPrice() : venueTreatmentToAdd.getPrice()) * promotion.getDiscountPercentAmount()) : (promotion.getDiscountAbsoluteAmountCents() / 100.0));
                                    treatment.put("promotion", true);
                                } else {
                                    treatment.put("discount_price", null);
                                    treatment.put("promotion", false);
                                }
                            } else {
                                treatment.put("promotion", false);
                                treatment.put("discount_price", null);
                            }
                        }
                        else {
                            treatment.put("discount_price", null);
                            treatment.put("promotion", false);
                        }

                        // The associated flag is always true here, because this path only runs for
                        // a treatment that another selected one requires.
                        treatment.put("associated", true);

                        treatment.put("staff_member_id", null);

                        // If several selected treatments require this one, the last one found in
                        // the selection order is reported.
                        Integer associatedId = null;
                        for(VenueTreatment _venueTreatment : getSelectedVenueTreatments()) {
                            if (_venueTreatment.getRequiredVenueTreatmentId() != null && _venueTreatment.getRequiredVenueTreatmentId().equals(venueTreatmentToAdd.getId()))
                                associatedId = _venueTreatment.getId();
                        }

                        treatment.put("associated_id", associatedId);
                        treatment.put("position", position);

                        if(lastAddedTreatmentsList.size() > 0)
                            treatment.put("last_added_treatment", lastAddedTreatmentsList.get(lastAddedTreatmentsList.size() - 1).equals(venueTreatmentToAdd.getId()));
                        else
                            treatment.put("last_added_treatment", null);

                        treatment.put("click_from", "venuelisting");
                        properties.put("treatments", Collections.singletonList(treatment));

                        Properties venueProperties = new Properties();
                        venueProperties.put("id", venue.getId());
                        venueProperties.put("area", venue.getAreaId());

                        if(venue.getTypology() != null)
                            venueProperties.put("category", venue.getTypology().getId());
                        else
                            venueProperties.put("category", null);

                        int featuredLevelArea = venue != null && venue.getFeaturedLevelArea() != null ? venue.getFeaturedLevelArea() : 0;
                        int featuredLevelZone = venue != null && venue.getFeaturedLevelZone() != null ? venue.getFeaturedLevelZone() : 0;
                        boolean featured = venue != null && venue.getFeatured() != null ? venue.getFeatured() : false;

                        if(featuredLevelArea > 0 || featuredLevelZone > 0 || featured)
                            venueProperties.put("suggested", true);
                        else
                            venueProperties.put("suggested", false);

                        venueProperties.put("bookable", true);
                        venueProperties.put("reviews_count", venue.getReviewsCount());
                        venueProperties.put("reviews_score", venue.getAverageRating());

                        venueProperties.put("distance", GpsKb.getDistanceInMt(getContext(), venue.getLatitude(), venue.getLongitude(), null, null));
                        venueProperties.put("fav_venue", com.evvovel.auth.net.APIClientManager.getInstance().isVenueFavorite(getContext(), venue.getId()));

                        properties.put("venue", venueProperties);

                        try {
                            properties.put("user_id", UserSingleton.getInstance(getContext()).isLoggedIn() ? UserSingleton.getInstance(getContext()).getLastLogin().getUser().getId() : null);
                        } catch (Exception e) {
                            properties.put("user_id", null);
                        }

                        new UalaAnalytics(getContext()).track(BookingTrack.TryRemoveAssociatedTreatmentToCart.getValue(), properties);
                    }
                }

                return false;
            }
        }

        return true;
    }

    /**
     * Acts on the bundle with this promotion id, inside isReady and only with a FragmentActivity.
     * With toggleAll set and this bundle already chosen, the choice is cleared. Otherwise the
     * bundle editor opens pre-filled with the current staff choices. When the editor closes, its
     * result becomes the chosen bundle and the overlay is refreshed.
     */
    private void toggleBundle(Integer promoId, boolean toggleAll) {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                if(activity instanceof FragmentActivity) {
                    GetMarketingPromotionsResult promoValueToEdit = null;
                    for (GetMarketingPromotionsResult promoValue : args.getBundleDiscount()) {
                        if (promoValue.getId().equals(promoId)) {
                            promoValueToEdit = promoValue;
                            break;
                        }
                    }

                    if(promoValueToEdit != null) {
                        List<Integer> alreadyAddedUUIDS = new ArrayList<>();
                        ArrayList<StaffMemberArg> staffMembers = new ArrayList<>();

                        BookingBundleSelectionValue bookingBundleSelectionValue = BottomSheetGlue.mutableSelectedBundle.getValue();

                        // Deselection path: only a whole-bundle tap on the bundle that is already
                        // chosen clears the choice.
                        if(toggleAll && bookingBundleSelectionValue != null && bookingBundleSelectionValue.getPromo().getId().equals(promoValueToEdit.getId()))
                        {
                            BottomSheetGlue.mutableSelectedBundle.postValue(null);

                            // Row refreshes run in a posted runnable, after the bundle LiveData
                            // change has been posted.
                            rootView.post(new Runnable() {
                                public void run() {
                                    for (Integer position : positionsOfTreatmentInList(mList, promoId))
                                        getAdapter().notifyItemChanged(position);

                                    // The previously hidden treatment rows are refreshed so they
                                    // draw normally again once the hidden list is emptied.
                                    if (hiddenTreatments.getValue() != null)
                                    {
                                        for (Integer hidden : hiddenTreatments.getValue()) {
                                            for (Integer position : positionsOfTreatmentInList(mList, hidden)) {
                                                getAdapter().notifyItemChanged(position);
                                            }
                                        }
                                    }

                                    hiddenTreatments.setValue(new ArrayList<Integer>());

                                    // Opens the overlay at td while any treatment or bundle is
                                    // still selected, and closes it otherwise.
                                    if(bottomSheetFragment.bookingOverlayBrain != null) {
                                        if (atLeastOneTreatmentSelected()) {
                                            bottomSheetFragment.bookingOverlayBrain.transitionTo(BookingOverlayState.td, new BookingOverlayData(getSelectedVenueTreatments(), new ArrayList<AvailabilityRequestResult>(), new ArrayList<VenueTreatment>()));
                                        } else
                                            bottomSheetFragment.bookingOverlayBrain.transitionTo(BookingOverlayState.closed, new BookingOverlayData(new ArrayList<VenueTreatment>(), new ArrayList<AvailabilityRequestResult>(), new ArrayList<VenueTreatment>()));
                                    }
                                }
                            });
                        }
                        else {

                            // Staff choices from the currently chosen bundle are carried into the
                            // editor first. That bundle may be a different promotion than the one
                            // being opened.
                            if(bookingBundleSelectionValue != null && bookingBundleSelectionValue.getBookingTreatmentSelectionValueList() != null) {
                                for (BookingTreatmentSelectionValue t : bookingBundleSelectionValue.getBookingTreatmentSelectionValueList()) {

                                    staffMembers.add(new StaffMemberArg(t.getTreatmentId(), t.getStaffMemberId()));
                                    alreadyAddedUUIDS.add(t.getTreatmentId());
                                }
                            }

                            // Every included treatment not already listed is added with no staff
                            // member; alreadyAddedUUIDS keeps each id to a single entry.
                            for (IncludedResource includedResource : promoValueToEdit.getIncludedResources()) {
                                if(includedResource.getVenueTreatments() != null) {
                                    for (com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.VenueTreatment venueTreatment : includedResource.getVenueTreatments()) {
                                        if (!alreadyAddedUUIDS.contains(venueTreatment.getId())) {
                                            staffMembers.add(new StaffMemberArg(venueTreatment.getId(), null));
                                            alreadyAddedUUIDS.add(venueTreatment.getId());
                                        }
                                    }
                                }
                            }

                            // Included ids are mapped to the full treatment objects from
                            // BottomSheetGlue.venueTreatmentList. Ids missing from that list are
                            // skipped, and an id listed in two resources is added twice.
                            List<VenueTreatment> venueTreatments = new ArrayList<>();
                            for (IncludedResource includedResource : promoValueToEdit.getIncludedResources()) {
                                if(includedResource.getVenueTreatments() != null) {
                                    for (com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.VenueTreatment venueTreatment : includedResource.getVenueTreatments()) {
                                        for (VenueTreatment finded : BottomSheetGlue.venueTreatmentList)
                                            if (finded.getId().equals(venueTreatment.getId()))
                                                venueTreatments.add(finded);
                                    }
                                }
                            }

                            final GetMarketingPromotionsResult finalPromoValueToEdit = promoValueToEdit;
                            BookingBundleFragment fragment = BookingBundleFragment.newInstance(promoValueToEdit, args.getVenue(), staffMembers);
                            fragment.setValueListener(new BottomSheetDialogMListValueFragment.BottomSheetDialogBaseValueFragmentListener<HashMap<Integer, MutableLiveData<Integer>>>() {
                                @Override
                                public void onCloseWithValue(HashMap<Integer, MutableLiveData<Integer>> value) {

                                    // Each key of the editor's result is a treatment id, and its
                                    // LiveData holds the chosen staff id. Every entry is stored as
                                    // selected.
                                    List<BookingTreatmentSelectionValue> newHashMap = new ArrayList<>();

                                    for(Integer key : value.keySet())
                                        newHashMap.add(new BookingTreatmentSelectionValue(key, true, value.get(key).getValue()));

                                    BookingBundleSelectionValue bookingBundleSelectionValue = BottomSheetGlue.mutableSelectedBundle.getValue();
                                    // The previously chosen promotion is remembered so its row can
                                    // be redrawn as no longer chosen.
                                    Integer oldPromo = bookingBundleSelectionValue != null ? bookingBundleSelectionValue.getPromo().getId() : null;
                                    BottomSheetGlue.mutableSelectedBundle.postValue(new BookingBundleSelectionValue(finalPromoValueToEdit, newHashMap, venueTreatments));

                                    final Integer finalOldPromo = oldPromo;
                                    rootView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (finalOldPromo != null) {
                                                for (Integer position : positionsOfTreatmentInList(mList, finalOldPromo)) {
                                                    getAdapter().notifyItemChanged(position);
                                                }
                                            }

                                            for (Integer position : positionsOfTreatmentInList(mList, promoId)) {
                                                getAdapter().notifyItemChanged(position);
                                            }

                                            // The included treatment ids become the new hidden
                                            // list. The old hidden rows are refreshed before the
                                            // list is replaced, and the new ones after, so both
                                            // sets redraw.
                                            List<Integer> notifyIds = new ArrayList<>();

                                            if(finalPromoValueToEdit.getIncludedResources() != null) {
                                                for (IncludedResource includedResource : finalPromoValueToEdit.getIncludedResources()) {
                                                    if (includedResource.getVenueTreatments() != null) {
                                                        for (com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.VenueTreatment venueTreatment : includedResource.getVenueTreatments()) {
                                                            notifyIds.add(venueTreatment.getId());
                                                        }
                                                    }
                                                }
                                            }

                                            if(hiddenTreatments.getValue() != null)
                                            {
                                                for (Integer hidden : hiddenTreatments.getValue()) {
                                                    for (Integer position : positionsOfTreatmentInList(mList, hidden)) {
                                                        getAdapter().notifyItemChanged(position);
                                                    }
                                                }
                                            }

                                            hiddenTreatments.setValue(notifyIds);

                                            for (Integer hidden : notifyIds) {
                                                for (Integer position : positionsOfTreatmentInList(mList, hidden)) {
                                                    getAdapter().notifyItemChanged(position);
                                                }
                                            }

                                            if(bottomSheetFragment.bookingOverlayBrain != null) {
                                                if (atLeastOneTreatmentSelected()) {
                                                    bottomSheetFragment.bookingOverlayBrain.transitionTo(BookingOverlayState.td, new BookingOverlayData(getSelectedVenueTreatments(), new ArrayList<AvailabilityRequestResult>(), new ArrayList<VenueTreatment>()));
                                                } else
                                                    bottomSheetFragment.bookingOverlayBrain.transitionTo(BookingOverlayState.closed, new BookingOverlayData(new ArrayList<VenueTreatment>(), new ArrayList<AvailabilityRequestResult>(), new ArrayList<VenueTreatment>()));
                                            }
                                        }
                                    });
                                }
                            });
                            fragment.show(((FragmentActivity)activity).getSupportFragmentManager(), "BookingBundleFragment_sheet");
                        }
                    }
                }
            }
        });
    }

    /**
     * Plain form of the toggle, with doNotRequireStaffMember false.
     */
    private void toggleTreatment(Integer venueTreatmentId, Integer staffMemberId, boolean toggleStaffMember){
        toggleTreatment(venueTreatmentId, staffMemberId, toggleStaffMember, false);
    }

    /**
     * Three modes. A plain tap (toggleStaffMember false) flips the selection and keeps the staff
     * member. A staff change (toggleStaffMember true) keeps the flag and stores staffMemberId.
     * doNotRequireStaffMember forces selected. From (7, unselected, no staff): a plain tap gives
     * (7, selected, none), and a forced call with staff 3 gives (7, selected, 3). The method then
     * updates rows, analytics, required treatments, the overlay and the scroll.
     */
    private void toggleTreatment(Integer venueTreatmentId, Integer staffMemberId, boolean toggleStaffMember, boolean doNotRequireStaffMember){
        Integer scrollTo = null;
        MutableLiveData<BookingTreatmentSelectionValue> mutableLiveData = mutableSelectedVenueTreatment.get(venueTreatmentId);
        BookingTreatmentSelectionValue value = mutableLiveData != null ? mutableLiveData.getValue() : null;
        BookingTreatmentSelectionValue newValue = null;

        if(value != null) {
            // Only a plain tap on a selected treatment can be blocked; canRemoveTreatment refuses
            // when another selected treatment requires this one.
            if(!toggleStaffMember && value.isSelected() && !canRemoveTreatment(venueTreatmentId))
                return;

            if(doNotRequireStaffMember) {
                // Forced selection: the staff member is replaced only when toggleStaffMember is
                // also set.
                newValue = new BookingTreatmentSelectionValue(value.getTreatmentId(), true, toggleStaffMember ? staffMemberId : value.getStaffMemberId());
            }
            else
                newValue = new BookingTreatmentSelectionValue(value.getTreatmentId(), doNotRequireStaffMember ? true : toggleStaffMember ? value.isSelected() : !value.isSelected(), toggleStaffMember ? staffMemberId : value.getStaffMemberId());
        }

        // Ids without a selection entry leave everything unchanged.
        if(newValue == null || value == null)
            return;

        // Rows are refreshed only when the selection flag may change. scrollTo takes the first
        // matching row, and only when the treatment ends up selected.
        if(!toggleStaffMember || doNotRequireStaffMember) {
            for (Integer position : positionsOfTreatmentInList(mList, venueTreatmentId)) {
                if (scrollTo == null && newValue.isSelected())
                    scrollTo = position;

                getAdapter().notifyItemChanged(position);
            }
        }

        Date mDate = new Date();

        SingleVenueResult venue = args.getVenue();
        List<VenueTreatment> venueTreatmentList = args.getVenueTreatmentList();
        Collection<MutableLiveData<BookingTreatmentSelectionValue>> selectedVenueTreatments = mutableSelectedVenueTreatment.values();

        if(venue != null && selectedVenueTreatments != null && venueTreatmentList != null) {
            VenueTreatment venueTreatmentToAdd = null;
            // position is the treatment's index in the full list, or the list size when it is not
            // there.
            int i = 0;
            for(VenueTreatment vt : venueTreatmentList) {
                if(vt.getId().equals(venueTreatmentId)) {
                    venueTreatmentToAdd = vt;
                    break;
                }
                i++;
            }

            int position = i;

            if(venueTreatmentToAdd != null && getContext() != null) {
                Properties properties = new Properties();
                properties.put("category", "booking");

                Properties treatment = new Properties();
                treatment.put("id", venueTreatmentId);
                treatment.put("total_price", venueTreatmentToAdd.getPrice());
                treatment.put("currency", venue.getCurrencyIsoCode());
                treatment.put("fav_treatment", venueTreatmentToAdd.getFavorite());
                treatment.put("treatment_description_count", venueTreatmentToAdd.getDescription() != null ? venueTreatmentToAdd.getDescription().length() : 0);
                if(venueTreatmentToAdd.getPromotions() != null) {
                    if(venueTreatmentToAdd.getPromotions().size() > 0) {
                        Promotion promotion = venueTreatmentToAdd.getPromotions().get(venueTreatmentToAdd.getPromotions().size() - 1);

                        List<Integer> promotionDays = new ArrayList<>();
                        if(promotion.getSunday())
                            promotionDays.add(0);

                        if(promotion.getMonday())
                            promotionDays.add(1);

                        if(promotion.getTuesday())
                            promotionDays.add(2);

                        if(promotion.getWednesday())
                            promotionDays.add(3);

                        if(promotion.getThursday())
                            promotionDays.add(4);

                        if(promotion.getFriday())
                            promotionDays.add(5);

                        if(promotion.getSaturday())
                            promotionDays.add(6);

                        List<Integer> venueDays = new ArrayList<>();
                        for(TimeTable t : venue.getTimeTable())
                            venueDays.add(t.getDay());

                        boolean todayCheck = false;

                        if(bottomSheetFragment.bookingDateComponent.getSelectedDate() != null) {
                            if(promotionDays.contains(DateUtils.getCurrentDayOfWeek(bottomSheetFragment.bookingDateComponent.getSelectedDate())))
                                todayCheck = true;
                        }
                        else {
                            if(promotionDays.contains(DateUtils.getCurrentDayOfWeek(mDate)))
                                todayCheck = true;
                        }

                        if (promotionDays.containsAll(venueDays) || todayCheck) {
                            treatment.put("discount_price", promotion.getDiscountType().toLowerCase().equals("percent") ? ( (venueTreatmentToAdd.getCustomPrice() != null ? venueTreatmentToAdd.getCustomPrice() : venueTreatmentToAdd.getPrice()) * promotion.getDiscountPercentAmount()) : (promotion.getDiscountAbsoluteAmountCents() / 100.0));
                            treatment.put("promotion", true);
                        } else {
                            treatment.put("discount_price", null);
                            treatment.put("promotion", false);
                        }
                    }
                    else {
                        treatment.put("promotion", false);
                        treatment.put("discount_price", null);
                    }
                }
                else {
                    treatment.put("discount_price", null);
                    treatment.put("promotion", false);
                }

                treatment.put("associated", false);

                // The staff member comes from the new value, so a staff-only change reports the
                // newly chosen staff id.
                treatment.put("staff_member_id", newValue.getStaffMemberId());

                // associated turns true when some selected treatment requires this one; the last
                // such treatment is reported as associated_id.
                Integer associatedId = null;
                for(VenueTreatment _venueTreatment : getSelectedVenueTreatments()) {
                    if(_venueTreatment.getRequiredVenueTreatmentId() != null && _venueTreatment.getRequiredVenueTreatmentId().equals(newValue.getTreatmentId())) {
                        associatedId = _venueTreatment.getId();
                        treatment.put("associated", true);
                    }
                }

                treatment.put("associated_id", associatedId);
                treatment.put("position", position);

                if(lastAddedTreatmentsList.size() > 0)
                    treatment.put("last_added_treatment", lastAddedTreatmentsList.get(lastAddedTreatmentsList.size() - 1).equals(newValue.getTreatmentId()));
                else
                    treatment.put("last_added_treatment", null);

                treatment.put("click_from", "venuelisting");

                Properties venueProperties = new Properties();
                venueProperties.put("id", venue.getId());
                venueProperties.put("area", venue.getAreaId());

                if(venue.getTypology() != null)
                    venueProperties.put("category", venue.getTypology().getId());
                else
                    venueProperties.put("category", null);

                int featuredLevelArea = venue != null && venue.getFeaturedLevelArea() != null ? venue.getFeaturedLevelArea() : 0;
                int featuredLevelZone = venue != null && venue.getFeaturedLevelZone() != null ? venue.getFeaturedLevelZone() : 0;
                boolean featured = venue != null && venue.getFeatured() != null ? venue.getFeatured() : false;

                if(featuredLevelArea > 0 || featuredLevelZone > 0 || featured)
                    venueProperties.put("suggested", true);
                else
                    venueProperties.put("suggested", false);

                venueProperties.put("bookable", true);
                venueProperties.put("reviews_count", venue.getReviewsCount());
                venueProperties.put("reviews_score", venue.getAverageRating());

                venueProperties.put("distance", GpsKb.getDistanceInMt(getContext(), venue.getLatitude(), venue.getLongitude(), null, null));
                venueProperties.put("fav_venue", com.evvovel.auth.net.APIClientManager.getInstance().isVenueFavorite(getContext(), venue.getId()));

                properties.put("venue", venueProperties);

                try {
                    properties.put("user_id", UserSingleton.getInstance(getContext()).isLoggedIn() ? UserSingleton.getInstance(getContext()).getLastLogin().getUser().getId() : null);
                } catch (Exception e) {
                    properties.put("user_id", null);
                }

                // Newly selected records an add and appends to lastAddedTreatmentsList. Selected
                // before and after, which happens on a staff change or a forced reselect, records
                // a staff selection. Deselected records a removal, and remove with an Integer
                // argument deletes that id's first entry, not an index.
                if(newValue.isSelected()) {
                    if(!value.isSelected()) {
                        lastAddedTreatmentsList.add(newValue.getTreatmentId());
                        treatment.put("last_added_treatment", true);
                        properties.put("treatments", Collections.singletonList(treatment));
                        new UalaAnalytics(getContext()).track(BookingTrack.AddTreatmentToCart.getValue(), properties);
                    }
                    else {
                        properties.put("treatments", Collections.singletonList(treatment));
                        new UalaAnalytics(getContext()).track(BookingTrack.StaffSelection.getValue(), properties);
                    }
                }
                else {
                    lastAddedTreatmentsList.remove(newValue.getTreatmentId());
                    properties.put("treatments", Collections.singletonList(treatment));
                    new UalaAnalytics(getContext()).track(BookingTrack.RemoveTreatmentToCart.getValue(), properties);
                }
            }
        }

        // Collapses an open booking overlay to the continue box before the selection changes.
        closeContinueBox();

        // The new value is stored before checkRequired runs. checkRequired reads selections
        // through the glue map, which holds these same LiveData objects, so it sees the change.
        mutableLiveData.setValue(newValue);

        List<VenueTreatment> oldToAdd = new ArrayList<>();
        // Required treatments not yet selected are selected together with this one
        List<VenueTreatment> toAdd = checkRequired(newValue.getTreatmentId());
        for(VenueTreatment venueTreatmentToAdd : toAdd) {
            // The required treatment's LiveData is found through the glue map by treatment id; a
            // treatment without an entry is skipped.
            MutableLiveData<BookingTreatmentSelectionValue> mutableLiveData_ = getSelectedAdapterDataBookingTreatmentValueWithId(venueTreatmentToAdd.getId());
            if(mutableLiveData_ != null) {
                BookingTreatmentSelectionValue value_ = mutableLiveData_.getValue();
                if(value_ != null) {
                    boolean old = value_.isSelected();
                    // Required treatments are forced to selected and keep any staff member they
                    // had.
                    mutableLiveData_.setValue(new BookingTreatmentSelectionValue(value_.getTreatmentId(), true, value_.getStaffMemberId()));

                    // Analytics only for required treatments that were not selected before. They
                    // are reported as associated, with the triggering treatment as associated_id.
                    if(!old) {
                        if (venue != null && venueTreatmentList != null) {
                            int i = 0;
                            VenueTreatment venueTreatmentToAdd_ = null;
                            for (VenueTreatment vt : venueTreatmentList) {
                                if (vt.getId().equals(value_.getTreatmentId())) {
                                    venueTreatmentToAdd_ = vt;
                                    break;
                                }
                                i++;
                            }

                            int position = i;

                            if (venueTreatmentToAdd_ != null && getContext() != null && getContext() != null) {
                                Properties properties = new Properties();
                                properties.put("category", "booking");

                                Properties treatment = new Properties();
                                treatment.put("id", venueTreatmentToAdd_.getId());
                                treatment.put("total_price", venueTreatmentToAdd_.getPrice());
                                treatment.put("currency", venue.getCurrencyIsoCode());
                                treatment.put("fav_treatment", venueTreatmentToAdd_.getFavorite());
                                treatment.put("treatment_description_count", venueTreatmentToAdd_.getDescription() != null ? venueTreatmentToAdd_.getDescription().length() : 0);
                                if (venueTreatmentToAdd_.getPromotions() != null) {
                                    if (venueTreatmentToAdd_.getPromotions().size() > 0) {
                                        Promotion promotion = venueTreatmentToAdd_.getPromotions().get(venueTreatmentToAdd_.getPromotions().size() - 1);

                                        List<Integer> promotionDays = new ArrayList<>();
                                        if (promotion.getSunday())
                                            promotionDays.add(0);

                                        if (promotion.getMonday())
                                            promotionDays.add(1);

                                        if (promotion.getTuesday())
                                            promotionDays.add(2);

                                        if (promotion.getWednesday())
                                            promotionDays.add(3);

                                        if (promotion.getThursday())
                                            promotionDays.add(4);

                                        if (promotion.getFriday())
                                            promotionDays.add(5);

                                        if (promotion.getSaturday())
                                            promotionDays.add(6);

                                        List<Integer> venueDays = new ArrayList<>();
                                        for (TimeTable t : venue.getTimeTable())
                                            venueDays.add(t.getDay());

                                        boolean todayCheck = false;

                                        if (bottomSheetFragment.bookingDateComponent.getSelectedDate() != null) {
                                            if (promotionDays.contains(DateUtils.getCurrentDayOfWeek(bottomSheetFragment.bookingDateComponent.getSelectedDate())))
                                                todayCheck = true;
                                        } else {
                                            if (promotionDays.contains(DateUtils.getCurrentDayOfWeek(mDate)))
                                                todayCheck = true;
                                        }

                                        if (promotionDays.containsAll(venueDays) || todayCheck) {
                                            treatment.put("discount_price", promotion.getDiscountType().toLowerCase().equals("percent") ? ((venueTreatmentToAdd_.getCustomPrice() != null ? venueTreatmentToAdd_.getCustomPrice() : venueTreatmentToAdd_.getPrice()) * promotion.getDiscountPercentAmount()) : (promotion.getDiscountAbsoluteAmountCents() / 100.0));
                                            treatment.put("promotion", true);
                                        } else {
                                            treatment.put("discount_price", null);
                                            treatment.put("promotion", false);
                                        }
                                    } else {
                                        treatment.put("promotion", false);
                                        treatment.put("discount_price", null);
                                    }
                                } else {
                                    treatment.put("discount_price", null);
                                    treatment.put("promotion", false);
                                }

                                treatment.put("associated", true);

                                treatment.put("staff_member_id", null);

                                treatment.put("associated_id", newValue.getTreatmentId());
                                treatment.put("position", position);

                                if (lastAddedTreatmentsList.size() > 0)
                                    treatment.put("last_added_treatment", lastAddedTreatmentsList.get(lastAddedTreatmentsList.size() - 1).equals(newValue.getTreatmentId()));
                                else
                                    treatment.put("last_added_treatment", null);

                                treatment.put("click_from", "venuelisting");

                                Properties venueProperties = new Properties();
                                venueProperties.put("id", venue.getId());
                                venueProperties.put("area", venue.getAreaId());

                                if (venue.getTypology() != null)
                                    venueProperties.put("category", venue.getTypology().getId());
                                else
                                    venueProperties.put("category", null);

                                int featuredLevelArea = venue != null && venue.getFeaturedLevelArea() != null ? venue.getFeaturedLevelArea() : 0;
                                int featuredLevelZone = venue != null && venue.getFeaturedLevelZone() != null ? venue.getFeaturedLevelZone() : 0;
                                boolean featured = venue != null && venue.getFeatured() != null ? venue.getFeatured() : false;

                                if (featuredLevelArea > 0 || featuredLevelZone > 0 || featured)
                                    venueProperties.put("suggested", true);
                                else
                                    venueProperties.put("suggested", false);

                                venueProperties.put("bookable", true);
                                venueProperties.put("reviews_count", venue.getReviewsCount());
                                venueProperties.put("reviews_score", venue.getAverageRating());

                                venueProperties.put("distance", GpsKb.getDistanceInMt(getContext(), venue.getLatitude(), venue.getLongitude(), null, null));
                                venueProperties.put("fav_venue", com.evvovel.auth.net.APIClientManager.getInstance().isVenueFavorite(getContext(), venue.getId()));

                                properties.put("venue", venueProperties);

                                try {
                                    properties.put("user_id", UserSingleton.getInstance(getContext()).isLoggedIn() ? UserSingleton.getInstance(getContext()).getLastLogin().getUser().getId() : null);
                                } catch (Exception e) {
                                    properties.put("user_id", null);
                                }

                                // These events follow the triggering treatment's new flag, and
                                // lastAddedTreatmentsList is updated with the triggering id, not
                                // the required one.
                                if (newValue.isSelected()) {
                                    lastAddedTreatmentsList.add(newValue.getTreatmentId());
                                    treatment.put("last_added_treatment", true);
                                    properties.put("treatments", Collections.singletonList(treatment));
                                    new UalaAnalytics(getContext()).track(BookingTrack.AddTreatmentToCart.getValue(), properties);
                                } else {
                                    lastAddedTreatmentsList.remove(newValue.getTreatmentId());
                                    properties.put("treatments", Collections.singletonList(treatment));
                                    new UalaAnalytics(getContext()).track(BookingTrack.RemoveTreatmentToCart.getValue(), properties);
                                }
                            }
                        }
                    }

                    // The required treatment's rows are refreshed under the same condition as the
                    // triggering treatment's rows.
                    if(!toggleStaffMember || doNotRequireStaffMember) {
                        for (Integer position : positionsOfTreatmentInList(mList, value_.getTreatmentId())) {
                            getAdapter().notifyItemChanged(position);
                        }
                    }
                }
            }
        }

        // toAdd is passed along with the selection, which tells the overlay which treatments were
        // added automatically.
        if(bottomSheetFragment.bookingOverlayBrain != null) {
            if (atLeastOneTreatmentSelected()) {
                bottomSheetFragment.bookingOverlayBrain.transitionTo(BookingOverlayState.td, new BookingOverlayData(getSelectedVenueTreatments(), new ArrayList<AvailabilityRequestResult>(), toAdd));
            } else
                bottomSheetFragment.bookingOverlayBrain.transitionTo(BookingOverlayState.closed, new BookingOverlayData(new ArrayList<VenueTreatment>(), new ArrayList<AvailabilityRequestResult>(), toAdd));
        }

        // The scroll is posted so it runs after the row changes above. The 112dp offset leaves the
        // row below the top bar instead of under it.
        if(scrollTo != null) {
            final Integer finalScrollTo = scrollTo;
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    isReady(new ActivityContextCallable() {
                        @Override
                        public void call(Activity activity, Context context) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (linearLayoutManager != null)
                                linearLayoutManager.scrollToPositionWithOffset(finalScrollTo, SizeUtils.dipToPixelsInt(context, 112));
                        }
                    });
                }
            });
        }
    }

    /**
     * Scans a snapshot of the glue map's values and returns the first LiveData whose current value
     * has this treatment id, or null.
     */
    private MutableLiveData<BookingTreatmentSelectionValue> getSelectedAdapterDataBookingTreatmentValueWithId(Integer value) {
        for(MutableLiveData<BookingTreatmentSelectionValue> mutableLiveData : BottomSheetGlue.mutableSelectedVenueTreatment.values().toArray(new MutableLiveData[0])) {
            Object object = mutableLiveData.getValue();
            if(object instanceof BookingTreatmentSelectionValue && ((BookingTreatmentSelectionValue)object).getTreatmentId().equals(value))
                return mutableLiveData;
        }

        return null;
    }

    /**
     * Returns the chain of required treatments that are not yet selected, in dependency order. If
     * C requires B and B requires A, with none selected, checkRequired(C) gives [B, A].
     */
    private List<VenueTreatment> checkRequired(Integer value) {
        return checkRequired(value, new ArrayList<VenueTreatment>());
    }

    private List<VenueTreatment> checkRequired(Integer value, List<VenueTreatment> ret) {
        VenueTreatment venueTreatment = getCurrentTreatmentWithId(value);
        if(venueTreatment != null) {
            if(venueTreatment.getRequiredVenueTreatmentId() != null) {
                VenueTreatment requiredVenueTreatment = getCurrentTreatmentWithId(venueTreatment.getRequiredVenueTreatmentId());
                // The walk stops at a requirement that is already selected or already collected,
                // which also ends loops such as A requiring B and B requiring A.
                if (requiredVenueTreatment != null && getTreatmentWithIdInList(getSelectedVenueTreatments(), requiredVenueTreatment.getId()) == null && !ret.contains(requiredVenueTreatment)) {
                    ret.add(requiredVenueTreatment);

                    // The recursive call appends to ret and returns ret itself, so this loop only
                    // finds entries already in the list and adds nothing more.
                    for (VenueTreatment required : checkRequired(requiredVenueTreatment.getId(), ret)) {
                        if (!ret.contains(required))
                            ret.add(required);
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Shrinks the overlay to the continue box only when it is open past that state and a booking
     * result, slots and the treatment component's result all exist; otherwise nothing changes.
     */
    private void closeContinueBox() {
        if(bottomSheetFragment.bookingOverlayBrain.getState() != BookingOverlayState.closed && bottomSheetFragment.bookingOverlayBrain.getState() != BookingOverlayState.onlyContinue && bottomSheetFragment.bookingOverlayBrain.getLastBookingResult() != null && bottomSheetFragment.bookingOverlayBrain.getLastSlots() != null && bottomSheetFragment.bookingOverlayBrain.bookingTreatmentComponent.lastBookingResult != null)
            bottomSheetFragment.bookingOverlayBrain.transitionTo(BookingOverlayState.onlyContinue, bottomSheetFragment.bookingOverlayBrain.getCurrentBookingOverlayData());
    }

    /**
     * Returns the full treatment objects for every selected id. The order follows
     * BottomSheetGlue.venueTreatmentList, not the order of selection.
     */
    private List<VenueTreatment> getSelectedVenueTreatments() {
        List<Integer> selectedIds = new ArrayList<>();
        List<VenueTreatment> ret = new ArrayList<>();

        for(MutableLiveData<BookingTreatmentSelectionValue> mutableLiveData : BottomSheetGlue.mutableSelectedVenueTreatment.values().toArray(new MutableLiveData[0])) {
            Object object = mutableLiveData.getValue();
            if(object instanceof BookingTreatmentSelectionValue) {
                BookingTreatmentSelectionValue value = (BookingTreatmentSelectionValue) object;
                if(value.isSelected())
                    selectedIds.add(value.getTreatmentId());
            }
        }

        for(VenueTreatment venueTreatment : BottomSheetGlue.venueTreatmentList)
            for(Integer id : selectedIds)
                if(venueTreatment.getId().intValue() == id.intValue())
                    ret.add(venueTreatment);

        return ret;
    }

    /**
     * True when any treatment is selected or a bundle is chosen, which decides whether the overlay
     * opens at td or closes.
     */
    private boolean atLeastOneTreatmentSelected() {
        for(MutableLiveData<BookingTreatmentSelectionValue> mutableLiveData : BottomSheetGlue.mutableSelectedVenueTreatment.values().toArray(new MutableLiveData[0])) {
            Object object = mutableLiveData.getValue();
            if(object instanceof BookingTreatmentSelectionValue && ((BookingTreatmentSelectionValue)object).isSelected())
                return true;
        }

        return BottomSheetGlue.mutableSelectedBundle != null && BottomSheetGlue.mutableSelectedBundle.getValue() != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent container is kept as rootView, not the inflated view, so posts and
        // transitions use the parent.
        rootView = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Closes the soft keyboard, which the search flow may have left open.
        hideSoftInputBase();
        continueContainer = view.findViewById(R.id.fragment_booking_continue_top_container);

        hideView = view.findViewById(R.id.hideView);

        view.findViewById(R.id.fragment_booking_continue_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continuePushed();
            }
        });

        // Vertical swipes on the continue box open or close the overlay; horizontal swipes do
        // nothing.
        continueContainer.setOnTouchListener(new OnSwipeTouchListener(getContext()) {

            @Override
            public void onSwipeRight() { }

            @Override
            public void onSwipeLeft() { }

            @Override
            public void onSwipeTop() {
                Booking2020Fragment.this.onSwipeTop();
            }

            @Override
            public void onSwipeBottom() {
                Booking2020Fragment.this.onSwipeBottom();
            }
        });

        topBar = view.findViewById(R.id.fragment_booking_topbar);
        // Tapping a tab scrolls its section header to 112dp below the top. manualScroll is cleared
        // first so the resulting scroll event does not move the tab selection.
        topBar.getCategoryBar().setDelegate(new BookingCategoryBar2020Component.BookingCategoryBarComponentDelegate() {
            @Override
            public void selected(Integer index) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if(linearLayoutManager != null) {
                    manualScroll = false;
                    linearLayoutManager.scrollToPositionWithOffset(titles.get(index).getV2(), SizeUtils.dipToPixelsInt(getContext(), 112));
                }
            }
        });

        topBar.setHandler(new BookingTopBar2020Handler() {
            @Override
            public void back() {
                goBack();
            }

            @Override
            public void share() {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        // In the custom build the share text is the meta description plus a store
                        // link made from the app's package name; otherwise it is the meta
                        // description plus the venue's URL.
                        String shareBody = UALABooking.isCustom ? args.getVenue().getMetaDescription() + " https://play.google.com/store/apps/details?id=" + activity.getPackageName() : args.getVenue().getMetaDescription() + " " + args.getVenue().getUrl();
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(sharingIntent, null));
                    }
                });
            }

            @Override
            public void search() {
                searchPushed();
            }

            @Override
            public void favorite() {
                favoritePushed(getContext(), args.getVenue());
            }
        });

        // Sets the favourite icon from the cached favourite state.
        topBar.loadFavorite(getContext(), args.getVenue());

        // Bottom sheet
        FragmentContainerView fragmentContainer = view.findViewById(R.id.fragmentContainer);

        // The bottom sheet is an existing child fragment that is looked up, not created here; if
        // none is found the field keeps its earlier value.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment listFragment : fragments) {
            if (listFragment instanceof BookingBottomSheetFragment) {
                bottomSheetFragment = (BookingBottomSheetFragment) listFragment;
                bottomSheetFragment.setHandler(new BookingBottomSheetFragment.BookingBottomSheetFragmentHandler() {
                    @Override
                    public void stateChanged(BookingOverlayState nextState) {
                        if(getView() != null) {
                            int height = 0;
                            switch (nextState) {
                                case onlyContinue: {
                                    height = 180;
                                    continueContainer.setVisibility(View.VISIBLE);
                                    lastContinueVisibility = View.VISIBLE;
                                    hideView.setVisibility(View.GONE);

                                    break;
                                }
                                case td: {
                                    height = (args.isEdit() ? 56 : 0) + 250;
                                    continueContainer.setVisibility(View.GONE);
                                    lastContinueVisibility = View.GONE;
                                    hideView.setVisibility(View.VISIBLE);

                                    break;
                                }
                                case tdh: {
                                    height = (args.isEdit() ? 56 : 0) + 360;
                                    continueContainer.setVisibility(View.GONE);
                                    lastContinueVisibility = View.GONE;
                                    hideView.setVisibility(View.GONE);

                                    break;
                                }
                                case tdhp: {
                                    height = (args.isEdit() ? 56 : 0) + 420;
                                    continueContainer.setVisibility(View.VISIBLE);
                                    lastContinueVisibility = View.VISIBLE;
                                    hideView.setVisibility(View.GONE);

                                    break;
                                }
                                // tdhpBIG always uses 500dp, with no edit-mode extra.
                                case tdhpBIG:
                                    height = 500;
                                    continueContainer.setVisibility(View.GONE);
                                    lastContinueVisibility = View.GONE;
                                    hideView.setVisibility(View.GONE);
                                    break;

                                case closed: {
                                    height = 0;
                                    continueContainer.setVisibility(View.GONE);
                                    lastContinueVisibility = View.GONE;
                                    hideView.setVisibility(View.GONE);
                                    break;
                                }
                            }

                            height = SizeUtils.dipToPixelsInt(getContext(), height);

                            dynamicPadding.postValue((double) height);
                            lastBottomSheetPeekHeight = height;

                            // A 250ms bounds animation on the root, which skips the date, hour and
                            // staff pickers' children so only the sheet and list resize.
                            ChangeBounds transition = new ChangeBounds();
                            transition.setDuration(250);
                            transition.excludeChildren(BookingStaffComponent.class, true);
                            transition.excludeChildren(BookingDateComponent.class, true);
                            transition.excludeChildren(BookingHourComponent.class, true);

                            recyclerView.forceLayout();
                            TransitionManager.beginDelayedTransition(rootView, transition);

                            // Closing sets the zero peek first and then collapses; other states
                            // collapse first if needed and set the new peek height after.
                            if(height == 0) {
                                lastBottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;
                                mBottomSheetBehavior.setPeekHeight(height);
                                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            }
                            else {
                                lastBottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;
                                if(mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED)
                                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                                mBottomSheetBehavior.setPeekHeight(height);
                            }
                        }
                    }

                    @Override
                    public void onSwipeTop() {
                        Booking2020Fragment.this.onSwipeTop();
                    }

                    @Override
                    public void onSwipeBottom() {
                        Booking2020Fragment.this.onSwipeBottom();
                    }
                });
            }
        }

        // The sheet behavior is taken from the container's CoordinatorLayout params. Turning off
        // dragging means the sheet moves only when the code changes its state or peek height.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fragmentContainer.getLayoutParams();
        if (params.getBehavior() instanceof BottomSheetBehavior) {
            mBottomSheetBehavior = (BottomSheetBehavior) params.getBehavior();
            mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View view, int i) {
                    // Collapsing the sheet also hides the keyboard that a search field inside it
                    // may have opened.
                    if(i == BottomSheetBehavior.STATE_COLLAPSED)
                        hideSoftInputBase();
                }

                @Override
                public void onSlide(View view, float v) {

                }
            });
            mBottomSheetBehavior.setDraggable(false);
        }

        // Adding from the detail sheet goes through the normal toggle. Any earlier subscription is
        // disposed first, and the last one is disposed in onDestroy.
        if(moreInfoDisposable != null)
            moreInfoDisposable.dispose();
        moreInfoDisposable = Glue.moreInfoSelectionSubject.subscribe(new Consumer<VenueTreatment>() {
            @Override
            public void accept(VenueTreatment treatment) throws Exception {
                toggleTreatment(treatment.getId(), null, false);
            }
        });

        // When the language is unchanged the page is shown as is. Otherwise it is shown at once
        // with the old data, and localeChanged reloads it and then runs internalInitView again
        // with isFirst set, so selections are restored on the new data.
        final Configuration config = new Configuration(getContext().getResources().getConfiguration());

        if(currentLocale.getLanguage().equalsIgnoreCase(config.locale.getLanguage())) {
            internalInitView(getContext());
        }
        else {
            internalInitView(getContext());
            localeChanged(new ActivityContextCallable() {
                @Override
                public void call(Activity activity, Context context) {
                    isFirst = true;
                    internalInitView(context);
                    currentLocale = config.locale;

                    if(bottomSheetFragment.bookingOverlayBrain != null) {
                        if (atLeastOneTreatmentSelected()) {
                            bottomSheetFragment.bookingOverlayBrain.transitionTo(BookingOverlayState.td, new BookingOverlayData(getSelectedVenueTreatments(), new ArrayList<AvailabilityRequestResult>(), new ArrayList<VenueTreatment>()));
                        } else
                            bottomSheetFragment.bookingOverlayBrain.transitionTo(BookingOverlayState.closed, new BookingOverlayData(new ArrayList<VenueTreatment>(), new ArrayList<AvailabilityRequestResult>(), new ArrayList<VenueTreatment>()));
                    }
                }
            });
        }
    }

    /**
     * Applies the title and section tabs, refreshes the list, applies any treatment picked in
     * search, and then either restores saved selections (first run) or resyncs hideView.
     */
    private void internalInitView(final Context context) {
        topBar.setTitle(args.getVenue().getName());
        topBar.getCategoryBar().setValues(context, titles);

        updateList();

        // A search pick is used once: toAdd is cleared, then the treatment is force-selected and
        // scrolled into view on the next main-thread pass, once the list is laid out.
        if(BookingSearchGlue.toAdd != null) {
            final VenueTreatment toAdd = BookingSearchGlue.toAdd;
            BookingSearchGlue.toAdd = null;
            rootView.post(new Runnable() {
                public void run() {
                    toggleTreatment(toAdd.getId(), null, false, true);

                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (linearLayoutManager != null) {
                        Integer position = venueTreatmentPositions.get(toAdd.getId());
                        if (position != null)
                            linearLayoutManager.scrollToPositionWithOffset(position, SizeUtils.dipToPixelsInt(context, 112));
                    }
                }
            });
        }

        // First run after loadData: selections are rebuilt from the appointments being edited, or
        // else from the treatment data stored in Glue.
        if(isFirst) {
            rootView.post(new Runnable() {
                public void run() {

                    if(args.isEdit()) {
                        AppointmentsResult currentEditingAppointments = Glue.getInstance().getCurrentEditingAppointment(context);
                        if(currentEditingAppointments != null) {
                            for (final Appointment appointment : currentEditingAppointments.getAppointments()) {
                                // Keeps only the first treatment that has staff members and the
                                // appointment's treatment id. The source is a plain array, so
                                // blockingGet returns at once on this thread.
                                List<VenueTreatment> venueTreatments = Observable.fromArray(args.getVenueTreatmentList().toArray(new VenueTreatment[0])).filter(new Predicate<VenueTreatment>() {
                                    @Override
                                    public boolean test(VenueTreatment treatment) throws Exception {
                                        return treatment.getStaffMembers().size() > 0 && treatment.getTreatmentId().equals(appointment.getData().getTreatmentId());
                                    }
                                }).take(1).toList().blockingGet();

                                for (VenueTreatment treatment : venueTreatments) {
                                    // The appointment's staff member is kept only when it was
                                    // specifically chosen; otherwise the treatment is selected
                                    // with no staff.
                                    toggleTreatment(treatment.getId(), appointment.getCherryPickedStaffMember() != null && appointment.getCherryPickedStaffMember() ? appointment.getStaffMemberId() : null, true, true);
                                }
                            }
                        }
                    }
                    else {
                        for(TrackingTreatmentStaffData trackingTreatmentStaffData : Glue.getInstance().getBookingTreatmentData(context).getTreatmentList()) {
                            List<VenueTreatment> venueTreatments = Observable.fromArray(args.getVenueTreatmentList().toArray(new VenueTreatment[0])).filter(new Predicate<VenueTreatment>() {
                                @Override
                                public boolean test(VenueTreatment treatment) throws Exception {
                                    return treatment.getStaffMembers().size() > 0 && treatment.getTreatmentId().equals(trackingTreatmentStaffData.getTreatmentId());
                                }
                            }).take(1).toList().blockingGet();

                            for (VenueTreatment treatment : venueTreatments) {
                                toggleTreatment(treatment.getId(), trackingTreatmentStaffData.getStaffMemberId(), true, true);
                            }
                        }
                    }
                }
            });
        }
        else {
            // Later runs only match hideView to the overlay state, which is visible only in td,
            // without touching the selections.
            rootView.post(new Runnable() {
                public void run() {
                    if (bottomSheetFragment != null && bottomSheetFragment.bookingOverlayBrain != null && bottomSheetFragment.bookingOverlayBrain.getState() == BookingOverlayState.td)
                        hideView.setVisibility(View.VISIBLE);
                    else
                        hideView.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(moreInfoDisposable != null)
            moreInfoDisposable.dispose();
    }

    /**
     * Swiping up on the continue box reopens the full overlay at tdhp with the brain's current
     * data; other states ignore it.
     */
    private void onSwipeTop() {
        if(bottomSheetFragment.bookingOverlayBrain.getState() == BookingOverlayState.onlyContinue)
            bottomSheetFragment.bookingOverlayBrain.transitionTo(BookingOverlayState.tdhp, bottomSheetFragment.bookingOverlayBrain.getCurrentBookingOverlayData());
    }

    private void onSwipeBottom() {// Il piccolo continue comparso
        this.closeContinueBox();
    }

    /**
     * Installs the scroll listener that syncs the section tabs, the top bar size and the continue
     * box, then reapplies the saved sheet state and continue-box visibility. It relies on
     * mBottomSheetBehavior having been set in initView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if(recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    final int index = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    if(manualScroll) {
                        // Finds the first header after the first visible row and selects the
                        // section before it, or that section itself if its header row has come
                        // within 185dp (92 plus 93) of the top. With headers at 8, 20 and 35 and
                        // row 22 on top, section 1 is selected. getChildAt takes the header's
                        // offset from the first visible row.
                        for(int i = 1; i < titles.size(); i++) {
                            if(titles.get(i).getV2() > index) {
                                int scrollIndex = i - 1;
                                if(i + 1 < titles.size()) {
                                    View v = recyclerView.getChildAt(titles.get(i).getV2() - index);
                                    if (v != null) {
                                        int currentScroll = -v.getTop();
                                        if(v.getHeight() - currentScroll <= SizeUtils.dipToPixelsInt(getContext(), 92+93))
                                            scrollIndex = i;
                                    }
                                }

                                topBar.getCategoryBar().selectElement(scrollIndex);
                                break;
                            }

                            if(i == titles.size() - 1) {
                                int lastElement = (int)titles.get(i).getV2();
                            }
                        }
                    }
                    else
                        manualScroll = true;

                    // The top bar grows once the list passes the venue rows: 1, plus 2 each for
                    // the VIP and shop rows (separator and row). With both present the limit is 5;
                    // past it the bar is big, and before it the size depends on how much of the
                    // next row is still below the 92dp mark.
                    int scrollAfter = 1;
                    if(args.getVipCard() != null && args.getVipCard().size() > 0)
                        scrollAfter += 2;

                    if(args.getVenue().hasEcommerce())
                        scrollAfter += 2;

                    if(index > scrollAfter) {
                        topBar.setIsBig(true);
                    }
                    else {
                        View v = recyclerView.getChildAt(scrollAfter + 1);
                        if (v != null) {
                            int currentScroll = -v.getTop();
                            if(v.getHeight() - currentScroll <= SizeUtils.dipToPixelsInt(getContext(), 92))  {
                                topBar.setIsBig(true);
                            }
                            else {
                                topBar.setIsBig(false);
                            }
                        }
                        else {
                            topBar.setIsBig(false);
                        }
                    }

                    // On most scrolls an open booking overlay collapses to the continue box. The
                    // first scroll after recreating the view is skipped once.
                    if(canClose)
                        closeContinueBox();

                    canClose = true;
                }
            }
        };
        recyclerView.addOnScrollListener(onScrollListener);

        // Without an item animator, the many notifyItemChanged calls redraw rows immediately
        // instead of cross-fading.
        recyclerView.setItemAnimator(null);

        mBottomSheetBehavior.setPeekHeight(lastBottomSheetPeekHeight);
        mBottomSheetBehavior.setState(lastBottomSheetState);

        if (lastContinueVisibility != null)
            continueContainer.setVisibility(lastContinueVisibility);

        // A recreated view (isFirst false) skips the next closeContinueBox, so the restored
        // overlay survives the scroll event from restoring the list.
        if(isFirst)
            canClose = true;
        else
            canClose = false;

        isFirst = false;
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @LayoutRes
    @Override
    protected int getLayoutResourceId() {
        // Dark style uses its own layout; both layouts must contain the same view ids.
        return UALABooking.style == UALAStyle.dark ? R.layout.uala_booking_fragment_booking_2020_dark : R.layout.uala_booking_fragment_booking_2020;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        return mList;
    }

    /**
     * Runs only when a booking result and slots exist and the venue does not require booking by
     * phone. It stores the booking state in Glue, then checks the login. A logged-in user with a
     * confirmed account and a phone goes on to payment methods (and an edit promotion check, if
     * any) before proceedContinue. Other logged-in users go to phone verification, and logged-out
     * users go to login.
     */
    private void continuePushed() {
        if(bottomSheetFragment.bookingOverlayBrain != null) {
            final Context context = getContext();
            if(context == null)
                return;

            final SingleVenueResult mVenue = args.getVenue();

            if (bottomSheetFragment.bookingOverlayBrain.getLastBookingResult() != null && bottomSheetFragment.bookingOverlayBrain.getLastSlots() != null && mVenue != null && !mVenue.getBookByPhone()) {
                // The last result, slots and venue are kept in Glue for the next screens, and any
                // earlier promotion is cleared.
                Glue.getInstance().setLastBookingResult(getContext(), bottomSheetFragment.bookingOverlayBrain.getLastBookingResult());
                Glue.getInstance().setLastSlots(getContext(), bottomSheetFragment.bookingOverlayBrain.getLastSlots());
                Glue.getInstance().setLastSingleVenueResult(getContext(), mVenue);
                Glue.getInstance().setLastPromotion(getContext(), null);
                setBookingTreatmentData();

                // The slots are captured now because the brain may change before the callbacks
                // run.
                final List<com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.Slot> tempLastSlots = bottomSheetFragment.bookingOverlayBrain.getLastSlots();

                final NoTextProgressDialog dialog = NoTextProgressDialog.show(context, null, null);

                if(UserSingleton.getInstance(context).isLoggedIn()) {
                    // The profile is refreshed first, so the confirmation state and phone checked
                    // below are current.
                    com.evvovel.auth.net.APIClientManager.getInstance().profile(context, new ResultsErrorListener<ProfileResult, ErrorResult>() {
                        @Override
                        public void onSuccess(ProfileResult profileResult, ErrorResult error) {
                            isReady((activity, context2) -> {
                                    if(UserSingleton.getInstance(context2).isLoggedIn()) {
                                        // Verification is needed when the user's state is
                                        // "unconfirmed". A phone that is null, blank after
                                        // trimming, or exactly "0123456" counts as missing and
                                        // sends the user to the phone step.
                                        boolean shouldVerify = UserSingleton.getInstance(context2).getLastLogin().getUser().getState().equals("unconfirmed");
                                        boolean shouldAddPhone;
                                        if(UserSingleton.getInstance(context2).getLastLogin().getUser().getPhone() != null) {
                                            shouldAddPhone = UserSingleton.getInstance(context2).getLastLogin().getUser().getPhone().trim().equals("");
                                            if(UserSingleton.getInstance(context2).getLastLogin().getUser().getPhone().trim().equals("0123456"))
                                                shouldAddPhone = true;
                                        }
                                        else
                                            shouldAddPhone = true;

                                        if(!shouldAddPhone && !shouldVerify) {
                                            com.evvovel.booking.net.RESTClient.APIClientManager instance = com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(context2);
                                            instance.paymentMethods(mVenue.getId(), new ResultsListener<PaymentMethodsResponse>() {
                                                @Override
                                                public void onSuccess(final PaymentMethodsResponse paymentMethodsResponse) {
                                                    isReady((activity1, context1) -> getBaseActivity().ifPresent(value -> {
                                                            // When an appointment being edited carries a
                                                            // promotion, its usability is checked against the
                                                            // captured slots before the user moves on.
                                                            String idPromotionEdit = Glue.getInstance().getCurrentEditingAppointmentsPromotion(context1);

                                                            if (idPromotionEdit != null) {
                                                                com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(getContext()).promotionUsabilities(mVenue.getId(), idPromotionEdit, new ArrayList<>(tempLastSlots), new ResultsListener<PromotionUsabilitiesResult>() {
                                                                    @Override
                                                                    public void onSuccess(final PromotionUsabilitiesResult promotionUsabilitiesResult) {
                                                                        isReady((activity3, context14) -> {
                                                                                if(promotionUsabilitiesResult != null && promotionUsabilitiesResult.getValid()) {
                                                                                    // A valid promotion books at once: with the
                                                                                    // promotion id, the appointments being replaced when
                                                                                    // editing, and the chosen bundle's promotion id if
                                                                                    // any. The venue's online-payment value is passed
                                                                                    // twice, the second time with null turned into
                                                                                    // false.
                                                                                    List<Integer> oldAppointments = BottomSheetGlue.isEdit ? Glue.getInstance().getCurrentEditingAppointmentsReplacingAppointmentsId(context14) : null;
                                                                                    com.evvovel.booking.net.RESTClient.APIClientManager instance2 = com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(context14);
                                                                                    instance2.bookings(tempLastSlots, true, promotionUsabilitiesResult.getPromotion().getId(), null, mVenue.getAcceptsOnlinePayments(), mVenue.getAcceptsOnlinePayments() != null ? mVenue.getAcceptsOnlinePayments() : false, oldAppointments, (BottomSheetGlue.mutableSelectedBundle.getValue()) != null ? BottomSheetGlue.mutableSelectedBundle.getValue().getPromo().getId() : null, new ResultsErrorListener<BookingResult, HTTPResultCodeResult>() {
                                                                                        @Override
                                                                                        public void onSuccess(final BookingResult result, final HTTPResultCodeResult error) {
                                                                                            isReady((activity5, context6) -> {
                                                                                                // The HTTP code and result are stored for the recap
                                                                                                // screen before it opens.
                                                                                                Glue.getInstance().setLastBookingResultCode(context6, error.getCode());
                                                                                                Glue.getInstance().setLastBookingResult(getContext(), result);
                                                                                                Glue.getInstance().setLastPromotion(getContext(), promotionUsabilitiesResult);

                                                                                                if (value instanceof IBookingActivity) {
                                                                                                    IBookingActivity baseActivity = (IBookingActivity) value;
                                                                                                    proceedContinue(context1, baseActivity, paymentMethodsResponse, dialog);
                                                                                                } else {
                                                                                                    dialog.cancel();
                                                                                                    networkFailure();
                                                                                                }
                                                                                            });
                                                                                        }

                                                                                        @Override
                                                                                        public void onFailure(Throwable t) {
                                                                                            dialog.cancel();
                                                                                            networkFailure();
                                                                                        }
                                                                                    });
                                                                                }
                                                                                else {
                                                                                    // A null result is treated as a network failure,
                                                                                    // while an invalid but present result continues to
                                                                                    // the recap without the promotion booking.
                                                                                    if(promotionUsabilitiesResult == null) {
                                                                                        dialog.cancel();
                                                                                        networkFailure();
                                                                                    }
                                                                                    else
                                                                                        if (value instanceof IBookingActivity) {
                                                                                            IBookingActivity baseActivity = (IBookingActivity)value;
                                                                                            proceedContinue(context1, baseActivity, paymentMethodsResponse, dialog);
                                                                                        }
                                                                                        else {
                                                                                            dialog.cancel();
                                                                                            networkFailure();
                                                                                        }
                                                                                }
                                                                        });
                                                                    }

                                                                    @Override
                                                                    public void onFailure(Throwable t) {
                                                                        dialog.cancel();
                                                                        networkFailure();
                                                                    }
                                                                });
                                                            } else {
                                                                if (value instanceof IBookingActivity) {
                                                                    IBookingActivity baseActivity = (IBookingActivity)value;
                                                                    proceedContinue(context1, baseActivity, paymentMethodsResponse, dialog);
                                                                } else {
                                                                    dialog.cancel();
                                                                    networkFailure();
                                                                }
                                                            }
                                                    }));
                                                }

                                                @Override
                                                public void onFailure(Throwable t) {
                                                    isReady((activity1, context3) -> {
                                                            dialog.cancel();
                                                            networkFailure();
                                                    });
                                                }
                                            });
                                        } else {
                                            // When the phone is missing or the account is
                                            // unconfirmed, the current selection is stored so the
                                            // booking can resume after verification.
                                            dialog.cancel();

                                            Glue.getInstance().setBookingFromLoginData(context2, getCurrentBookingFromLoginData());

                                            Bundle b = new Bundle();
                                            b.putBoolean("ARG_SHOULD_VERIFY", shouldVerify);
                                            b.putBoolean("ARG_FROM_BOOKING", true);
                                            b.putString("ARG_CURRENT_PHONE", UserSingleton.getInstance(context2).getLastLogin().getUser().getPhone());
                                            b.putString("ARG_VENUE_CURRENCY", mVenue.getCurrencyIsoCode());
                                            modalFragment(R.id.uala_phone_verify_graph, b);
                                        }
                                    }
                                else {
                                    // If the session ended while the profile was loading, the user
                                    // is sent to login with the same stored selection.
                                    dialog.cancel();

                                    sendAnalyticsStep(BookingTrack.Step2Completed);

                                    Glue.getInstance().setBookingFromLoginData(context2, getCurrentBookingFromLoginData());

                                    getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                        @Override
                                        public void apply(OverlayViewSupportActivity value) {
                                            if(value instanceof AppBaseFragment.OnFragmentListener)
                                                ((AppBaseFragment.OnFragmentListener)value).openLoginFromBooking(mVenue.getCurrencyIsoCode());
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            dialog.cancel();
                            networkFailure();
                        }
                    });
                }
                else {
                    // Logged-out users record step 2 as completed and go to login, keeping the
                    // selection in Glue to resume afterwards.
                    dialog.cancel();

                    sendAnalyticsStep(BookingTrack.Step2Completed);

                    Glue.getInstance().setBookingFromLoginData(context, getCurrentBookingFromLoginData());

                    getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                        @Override
                        public void apply(OverlayViewSupportActivity value) {
                            if(value instanceof AppBaseFragment.OnFragmentListener)
                                ((AppBaseFragment.OnFragmentListener)value).openLoginFromBooking(mVenue.getCurrencyIsoCode());
                        }
                    });
                }
            }
        }
    }

    /**
     * Snapshot of venue, selected treatments, picked date and full list that the login or
     * verification flow uses to resume.
     */
    private BookingFromLoginData getCurrentBookingFromLoginData() {
        return new BookingFromLoginData(args.getVenue(), getSelectedVenueTreatments(), bottomSheetFragment.bookingDateComponent.getSelectedDate(), args.getVenueTreatmentList());
    }

    /**
     * Publishes the shared communication-error text on the common error subject.
     */
    private void networkFailure() {
        ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
    }

    /**
     * Extracts the payment options and opens the recap once the activity reports whether device
     * payment is ready. The key comes from the method named "stripe" (the last one if there are
     * several), and PayPal is enabled when a method named "paypal" exists. A null response becomes
     * an empty method list.
     */
    private void proceedContinue(final Context context, final IBookingActivity baseActivity, final PaymentMethodsResponse paymentMethodsResponse, final NoTextProgressDialog dialog) {
        final SingleVenueResult venue = args.getVenue();
        final List<VenueTreatment> finalVenueTreatments = args.getVenueTreatmentList();

        boolean shouldCallPayPal = false;
        String publishableKey = null;

        PaymentMethodsResponse finalPayment = null;
        if(paymentMethodsResponse != null && paymentMethodsResponse.getAvailableOnlinePaymentMethods() != null) {
            for(AvailableOnlinePaymentMethod availableOnlinePaymentMethod : paymentMethodsResponse.getAvailableOnlinePaymentMethods()) {
                if (availableOnlinePaymentMethod.getName().equalsIgnoreCase("stripe"))
                    publishableKey = availableOnlinePaymentMethod.getPublishableKey();

                if (availableOnlinePaymentMethod.getName().equalsIgnoreCase("paypal"))
                    shouldCallPayPal = true;
            }
            finalPayment = paymentMethodsResponse;
        }
        else {
            PaymentMethodsResponse paymentMethods = new PaymentMethodsResponse();
            paymentMethods.setAvailableOnlinePaymentMethods(new ArrayList<AvailableOnlinePaymentMethod>());
            finalPayment = paymentMethods;
        }

        final boolean finalShouldCallPayPal = shouldCallPayPal;
        final PaymentMethodsResponse finalPaymentMethods = finalPayment;
        // Device payment counts as enabled only when the readiness task succeeded and returned
        // true.
        baseActivity.isReadyToPay(publishableKey, taskReadyToPay -> isReady((activity, context3) -> {
            dialog.cancel();
            sendAnalyticsStep(BookingTrack.Step2Completed);
            new BookingTrackCache().setBookingTrackCacheTreatments(context3, getSelectedVenueTreatments());
            Bundle b = new Bundle();
            b.putString("ARG_VENUE_CURRENCY", venue.getCurrencyIsoCode());
            b.putParcelable("ARG_VENUE", venue);
            b.putSerializable("ARG_DATE", bottomSheetFragment.bookingDateComponent.getSelectedDate());
            b.putParcelable("ARG_PAYMENT_METHODS", finalPaymentMethods);
            b.putBoolean("ARG_GPAY_ENABLED", taskReadyToPay.isSuccessful() && taskReadyToPay.getResult() != null && taskReadyToPay.getResult());
            b.putBoolean("ARG_PAYPAL_ENABLED", finalShouldCallPayPal);
            b.putBoolean("ARG_IS_EDIT", BottomSheetGlue.isEdit);

            // The full treatment list is stored so the recap can look treatments up by id.
            Glue.getInstance().setLastVT(context, finalVenueTreatments);
            modalFragment(R.id.bookingRecapFragment, b);
        }));
    }

    /**
     * Saves the selected treatments with their staff for this venue. When any are selected, it
     * also turns on the venue page's continue button and adds a venue-search tracking entry with
     * the picked date; otherwise it stores an empty list and turns the button off.
     */
    private void setBookingTreatmentData() {
        final SingleVenueResult venue = args.getVenue();

        List<Integer> selectedVenueTreatments = new ArrayList<>();
        List<TrackingTreatmentStaffData> trackingTreatmentStaffDataList = new ArrayList<>();

        for(VenueTreatmentWithStaff venueTreatmentWithStaff : getSelectedVenueTreatmentsWithStaff()) {
            selectedVenueTreatments.add(venueTreatmentWithStaff.getVenueTreatment().getTreatmentId());
            trackingTreatmentStaffDataList.add(new TrackingTreatmentStaffData(venueTreatmentWithStaff.getVenueTreatment().getName(), venueTreatmentWithStaff.getVenueTreatment().getTreatmentId(), venueTreatmentWithStaff.getStaffMemberId()));
        }

        if(selectedVenueTreatments.size() > 0) {
            Glue.getInstance().setBookingTreatmentData(getContext(), venue.getId(), trackingTreatmentStaffDataList);
            Glue.getInstance().setShouldShowContinueButtonInVenuePage(true);
            Tracker.getInstance().add(getContext(), new TrackingData(
                    TrackingType.VENUE_SEARCH,
                    venue.getId(),
                    venue.getName(),
                    venue.getRatingValue(),
                    venue.getReviewsCount(),
                    venue.getAddress(),
                    venue.getTown(),
                    venue.getFormattedZone(),
                    venue.getZoneId(),
                    venue.getListingImageUrl(),
                    trackingTreatmentStaffDataList,
                    null,
                    bottomSheetFragment.bookingDateComponent.getSelectedDate(),
                    null,
                    venue.getLatitude(),
                    venue.getLongitude(),
                    venue.getFeaturedLevelArea(),
                    venue.getFeaturedLevelZone(),
                    venue.getFeatured(),
                    null,
                    null,
                    null,
                    null
            ));
        }
        else {
            Glue.getInstance().setBookingTreatmentData(getContext(), venue.getId(), new ArrayList<TrackingTreatmentStaffData>());
            Glue.getInstance().setShouldShowContinueButtonInVenuePage(false);
        }
    }

    /**
     * Pairs each selected treatment with its chosen staff id, or null when none was chosen. The
     * order follows BottomSheetGlue.venueTreatmentList.
     */
    private List<VenueTreatmentWithStaff> getSelectedVenueTreatmentsWithStaff() {
        HashMap<Integer, Integer> map = new HashMap<>();
        List<Integer> selectedVenueTreatments = new ArrayList<>();
        List<VenueTreatmentWithStaff> ret = new ArrayList<>();

        for(MutableLiveData<BookingTreatmentSelectionValue> mutableLiveData : BottomSheetGlue.mutableSelectedVenueTreatment.values().toArray(new MutableLiveData[0])) {
            Object object = mutableLiveData.getValue();
            if(object instanceof BookingTreatmentSelectionValue) {
                BookingTreatmentSelectionValue bookingTreatmentSelectionValue = (BookingTreatmentSelectionValue)object;
                if(bookingTreatmentSelectionValue.isSelected()) {
                    selectedVenueTreatments.add(bookingTreatmentSelectionValue.getTreatmentId());

                    if(bookingTreatmentSelectionValue.getStaffMemberId() != null)
                        map.put(bookingTreatmentSelectionValue.getTreatmentId(), bookingTreatmentSelectionValue.getStaffMemberId());
                }
            }
        }

        for(VenueTreatment venueTreatment : BottomSheetGlue.venueTreatmentList)
            for(Integer id : selectedVenueTreatments)
                if(venueTreatment.getId().intValue() == id.intValue())
                    ret.add(new VenueTreatmentWithStaff(venueTreatment, map.get(id)));

        return ret;
    }

    /**
     * Sends a booking-step event with every selected treatment, the venue and a cart summary.
     * Nothing is sent unless the venue, treatment list, brain, date component and context are all
     * present. Each treatment's position is its index among the selected ones.
     */
    private void sendAnalyticsStep(BookingTrack stepName) {
        final SingleVenueResult venue = args.getVenue();
        final List<VenueTreatment> venueTreatments = args.getVenueTreatmentList();
        final BookingOverlayBrain2020 brain = bottomSheetFragment.bookingOverlayBrain;
        final BookingDateComponent bookingDateComponent = bottomSheetFragment.bookingDateComponent;

        if(venue != null && venueTreatments != null && brain != null && bookingDateComponent != null && getContext() != null) {
            Properties properties = new Properties();
            properties.put("category", "booking");

            List<Properties> treatments = new ArrayList<>();

            int i = 0;
            for(VenueTreatmentWithStaff venueTreatmentWithStaff : getSelectedVenueTreatmentsWithStaff()){
                Properties treatment = new Properties();
                treatment.put("id", venueTreatmentWithStaff.getVenueTreatment().getId());
                treatment.put("total_price", venueTreatmentWithStaff.getVenueTreatment().getPrice());
                treatment.put("currency", venue.getCurrencyIsoCode());
                treatment.put("fav_treatment", venueTreatmentWithStaff.getVenueTreatment().getFavorite());
                treatment.put("treatment_description_count", venueTreatmentWithStaff.getVenueTreatment().getDescription() != null ? venueTreatmentWithStaff.getVenueTreatment().getDescription().length() : 0);
                if (venueTreatmentWithStaff.getVenueTreatment().getPromotions() != null) {
                    if (venueTreatmentWithStaff.getVenueTreatment().getPromotions().size() > 0) {
                        Promotion promotion = venueTreatmentWithStaff.getVenueTreatment().getPromotions().get(venueTreatmentWithStaff.getVenueTreatment().getPromotions().size() - 1);


                        List<Integer> promotionDays = new ArrayList<>();
                        if (promotion.getSunday())
                            promotionDays.add(0);

                        if (promotion.getMonday())
                            promotionDays.add(1);

                        if (promotion.getTuesday())
                            promotionDays.add(2);

                        if (promotion.getWednesday())
                            promotionDays.add(3);

                        if (promotion.getThursday())
                            promotionDays.add(4);

                        if (promotion.getFriday())
                            promotionDays.add(5);

                        if (promotion.getSaturday())
                            promotionDays.add(6);

                        List<Integer> venueDays = new ArrayList<>();
                        for (TimeTable t : venue.getTimeTable())
                            venueDays.add(t.getDay());

                        boolean todayCheck = false;

                        if(bookingDateComponent.getSelectedDate() != null) {
                            if(promotionDays.contains(DateUtils.getCurrentDayOfWeek(bookingDateComponent.getSelectedDate())))
                                todayCheck = true;
                        }
                        else {
                            if(promotionDays.contains(DateUtils.getCurrentDayOfWeek(new Date())))
                                todayCheck = true;
                        }

                        if (promotionDays.containsAll(venueDays) || todayCheck) {
                            treatment.put("discount_price", promotion.getDiscountType().toLowerCase().equals("percent") ? ((venueTreatmentWithStaff.getVenueTreatment().getCustomPrice() != null ? venueTreatmentWithStaff.getVenueTreatment().getCustomPrice() : venueTreatmentWithStaff.getVenueTreatment().getPrice()) * promotion.getDiscountPercentAmount()) : (promotion.getDiscountAbsoluteAmountCents() / 100.0));
                            treatment.put("promotion", true);
                        } else {
                            treatment.put("discount_price", null);
                            treatment.put("promotion", false);
                        }
                    } else {
                        treatment.put("promotion", false);
                        treatment.put("discount_price", null);
                    }
                } else {
                    treatment.put("discount_price", null);
                    treatment.put("promotion", false);
                }

                treatment.put("associated", false);

                treatment.put("staff_member_id", venueTreatmentWithStaff.getStaffMemberId());

                Integer associatedId = null;
                for(VenueTreatment _venueTreatment : getSelectedVenueTreatments()) {
                    if (_venueTreatment.getRequiredVenueTreatmentId() != null && _venueTreatment.getRequiredVenueTreatmentId().equals(venueTreatmentWithStaff.getVenueTreatment().getId())) {
                        associatedId = _venueTreatment.getId();
                        treatment.put("associated", true);
                    }
                }

                treatment.put("associated_id", associatedId);
                treatment.put("position", i);

                if(lastAddedTreatmentsList.size() > 0)
                    treatment.put("last_added_treatment", lastAddedTreatmentsList.get(lastAddedTreatmentsList.size() - 1).equals(venueTreatmentWithStaff.getVenueTreatment().getId()));
                else
                    treatment.put("last_added_treatment", null);

                treatment.put("click_from", "venuelisting");

                treatments.add(treatment);

                i++;
            }

            properties.put("treatments", treatments);

            Properties venueProperties = new Properties();
            venueProperties.put("id", venue.getId());
            venueProperties.put("area", venue.getAreaId());

            if(venue.getTypology() != null)
                venueProperties.put("category", venue.getTypology().getId());
            else
                venueProperties.put("category", null);

            int featuredLevelArea = venue != null && venue.getFeaturedLevelArea() != null ? venue.getFeaturedLevelArea() : 0;
            int featuredLevelZone = venue != null && venue.getFeaturedLevelZone() != null ? venue.getFeaturedLevelZone() : 0;
            boolean featured = venue != null && venue.getFeatured() != null ? venue.getFeatured() : false;

            if(featuredLevelArea > 0 || featuredLevelZone > 0 || featured)
                venueProperties.put("suggested", true);
            else
                venueProperties.put("suggested", false);

            venueProperties.put("bookable", true);
            venueProperties.put("reviews_count", venue.getReviewsCount());
            venueProperties.put("reviews_score", venue.getAverageRating());

            venueProperties.put("distance", GpsKb.getDistanceInMt(getContext(), venue.getLatitude(), venue.getLongitude(), null, null));
            venueProperties.put("fav_venue", com.evvovel.auth.net.APIClientManager.getInstance().isVenueFavorite(getContext(), venue.getId()));

            properties.put("venue", venueProperties);

            try {
                properties.put("user_id", UserSingleton.getInstance(getContext()).isLoggedIn() ? UserSingleton.getInstance(getContext()).getLastLogin().getUser().getId() : null);
            } catch (Exception e) {
                properties.put("user_id", null);
            }

            Properties cart = new Properties();
            cart.put("currency", venue.getCurrencyIsoCode());
            if(brain.getLastBookingResult() != null) {
                cart.put("total_revenue", brain.getLastBookingResult().getTotalPrice());
                cart.put("discount_revenue", brain.getLastBookingResult().getTotalDiscountedPrice());
            }

            // The day step adds the total number of slots across all hour results (3 and 5 slots
            // give 8) and the picked date.
            if(stepName == BookingTrack.Step1SelectDay) {
                int count = 0;

                if(brain.getCurrentBookingOverlayData() != null && brain.getCurrentBookingOverlayData().getHourList() != null) {
                    for (AvailabilityRequestResult availabilityRequestResult : brain.getCurrentBookingOverlayData().getHourList()) {
                        if (availabilityRequestResult.getSlots() != null) {
                            count += availabilityRequestResult.getSlots().size();
                        }
                    }
                }

                properties.put("slot_count", count);

                properties.put("date", com.evvovel.common.utils.DateUtils.getStringForDateyyyyMMdd(bookingDateComponent.getSelectedDate(), null));
                cart.put("date", com.evvovel.common.utils.DateUtils.getStringForDateyyyyMMdd(bookingDateComponent.getSelectedDate(), null));
            }

            // The hour-choice and completed steps read the start time from the last booking
            // result, so they need that result to exist.
            if(stepName == BookingTrack.Step2HourChoice) {
                cart.put("date", com.evvovel.common.utils.DateUtils.getStringForDateyyyyMMdd(bookingDateComponent.getSelectedDate(), null));
                cart.put("hour", brain.getLastBookingResult().getFormattedStartTime());
                properties.put("hour", brain.getLastBookingResult().getFormattedStartTime());
            }

            if(stepName == BookingTrack.Step2Completed) {
                cart.put("coupon", null);
                cart.put("date", com.evvovel.common.utils.DateUtils.getStringForDateyyyyMMdd(bookingDateComponent.getSelectedDate(), null));
                cart.put("hour", brain.getLastBookingResult().getFormattedStartTime());
            }

            properties.put("cart", cart);

            new UalaAnalytics(getContext()).track(stepName.getValue(), properties);
        }
    }

    /**
     * Removes or adds the venue as a favourite, based on the cached state. On success it reloads
     * favourites and the icon; on failure it publishes the error text. Logged-out users are sent
     * to login instead.
     */
    private void favoritePushed(final Context context, final SingleVenueResult singleVenueResult) {
        if(UserSingleton.getInstance(context).isLoggedIn()) {
            final String errorString = context.getString(R.string.problemi_di_comunicazione);
            if (com.evvovel.auth.net.APIClientManager.getInstance().isVenueFavorite(context, singleVenueResult.getId()))
                com.evvovel.auth.net.APIClientManager.getInstance().deleteFavorite(context, singleVenueResult.getId(), new ResultsListener<Void>() {
                    @Override
                    public void onSuccess(Void error) {
                        Glue.reloadFavoritesSubject.onNext(true);
                        topBar.loadFavorite(context, singleVenueResult);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        SysKb.errorSubject.onNext(errorString);
                    }
                });
            else
                com.evvovel.auth.net.APIClientManager.getInstance().setFavorite(context, singleVenueResult.getId(), new ResultsListener<Void>() {
                    @Override
                    public void onSuccess(Void error) {
                        Glue.reloadFavoritesSubject.onNext(true);
                        topBar.loadFavorite(context, singleVenueResult);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        SysKb.errorSubject.onNext(errorString);
                    }
                });
        }
        else {
            getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                @Override
                public void apply(OverlayViewSupportActivity value) {
                    if (value instanceof AppBaseFragment.OnFragmentListener)
                        ((AppBaseFragment.OnFragmentListener) value).openLogin();
                }
            });
        }
    }
}

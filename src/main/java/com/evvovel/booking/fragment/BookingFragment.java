/*
 * Shows one venue's treatments in a RecyclerView list: two head rows, a block of picked
 * treatments, favorites, then one block per category. It also drives a BookingOverlayBrain overlay
 * for date and hour, and a continue box that leads to login, phone verification or the booking
 * recap. Row listeners, the overlay handler, the more-info subject and preloadBookingData all end
 * in updateSelectedBookingTreatment, which syncs selectedBookingTreatments and onTopList, adds
 * required treatments, moves the overlay and rebuilds the top block. One value object per
 * treatment id is shared by every row that shows it. The brain exists only after the first posted
 * layout pass, and the selection is written to Glue on save, back and continue.
 */
package com.evvovel.booking.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.livefront.bridge.Bridge;
import com.segment.analytics.Properties;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.booking.R;
import com.evvovel.booking.UALABooking;
import com.evvovel.booking.adapter.data.BookingCategoryValue;
import com.evvovel.booking.adapter.holder.ViewHolderBookingTreatment;
import com.evvovel.booking.adapter.model.AbstractAdapterDataTreatmentValue;
import com.evvovel.booking.adapter.model.AdapterDataBookingCategory;
import com.evvovel.booking.adapter.model.AdapterDataBookingSearch;
import com.evvovel.booking.adapter.model.AdapterDataBookingSeparator;
import com.evvovel.booking.adapter.model.AdapterDataBookingTreatment;
import com.evvovel.booking.adapter.model.AdapterDataBookingTreatmentValue;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.adapter.model.AdapterDataPadding;
import com.evvovel.booking.adapter.utils.AdapterDataValueChangeListener;
import com.evvovel.booking.adapter.utils.SimpleAdapterDataValueChangeListener;
import com.evvovel.booking.adapter.utils.TwoValues;
import com.evvovel.booking.analytics.BookingTrack;
import com.evvovel.booking.analytics.BookingTrackCache;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.common.ui.loader.NoTextProgressDialog;
import com.evvovel.booking.component.HorizontalSelectScrollView;
import com.evvovel.booking.component.booking.BookingCategoryBarComponent;
import com.evvovel.booking.component.booking.BookingDateComponent;
import com.evvovel.booking.component.booking.BookingHourComponent;
import com.evvovel.booking.component.booking.BookingHourFullscreenComponent;
import com.evvovel.booking.component.booking.BookingTreatmentComponent;
import com.evvovel.booking.component.booking.BookingTreatmentSelectionHandler;
import com.evvovel.booking.data.DataManager;
import com.evvovel.booking.fragment.data.BookingFromLoginData;
import com.evvovel.booking.fragment.data.BookingOverlayBrain;
import com.evvovel.booking.fragment.data.BookingOverlayData;
import com.evvovel.booking.fragment.data.BookingOverlayState;
import com.evvovel.booking.fragment.data.VenueTreatmentWithStaff;
import com.evvovel.booking.fragment.glue.BookingTreatmentData;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.kb.tracker.Tracker;
import com.evvovel.booking.kb.tracker.data.TrackingData;
import com.evvovel.booking.kb.tracker.data.TrackingTreatmentStaffData;
import com.evvovel.booking.kb.tracker.data.TrackingType;
import com.evvovel.booking.net.RESTClient.model.parameter.AvailabilityRequestsParameter;
import com.evvovel.booking.net.RESTClient.model.result.PromotionUsabilitiesResult;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.AvailabilityRequestResult;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableOnlinePaymentMethod;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;
import com.evvovel.booking.support.IBookingActivity;
import com.evvovel.booking.utils.AbstractTeoCallback;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.DateUtils;
import com.evvovel.booking.utils.ExpandCollapseViewAnimation;
import com.evvovel.booking.utils.FlowLayout;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.booking.utils.ViewTreeObserverUtils;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.GpsKb;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.appointments.Appointment;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.model.error.HTTPResultCodeResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.TimeTable;
import com.evvovel.common.model.singlevenue.treatments.Promotion;
import com.evvovel.common.model.singlevenue.treatments.StaffMember;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.BounceCircles;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Relies on members inherited from AdapterDataGenericFragment: mList, adapter, listView, context,
 * canGoBack, mListener, and helpers such as isReady, modalFragment, trackEvent and trackScreen.
 * mList is the adapter's backing list, so every change to it here is followed by an explicit
 * adapter notification.
 */
public class BookingFragment extends AdapterDataGenericFragment {
    /**
     * Venue read from ARG_VENUE. Later code dereferences it for currency, timetable and id without
     * a null check in most paths, so the fragment expects to be created with this argument.
     */
    SingleVenueResult mVenue;
    /**
     * Read from ARG_IS_EDIT. When true, preloadBookingData selects the treatments of the
     * appointment being edited instead of the saved listing selection, and the booking call sends
     * the ids of the appointments being replaced.
     */
    Boolean isEdit;
    /**
     * Date the overlay preloads. It starts from ARG_DATE and is refreshed from the date component
     * in onSaveInstanceState, so a restored instance reopens on the date the user had picked.
     */
    Date mWhen;
    public static final String ARG_VENUE = "ARG_VENUE";
    public static final String ARG_DATE = "ARG_DATE";
    public static final String ARG_IS_EDIT = "ARG_IS_EDIT";

    /**
     * Full-screen click catcher shown while the booking box or continue box is open. A tap on it
     * runs interceptorClicked, which closes the overlay and moves the continue container back
     * down.
     */
    private FrameLayout interceptor;

    private RealtimeBlurView blur;

    private CardView overlay;
    private RelativeLayout overlayContainer;

    private View requiredContainer;
    private TextView requiredTextView;
    private FlowLayout requiredTagContainer;

    private BookingDateComponent bookingDateComponent;
    private BookingHourComponent bookingHourComponent;
    private BookingHourFullscreenComponent bookingHourFullscreenComponent;
    private BookingTreatmentComponent bookingTreatmentComponent;

    private RelativeLayout continueContainer;
    private BounceCircles continueLoading;
    private LinearLayout continueContainerText;
    private TextView continuePrice;

    private RelativeLayout continueTopContainer;
    private CardView continueWhiteContainer;

    private View closeButton;

    /**
     * Captured once in onCreate. It supplies the weekday passed to every treatment row, and it is
     * the fallback weekday in promotion checks when the date component has no selected date.
     */
    private Date today;

    /**
     * Header row of the first standard category, kept by reference so doAnimations can find it
     * with indexOf and replace it with a copy whose second BookingCategoryValue flag matches
     * whether a top block exists. This is only needed when there is no favorites header.
     */
    private AdapterDataBookingCategory firstStandardCategoryRow;
    private AdapterDataBookingCategory searchedTreatmentCategoryRow;
    /**
     * Favorites header row, replaced by doAnimations in the same way as firstStandardCategoryRow;
     * when present, it takes priority over firstStandardCategoryRow.
     */
    private AdapterDataBookingCategory serviziSceltiRow;

    private BookingCategoryBarComponent categoryBar;

    private FrameLayout categoryBarDisableOverlay;

    /**
     * Pairs of category name and the treatments in it, rebuilt from DataManager on every
     * onCreateView; populateData2 turns each pair into a padding row, a header, a padding row and
     * the treatment rows.
     */
    private List<TwoValues<String, List<VenueTreatment>>> treatmentsCategory = new ArrayList<>();
    /**
     * Treatments DataManager flags as favorites. When non-empty, they get their own block with the
     * servizi_piu_scelti header ahead of the categories.
     */
    private List<VenueTreatment> favorite = new ArrayList<>();

    /**
     * Full treatment list of the venue, taken from Glue in onCreate. Lookups by id, analytics
     * positions and selection order all follow the order of this list.
     */
    private List<VenueTreatment> mVenueTreatmentList;

    /**
     * Category bar entries as pairs of label and adapter position. The position is mList.size()
     * just before the category's leading padding row is appended, and the favorites entry uses
     * position 0. The bar delegate scrolls to this position, and the scroll listener maps the
     * first visible position back to an index in this list.
     */
    List<TwoValues<String, Integer>> titles = new ArrayList<>();

    /**
     * Set to false just before a programmatic scroll from the category bar, so that the following
     * onScrolled does not reselect a bar element from the scroll position. onScrolled consumes the
     * flag and sets it back to true.
     */
    private boolean manualScroll = true;

    private AdapterDataBookingSearch adapterDataBookingSearch;
    /**
     * The empty string means no active search. The bar delegate, the bar-selection logic in
     * onScrolled and doAnimations only act while it is empty, because search results use a
     * different row layout.
     */
    private String currentSearchQuery = "";

    /**
     * Result of the last search, grouped like treatmentsCategory. performSearch uses a non-null
     * value as the sign that a search list was built and the normal list must be restored.
     */
    private List<TwoValues<String, List<VenueTreatment>>> treatmentsCategorySearch;

    /**
     * 100dp in pixels, computed once. It is the threshold the pre-draw listener uses to decide
     * whether the soft keyboard is covering the window.
     */
    private int dp100;

    /**
     * Created inside view.post in initView, so it stays null until the first layout pass has given
     * the root view a height. Code that can run earlier checks it for null.
     */
    private BookingOverlayBrain bookingOverlayBrain;

    /**
     * Holds one value per treatment id, created unselected by getBookingTreatmentFor as rows are
     * built. It is not just the picked treatments: callers filter with isSelected, and rows share
     * these same objects.
     */
    private List<AdapterDataBookingTreatmentValue> selectedBookingTreatments = new ArrayList<>();
    /**
     * True from the moment updateBookingData shows the continue box until closeContinueBox hides
     * it. The keyboard listener uses it to decide whether to hide or restore
     * continueWhiteContainer.
     */
    private boolean continueContaierIsOpen = false;

    /**
     * Values shown in the "your treatments" block above the list, in the order they were added;
     * doAnimations inserts them so that the newest ends up first. updateSelectedBookingTreatment
     * also uses membership in this list to tell a new pick from a staff change.
     */
    private List<AdapterDataBookingTreatmentValue> onTopList = new ArrayList<>();

    private BookingTreatmentSelectionHandler bookingTreatmentSelectionHandler;
    /**
     * Single change listener shared by the category, search and top-block rows; it forwards to
     * updateSelectedBookingTreatment with the row's index.
     */
    private AdapterDataValueChangeListener<AdapterDataBookingTreatmentValue> changeListener;
    /**
     * Created once in populateData and handed to every treatment row; call passes its result field
     * to canRemoveTreatment as the treatment id.
     */
    private AbstractTeoCallback<Integer, Boolean> canRemoveCallable;

    /**
     * Bottom padding row, appended last by populateData2 and populateDataSearch. updatePadding
     * sets its height to the brain's table padding for the current overlay state and notifies the
     * last index, which relies on this row staying last.
     */
    private AdapterDataPadding paddingRow;

    /**
     * Makes sendAnalytics send its screen event only once per fragment instance, even though
     * initView can run again.
     */
    private boolean sendedVenueTreatmentBooking = false;
    /**
     * Treatment ids in the order they were added; removals take out one occurrence. The last
     * element decides each analytics payload's last_added_treatment flag.
     */
    private ArrayList<Integer> lastAddedTreatmentsList = new ArrayList<>();

    /**
     * Subscription to Glue.moreInfoSelectionSubject made in initView; it is disposed in onDestroy.
     */
    private Disposable moreInfoDisposable;
    private View rootView;
    /**
     * Root view returned by the first onCreateView. Later calls return the same view, so state
     * kept in the view hierarchy survives when the fragment's view is recreated.
     */
    private View old = null;
    /**
     * True only when onCreateView inflated a new view. initView does all the one-time wiring when
     * it is true, and otherwise only preloads the booking data again.
     */
    private boolean recreated = true;

    /**
     * Resolved once, and used as the selected-row text color in the dark style.
     */
    private int black;

    /**
     * Bridge restores saved fields before the arguments are read, so arguments present in the
     * bundle take precedence over restored values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bridge.restoreInstanceState(this, savedInstanceState);

        // Cached once per instance, so weekday-based promotion checks and row construction all use
        // the same reference date.
        today = new Date();
        dp100 = SizeUtils.dipToPixelsInt(context, 100);
        black = ContextCompat.getColor(context, R.color.black);
        // Arguments are read only when the bundle has at least one key. Clearing it afterwards
        // means a later onCreate with the same bundle leaves the Bridge-restored mVenue, mWhen and
        // isEdit untouched.
        if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            mVenue = getArguments().getParcelable(ARG_VENUE);
            mWhen = (Date) getArguments().getSerializable(ARG_DATE);
            isEdit = getArguments().getBoolean(ARG_IS_EDIT, false);
            getArguments().clear();
        }
        // The treatment list comes from Glue rather than from the arguments; proceedContinue
        // writes it back with setLastVT before opening the recap.
        mVenueTreatmentList = Glue.getInstance().getLastVT(context);
    }

    /**
     * Copies the chosen date into mWhen before Bridge saves the fields, then also writes the
     * current selection to Glue so it survives outside the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (bookingDateComponent != null) {
            mWhen = bookingDateComponent.getSelectedDate();
        }
        super.onSaveInstanceState(outState);
        Bridge.saveInstanceState(this, outState);

        setBookingTreatmentData();
    }

    /**
     * Recomputes the category and favorite groupings each time, even when the old view is reused.
     * canGoBack is set to false, an inherited flag.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        canGoBack = false;

        treatmentsCategory = DataManager.getTreatmentWithCategory(mVenueTreatmentList);

        favorite = DataManager.getFavoriteTreatments(mVenueTreatmentList);

        // getDynamicPadding returns 0 until bookingDateComponent has been bound, so on the first
        // creation the bottom row starts with zero height, and updatePadding resizes it on the
        // first state change.
        paddingRow = new AdapterDataPadding(false, getDynamicPadding());

        // Reuses the first inflated view. recreated tells initView whether the listeners, brain
        // and subscriptions still need to be set up.
        if (old == null) {
            old = super.onCreateView(inflater, container, savedInstanceState);
            recreated = true;
        } else {
            recreated = false;
        }

        // Returning the same View instance lets the list, overlay and continue box keep their
        // positions and visibility between attachments.
        return old;

    }

    /**
     * On a fresh view, this binds all child views, installs the scroll, keyboard and click
     * listeners, and posts construction of the overlay brain. On a reused view, it only preloads
     * the booking data again into the existing brain.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);

        this.rootView = view;

        if (recreated) {
            if (getView() != null) {
                // Focus is requested so the key listener receives the back key. Routing it through
                // goBack saves the selection before leaving.
                getView().setFocusableInTouchMode(true);
                getView().requestFocus();
                getView().setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            goBack();
                            return true;
                        }
                        return false;
                    }
                });
            }

            overlay = (CardView) view.findViewById(R.id.fragment_booking_overlay);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            overlayContainer = (RelativeLayout) view.findViewById(R.id.fragment_booking_overlay_container);
            ViewGroup.LayoutParams params = overlayContainer.getLayoutParams();
            // Sizes the overlay container to the screen height minus 54dp, and gives the overlay a
            // bottom margin that pushes it below the screen except for a sliver. Example: height
            // 2000px at density 3 gives a container of 2000-162=1838px and a margin of
            // -2000+162-45=-1883px.
            params.height = height - it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(context, 54);
            overlayContainer.setLayoutParams(params);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) overlay.getLayoutParams();
            params2.bottomMargin = -height + it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(context, 54) - it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(context, 15);
            overlay.setLayoutParams(params2);

            continueContainer = view.findViewById(R.id.fragment_booking_continue_container);
            // A tap on the continue area starts the login, payment and recap flow in
            // continuePushed.
            continueContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    continuePushed();
                }
            });
            continueLoading = (BounceCircles) view.findViewById(R.id.fragment_booking_loading);
            continueContainerText = view.findViewById(R.id.fragment_booking_continue_container_text);
            continuePrice = view.findViewById(R.id.fragment_booking_price);
            // The price stays hidden here; nothing in this class shows it again.
            continuePrice.setVisibility(View.GONE);
            continueTopContainer = view.findViewById(R.id.fragment_booking_continue_top_container);
            continueWhiteContainer = view.findViewById(R.id.fragment_booking_continue_white_container);
            requiredContainer = view.findViewById(R.id.fragment_booking_required_container);
            bookingDateComponent = view.findViewById(R.id.fragment_booking_date);
            bookingHourComponent = view.findViewById(R.id.fragment_booking_hour);
            bookingHourFullscreenComponent = view.findViewById(R.id.fragment_booking_hour_fullscreen);
            bookingTreatmentComponent = view.findViewById(R.id.fragment_booking_treatment);
            closeButton = view.findViewById(R.id.fragment_booking_close);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });

            categoryBar = view.findViewById(R.id.fragment_booking_categoryBar);
            // Hands the titles list itself to the bar; the list is filled when populateData2 runs
            // with true.
            categoryBar.setValues(context, titles);
            categoryBar.setDelegate(new BookingCategoryBarComponent.BookingCategoryBarComponentDelegate() {
                @Override
                public void selected(Integer selected) {
                    // Jumping is skipped during a search, because titles hold positions of the
                    // normal list, not of the search list.
                    if (currentSearchQuery.equals("")) {
                        manualScroll = false;
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
                        // The 60dp offset keeps the category's first row just below the category
                        // bar instead of under it.
                        linearLayoutManager.scrollToPositionWithOffset(titles.get(selected).getV2(), SizeUtils.dipToPixelsInt(context, 60));
                    }
                }
            });
            categoryBarDisableOverlay = (FrameLayout) view.findViewById(R.id.fragment_booking_categoryBar_disable_overlay);

            requiredTextView = (TextView) view.findViewById(R.id.fragment_booking_required_text);
            requiredTagContainer = (FlowLayout) view.findViewById(R.id.fragment_booking_required_tag_container);

            // The interceptor swallows taps behind an open overlay and closes it.
            interceptor = (FrameLayout) view.findViewById(R.id.fragment_booking_interceptor);
            interceptor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    interceptorClicked();
                }
            });

            blur = view.findViewById(R.id.blur);

            // Keeps the category bar in step with the list position, and collapses or expands the
            // bar depending on the direction of the scroll.
            listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only user scrolls update the highlighted category. A scroll started by the
                    // bar delegate skips one callback and restores the flag.
                    if (manualScroll) {
                        if (currentSearchQuery.equals("")) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
                            int first = linearLayoutManager.findFirstVisibleItemPosition();
                            // Picks the last title whose position is not after the first visible
                            // row. Example: positions [0,12,30]. With first=15, i=1 fails (12),
                            // i=2 hits 30>15 and selects 1. With first=35, nothing exceeds it, so
                            // the last-index branch selects 2.
                            for (int i = 1; i < titles.size(); i++) {
                                if (titles.get(i).getV2() > first) {
                                    categoryBar.selectElement(i - 1);
                                    break;
                                }
                                // Handles the last title, where no later entry exists to bound it.
                                // With fewer than two titles the loop does not run and the
                                // selection is left as it is.
                                if (i == titles.size() - 1) {
                                    if (titles.get(i).getV2() > first) {
                                        categoryBar.selectElement(i - 1);
                                    } else {
                                        categoryBar.selectElement(i);
                                    }
                                }
                            }
                        }
                    } else {
                        // Consumes the flag set by the bar delegate so the next user scroll
                        // updates the bar again.
                        manualScroll = true;
                    }

                    // A positive dy (content moving up) shrinks the bar from 60dp to 0 over 200ms;
                    // any other dy, including zero, grows it back. Each direction cancels the
                    // other direction's running animator first.
                    if (dy > 0) {
                        // The flags are cleared only when the opposite direction starts, so
                        // repeated scroll events in one direction do not restart the animation.
                        if (isAnimatingDown) {
                            isAnimatingDown = false;
                            if (animDown != null) {
                                animDown.cancel();
                            }
                        }
                        if (!isAnimatingUp) {
                            isAnimatingUp = true;
                            // Each frame writes the animated height into the bar's layout params
                            // and reassigns them, which is what triggers the relayout.
                            animUp = ValueAnimator.ofInt(SizeUtils.dipToPixelsInt(context, 60), 0);
                            animUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    int val = (Integer) valueAnimator.getAnimatedValue();
                                    ViewGroup.LayoutParams layoutParams = categoryBar.getLayoutParams();
                                    layoutParams.height = val;
                                    categoryBar.setLayoutParams(layoutParams);
                                }
                            });
                            animUp.setDuration(200);
                            animUp.start();
                        }
                    } else {
                        if (isAnimatingUp) {
                            isAnimatingUp = false;
                            if (animUp != null) {
                                animUp.cancel();
                            }
                        }
                        if (!isAnimatingDown) {
                            isAnimatingDown = true;
                            animDown = ValueAnimator.ofInt(0, SizeUtils.dipToPixelsInt(context, 60));
                            animDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    int val = (Integer) valueAnimator.getAnimatedValue();
                                    ViewGroup.LayoutParams layoutParams = categoryBar.getLayoutParams();
                                    layoutParams.height = val;
                                    categoryBar.setLayoutParams(layoutParams);
                                }
                            });
                            animDown.setDuration(200);
                            animDown.start();
                        }
                    }
                }
            });

            // Bridge from the overlay's treatment component back to the fragment: removing a
            // treatment, the remove check, swipe gestures between tdhp and tdhpBIG, and a tap that
            // scrolls the list to the top.
            bookingTreatmentSelectionHandler = new BookingTreatmentSelectionHandler() {
                @Override
                public boolean selectedTreatment(VenueTreatment venueTreatment) {
                    // Removes the treatment from the selection through deselectBookingTreatment
                    // and returns its result, which is false when another selected treatment
                    // requires it.
                    return deselectBookingTreatment(venueTreatment);
                }

                @Override
                public boolean canDelete(VenueTreatment currentTreatmentWithId) {
                    // Lets the overlay ask before removing a treatment, using the same rule and
                    // message as the list rows.
                    return canRemoveTreatment(currentTreatmentWithId.getId());

                }

                @Override
                public void swipeDown() {
                    // Swipes only switch between the normal and the enlarged hour view; other
                    // states ignore them.
                    if (bookingOverlayBrain.getState().equals(BookingOverlayState.tdhpBIG)) {
                        bookingOverlayBrain.goNormal();
                    }
                }

                @Override
                public void swipeUp() {
                    if (bookingOverlayBrain.getState().equals(BookingOverlayState.tdhp)) {
                        bookingOverlayBrain.goBig();
                    }
                }

                @Override
                public void click() {
                    // Scrolls back to the first row with the same 60dp offset used for category
                    // jumps.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(0, SizeUtils.dipToPixelsInt(context, 60));
                }
            };

            // A tap on the white continue panel reopens the booking box in tdhp with the brain's
            // current data.
            continueWhiteContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBookingBox();
                }
            });

            // Posted so that view.getHeight() is measured before the brain is built.
            // preloadBookingData runs inside the same runnable because it needs the brain.
            view.post(new Runnable() {
                @Override
                public void run() {
                    // The brain starts closed with the preload date and an edit flag that falls
                    // back to false when isEdit was never set.
                    bookingOverlayBrain = new BookingOverlayBrain(context, mVenue, BookingOverlayState.closed, view.getHeight(), overlay, requiredContainer, requiredTextView, requiredTagContainer, bookingTreatmentComponent, bookingHourComponent, bookingHourFullscreenComponent, bookingDateComponent, bookingTreatmentSelectionHandler
                            , new BookingOverlayBrain.BookingOverlayBrainHandler() {
                        @Override
                        public List<AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter> getSelectedTreatment() {
                            // The blocking RxJava pipeline is only a synchronous filter over a
                            // snapshot array of the values.
                            List<AdapterDataBookingTreatmentValue> treatments = Observable.fromArray(selectedBookingTreatments.toArray(new AdapterDataBookingTreatmentValue[0]))
                                    .filter(new Predicate<AdapterDataBookingTreatmentValue>() {
                                        @Override
                                        public boolean test(AdapterDataBookingTreatmentValue bookingTreatmentValue) {
                                            return bookingTreatmentValue.isSelected();
                                        }
                                    }).toList().blockingGet();

                            List<AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter> treatmentsParameters = new ArrayList<>();
                            for (AdapterDataBookingTreatmentValue elaborated : treatments) {
                                treatmentsParameters.add(new AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter(elaborated.getTreatmentId(), elaborated.getStaffMemberId()));

                                VenueTreatment foundVT = null;
                                // If no venue treatment matches the id, only the single base entry
                                // is sent for it.
                                for (VenueTreatment vt : mVenueTreatmentList) {
                                    if (vt.getId().equals(elaborated.getTreatmentId())) {
                                        foundVT = vt;
                                        break;
                                    }
                                }
                                if (foundVT != null) {
                                    int count = Math.max(foundVT.getRequiredStaffMembersCount() != null ? foundVT.getRequiredStaffMembersCount() : 1, foundVT.getMinCustomersCount() != null ? foundVT.getMinCustomersCount() : 1) - 1;
                                    Integer customerId = null;
                                    // The -4 customer marker is only set when the treatment has more
                                    // than one minimum customer, so staff-only extra entries go out
                                    // with a null customer id.
                                    if (count > 0 && foundVT.getMinCustomersCount() != null && foundVT.getMinCustomersCount() > 1) {
                                        customerId = -4;
                                    }
                                    for (int i = 0; i < count; i++) {
                                        treatmentsParameters.add(new AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter(elaborated.getTreatmentId(), elaborated.getStaffMemberId(), customerId));
                                    }
                                }
                            }

                            return treatmentsParameters;
                        }

                        @Override
                        public void stateChanged(BookingOverlayState state) {
                            analyticsState(state);
                            updatePadding();
                        }

                        @Override
                        public void newBookingData(BookingResult bookingResult) {
                            updateBookingData(bookingResult);
                        }

                        @Override
                        public void closeContinueBox() {
                            BookingFragment.this.closeContinueBox();
                        }

                        @Override
                        public void sendAnalyticsStep(BookingTrack bookingTrack) {
                            BookingFragment.this.sendAnalyticsStep(bookingTrack);
                        }
                    }, mWhen, isEdit != null ? isEdit : false);

                    // Runs right after construction so the preload date and any saved or edited
                    // treatments are applied to the new brain.
                    preloadBookingData();
                }
            });

            // Treatments picked from the more-info sheet arrive here and are selected with no
            // staff member, through the same path as a row tap.
            moreInfoDisposable = Glue.moreInfoSelectionSubject.subscribe(new Consumer<VenueTreatment>() {
                @Override
                public void accept(VenueTreatment venueTreatment) throws Exception {
                    selectBookingTreatment(venueTreatment);
                }
            });

            // Runs before every frame while the view is attached, to react when the soft keyboard
            // opens or closes.
            ViewTreeObserverUtils.addOnPreDrawListenerWhileAttached(view, new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    Rect r = new Rect();
                    view.getWindowVisibleDisplayFrame(r);

                    // keyboard is considered open when the visible frame is more than 100dp shorter than the root view
                    if (view.getRootView().getHeight() - r.bottom > dp100) {
                        // While the keyboard is up, the open overlay and the continue panel are
                        // hidden instead of being pushed up by the resize.
                        if (bookingOverlayBrain != null && bookingOverlayBrain.getState() != BookingOverlayState.closed) {
                            if (overlay.getVisibility() != View.INVISIBLE) {
                                overlay.setVisibility(View.INVISIBLE);
                            }
                        }
                        if (continueContaierIsOpen) {
                            if (continueWhiteContainer.getVisibility() != View.INVISIBLE) {
                                continueWhiteContainer.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        // When the keyboard goes away, the overlay is shown again. If something is
                        // selected, the brain is sent back to td with fresh data, dropping any
                        // deeper state it was in.
                        if (overlay.getVisibility() != View.VISIBLE) {
                            overlay.setVisibility(View.VISIBLE);
                            if (atLeastOneTreatmentSelected()) {
                                bookingOverlayBrain.transitionTo(BookingOverlayState.td, new BookingOverlayData(getSelectedVenueTreatments(), new ArrayList<>(), new ArrayList<>()));
                            }
                        }
                        if (continueContaierIsOpen) {
                            if (continueWhiteContainer.getVisibility() != View.VISIBLE) {
                                continueWhiteContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Returning true lets the frame draw; the listener only changes visibility.
                    return true;
                }
            });

            RelativeLayout topLayout = (RelativeLayout) view.findViewById(R.id.fragment_booking_topbar);
            // The top bar and category bar fade in over 300ms after a 200ms delay.
            topLayout.setAlpha(0f);
            topLayout.animate().alpha(1f).setStartDelay(200).setDuration(300).start();
            categoryBar.setAlpha(0f);
            categoryBar.animate().alpha(1f).setStartDelay(200).setDuration(300).start();

            // The screen view and the one-time venue event are sent only on a fresh view, not when
            // the old view is reused.
            trackScreen(R.string.analytics_screen_view_booking);
            sendAnalytics();
        } else {
            // A reused view keeps its listeners and brain and only reapplies the preload date and
            // saved selections.
            preloadBookingData();
        }
    }

    /**
     * Sends one analytics event for a booking step, with a treatments array, venue data, user id
     * and cart. It does nothing unless the venue, lists, brain, date component and context are all
     * available.
     */
    private void sendAnalyticsStep(BookingTrack bookingTrack) {
        if (mVenue != null && selectedBookingTreatments != null && mVenueTreatmentList != null && bookingOverlayBrain != null && bookingDateComponent != null && getContext() != null) {
            Properties bookingProps = new Properties();
            bookingProps.put("category", "booking");

            List<Properties> treatmentsProps = new ArrayList<>();
            int position = 0;
            // Treatments come in the order of mVenueTreatmentList, and position counts within the
            // selected list only. Example: two selected treatments give positions 0 and 1,
            // whatever their index in the venue list.
            for (VenueTreatmentWithStaff venueTreatmentWithStaff : getSelectedVenueTreatmentsWithStaff()) {
                Properties treatmentProps = new Properties();

                treatmentProps.put("id", venueTreatmentWithStaff.getVenueTreatment().getId());
                treatmentProps.put("total_price", venueTreatmentWithStaff.getVenueTreatment().getPrice());
                treatmentProps.put("currency", mVenue.getCurrencyIsoCode());
                treatmentProps.put("fav_treatment", venueTreatmentWithStaff.getVenueTreatment().getFavorite());
                treatmentProps.put("treatment_description_count", venueTreatmentWithStaff.getVenueTreatment().getDescription() != null ? venueTreatmentWithStaff.getVenueTreatment().getDescription().length() : 0);

                // Only the last promotion in the list counts. The same rule is repeated in
                // canRemoveTreatment, updateSelectedBookingTreatment, deselectBookingTreatment and
                // openMoreInfo, so a change here must be mirrored in each of them.
                if (venueTreatmentWithStaff.getVenueTreatment().getPromotions() != null) {
                    if (venueTreatmentWithStaff.getVenueTreatment().getPromotions().size() > 0) {
                        Promotion lastPromotion = venueTreatmentWithStaff.getVenueTreatment().getPromotions().get(venueTreatmentWithStaff.getVenueTreatment().getPromotions().size() - 1);

                        // Promotion days are numbered 0 for Sunday through 6 for Saturday, and
                        // compared with TimeTable.getDay values and with
                        // DateUtils.getCurrentDayOfWeek.
                        List<Integer> promoDays = new ArrayList<>();
                        if (lastPromotion.getSunday()) {
                            promoDays.add(0);
                        }
                        if (lastPromotion.getMonday()) {
                            promoDays.add(1);
                        }
                        if (lastPromotion.getTuesday()) {
                            promoDays.add(2);
                        }
                        if (lastPromotion.getWednesday()) {
                            promoDays.add(3);
                        }
                        if (lastPromotion.getThursday()) {
                            promoDays.add(4);
                        }
                        if (lastPromotion.getFriday()) {
                            promoDays.add(5);
                        }
                        if (lastPromotion.getSaturday()) {
                            promoDays.add(6);
                        }
                        List<Integer> openingDays = new ArrayList<>();
                        for (TimeTable tt : mVenue.getTimeTable()) {
                            openingDays.add(tt.getDay());
                        }

                        // The promotion applies when its days cover every opening day in the
                        // timetable, or when it includes the weekday of the selected date, or of
                        // today when no date is selected.
                        if (promoDays.containsAll(openingDays) || (bookingDateComponent.getSelectedDate() != null ? promoDays.contains(com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(bookingDateComponent.getSelectedDate())) : promoDays.contains(com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(today)))) {
                            // A percent discount multiplies the custom price, or the price when
                            // there is none, by the percent amount; otherwise the absolute amount
                            // is converted from cents. Example: price 40 with amount 0.2 gives
                            // 8.0, and 500 cents gives 5.0.
                            treatmentProps.put("discount_price", lastPromotion.getDiscountType().toLowerCase().equals("percent") ? (venueTreatmentWithStaff.getVenueTreatment().getCustomPrice() != null ? venueTreatmentWithStaff.getVenueTreatment().getCustomPrice() : venueTreatmentWithStaff.getVenueTreatment().getPrice()).doubleValue() * lastPromotion.getDiscountPercentAmount().doubleValue() : lastPromotion.getDiscountAbsoluteAmountCents().doubleValue() / 100d);
                            treatmentProps.put("promotion", true);
                        } else {
                            treatmentProps.put("discount_price", null);
                            treatmentProps.put("promotion", false);
                        }
                    } else {
                        treatmentProps.put("promotion", false);
                        treatmentProps.put("discount_price", null);
                    }
                } else {
                    treatmentProps.put("discount_price", null);
                    treatmentProps.put("promotion", false);
                }

                // associated becomes true when any selected treatment names this one as its
                // required treatment; associated_id takes the id of the last such treatment found.
                treatmentProps.put("associated", false);
                treatmentProps.put("staff_member_id", venueTreatmentWithStaff.getStaffMemberId());
                Integer associatedId = null;
                for (VenueTreatment vtWP : getSelectedVenueTreatments()) {
                    if (vtWP.getRequiredVenueTreatmentId() != null) {
                        if (vtWP.getRequiredVenueTreatmentId().equals(venueTreatmentWithStaff.getVenueTreatment().getId())) {
                            associatedId = vtWP.getId();
                            treatmentProps.put("associated", true);
                        }
                    }
                }
                treatmentProps.put("associated_id", associatedId);
                treatmentProps.put("position", position);
                // last_added_treatment is null when nothing has been added yet, and otherwise true
                // only for the most recently added id.
                if (lastAddedTreatmentsList.size() > 0) {
                    treatmentProps.put("last_added_treatment", lastAddedTreatmentsList.get(lastAddedTreatmentsList.size() - 1).equals(venueTreatmentWithStaff.getVenueTreatment().getId()));
                } else {
                    treatmentProps.put("last_added_treatment", null);
                }
                treatmentProps.put("click_from", "venuelisting");

                treatmentsProps.add(treatmentProps);

                position++;
            }

            bookingProps.put("treatments", treatmentsProps);

            Properties venueProps = new Properties();
            venueProps.put("id", mVenue.getId());
            venueProps.put("area", mVenue.getAreaId());
            if (mVenue.getTypology() != null) {
                venueProps.put("category", mVenue.getTypology().getId());
            } else {
                venueProps.put("category", null);
            }

            // The venue counts as suggested when either featured level is above zero or the
            // featured flag is set; null values count as 0 or false.
            int flLevel = 0;
            int fzLevel = 0;
            boolean isFeatured = false;

            if (mVenue != null && mVenue.getFeaturedLevelArea() != null) {
                flLevel = mVenue.getFeaturedLevelArea();
            }

            if (mVenue != null && mVenue.getFeaturedLevelZone() != null) {
                fzLevel = mVenue.getFeaturedLevelZone();
            }

            if (mVenue != null && mVenue.getFeatured() != null) {
                isFeatured = mVenue.getFeatured();
            }

            if (flLevel > 0 || fzLevel > 0 || isFeatured) {
                venueProps.put("suggested", true);
            } else {
                venueProps.put("suggested", false);
            }

            venueProps.put("bookable", true);
            venueProps.put("reviews_count", mVenue.getReviewsCount());
            venueProps.put("reviews_score", mVenue.getAverageRating());
            // Distance and the favorite flag are read from their stores each time the payload is
            // built.
            venueProps.put("distance", GpsKb.getDistanceInMt(getContext(), mVenue.getLatitude(), mVenue.getLongitude(), null, null));
            venueProps.put("fav_venue", APIClientManager.getInstance().isVenueFavorite(getContext(), mVenue.getId()));

            bookingProps.put("venue", venueProps);

            // Any exception while reading the logged-in user falls back to a null user_id, so
            // analytics never interrupts the flow.
            try {
                bookingProps.put("user_id", UserSingleton.getInstance(getContext()).isLoggedIn() ? UserSingleton.getInstance(getContext()).getLastLogin().getUser().getId() : null);
            } catch (Exception e) {
                bookingProps.put("user_id", null);
            }

            Properties cartProps = new Properties();
            cartProps.put("currency", mVenue.getCurrencyIsoCode());
            // Cart totals are filled only once the brain holds a booking result.
            if (bookingOverlayBrain.getLastBookingResult() != null) {
                cartProps.put("total_revenue", bookingOverlayBrain.getLastBookingResult().getTotalPrice());
                cartProps.put("discount_revenue", bookingOverlayBrain.getLastBookingResult().getTotalDiscountedPrice());
            }

            // Step1SelectDay adds the total number of slots across the brain's hour list and the
            // selected date. Example: two hours with 3 and 4 slots give slot_count 7.
            if (bookingTrack == BookingTrack.Step1SelectDay) {
                int slots_count = 0;
                if (bookingOverlayBrain.getCurrentBookingOverlayData() != null) {
                    if (bookingOverlayBrain.getCurrentBookingOverlayData().getHourList() != null) {
                        for (AvailabilityRequestResult slot : bookingOverlayBrain.getCurrentBookingOverlayData().getHourList()) {
                            if (slot.getSlots() != null) {
                                slots_count += slot.getSlots().size();
                            }
                        }
                    }
                }
                bookingProps.put("slot_count", slots_count);
                bookingProps.put("date", com.evvovel.common.utils.DateUtils.getStringForDateyyyyMMdd(bookingDateComponent.getSelectedDate(), null));
                cartProps.put("date", com.evvovel.common.utils.DateUtils.getStringForDateyyyyMMdd(bookingDateComponent.getSelectedDate(), null));
            }
            // The hour steps read getFormattedStartTime from the last booking result, so they are
            // meant to be sent only after the brain has one.
            if (bookingTrack == BookingTrack.Step2HourChoice) {
                cartProps.put("date", com.evvovel.common.utils.DateUtils.getStringForDateyyyyMMdd(bookingDateComponent.getSelectedDate(), null));
                cartProps.put("hour", bookingOverlayBrain.getLastBookingResult().getFormattedStartTime());
                bookingProps.put("hour", bookingOverlayBrain.getLastBookingResult().getFormattedStartTime());
            }
            if (bookingTrack == BookingTrack.Step2Completed) {
                cartProps.put("coupon", null);
                cartProps.put("date", com.evvovel.common.utils.DateUtils.getStringForDateyyyyMMdd(bookingDateComponent.getSelectedDate(), null));
                cartProps.put("hour", bookingOverlayBrain.getLastBookingResult().getFormattedStartTime());
            }

            bookingProps.put("cart", cartProps);

            new UalaAnalytics(getContext()).track(bookingTrack.getValue(), bookingProps);
        }
    }

    /**
     * The dark UALAStyle selects the dark layout; every other style uses the standard one.
     */
    @Override
    protected int getLayoutResourceId() {
        if (UALABooking.style == UALAStyle.dark) {
            return R.layout.uala_booking_fragment_booking_dark;
        } else {
            return R.layout.uala_booking_fragment_booking;
        }
    }

    /**
     * Sends the VenueTreatment-Booking screen event once per instance, with the venue id, the
     * treatment count and how many treatments have any description.
     */
    private void sendAnalytics() {
        if (!sendedVenueTreatmentBooking) {
            Properties props = new Properties();

            // treatments_from_listing is true only when Glue holds a non-empty treatment list from
            // an earlier screen.
            BookingTreatmentData instance = Glue.getInstance().getBookingTreatmentData(getContext());
            if (instance != null && instance.getTreatmentList() != null) {
                props.put("treatments_from_listing", instance.getTreatmentList().size() > 0);
            } else {
                props.put("treatments_from_listing", false);
            }

            props.put("venue_id", mVenue.getId());

            if (mVenueTreatmentList != null) {
                props.put("services_count", mVenueTreatmentList.size());

                // A treatment counts once if it has its own non-empty description or its last
                // promotion has one. Example: one with a description, one with only a promotion
                // description and one with neither give 2.
                int descriptionCount = 0;
                for (VenueTreatment venueTreatment : mVenueTreatmentList) {
                    boolean hasDescription = false;
                    if (venueTreatment.getPromotions() != null && venueTreatment.getPromotions().size() > 0) {
                        if (venueTreatment.getPromotions().get(venueTreatment.getPromotions().size() - 1).getDescription() != null && venueTreatment.getPromotions().get(venueTreatment.getPromotions().size() - 1).getDescription().length() > 0) {
                            hasDescription = true;
                        }
                    }
                    if (venueTreatment.getDescription() != null && venueTreatment.getDescription().length() > 0) {
                        hasDescription = true;
                    }
                    if (hasDescription) {
                        descriptionCount++;
                    }
                }

                props.put("descriptions_count", descriptionCount);
            } else {
                props.put("services_count", null);
                props.put("descriptions_count", null);
            }

            // Uses the inherited context rather than getContext, since this runs during initView.
            new UalaAnalytics(context).screen("VenueTreatment-Booking", props);

            sendedVenueTreatmentBooking = true;
        }
    }

    /**
     * Only td and tdh produce phase events; other overlay states are not tracked here.
     */
    private void analyticsState(BookingOverlayState state) {
        switch (state) {
            case td:
                trackEvent(R.string.analytics_screen_view_booking, R.string.analytics_event_viewbooking_phase1);
                break;
            case tdh:
                trackEvent(R.string.analytics_screen_view_booking, R.string.analytics_event_viewbooking_phase2);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Applies the preload date, then reselects treatments: from the appointment being edited when
     * isEdit is true, otherwise from the treatment list saved in Glue. It requires
     * bookingOverlayBrain to exist.
     */
    private void preloadBookingData() {
        bookingOverlayBrain.preloadDate(mWhen);

        if (isEdit) {
            AppointmentsResult appsRes = Glue.getInstance().getCurrentEditingAppointment(getContext());
            if (appsRes != null) {
                // Each appointment is matched to the first venue treatment that has at least one
                // staff member and the same treatment id. Selection itself is keyed by the venue
                // treatment's own id.
                for (final Appointment appointment : appsRes.getAppointments()) {
                    for (final VenueTreatment vt : Observable.fromArray(mVenueTreatmentList.toArray(new VenueTreatment[0]))
                            .filter(new Predicate<VenueTreatment>() {
                                @Override
                                public boolean test(VenueTreatment venueTreatment) throws Exception {
                                    return venueTreatment.getStaffMembers().size() > 0 && venueTreatment.getTreatmentId().equals(appointment.getData().getTreatmentId());
                                }
                            })
                            .take(1)
                            .toList()
                            .blockingGet()) {
                        // The staff member is kept only when the appointment marks it as
                        // cherry-picked; otherwise the treatment is selected with no staff.
                        selectBookingTreatment(vt.getId(), appointment.getCherryPickedStaffMember() != null && appointment.getCherryPickedStaffMember() ? appointment.getStaffMemberId() : null);
                    }
                }
            }
        } else {
            // The same matching is applied to the saved listing selection. selectBookingTreatment
            // acts only on ids that already have a value from row building, so unmatched ids are
            // silently skipped.
            for (final TrackingTreatmentStaffData treatmentStaffData : Glue.getInstance().getBookingTreatmentData(getContext()).getTreatmentList()) {
                for (final VenueTreatment vt : Observable.fromArray(mVenueTreatmentList.toArray(new VenueTreatment[0]))
                        .filter(new Predicate<VenueTreatment>() {
                            @Override
                            public boolean test(VenueTreatment venueTreatment) throws Exception {
                                return venueTreatment.getStaffMembers().size() > 0 && venueTreatment.getTreatmentId().equals(treatmentStaffData.getTreatmentId());
                            }
                        })
                        .take(1)
                        .toList()
                        .blockingGet()) {
                    selectBookingTreatment(vt.getId(), treatmentStaffData.getStaffMemberId());
                }
            }
        }
    }

    /**
     * Opens the full booking box: shows the interceptor and blur, moves the brain to tdhp with its
     * current data and lifts the continue container 10dp. interceptorClicked undoes exactly this,
     * so the two moves must stay paired.
     */
    private void openBookingBox() {
        interceptor.setVisibility(View.VISIBLE);
        if (blur != null) {
            blur.setVisibility(View.VISIBLE);
        }
        // Passing the brain's current data keeps the chosen treatments, date and hours while only
        // the state changes.
        bookingOverlayBrain.transitionTo(BookingOverlayState.tdhp, bookingOverlayBrain.getCurrentBookingOverlayData());
        continueContainer.animate().yBy(-SizeUtils.dipToPixels(context, 10)).setListener(null).setDuration(200).start();
    }

    /**
     * Closes the booking box opened by openBookingBox and moves the continue container back down
     * by the same 10dp.
     */
    private void interceptorClicked() {
        interceptor.setVisibility(View.GONE);
        if (blur != null) {
            blur.setVisibility(View.GONE);
        }
        bookingOverlayBrain.transitionTo(BookingOverlayState.closed, bookingOverlayBrain.getCurrentBookingOverlayData());
        continueContainer.animate().yBy(SizeUtils.dipToPixels(context, 10)).setListener(null).setDuration(200).start();
    }

    /**
     * Slides both continue panels below the root view over 300ms and hides them when the animation
     * ends. The flag is cleared at once, so the keyboard listener stops restoring the panel.
     */
    private void closeContinueBox() {
        interceptor.setVisibility(View.GONE);
        if (blur != null) {
            blur.setVisibility(View.GONE);
        }
        continueContaierIsOpen = false;
        // Targets rootView.getHeight() as an absolute y, which places the panel just past the
        // bottom edge whatever its previous offset.
        continueWhiteContainer.animate().y(rootView.getHeight()).setDuration(300).start();
        // Every other animate() call on these views sets its own listener or null, so the listener
        // set here does not fire for later animations.
        continueTopContainer.animate().y(rootView.getHeight()).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                // Listeners are dropped on cancel as well, so an interrupted slide does not leave
                // the panels hidden later.
                animation.removeAllListeners();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeAllListeners();
                continueTopContainer.setVisibility(View.GONE);
                continueWhiteContainer.setVisibility(View.GONE);
            }
        }).setDuration(300).start();
    }

    /**
     * Shows the continue box when the brain reports new booking data. The slide-in runs only when
     * the top container is not yet visible, so repeated results while it is open only set the
     * flag.
     */
    private void updateBookingData(BookingResult result) {
        continueContaierIsOpen = true;
        if (continueTopContainer.getVisibility() != View.VISIBLE) {
            interceptor.setVisibility(View.VISIBLE);
            if (blur != null) {
                blur.setVisibility(View.VISIBLE);
            }

            continueWhiteContainer.setVisibility(View.VISIBLE);
            // The white panel ends 30dp lower than flush with the bottom, so part of it stays
            // below the screen edge.
            continueWhiteContainer.animate().y(rootView.getHeight() - continueWhiteContainer.getHeight() + SizeUtils.dipToPixelsInt(context, 30)).setDuration(300).start();
            // The top container is parked at the bottom edge before being shown, so it slides up
            // 91dp instead of jumping.
            continueTopContainer.setY(rootView.getHeight());
            continueTopContainer.setVisibility(View.VISIBLE);
            // Resets the continue container to a fixed start before the bounce, so earlier 10dp
            // nudges do not accumulate.
            continueContainer.setY(SizeUtils.dipToPixelsInt(context, 43.75f));
            continueTopContainer.setVisibility(View.VISIBLE);
            continueTopContainer.animate().setListener(null).yBy(-SizeUtils.dipToPixels(context, 91)).setDuration(300).start();
            // Bounces the continue container: up 25dp, down 8dp, then up 3dp, each step started
            // from the previous step's end. Example: starting at 43.75dp it ends at
            // 43.75-25+8-3=23.75dp.
            continueContainer.animate().yBy(-SizeUtils.dipToPixels(context, 25)).setStartDelay(100).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationCancel(Animator animation) {
                    animation.removeAllListeners();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animation.removeAllListeners();
                    // Chained from onAnimationEnd, so a cancelled first step stops the bounce
                    // there.
                    continueContainer.animate().yBy(SizeUtils.dipToPixels(context, 8)).setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            animation.removeAllListeners();
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animation.removeAllListeners();
                            continueContainer.animate().yBy(-SizeUtils.dipToPixels(context, 3)).setListener(null).setDuration(50).start();
                        }
                    }).setDuration(100).start();
                }
            }).setDuration(300).start();
        }
    }

    /**
     * Copies the brain's padding for the current state into the bottom row and notifies only the
     * last index, which must stay that row.
     */
    private void updatePadding() {
        if (paddingRow != null && bookingOverlayBrain != null) {
            paddingRow.setValue(bookingOverlayBrain.getCurrentStateTablePadding());
            adapter.notifyItemChanged(mList.size() - 1);
        }
    }

    /**
     * Returns the shared value for a treatment id, creating and registering an unselected one on
     * first use. Every row for the same treatment therefore holds the same object.
     */
    private AdapterDataBookingTreatmentValue getBookingTreatmentFor(BookingTreatmentData data, Integer treatmentId) {
        Integer staffId = null;
        // Saved listing data only matters when it belongs to this venue. Its staff id is used only
        // when a new value is created, never to change an existing one.
        if (data != null && data.getTreatmentList() != null && data.getTreatmentList().size() > 0) {
            if (data.isVenueId(mVenue.getId())) {
                List<TrackingTreatmentStaffData> treatmentStaffDataList = data.getTreatmentList();

                if (treatmentStaffDataList != null) {
                    for (final TrackingTreatmentStaffData treatmentStaffData : treatmentStaffDataList) {
                        // Saved entries carry catalogue treatment ids, so each is mapped to the
                        // first venue treatment with staff and that treatment id, then compared
                        // with the requested venue-treatment id; if several match, the last one
                        // wins.
                        for (final VenueTreatment vt : Observable.fromArray(mVenueTreatmentList.toArray(new VenueTreatment[0]))
                                .filter(new Predicate<VenueTreatment>() {
                                    @Override
                                    public boolean test(VenueTreatment venueTreatment) throws Exception {
                                        return venueTreatment.getStaffMembers().size() > 0 && venueTreatment.getTreatmentId().equals(treatmentStaffData.getTreatmentId());
                                    }
                                })
                                .take(1)
                                .toList()
                                .blockingGet()) {
                            if (vt.getId().equals(treatmentId)) {
                                staffId = treatmentStaffData.getStaffMemberId();
                            }
                        }
                    }
                }
            }
        }
        // An existing value is returned unchanged, which keeps the selection when rows are rebuilt
        // after a search or by doAnimations.
        for (int i = 0; i < selectedBookingTreatments.size(); i++) {
            AdapterDataBookingTreatmentValue elaborated = selectedBookingTreatments.get(i);
            if (elaborated.getTreatmentId().equals(treatmentId)) {
                return elaborated;
            }
        }
        // New values start unselected, so building rows never selects anything by itself.
        AdapterDataBookingTreatmentValue newValue = new AdapterDataBookingTreatmentValue(treatmentId, false, staffId);
        selectedBookingTreatments.add(newValue);
        return newValue;
    }

    /**
     * Pairs each selected venue treatment with its chosen staff id, in the order of
     * mVenueTreatmentList. Treatments without a staff member get null from the map lookup.
     */
    private List<VenueTreatmentWithStaff> getSelectedVenueTreatmentsWithStaff() {
        Map<Integer, Integer> idsWithStaffMember = new HashMap<>();
        List<Integer> ids = new ArrayList<>();
        List<VenueTreatmentWithStaff> result = new ArrayList<>();
        for (int i = 0; i < selectedBookingTreatments.size(); i++) {
            AdapterDataBookingTreatmentValue elaborated = selectedBookingTreatments.get(i);
            if (elaborated.isSelected()) {
                ids.add(elaborated.getTreatmentId());
                if (elaborated.getStaffMemberId() != null) {
                    idsWithStaffMember.put(elaborated.getTreatmentId(), elaborated.getStaffMemberId());
                }
            }
        }
        for (VenueTreatment venueTreatment : mVenueTreatmentList) {
            for (Integer id : ids) {
                if (venueTreatment.getId().intValue() == id.intValue()) {
                    result.add(new VenueTreatmentWithStaff(venueTreatment, idsWithStaffMember.get(id)));
                }
            }
        }
        return result;
    }

    /**
     * Same as getSelectedVenueTreatmentsWithStaff without the staff ids; order follows
     * mVenueTreatmentList, not the order of selection.
     */
    private List<VenueTreatment> getSelectedVenueTreatments() {
        List<Integer> ids = new ArrayList<>();
        List<VenueTreatment> result = new ArrayList<>();
        for (int i = 0; i < selectedBookingTreatments.size(); i++) {
            AdapterDataBookingTreatmentValue elaborated = selectedBookingTreatments.get(i);
            if (elaborated.isSelected()) {
                ids.add(elaborated.getTreatmentId());
            }
        }
        for (VenueTreatment venueTreatment : mVenueTreatmentList) {
            for (Integer id : ids) {
                if (venueTreatment.getId().intValue() == id.intValue()) {
                    result.add(venueTreatment);
                }
            }
        }
        return result;
    }

    /**
     * Builds the full normal list. The listeners are created only once, so rebuilds reuse them;
     * the list is then reset to exactly two head rows, a padding row and the search row, before
     * the treatment rows are appended.
     */
    @Override
    protected void populateData() {
        if (changeListener == null) {
            changeListener = new SimpleAdapterDataValueChangeListener<AdapterDataBookingTreatmentValue>() {
                @Override
                public void onChange(AdapterDataBookingTreatmentValue value, int index) {
                    updateSelectedBookingTreatment(value, index);
                }
            };
        }

        if (adapterDataBookingSearch == null) {
            adapterDataBookingSearch = new AdapterDataBookingSearch("search", "", getString(R.string.cerca_trattamento), new SimpleAdapterDataValueChangeListener<String>() {
                @Override
                public void onChange(final String value) {
                    // Ignores echoes of the current query. getView is checked because the search
                    // row can report text before the view exists or after it is gone.
                    if (getView() != null && !value.equals(currentSearchQuery)) {
                        // The search runs in a later main-thread message instead of inside the
                        // search row's own change callback, which is where it would rebuild mList.
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                performSearch(value);
                            }
                        });
                    }
                }
            });
        }

        if (canRemoveCallable == null) {
            canRemoveCallable = new AbstractTeoCallback<Integer, Boolean>() {
                @Override
                public Boolean call() {
                    // result is the field of AbstractTeoCallback set before call; it is used here
                    // as the treatment id.
                    return canRemoveTreatment(result);
                }
            };
        }

        mList.clear();
        // The first head row is a fixed 83.5 padding. populateDataNoSearch, populateDataSearch and
        // doAnimations all assume these two head rows stay at index 0 and 1.
        mList.add(new AdapterDataPadding(83.5d));
        mList.add(adapterDataBookingSearch);
        // true records the category titles for the bar; rebuilds after a search pass false, so
        // titles are added only here.
        populateData2(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * A treatment cannot be removed while another selected treatment names it as its required
     * treatment. In that case the brain shows a message, a TryRemoveAssociatedTreatmentToCart
     * event is sent and false is returned; otherwise true.
     */
    private Boolean canRemoveTreatment(final Integer treatmentId) {
        for (VenueTreatment venueTreatmentWithPreviousTreatment : getSelectedVenueTreatments()) {
            if (venueTreatmentWithPreviousTreatment.getRequiredVenueTreatmentId() != null) {
                if (venueTreatmentWithPreviousTreatment.getRequiredVenueTreatmentId().equals(treatmentId)) {
                    // The message names the treatment being removed, not the one that requires it.
                    bookingOverlayBrain.showCantRemoveMessage(getCurrentTreatmentWithId(treatmentId));

                    if (mVenue != null && selectedBookingTreatments != null && mVenueTreatmentList != null) {
                        VenueTreatment venueTreatment = getCurrentTreatmentWithId(treatmentId);

                        int i = 0;
                        for (VenueTreatment vt : mVenueTreatmentList) {
                            if (vt.getTreatmentId().equals(treatmentId)) {
                                break;
                            }
                            i++;
                        }

                        if (venueTreatment != null && getContext() != null) {
                            Properties bookingProps = new Properties();
                            bookingProps.put("category", "booking");

                            Properties treatmentProps = new Properties();

                            treatmentProps.put("id", venueTreatment.getId());
                            treatmentProps.put("total_price", venueTreatment.getPrice());
                            treatmentProps.put("currency", mVenue.getCurrencyIsoCode());
                            treatmentProps.put("fav_treatment", venueTreatment.getFavorite());
                            treatmentProps.put("treatment_description_count", venueTreatment.getDescription() != null ? venueTreatment.getDescription().length() : 0);

                            if (venueTreatment.getPromotions() != null) {
                                if (venueTreatment.getPromotions().size() > 0) {
                                    Promotion lastPromotion = venueTreatment.getPromotions().get(venueTreatment.getPromotions().size() - 1);

                                    List<Integer> promoDays = new ArrayList<>();
                                    if (lastPromotion.getSunday()) {
                                        promoDays.add(0);
                                    }
                                    if (lastPromotion.getMonday()) {
                                        promoDays.add(1);
                                    }
                                    if (lastPromotion.getTuesday()) {
                                        promoDays.add(2);
                                    }
                                    if (lastPromotion.getWednesday()) {
                                        promoDays.add(3);
                                    }
                                    if (lastPromotion.getThursday()) {
                                        promoDays.add(4);
                                    }
                                    if (lastPromotion.getFriday()) {
                                        promoDays.add(5);
                                    }
                                    if (lastPromotion.getSaturday()) {
                                        promoDays.add(6);
                                    }
                                    List<Integer> openingDays = new ArrayList<>();
                                    for (TimeTable tt : mVenue.getTimeTable()) {
                                        openingDays.add(tt.getDay());
                                    }

                                    if (promoDays.containsAll(openingDays) || (bookingDateComponent.getSelectedDate() != null ? promoDays.contains(com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(bookingDateComponent.getSelectedDate())) : promoDays.contains(com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(today)))) {
                                        treatmentProps.put("discount_price", lastPromotion.getDiscountType().toLowerCase().equals("percent") ? (venueTreatment.getCustomPrice() != null ? venueTreatment.getCustomPrice() : venueTreatment.getPrice()).doubleValue() * lastPromotion.getDiscountPercentAmount().doubleValue() : lastPromotion.getDiscountAbsoluteAmountCents().doubleValue() / 100d);
                                        treatmentProps.put("promotion", true);
                                    } else {
                                        treatmentProps.put("discount_price", null);
                                        treatmentProps.put("promotion", false);
                                    }
                                } else {
                                    treatmentProps.put("promotion", false);
                                    treatmentProps.put("discount_price", null);
                                }
                            } else {
                                treatmentProps.put("discount_price", null);
                                treatmentProps.put("promotion", false);
                            }

                            // associated is always true in this event, because this branch runs
                            // only when a selected treatment requires this one.
                            treatmentProps.put("associated", true);
                            treatmentProps.put("staff_member_id", null);
                            treatmentProps.put("associated_id", null);
                            for (VenueTreatment vtWP : getSelectedVenueTreatments()) {
                                if (vtWP.getRequiredVenueTreatmentId() != null) {
                                    if (vtWP.getRequiredVenueTreatmentId().equals(venueTreatment.getId())) {
                                        treatmentProps.put("associated_id", vtWP.getId());
                                    }
                                }
                            }
                            treatmentProps.put("position", i);
                            if (lastAddedTreatmentsList.size() > 0) {
                                treatmentProps.put("last_added_treatment", lastAddedTreatmentsList.get(lastAddedTreatmentsList.size() - 1).equals(venueTreatment.getId()));
                            } else {
                                treatmentProps.put("last_added_treatment", null);
                            }
                            treatmentProps.put("click_from", "venuelisting");

                            bookingProps.put("treatments", Collections.singletonList(treatmentProps));

                            Properties venueProps = new Properties();
                            venueProps.put("id", mVenue.getId());
                            venueProps.put("area", mVenue.getAreaId());
                            if (mVenue.getTypology() != null) {
                                venueProps.put("category", mVenue.getTypology().getId());
                            } else {
                                venueProps.put("category", null);
                            }

                            int flLevel = 0;
                            int fzLevel = 0;
                            boolean isFeatured = false;

                            if (mVenue != null && mVenue.getFeaturedLevelArea() != null) {
                                flLevel = mVenue.getFeaturedLevelArea();
                            }

                            if (mVenue != null && mVenue.getFeaturedLevelZone() != null) {
                                fzLevel = mVenue.getFeaturedLevelZone();
                            }

                            if (mVenue != null && mVenue.getFeatured() != null) {
                                isFeatured = mVenue.getFeatured();
                            }

                            if (flLevel > 0 || fzLevel > 0 || isFeatured) {
                                venueProps.put("suggested", true);
                            } else {
                                venueProps.put("suggested", false);
                            }

                            venueProps.put("bookable", true);
                            venueProps.put("reviews_count", mVenue.getReviewsCount());
                            venueProps.put("reviews_score", mVenue.getAverageRating());
                            venueProps.put("distance", GpsKb.getDistanceInMt(getContext(), mVenue.getLatitude(), mVenue.getLongitude(), null, null));
                            venueProps.put("fav_venue", APIClientManager.getInstance().isVenueFavorite(getContext(), mVenue.getId()));

                            bookingProps.put("venue", venueProps);

                            try {
                                bookingProps.put("user_id", UserSingleton.getInstance(getContext()).isLoggedIn() ? UserSingleton.getInstance(getContext()).getLastLogin().getUser().getId() : null);
                            } catch (Exception e) {
                                bookingProps.put("user_id", null);
                            }

                            new UalaAnalytics(getContext()).track(BookingTrack.TryRemoveAssociatedTreatmentToCart.getValue(), bookingProps);
                        }
                    }
                    // Returns on the first requiring treatment found, so only one message and one
                    // event are produced per attempt.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Switches between the normal list and the search list. An empty query restores the bar and,
     * if a search list was built, rebuilds the normal rows; a new non-empty query dims the bar and
     * rebuilds from DataManager's search grouping.
     */
    private void performSearch(String searchValue) {
        if (searchValue.equals("")) {
            currentSearchQuery = "";
            // The bar's alpha is compared with the exact values this method animates to, 0.3 and
            // 1, so the restore or dim step starts only after the previous fade has finished.
            if (categoryBar.getAlpha() == 0.3f) {
                // The disable overlay sits over the bar during a search so taps cannot jump to
                // positions of the normal list.
                categoryBarDisableOverlay.setVisibility(View.INVISIBLE);
                categoryBar.animate().alpha(1f).setDuration(300).start();
            }
            // A null search result means no search list was ever built, so the normal rows are
            // still in place and nothing is rebuilt.
            if (treatmentsCategorySearch != null) {
                treatmentsCategorySearch = treatmentsCategory;
                populateDataNoSearch();
            }
        } else {
            if (categoryBar.getAlpha() == 1f) {
                categoryBarDisableOverlay.setVisibility(View.VISIBLE);
                categoryBar.animate().alpha(0.3f).setDuration(300).start();
            }
            // Repeated identical queries do not rebuild the list.
            if (!currentSearchQuery.equals(searchValue)) {
                currentSearchQuery = searchValue;
                treatmentsCategorySearch = DataManager.getTreatmentWithCategorySearch(mVenueTreatmentList, searchValue);
                populateDataSearch();
            }
        }
    }

    /**
     * Appends favorites, then every category, then the bottom padding row after the rows already
     * in mList, and finally inserts the top block. With value true it also records the bar titles.
     */
    private void populateData2(boolean value) {
        if (getContext() != null) {
            final int startingPoint = mList.size();
            // Stored listing data is read once and passed to every getBookingTreatmentFor call for
            // the staff ids of new values.
            BookingTreatmentData instance = Glue.getInstance().getBookingTreatmentData(getContext());

            // The second BookingCategoryValue argument is false only for the first header built
            // here and true for every later one.
            boolean hasSection = false;

            if (mList.size() > startingPoint) {
                if (value) {
                    titles.add(new TwoValues<>(getString(R.string.trattamenti_cercati), 0));
                }
                hasSection = true;
            }

            // The favorites block is framed by zero-height padding rows around its header, like
            // each category block.
            if (favorite.size() > 0) {
                mList.add(new AdapterDataPadding(0));
                if (hasSection) {
                    serviziSceltiRow = new AdapterDataBookingCategory(new BookingCategoryValue(getString(R.string.servizi_piu_scelti), true));
                } else {
                    serviziSceltiRow = new AdapterDataBookingCategory(new BookingCategoryValue(getString(R.string.servizi_piu_scelti), false));
                }
                mList.add(serviziSceltiRow);

                mList.add(new AdapterDataPadding(0));
                hasSection = true;
            }

            int i = 0;
            for (VenueTreatment venueTreatment : favorite) {
                // Favorites use their own listener instance, but it forwards to
                // updateSelectedBookingTreatment just like the shared changeListener.
                mList.add(new AdapterDataBookingTreatment(new AbstractAdapterDataTreatmentValue(venueTreatment, mVenue.getCurrencyIsoCode()), mVenue.getTimeTable(), com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(today), getBookingTreatmentFor(instance, venueTreatment.getId()), new SimpleAdapterDataValueChangeListener<AdapterDataBookingTreatmentValue>() {
                    @Override
                    public void onChange(AdapterDataBookingTreatmentValue value, int index) {
                        updateSelectedBookingTreatment(value, index);
                    }
                }, canRemoveCallable));
                // Separators go only between rows. Example: three treatments give treatment,
                // separator, treatment, separator, treatment.
                if (i < favorite.size() - 1) {
                    mList.add(new AdapterDataBookingSeparator());
                }
                i++;
            }
            // The favorites title points at position 0, so selecting it scrolls to the very top.
            if (favorite.size() > 0 && value) {
                titles.add(new TwoValues<>(getString(R.string.servizi_piu_scelti).toUpperCase(), 0));
            }

            int s = 1;

            for (TwoValues<String, List<VenueTreatment>> category : treatmentsCategory) {
                if (value) {
                    // The title position is the index of the category's leading padding row, which
                    // is the row the bar delegate scrolls to.
                    titles.add(new TwoValues<>(category.getV1().toUpperCase(), mList.size()));
                }
                mList.add(new AdapterDataPadding(0));
                AdapterDataBookingCategory dataBookingCategory;
                if (hasSection) {
                    dataBookingCategory = new AdapterDataBookingCategory(new BookingCategoryValue(StringUtils.capitalize(category.getV1()), true));
                    mList.add(dataBookingCategory);
                } else {
                    dataBookingCategory = new AdapterDataBookingCategory(new BookingCategoryValue(StringUtils.capitalize(category.getV1()), false));
                    mList.add(dataBookingCategory);
                    hasSection = true;
                }
                // s marks the first category, whose header is kept as firstStandardCategoryRow for
                // doAnimations.
                if (s == 1) {
                    s = 0;
                    firstStandardCategoryRow = dataBookingCategory;
                }
                mList.add(new AdapterDataPadding(0));

                i = 0;
                for (VenueTreatment venueTreatment : category.getV2()) {
                    // A treatment that is also a favorite gets the same shared value in both rows,
                    // so selecting either row updates both.
                    mList.add(new AdapterDataBookingTreatment(new AbstractAdapterDataTreatmentValue(venueTreatment, mVenue.getCurrencyIsoCode()), mVenue.getTimeTable(), com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(today), getBookingTreatmentFor(instance, venueTreatment.getId()), changeListener, canRemoveCallable));
                    if (i < category.getV2().size() - 1) {
                        mList.add(new AdapterDataBookingSeparator());
                    }
                    i++;
                }
            }

            // The padding row must be last, because updatePadding notifies the final index.
            mList.add(paddingRow);

            // The top block is inserted after the rows exist, so that the search row and the first
            // padding row after it can be found.
            doAnimations();
        }
    }

    /**
     * Height animators for the category bar, created on demand by the scroll listener; the
     * matching flags say which direction is currently running.
     */
    private ValueAnimator animDown;
    boolean isAnimatingDown = false;

    private ValueAnimator animUp;
    boolean isAnimatingUp = false;

    /**
     * Padding for the bottom row. It is 0 before the views are bound, and otherwise the brain's
     * table padding for its current state.
     */
    private double getDynamicPadding() {
        if (bookingDateComponent != null) {
            return bookingOverlayBrain.getCurrentStateTablePadding();
        }
        return 0;
    }

    /**
     * Looks up the shared value for an id whether or not it is selected; null means no row for
     * that treatment has been built yet.
     */
    private AdapterDataBookingTreatmentValue getSelectedAdapterDataBookingTreatmentValueWithId(Integer treatmentId) {
        for (int i = 0; i < selectedBookingTreatments.size(); i++) {
            AdapterDataBookingTreatmentValue elaborated = selectedBookingTreatments.get(i);
            if (elaborated.getTreatmentId().equals(treatmentId)) {
                return elaborated;
            }
        }
        return null;
    }

    /**
     * True when any shared value has its selected flag set; this decides between the td and closed
     * overlay states.
     */
    private boolean atLeastOneTreatmentSelected() {
        for (int i = 0; i < selectedBookingTreatments.size(); i++) {
            AdapterDataBookingTreatmentValue elaborated = selectedBookingTreatments.get(i);
            if (elaborated.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Central handler for any change of a treatment's selection or staff member. It sends the
     * matching analytics event, updates the shared values and onTopList, adds unselected required
     * treatments, moves the overlay, restyles the affected visible rows and rebuilds the top
     * block. position is the adapter index of the changed row, or -1 for programmatic changes.
     */
    private void updateSelectedBookingTreatment(AdapterDataBookingTreatmentValue editedValue, int position) {
        if (mVenue != null && selectedBookingTreatments != null && mVenueTreatmentList != null) {
            VenueTreatment venueTreatment = null;
            int i = 0;
            // i ends as the treatment's index in the venue list, or as the list size when the id
            // is not found; it is sent as the position.
            for (VenueTreatment vt : mVenueTreatmentList) {
                if (vt.getId().equals(editedValue.getTreatmentId())) {
                    venueTreatment = vt;
                    break;
                }
                i++;
            }

            if (venueTreatment != null && getContext() != null) {
                Properties bookingProps = new Properties();
                bookingProps.put("category", "booking");

                Properties treatmentProps = new Properties();

                treatmentProps.put("id", editedValue.getTreatmentId());
                treatmentProps.put("total_price", venueTreatment.getPrice());
                treatmentProps.put("currency", mVenue.getCurrencyIsoCode());
                treatmentProps.put("fav_treatment", venueTreatment.getFavorite());
                treatmentProps.put("treatment_description_count", venueTreatment.getDescription() != null ? venueTreatment.getDescription().length() : 0);

                if (venueTreatment.getPromotions() != null) {
                    if (venueTreatment.getPromotions().size() > 0) {
                        Promotion lastPromotion = venueTreatment.getPromotions().get(venueTreatment.getPromotions().size() - 1);

                        List<Integer> promoDays = new ArrayList<>();
                        if (lastPromotion.getSunday()) {
                            promoDays.add(0);
                        }
                        if (lastPromotion.getMonday()) {
                            promoDays.add(1);
                        }
                        if (lastPromotion.getTuesday()) {
                            promoDays.add(2);
                        }
                        if (lastPromotion.getWednesday()) {
                            promoDays.add(3);
                        }
                        if (lastPromotion.getThursday()) {
                            promoDays.add(4);
                        }
                        if (lastPromotion.getFriday()) {
                            promoDays.add(5);
                        }
                        if (lastPromotion.getSaturday()) {
                            promoDays.add(6);
                        }
                        List<Integer> openingDays = new ArrayList<>();
                        for (TimeTable tt : mVenue.getTimeTable()) {
                            openingDays.add(tt.getDay());
                        }

                        if (promoDays.containsAll(openingDays) || (bookingDateComponent.getSelectedDate() != null ? promoDays.contains(com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(bookingDateComponent.getSelectedDate())) : promoDays.contains(com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(today)))) {
                            treatmentProps.put("discount_price", lastPromotion.getDiscountType().toLowerCase().equals("percent") ? (venueTreatment.getCustomPrice() != null ? venueTreatment.getCustomPrice() : venueTreatment.getPrice()).doubleValue() * lastPromotion.getDiscountPercentAmount().doubleValue() : lastPromotion.getDiscountAbsoluteAmountCents().doubleValue() / 100d);
                            treatmentProps.put("promotion", true);
                        } else {
                            treatmentProps.put("discount_price", null);
                            treatmentProps.put("promotion", false);
                        }
                    } else {
                        treatmentProps.put("promotion", false);
                        treatmentProps.put("discount_price", null);
                    }
                } else {
                    treatmentProps.put("discount_price", null);
                    treatmentProps.put("promotion", false);
                }

                treatmentProps.put("associated", false);
                treatmentProps.put("staff_member_id", editedValue.getStaffMemberId());
                treatmentProps.put("associated_id", null);
                for (VenueTreatment vtWP : getSelectedVenueTreatments()) {
                    if (vtWP.getRequiredVenueTreatmentId() != null) {
                        if (vtWP.getRequiredVenueTreatmentId().equals(editedValue.getTreatmentId())) {
                            treatmentProps.put("associated_id", vtWP.getId());
                            treatmentProps.put("associated", true);
                        }
                    }
                }
                treatmentProps.put("position", i);
                if (lastAddedTreatmentsList.size() > 0) {
                    treatmentProps.put("last_added_treatment", lastAddedTreatmentsList.get(lastAddedTreatmentsList.size() - 1).equals(editedValue.getTreatmentId()));
                } else {
                    treatmentProps.put("last_added_treatment", null);
                }
                treatmentProps.put("click_from", "venuelisting");

                Properties venueProps = new Properties();
                venueProps.put("id", mVenue.getId());
                venueProps.put("area", mVenue.getAreaId());
                if (mVenue.getTypology() != null) {
                    venueProps.put("category", mVenue.getTypology().getId());
                } else {
                    venueProps.put("category", null);
                }

                int flLevel = 0;
                int fzLevel = 0;
                boolean isFeatured = false;

                if (mVenue != null && mVenue.getFeaturedLevelArea() != null) {
                    flLevel = mVenue.getFeaturedLevelArea();
                }

                if (mVenue != null && mVenue.getFeaturedLevelZone() != null) {
                    fzLevel = mVenue.getFeaturedLevelZone();
                }

                if (mVenue != null && mVenue.getFeatured() != null) {
                    isFeatured = mVenue.getFeatured();
                }

                if (flLevel > 0 || fzLevel > 0 || isFeatured) {
                    venueProps.put("suggested", true);
                } else {
                    venueProps.put("suggested", false);
                }

                venueProps.put("bookable", true);
                venueProps.put("reviews_count", mVenue.getReviewsCount());
                venueProps.put("reviews_score", mVenue.getAverageRating());
                venueProps.put("distance", GpsKb.getDistanceInMt(getContext(), mVenue.getLatitude(), mVenue.getLongitude(), null, null));
                venueProps.put("fav_venue", APIClientManager.getInstance().isVenueFavorite(getContext(), mVenue.getId()));

                bookingProps.put("venue", venueProps);

                try {
                    bookingProps.put("user_id", UserSingleton.getInstance(getContext()).isLoggedIn() ? UserSingleton.getInstance(getContext()).getLastLogin().getUser().getId() : null);
                } catch (Exception e) {
                    bookingProps.put("user_id", null);
                }

                // The event is chosen before onTopList is updated below. A newly selected
                // treatment is an add, a change to one already on top is a staff selection, and a
                // cleared one is a removal.
                if (editedValue.isSelected()) {
                    if (!onTopList.contains(editedValue)) {
                        lastAddedTreatmentsList.add(editedValue.getTreatmentId());
                        treatmentProps.put("last_added_treatment", true);
                        bookingProps.put("treatments", Collections.singletonList(treatmentProps));
                        new UalaAnalytics(getContext()).track(BookingTrack.AddTreatmentToCart.getValue(), bookingProps);
                    } else {
                        bookingProps.put("treatments", Collections.singletonList(treatmentProps));
                        new UalaAnalytics(getContext()).track(BookingTrack.StaffSelection.getValue(), bookingProps);
                    }
                } else {
                    bookingProps.put("treatments", Collections.singletonList(treatmentProps));
                    // Removes one occurrence of the id, so the last_added flag of earlier
                    // additions can reappear.
                    lastAddedTreatmentsList.remove(editedValue.getTreatmentId());
                    new UalaAnalytics(getContext()).track(BookingTrack.RemoveTreatmentToCart.getValue(), bookingProps);
                }
            }
        }

        // Any change hides the continue box; it returns when the brain reports new booking data.
        closeContinueBox();
        // Copies the new flag and staff id into the shared value, which may already be the same
        // object as editedValue.
        AdapterDataBookingTreatmentValue alreadyPresentElement = getSelectedAdapterDataBookingTreatmentValueWithId(editedValue.getTreatmentId());
        boolean alreadyPresent = false;
        if (alreadyPresentElement != null) {
            alreadyPresent = true;
            alreadyPresentElement.setSelected(editedValue.isSelected());
            alreadyPresentElement.setStaffMemberId(editedValue.getStaffMemberId());
        }

        // Stays empty when the value was not registered before, so only known treatments pull in
        // their required ones.
        List<VenueTreatment> checkedRequired = new ArrayList<>();

        // A selected value joins onTopList once; a cleared one leaves it and disappears from the
        // top block on the next doAnimations.
        if (alreadyPresent) {
            if (editedValue.isSelected()) {
                if (!onTopList.contains(editedValue)) {
                    onTopList.add(editedValue);
                }
            } else {
                onTopList.remove(editedValue);
            }

            // Collects required treatments that are not yet selected, following chains of
            // requirements, and marks each of them selected.
            checkedRequired = checkRequired(editedValue.getTreatmentId());
            for (VenueTreatment required : checkedRequired) {
                AdapterDataBookingTreatmentValue selectedElement = getSelectedAdapterDataBookingTreatmentValueWithId(required.getId());
                // A required treatment without a built row has no shared value and is skipped
                // here, though it is still passed to the brain in checkedRequired.
                if (selectedElement != null) {
                    selectedElement.setSelected(true);
                    // Required treatments joining the top block are logged as associated adds,
                    // with associated_id set to the treatment that pulled them in.
                    if (!onTopList.contains(selectedElement)) {
                        if (mVenue != null && mVenueTreatmentList != null) {
                            VenueTreatment venueTreatment = null;
                            int i = 0;
                            for (VenueTreatment vt : mVenueTreatmentList) {
                                if (vt.getId().equals(selectedElement.getTreatmentId())) {
                                    venueTreatment = vt;
                                    break;
                                }
                                i++;
                            }

                            if (venueTreatment != null && getContext() != null) {
                                if (getContext() != null && mVenue != null) {
                                    Properties bookingProps = new Properties();
                                    bookingProps.put("category", "booking");

                                    Properties treatmentProps = new Properties();

                                    treatmentProps.put("id", venueTreatment.getId());
                                    treatmentProps.put("total_price", venueTreatment.getPrice());
                                    treatmentProps.put("currency", mVenue.getCurrencyIsoCode());
                                    treatmentProps.put("fav_treatment", venueTreatment.getFavorite());
                                    treatmentProps.put("treatment_description_count", venueTreatment.getDescription() != null ? venueTreatment.getDescription().length() : 0);

                                    if (venueTreatment.getPromotions() != null) {
                                        if (venueTreatment.getPromotions().size() > 0) {
                                            Promotion lastPromotion = venueTreatment.getPromotions().get(venueTreatment.getPromotions().size() - 1);

                                            List<Integer> promoDays = new ArrayList<>();
                                            if (lastPromotion.getSunday()) {
                                                promoDays.add(0);
                                            }
                                            if (lastPromotion.getMonday()) {
                                                promoDays.add(1);
                                            }
                                            if (lastPromotion.getTuesday()) {
                                                promoDays.add(2);
                                            }
                                            if (lastPromotion.getWednesday()) {
                                                promoDays.add(3);
                                            }
                                            if (lastPromotion.getThursday()) {
                                                promoDays.add(4);
                                            }
                                            if (lastPromotion.getFriday()) {
                                                promoDays.add(5);
                                            }
                                            if (lastPromotion.getSaturday()) {
                                                promoDays.add(6);
                                            }
                                            List<Integer> openingDays = new ArrayList<>();
                                            for (TimeTable tt : mVenue.getTimeTable()) {
                                                openingDays.add(tt.getDay());
                                            }

                                            if (promoDays.containsAll(openingDays) || (bookingDateComponent.getSelectedDate() != null ? promoDays.contains(com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(bookingDateComponent.getSelectedDate())) : promoDays.contains(com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(today)))) {
                                                treatmentProps.put("discount_price", lastPromotion.getDiscountType().toLowerCase().equals("percent") ? (venueTreatment.getCustomPrice() != null ? venueTreatment.getCustomPrice() : venueTreatment.getPrice()).doubleValue() * lastPromotion.getDiscountPercentAmount().doubleValue() : lastPromotion.getDiscountAbsoluteAmountCents().doubleValue() / 100d);
                                                treatmentProps.put("promotion", true);
                                            } else {
                                                treatmentProps.put("discount_price", null);
                                                treatmentProps.put("promotion", false);
                                            }
                                        } else {
                                            treatmentProps.put("promotion", false);
                                            treatmentProps.put("discount_price", null);
                                        }
                                    } else {
                                        treatmentProps.put("discount_price", null);
                                        treatmentProps.put("promotion", false);
                                    }

                                    treatmentProps.put("associated", true);
                                    treatmentProps.put("staff_member_id", null);
                                    treatmentProps.put("associated_id", editedValue.getTreatmentId());
                                    treatmentProps.put("position", i);
                                    if (lastAddedTreatmentsList.size() > 0) {
                                        treatmentProps.put("last_added_treatment", lastAddedTreatmentsList.get(lastAddedTreatmentsList.size() - 1).equals(editedValue.getTreatmentId()));
                                    } else {
                                        treatmentProps.put("last_added_treatment", null);
                                    }
                                    treatmentProps.put("click_from", "venuelisting");

                                    Properties venueProps = new Properties();
                                    venueProps.put("id", mVenue.getId());
                                    venueProps.put("area", mVenue.getAreaId());
                                    if (mVenue.getTypology() != null) {
                                        venueProps.put("category", mVenue.getTypology().getId());
                                    } else {
                                        venueProps.put("category", null);
                                    }

                                    int flLevel = 0;
                                    int fzLevel = 0;
                                    boolean isFeatured = false;

                                    if (mVenue != null && mVenue.getFeaturedLevelArea() != null) {
                                        flLevel = mVenue.getFeaturedLevelArea();
                                    }

                                    if (mVenue != null && mVenue.getFeaturedLevelZone() != null) {
                                        fzLevel = mVenue.getFeaturedLevelZone();
                                    }

                                    if (mVenue != null && mVenue.getFeatured() != null) {
                                        isFeatured = mVenue.getFeatured();
                                    }

                                    if (flLevel > 0 || fzLevel > 0 || isFeatured) {
                                        venueProps.put("suggested", true);
                                    } else {
                                        venueProps.put("suggested", false);
                                    }

                                    venueProps.put("bookable", true);
                                    venueProps.put("reviews_count", mVenue.getReviewsCount());
                                    venueProps.put("reviews_score", mVenue.getAverageRating());
                                    venueProps.put("distance", GpsKb.getDistanceInMt(getContext(), mVenue.getLatitude(), mVenue.getLongitude(), null, null));
                                    venueProps.put("fav_venue", APIClientManager.getInstance().isVenueFavorite(getContext(), mVenue.getId()));

                                    bookingProps.put("venue", venueProps);

                                    try {
                                        bookingProps.put("user_id", UserSingleton.getInstance(getContext()).isLoggedIn() ? UserSingleton.getInstance(getContext()).getLastLogin().getUser().getId() : null);
                                    } catch (Exception e) {
                                        bookingProps.put("user_id", null);
                                    }

                                    if (editedValue.isSelected()) {
                                        lastAddedTreatmentsList.add(editedValue.getTreatmentId());
                                        treatmentProps.put("last_added_treatment", true);
                                        bookingProps.put("treatments", Collections.singletonList(treatmentProps));
                                        new UalaAnalytics(getContext()).track(BookingTrack.AddTreatmentToCart.getValue(), bookingProps);
                                    } else {
                                        lastAddedTreatmentsList.remove(editedValue.getTreatmentId());
                                        bookingProps.put("treatments", Collections.singletonList(treatmentProps));
                                        new UalaAnalytics(getContext()).track(BookingTrack.RemoveTreatmentToCart.getValue(), bookingProps);
                                    }
                                }
                            }
                        }
                        // Added after the event so that the contains check above still sees it as
                        // new.
                        onTopList.add(selectedElement);

                    }
                }
            }
        } else {
            // A value that was never registered is added as given, without onTopList changes or
            // requirement checks.
            selectedBookingTreatments.add(editedValue);
        }

        // The overlay gets the selected treatments and any required ones just added, or closes
        // with an empty list when nothing is selected.
        if (bookingOverlayBrain != null) {
            if (atLeastOneTreatmentSelected()) {
                bookingOverlayBrain.transitionTo(BookingOverlayState.td, new BookingOverlayData(getSelectedVenueTreatments(), new ArrayList<>(), checkedRequired));
            } else {
                bookingOverlayBrain.transitionTo(BookingOverlayState.closed, new BookingOverlayData(new ArrayList<>(), new ArrayList<>(), checkedRequired));
            }
        }

        // Rebinds the first and last visible rows through the adapter, with a null payload.
        int vSize = listView.getChildCount();
        if (vSize > 0) {
            View first = listView.getChildAt(0);
            adapter.notifyItemChanged(listView.getChildAdapterPosition(first), null);
            View last = listView.getChildAt(vSize - 1);
            adapter.notifyItemChanged(listView.getChildAdapterPosition(last), null);
        }
        // Restyles, in place, every visible row showing the edited treatment or one of its newly
        // required treatments, except the row at position, which changed itself. A position of -1
        // matches no row, so every matching row is updated.
        for (int i = 0; i < listView.getChildCount(); i++) {
            View v = listView.getChildAt(i);
            int pos = listView.getChildAdapterPosition(v);
            if (pos != position && pos != -1) {
                if (mList.get(pos) instanceof AdapterDataBookingTreatment) {
                    // A row matches on its shared value's treatment id; the inner loop stops at
                    // the first required treatment that matches.
                    boolean valid = ((AdapterDataBookingTreatment) mList.get(pos)).getBookingTreatmentValue().getTreatmentId().equals(editedValue.getTreatmentId());
                    if (!valid) {
                        for (VenueTreatment p : checkedRequired) {
                            if (!valid) {
                                valid = ((AdapterDataBookingTreatment) mList.get(pos)).getBookingTreatmentValue().getTreatmentId().equals(p.getId());
                            } else {
                                break;
                            }
                        }
                    }
                    if (valid) {
                        RecyclerView.ViewHolder vh = listView.getChildViewHolder(v);
                        if (vh instanceof ViewHolderBookingTreatment) {
                            AdapterDataBookingTreatment data = (AdapterDataBookingTreatment) mList.get(pos);
                            // The unselected title shows the name at 18dp in regular black,
                            // followed by the duration at 13dp in grey. The duration range starts
                            // at the name's length, so it includes the joining space.
                            SpannableStringBuilder normal = new SpannableStringBuilder(data.getValue().getVenueTreatment().getName());
                            normal.setSpan(new CustomTypefaceSpan("", StaticCache.getInstance(context).SFUIRegular), 0, normal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            normal.setSpan(new AbsoluteSizeSpan(it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(context, 18)), 0, normal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            normal.setSpan(new ForegroundColorSpan(StaticCache.getInstance(context).uala_black), 0, normal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            normal.append(" ").append(DateUtils.getTreatmentDurationString(data.getValue().getVenueTreatment().getDuration()));
                            normal.setSpan(new CustomTypefaceSpan("", StaticCache.getInstance(context).SFUIRegular), data.getValue().getVenueTreatment().getName().length(), normal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            normal.setSpan(new AbsoluteSizeSpan(it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(context, 13)), data.getValue().getVenueTreatment().getName().length(), normal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            normal.setSpan(new ForegroundColorSpan(StaticCache.getInstance(context).uala_grey), data.getValue().getVenueTreatment().getName().length(), normal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            // The selected title uses the medium face for the name and one color
                            // for name and duration: the resolved black in the dark style,
                            // otherwise the shared uala_black.
                            SpannableStringBuilder selected = new SpannableStringBuilder(data.getValue().getVenueTreatment().getName());
                            selected.setSpan(new CustomTypefaceSpan("", StaticCache.getInstance(context).SFUIMedium), 0, selected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            selected.setSpan(new AbsoluteSizeSpan(it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(context, 18)), 0, selected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            selected.setSpan(new ForegroundColorSpan(UALABooking.style == UALAStyle.dark ? black : com.evvovel.common.kb.StaticCache.getInstance(context).uala_black), 0, selected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            selected.append(" ").append(DateUtils.getTreatmentDurationString(data.getValue().getVenueTreatment().getDuration()));
                            selected.setSpan(new CustomTypefaceSpan("", StaticCache.getInstance(context).SFUIRegular), data.getValue().getVenueTreatment().getName().length(), selected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            selected.setSpan(new AbsoluteSizeSpan(it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(context, 13)), data.getValue().getVenueTreatment().getName().length(), selected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            selected.setSpan(new ForegroundColorSpan(UALABooking.style == UALAStyle.dark ? black : com.evvovel.common.kb.StaticCache.getInstance(context).uala_black), data.getValue().getVenueTreatment().getName().length(), selected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            ViewHolderBookingTreatment treatmentHolder = (ViewHolderBookingTreatment) vh;
                            // Selected rows get the light green background, slide the left marker
                            // to x 0 and expand the staff selector to 70dp. Unselected rows
                            // reverse all three over 300ms.
                            if (editedValue.isSelected()) {
                                treatmentHolder.itemView.setBackgroundColor(com.evvovel.common.kb.StaticCache.getInstance(context).uala_light_green_booking_background);
                                treatmentHolder.leftSelection.animate().x(0).setDuration(300).start();
                                ExpandCollapseViewAnimation mAnimation = new ExpandCollapseViewAnimation(treatmentHolder.select, SizeUtils.dipToPixelsInt(context, 70), true);
                                mAnimation.setDuration(300);
                                treatmentHolder.select.requestLayout();
                                treatmentHolder.select.startAnimation(mAnimation);
                                treatmentHolder.title.setText(selected);
                            } else {
                                treatmentHolder.itemView.setBackgroundColor(com.evvovel.common.kb.StaticCache.getInstance(context).white);
                                // The marker moves left by its own width, which places it just
                                // outside the row.
                                treatmentHolder.leftSelection.animate().x(-treatmentHolder.leftSelection.getWidth()).setDuration(300).start();
                                ExpandCollapseViewAnimation mAnimation = new ExpandCollapseViewAnimation(treatmentHolder.select, SizeUtils.dipToPixelsInt(context, 0), false);
                                mAnimation.setDuration(300);
                                treatmentHolder.select.requestLayout();
                                treatmentHolder.select.startAnimation(mAnimation);
                                treatmentHolder.title.setText(normal);
                            }

                            // element 0 of the staff selector is not a staff member, so positions start at 1
                            int selectedPosition = 0;
                            // Single-customer treatments scroll the staff selector to the chosen
                            // member; multi-customer treatments always reset it to element 0.
                            if (data.getValue().getVenueTreatment().getMinCustomersCount() == null || data.getValue().getVenueTreatment().getMinCustomersCount() <= 1) {
                                if (editedValue.getStaffMemberId() != null) {
                                    selectedPosition = 1;
                                    // Counts forward to the matching staff member. Example: staff
                                    // ids [7, 9, 12] with 9 chosen start at 1, step to 2 for 7 and
                                    // stop at 9, giving 2. An id not in the list gives 1 plus the
                                    // list size.
                                    for (StaffMember sm : data.getValue().getVenueTreatment().getStaffMembers()) {
                                        if (!sm.getId().equals(data.getBookingTreatmentValue().getStaffMemberId())) {
                                            selectedPosition++;
                                        } else {
                                            break;
                                        }
                                    }
                                }
                            } else {
                                selectedPosition = 0;
                            }

                            // The scroll is applied only when the selector's first child is a
                            // HorizontalSelectScrollView.
                            if (treatmentHolder.select.getChildAt(0) != null) {
                                if (treatmentHolder.select.getChildAt(0) instanceof HorizontalSelectScrollView) {
                                    ((HorizontalSelectScrollView) treatmentHolder.select.getChildAt(0)).scrollToElement(selectedPosition);
                                }
                            }
                            // The customer count is shown only for treatments that need more than
                            // one customer.
                            if (data.getValue().getVenueTreatment().getMinCustomersCount() != null && data.getValue().getVenueTreatment().getMinCustomersCount() > 1) {
                                treatmentHolder.customerCountView.setText(String.valueOf(data.getValue().getVenueTreatment().getMinCustomersCount()));
                                treatmentHolder.customerCountViewContainer.setVisibility(View.VISIBLE);
                            } else {
                                treatmentHolder.customerCountViewContainer.setVisibility(View.GONE);
                            }

                            treatmentHolder.itemView.invalidate();
                        }
                    }
                }
            }
        }

        // Rebuilds the top block from the updated onTopList and refreshes the header flags.
        doAnimations();
    }

    /**
     * Finds a treatment of this venue by its own id; null when the id is null or unknown.
     */
    private VenueTreatment getCurrentTreatmentWithId(Integer treatmentId) {
        return getTreatmentWithIdInList(mVenueTreatmentList, treatmentId);
    }

    private VenueTreatment getTreatmentWithIdInList(List<VenueTreatment> list, Integer treatmentId) {
        if (treatmentId != null) {
            for (VenueTreatment venueTreatment : list) {
                if (venueTreatment.getId().equals(treatmentId)) {
                    return venueTreatment;
                }
            }
        }
        return null;
    }

    /**
     * Starts the requirement walk with an empty accumulator.
     */
    private List<VenueTreatment> checkRequired(Integer treatmentId) {
        return checkRequired(treatmentId, new ArrayList<VenueTreatment>());
    }

    /**
     * Follows a treatment's chain of required treatments and collects each one that is not
     * currently selected. Example: A requires B, B requires C, nothing selected: the result for A
     * is [B, C]. If B is already selected the walk stops at B, and C is not checked.
     */
    private List<VenueTreatment> checkRequired(Integer treatmentId, List<VenueTreatment> res) {
        VenueTreatment venueTreatment = getCurrentTreatmentWithId(treatmentId);
        if (venueTreatment != null) {
            if (venueTreatment.getRequiredVenueTreatmentId() != null) {
                VenueTreatment required = getCurrentTreatmentWithId(venueTreatment.getRequiredVenueTreatmentId());
                if (required != null) {
                    if (getTreatmentWithIdInList(getSelectedVenueTreatments(), required.getId()) == null) {
                        // A required treatment already in res is not walked again, which ends the
                        // recursion when requirements form a loop.
                        if (!res.contains(required)) {
                            res.add(required);
                            // The recursive call adds to the same list and returns it, so the
                            // following contains checks are only a second guard.
                            for (VenueTreatment venueTreatment1 : checkRequired(required.getId(), res)) {
                                if (!res.contains(venueTreatment1)) {
                                    res.add(venueTreatment1);
                                }
                            }
                        }
                    }
                }
            }
        }
        return res;
    }

    /**
     * Marks an already registered treatment as selected with the given staff id, then runs the
     * normal change handling with position -1. Ids without a shared value are ignored.
     */
    private void selectBookingTreatment(Integer treatmentId, Integer staffMemberId) {
        AdapterDataBookingTreatmentValue newValue = null;

        for (int i = 0; i < selectedBookingTreatments.size(); i++) {
            AdapterDataBookingTreatmentValue elaborated = selectedBookingTreatments.get(i);
            if (elaborated.getTreatmentId().equals(treatmentId)) {
                elaborated.setSelected(true);
                elaborated.setStaffMemberId(staffMemberId);
                newValue = elaborated;
                break;
            }
        }

        if (newValue != null) {
            updateSelectedBookingTreatment(newValue, -1);
        }
    }

    /**
     * Selects the treatment with no staff member.
     */
    private void selectBookingTreatment(Integer treatmentId) {
        selectBookingTreatment(treatmentId, null);
    }

    /**
     * Entry point for the more-info subject; selects by the venue treatment's own id.
     */
    private void selectBookingTreatment(VenueTreatment venueTreatment) {
        selectBookingTreatment(venueTreatment.getId());
    }

    /**
     * Clears a treatment's selection and staff if no selected treatment requires it, then runs the
     * normal change handling. It returns true whenever removal is allowed, even when no shared
     * value exists, and false when it is blocked.
     */
    private boolean deselectBookingTreatment(VenueTreatment venueTreatment) {
        if (canRemoveTreatment(venueTreatment.getId())) {
            AdapterDataBookingTreatmentValue newValue = null;
            Properties treatmentProps = new Properties();
            Properties bookingProps = null;

            // Builds the analytics payload before the value changes, so associated reflects the
            // selection as it was before removal.
            if (mVenue != null && selectedBookingTreatments != null && mVenueTreatmentList != null) {
                if (getContext() != null) {
                    bookingProps = new Properties();
                    bookingProps.put("category", "booking");

                    treatmentProps.put("id", venueTreatment.getTreatmentId());
                    treatmentProps.put("total_price", venueTreatment.getPrice());
                    treatmentProps.put("currency", mVenue.getCurrencyIsoCode());
                    treatmentProps.put("fav_treatment", venueTreatment.getFavorite());
                    treatmentProps.put("treatment_description_count", venueTreatment.getDescription() != null ? venueTreatment.getDescription().length() : 0);

                    if (venueTreatment.getPromotions() != null) {
                        if (venueTreatment.getPromotions().size() > 0) {
                            Promotion lastPromotion = venueTreatment.getPromotions().get(venueTreatment.getPromotions().size() - 1);

                            List<Integer> promoDays = new ArrayList<>();
                            if (lastPromotion.getSunday()) {
                                promoDays.add(0);
                            }
                            if (lastPromotion.getMonday()) {
                                promoDays.add(1);
                            }
                            if (lastPromotion.getTuesday()) {
                                promoDays.add(2);
                            }
                            if (lastPromotion.getWednesday()) {
                                promoDays.add(3);
                            }
                            if (lastPromotion.getThursday()) {
                                promoDays.add(4);
                            }
                            if (lastPromotion.getFriday()) {
                                promoDays.add(5);
                            }
                            if (lastPromotion.getSaturday()) {
                                promoDays.add(6);
                            }
                            List<Integer> openingDays = new ArrayList<>();
                            for (TimeTable tt : mVenue.getTimeTable()) {
                                openingDays.add(tt.getDay());
                            }

                            if (promoDays.containsAll(openingDays) || (bookingDateComponent.getSelectedDate() != null ? promoDays.contains(com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(bookingDateComponent.getSelectedDate())) : promoDays.contains(com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(today)))) {
                                treatmentProps.put("discount_price", lastPromotion.getDiscountType().toLowerCase().equals("percent") ? (venueTreatment.getCustomPrice() != null ? venueTreatment.getCustomPrice() : venueTreatment.getPrice()).doubleValue() * lastPromotion.getDiscountPercentAmount().doubleValue() : lastPromotion.getDiscountAbsoluteAmountCents().doubleValue() / 100d);
                                treatmentProps.put("promotion", true);
                            } else {
                                treatmentProps.put("discount_price", null);
                                treatmentProps.put("promotion", false);
                            }
                        } else {
                            treatmentProps.put("promotion", false);
                            treatmentProps.put("discount_price", null);
                        }
                    } else {
                        treatmentProps.put("discount_price", null);
                        treatmentProps.put("promotion", false);
                    }

                    int i = 0;
                    for (VenueTreatment vt : mVenueTreatmentList) {
                        if (vt.getTreatmentId().equals(venueTreatment.getTreatmentId())) {
                            break;
                        }
                        i++;
                    }
                    treatmentProps.put("position", i);
                    if (lastAddedTreatmentsList.size() > 0) {
                        treatmentProps.put("last_added_treatment", lastAddedTreatmentsList.get(lastAddedTreatmentsList.size() - 1).equals(venueTreatment.getId()));
                    } else {
                        treatmentProps.put("last_added_treatment", null);
                    }
                    treatmentProps.put("click_from", "venuelisting");

                    treatmentProps.put("associated", false);
                    treatmentProps.put("staff_member_id", null);
                    treatmentProps.put("associated_id", null);
                    for (VenueTreatment vtWP : getSelectedVenueTreatments()) {
                        if (vtWP.getRequiredVenueTreatmentId() != null) {
                            if (vtWP.getRequiredVenueTreatmentId().equals(venueTreatment.getTreatmentId())) {
                                treatmentProps.put("associated_id", vtWP.getId());
                                treatmentProps.put("associated", true);
                            }
                        }
                    }

                    Properties venueProps = new Properties();
                    venueProps.put("id", mVenue.getId());
                    venueProps.put("area", mVenue.getAreaId());
                    if (mVenue.getTypology() != null) {
                        venueProps.put("category", mVenue.getTypology().getId());
                    } else {
                        venueProps.put("category", null);
                    }

                    int flLevel = 0;
                    int fzLevel = 0;
                    boolean isFeatured = false;

                    if (mVenue != null && mVenue.getFeaturedLevelArea() != null) {
                        flLevel = mVenue.getFeaturedLevelArea();
                    }

                    if (mVenue != null && mVenue.getFeaturedLevelZone() != null) {
                        fzLevel = mVenue.getFeaturedLevelZone();
                    }

                    if (mVenue != null && mVenue.getFeatured() != null) {
                        isFeatured = mVenue.getFeatured();
                    }

                    if (flLevel > 0 || fzLevel > 0 || isFeatured) {
                        venueProps.put("suggested", true);
                    } else {
                        venueProps.put("suggested", false);
                    }

                    venueProps.put("bookable", true);
                    venueProps.put("reviews_count", mVenue.getReviewsCount());
                    venueProps.put("reviews_score", mVenue.getAverageRating());
                    venueProps.put("distance", GpsKb.getDistanceInMt(getContext(), mVenue.getLatitude(), mVenue.getLongitude(), null, null));
                    venueProps.put("fav_venue", APIClientManager.getInstance().isVenueFavorite(getContext(), mVenue.getId()));

                    bookingProps.put("venue", venueProps);

                    try {
                        bookingProps.put("user_id", UserSingleton.getInstance(getContext()).isLoggedIn() ? UserSingleton.getInstance(getContext()).getLastLogin().getUser().getId() : null);
                    } catch (Exception e) {
                        bookingProps.put("user_id", null);
                    }
                }
            }

            // The shared value is cleared in place, so every row and the overlay see the removal.
            if (selectedBookingTreatments != null) {
                for (int i = 0; i < selectedBookingTreatments.size(); i++) {
                    AdapterDataBookingTreatmentValue elaborated = selectedBookingTreatments.get(i);
                    if (elaborated.getTreatmentId().equals(venueTreatment.getId())) {
                        elaborated.setSelected(false);
                        elaborated.setStaffMemberId(null);
                        newValue = elaborated;
                        break;
                    }
                }
            }

            // updateSelectedBookingTreatment runs only when a shared value was found; the else
            // branch sends its event without changing any state.
            if (newValue != null) {
                if (bookingProps != null) {
                    lastAddedTreatmentsList.add(venueTreatment.getTreatmentId());

                    treatmentProps.put("last_added_treatment", true);
                    bookingProps.put("treatments", Collections.singletonList(treatmentProps));
                    new UalaAnalytics(getContext()).track(BookingTrack.AddTreatmentToCart.getValue(), bookingProps);
                }

                updateSelectedBookingTreatment(newValue, -1);
            } else {
                if (bookingProps != null) {
                    lastAddedTreatmentsList.remove(venueTreatment.getTreatmentId());

                    bookingProps.put("treatments", Collections.singletonList(treatmentProps));
                    new UalaAnalytics(getContext()).track(BookingTrack.RemoveTreatmentToCart.getValue(), bookingProps);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Restores the normal rows after a search. It drops everything after the two head rows,
     * rebuilds without recording titles, and refreshes the adapter on the next list message.
     */
    private void populateDataNoSearch() {
        final int size = mList.size();
        // Removes size minus 2 rows from the end. Example: 40 rows leave 2.
        for (int i = 2; i < size; i++) {
            mList.remove(mList.size() - 1);
        }
        populateData2(false);
        listView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds the top block of selected treatments between the search row and the first padding
     * row after it, updates the header flags, and notifies the adapter with the difference in row
     * counts. It does nothing during a search.
     */
    private void doAnimations() {
        if (currentSearchQuery.equals("")) {
            // The search row is index 1, because populateData puts it right after the first
            // padding row.
            int index = mList.indexOf(adapterDataBookingSearch);

            // first padding row after the search field marks the end of the "on top" section
            int upperBound = 0;
            // Example: rows [pad, search, header, T1, sep, T2, pad, ...]. index is 1, and the
            // first padding row past it is at 6, so upperBound becomes 6.
            for (AdapterDataGenericElement adapterDataGenericElement : mList) {
                if (adapterDataGenericElement instanceof AdapterDataPadding && upperBound > index) {
                    break;
                }
                upperBound++;
            }

            int toReplace = -1;
            // In that example the old block spans indexes 2 to 5, so toReplace is 4 and those rows
            // are cleared.
            if (index != upperBound) {
                toReplace = mList.subList(index + 1, upperBound).size();

                mList.subList(index + 1, upperBound).clear();
            }

            BookingTreatmentData treatmentData = Glue.getInstance().getBookingTreatmentData(getContext());

            // The favorites header, or else the first category header, is replaced by a copy whose
            // flag is true when a top block exists. Otherwise the flag depends on whether
            // searchedTreatmentCategoryRow is set.
            int serviziIndex = mList.indexOf(serviziSceltiRow);
            int firstIndex = -1;
            if (serviziIndex >= 0) {
                if (onTopList.size() > 0) {
                    serviziSceltiRow = new AdapterDataBookingCategory(new BookingCategoryValue(getString(R.string.servizi_piu_scelti), true));
                    mList.set(serviziIndex, serviziSceltiRow);
                } else {
                    serviziSceltiRow = new AdapterDataBookingCategory(new BookingCategoryValue(getString(R.string.servizi_piu_scelti), searchedTreatmentCategoryRow != null));
                    mList.set(serviziIndex, serviziSceltiRow);
                }
            } else {
                if (firstStandardCategoryRow != null) {
                    firstIndex = mList.indexOf(firstStandardCategoryRow);

                    if (firstIndex >= 0) {
                        if (onTopList.size() > 0) {
                            firstStandardCategoryRow = new AdapterDataBookingCategory(new BookingCategoryValue(firstStandardCategoryRow.getValue().getTitle(), true));
                            mList.set(firstIndex, firstStandardCategoryRow);
                        } else {
                            firstStandardCategoryRow = new AdapterDataBookingCategory(new BookingCategoryValue(firstStandardCategoryRow.getValue().getTitle(), searchedTreatmentCategoryRow != null));
                            mList.set(firstIndex, firstStandardCategoryRow);
                        }
                    }
                }
            }

            int i = 0;
            int itemCount = 0;
            // Each insert goes to index+1 and pushes earlier ones down, so the block ends up
            // newest first with the header on top. Example: onTopList [A, B] gives [header, B,
            // separator, A], and itemCount is 4.
            for (AdapterDataBookingTreatmentValue adapterDataBookingTreatmentValue : onTopList) {
                // Top rows get the shared values from getBookingTreatmentFor, so they stay in step
                // with the same treatment's rows further down.
                mList.add(index + 1, new AdapterDataBookingTreatment(new AbstractAdapterDataTreatmentValue(getCurrentTreatmentWithId(adapterDataBookingTreatmentValue.getTreatmentId()), mVenue.getCurrencyIsoCode()), mVenue.getTimeTable(), com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(today), getBookingTreatmentFor(treatmentData, adapterDataBookingTreatmentValue.getTreatmentId()), changeListener, canRemoveCallable));
                if (i < onTopList.size() - 1) {
                    mList.add(index + 1, new AdapterDataBookingSeparator());
                    itemCount++;
                }
                i++;
                itemCount++;
            }
            if (onTopList.size() > 0) {
                mList.add(index + 1, new AdapterDataBookingCategory(new BookingCategoryValue(getString(R.string.i_tuoi_trattamenti), false)));
                itemCount++;
            }

            if (serviziIndex >= 0) {
                adapter.notifyItemChanged(mList.indexOf(serviziSceltiRow));
            } else {
                if (firstIndex >= 0) {
                    adapter.notifyItemChanged(mList.indexOf(firstStandardCategoryRow));
                }
            }

            // Notifies only the difference between the old and new block sizes. Example: 4 old
            // rows and 2 new ones give a removal of 2 at index+1 and a change of 2; equal counts
            // refresh the whole adapter.
            if (toReplace != -1) {
                if (itemCount > toReplace) {
                    adapter.notifyItemRangeInserted(index + 1, itemCount - toReplace);
                }
                if (itemCount < toReplace) {
                    adapter.notifyItemRangeRemoved(index + 1, toReplace - itemCount);
                    adapter.notifyItemRangeChanged(index + 1, itemCount);
                }
                if (itemCount == toReplace) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                // With nothing replaced, the whole new block is reported as inserted.
                adapter.notifyItemRangeInserted(index + 1, itemCount);
            }


            // The searched-treatments header, when it is in the list, is replaced so its flag
            // matches whether the top block has rows.
            if (searchedTreatmentCategoryRow != null) {
                int searchedTreatmentIndex = mList.indexOf(searchedTreatmentCategoryRow);

                if (searchedTreatmentIndex >= 0) {

                    if (onTopList.size() > 0) {
                        searchedTreatmentCategoryRow = new AdapterDataBookingCategory(new BookingCategoryValue(getString(R.string.trattamenti_cercati), true));
                    } else {
                        searchedTreatmentCategoryRow = new AdapterDataBookingCategory(new BookingCategoryValue(getString(R.string.trattamenti_cercati), false));
                    }

                    mList.set(searchedTreatmentIndex, searchedTreatmentCategoryRow);
                }
            }

            // Re-notifies the replaced headers after the current pass, because their indexes moved
            // when the block was inserted.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    if (mList.indexOf(serviziSceltiRow) >= 0) {
                        adapter.notifyItemChanged(mList.indexOf(serviziSceltiRow));
                    } else {
                        if (firstStandardCategoryRow != null && mList.indexOf(firstStandardCategoryRow) >= 0) {
                            adapter.notifyItemChanged(mList.indexOf(firstStandardCategoryRow));
                        }
                    }

                    if (searchedTreatmentCategoryRow != null && mList.indexOf(searchedTreatmentCategoryRow) >= 0) {
                        adapter.notifyItemChanged(mList.indexOf(searchedTreatmentCategoryRow));
                    }
                }
            });
        }
    }

    /**
     * Replaces every row after the two head rows with the search results grouped by category. The
     * first header gets a false flag and later headers get true, and the bottom padding row goes
     * last. The adapter is then told which range changed, was added or was removed.
     */
    private void populateDataSearch() {
        BookingTreatmentData treatmentData = Glue.getInstance().getBookingTreatmentData(getContext());

        final int size = mList.size();
        // Example: 40 rows before the search leave 2 here.
        for (int i = 2; i < size; i++) {
            mList.remove(mList.size() - 1);
        }

        boolean secondPush = false;

        for (TwoValues<String, List<VenueTreatment>> category : treatmentsCategorySearch) {
            mList.add(new AdapterDataPadding(0));
            // secondPush makes only the first result header different from the following ones.
            AdapterDataBookingCategory dataBookingCategory = new AdapterDataBookingCategory(new BookingCategoryValue(StringUtils.capitalize(category.getV1()), secondPush));
            mList.add(dataBookingCategory);
            secondPush = true;

            mList.add(new AdapterDataPadding(0));

            int i = 0;
            for (VenueTreatment venueTreatment : category.getV2()) {
                mList.add(new AdapterDataBookingTreatment(new AbstractAdapterDataTreatmentValue(venueTreatment, mVenue.getCurrencyIsoCode()), mVenue.getTimeTable(), com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(today), getBookingTreatmentFor(treatmentData, venueTreatment.getId()), changeListener, canRemoveCallable));
                if (i < category.getV2().size() - 1) {
                    mList.add(new AdapterDataBookingSeparator());
                }
                i++;
            }
        }

        mList.add(paddingRow);

        // size and finalSize both include the two head rows, so the rebuilt rows start at index 2.
        int finalSize = mList.size();
        // Example: 40 rows before and 25 after remove 15 from index 25 and change 23 rows from
        // index 2. Growing from 25 to 40 changes 23 rows and inserts 15 at 25.
        if (size <= finalSize) {
            adapter.notifyItemRangeChanged(2, size - 2);
            adapter.notifyItemRangeInserted(size, finalSize - size);
        } else {
            adapter.notifyItemRangeRemoved(finalSize, size - finalSize);
            adapter.notifyItemRangeChanged(2, finalSize - 2);
        }
    }


    /**
     * Starts the booking hand-off. It needs a booking result and slots from the brain, and a venue
     * that is not book-by-phone. It stores those in Glue, saves the selection, and then either
     * opens login, asks for phone verification, or fetches payment methods (and a promotion check)
     * before the recap.
     */
    private void continuePushed() {
        if (bookingOverlayBrain != null && getContext() != null) {
            if (bookingOverlayBrain.getLastBookingResult() != null && bookingOverlayBrain.getLastSlots() != null) {
                if (mVenue != null) {
                    if (!mVenue.getBookByPhone()) {
                        trackEvent(R.string.analytics_screen_view_booking, R.string.analytics_event_viewbooking_phase3);

                        // The result, slots and venue are stored before any network call, and the
                        // stored promotion is cleared so the later steps start from this booking.
                        Glue.getInstance().setLastBookingResult(getContext(), bookingOverlayBrain.getLastBookingResult());
                        Glue.getInstance().setLastSlots(getContext(), bookingOverlayBrain.getLastSlots());
                        Glue.getInstance().setLastSingleVenueResult(getContext(), mVenue);
                        Glue.getInstance().setLastPromotion(getContext(), null);

                        setBookingTreatmentData();

                        // The slots are captured once, so every request in this chain uses the
                        // slots present at the tap.
                        final List tempLastSlots = bookingOverlayBrain.getLastSlots();
                        // The progress dialog is cancelled on every ending branch below, including
                        // every failure.
                        final NoTextProgressDialog dialog = NoTextProgressDialog.show(context, null, null);

                        if (UserSingleton.getInstance(context).isLoggedIn()) {
                            // The profile is refreshed first, so the state and phone checks below
                            // use current user data.
                            APIClientManager.getInstance().profile(context, new ResultsErrorListener<ProfileResult, ErrorResult>() {
                                @Override
                                public void onSuccess(ProfileResult profileResult, ErrorResult errorResult) {
                                    // Each network callback goes back through isReady, which
                                    // supplies the activity and context to the lambda, before
                                    // touching views or Glue.
                                    isReady((activity1, context1) -> {


                                        if (UserSingleton.getInstance(context1).isLoggedIn()) {
                                            // An unconfirmed account or an unusable phone number
                                            // sends the user to phone verification instead of
                                            // payment.
                                            boolean validateState = UserSingleton.getInstance(context1).getLastLogin().getUser().getState().equals("unconfirmed");
                                            // A missing phone, a blank one, or one equal to the
                                            // literal compared here counts as needing
                                            // verification.
                                            boolean validatePhone;
                                            if (UserSingleton.getInstance(context1).getLastLogin().getUser().getPhone() != null) {
                                                validatePhone = UserSingleton.getInstance(context1).getLastLogin().getUser().getPhone().trim().equals("");
                                                if (UserSingleton.getInstance(context1).getLastLogin().getUser().getPhone().trim().equals("0123456")) {
                                                    validatePhone = true;
                                                }
                                            } else {
                                                validatePhone = true;
                                            }

                                            if (!validatePhone && !validateState) {
                                                // Payment methods for the venue are fetched for the
                                                // recap, and then passed on unchanged through
                                                // proceedContinue.
                                                com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(context1).paymentMethods(mVenue.getId(), new ResultsListener<PaymentMethodsResponse>() {
                                                            @Override
                                                            public void onSuccess(final PaymentMethodsResponse paymentMethodsResponse) {
                                                                isReady((activity2, context2) -> {
                                                                    getBaseActivity().ifPresent(value -> {
                                                                        // A promotion id stored for the appointment being
                                                                        // edited triggers a usability check against the
                                                                        // slots before going on.
                                                                        String promotionId = Glue.getInstance().getCurrentEditingAppointmentsPromotion(context2);

                                                                        if (promotionId != null) {
                                                                            com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(getContext()).promotionUsabilities(mVenue.getId(), promotionId, new ArrayList<>(tempLastSlots), new ResultsListener<PromotionUsabilitiesResult>() {
                                                                                @Override
                                                                                public void onSuccess(final PromotionUsabilitiesResult promotionUsabilitiesResult) {
                                                                                    isReady((activity3, context3) -> {
                                                                                        // A valid promotion books straight away with that
                                                                                        // promotion, and with the replaced appointment ids
                                                                                        // when editing. It also sends the promo id of the
                                                                                        // bundle selected in BottomSheetGlue when there is
                                                                                        // one.
                                                                                        if (promotionUsabilitiesResult != null && promotionUsabilitiesResult.getValid()) {
                                                                                            List idsToEdit = isEdit ? Glue.getInstance().getCurrentEditingAppointmentsReplacingAppointmentsId(context3) : null;

                                                                                            com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(context3).bookings(tempLastSlots, true, promotionUsabilitiesResult.getPromotion().getId(), null, mVenue.getAcceptsOnlinePayments(), mVenue.getAcceptsOnlinePayments() != null ? mVenue.getAcceptsOnlinePayments() : false, idsToEdit, BottomSheetGlue.mutableSelectedBundle.getValue() != null ? BottomSheetGlue.mutableSelectedBundle.getValue().getPromo().getId() : null, new ResultsErrorListener<BookingResult, HTTPResultCodeResult>() {
                                                                                                @Override
                                                                                                public void onSuccess(final BookingResult result, final HTTPResultCodeResult resultCode) {
                                                                                                    isReady((activity5, context5) -> {
                                                                                                        // The booking's result code, result and promotion
                                                                                                        // are stored in Glue for the recap.
                                                                                                        Glue.getInstance().setLastBookingResultCode(context5, resultCode.getCode());
                                                                                                        Glue.getInstance().setLastBookingResult(getContext(), result);
                                                                                                        Glue.getInstance().setLastPromotion(getContext(), promotionUsabilitiesResult);

                                                                                                        // The recap is reached only when the base activity
                                                                                                        // implements IBookingActivity; any other activity is
                                                                                                        // treated as a communication failure.
                                                                                                        if (value instanceof IBookingActivity) {
                                                                                                            proceedContinue(context2, (IBookingActivity) value, paymentMethodsResponse, dialog);
                                                                                                        } else {
                                                                                                            dialog.cancel();
                                                                                                            networkFailure();
                                                                                                        }
                                                                                                    });
                                                                                                }

                                                                                                @Override
                                                                                                public void onFailure(Throwable throwable) {
                                                                                                    dialog.cancel();
                                                                                                    networkFailure();
                                                                                                }
                                                                                            });
                                                                                        } else if (promotionUsabilitiesResult == null) {
                                                                                            // A null usability result counts as a failure, while
                                                                                            // a non-null invalid one just continues without the
                                                                                            // promotion.
                                                                                            dialog.cancel();
                                                                                            networkFailure();
                                                                                        } else {
                                                                                            if (value instanceof IBookingActivity) {
                                                                                                proceedContinue(context2, (IBookingActivity) value, paymentMethodsResponse, dialog);
                                                                                            } else {
                                                                                                dialog.cancel();
                                                                                                networkFailure();
                                                                                            }
                                                                                        }
                                                                                    });
                                                                                }

                                                                                @Override
                                                                                public void onFailure(Throwable throwable) {
                                                                                    dialog.cancel();
                                                                                    networkFailure();
                                                                                }
                                                                            });
                                                                        } else {
                                                                            // Without a stored promotion id, the flow goes
                                                                            // straight to the recap with the payment methods.
                                                                            if (value instanceof IBookingActivity) {
                                                                                proceedContinue(context2, (IBookingActivity) value, paymentMethodsResponse, dialog);
                                                                            } else {
                                                                                dialog.cancel();
                                                                                networkFailure();
                                                                            }
                                                                        }
                                                                    });
                                                                });
                                                            }

                                                            @Override
                                                            public void onFailure(Throwable throwable) {
                                                                isReady((activity, context) -> {
                                                                    dialog.cancel();
                                                                    networkFailure();
                                                                });
                                                            }
                                                        }
                                                );
                                            } else {
                                                dialog.cancel();

                                                // The current selection is saved as
                                                // BookingFromLoginData before the verification modal
                                                // opens, so the booking can be rebuilt afterwards.
                                                Glue.getInstance().setBookingFromLoginData(context1, getCurrentBookingFromLoginData());

                                                // The verification screen receives whether the
                                                // account itself needs confirming, the current phone
                                                // and the venue currency.
                                                Bundle data = new Bundle();
                                                data.putBoolean("ARG_SHOULD_VERIFY", validateState);
                                                data.putBoolean("ARG_FROM_BOOKING", true);
                                                data.putString("ARG_CURRENT_PHONE", UserSingleton.getInstance(context1).getLastLogin().getUser().getPhone());
                                                data.putString("ARG_VENUE_CURRENCY", mVenue.getCurrencyIsoCode());
                                                modalFragment(R.id.uala_phone_verify_graph, data);
                                            }

                                        } else {
                                            // A user who is logged out after the profile refresh
                                            // is handled like the not-logged-in path: completed
                                            // step event, saved selection, then login.
                                            dialog.cancel();
                                            sendAnalyticsStep(BookingTrack.Step2Completed);
                                            Glue.getInstance().setBookingFromLoginData(context1, getCurrentBookingFromLoginData());
                                            mListener.openLoginFromBooking(mVenue.getCurrencyIsoCode());
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    // A failed profile refresh ends the flow with the generic
                                    // communication error.
                                    dialog.cancel();
                                    networkFailure();
                                }
                            });
                        } else {
                            // Without a login, the step is recorded, the selection is saved as
                            // BookingFromLoginData and login opens through mListener.
                            dialog.cancel();
                            sendAnalyticsStep(BookingTrack.Step2Completed);
                            Glue.getInstance().setBookingFromLoginData(context, getCurrentBookingFromLoginData());
                            mListener.openLoginFromBooking(mVenue.getCurrencyIsoCode());
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the payment options and opens the booking recap. It extracts the stripe publishable
     * key and the paypal flag, asks the activity whether Google Pay is ready, and then passes
     * venue, date, methods and flags to bookingRecapFragment.
     */
    private void proceedContinue(Context context1, IBookingActivity value, PaymentMethodsResponse paymentMethodsResponse, NoTextProgressDialog dialog) {
        String stripeToken = null;

        boolean paypal = false;
        PaymentMethodsResponse toSend = null;
        if (paymentMethodsResponse != null && paymentMethodsResponse.getAvailableOnlinePaymentMethods() != null) {
            for (AvailableOnlinePaymentMethod availableOnlinePaymentMethod : paymentMethodsResponse.getAvailableOnlinePaymentMethods()) {
                // Names are compared ignoring case. With several stripe entries, the last one's
                // key wins.
                if (availableOnlinePaymentMethod.getName().equalsIgnoreCase("stripe")) {
                    stripeToken = availableOnlinePaymentMethod.getPublishableKey();
                }
                if (availableOnlinePaymentMethod.getName().equalsIgnoreCase("paypal")) {
                    paypal = true;
                }
            }
            toSend = paymentMethodsResponse;
        } else {
            // A missing response is replaced with an empty method list, so the recap always
            // receives a non-null PaymentMethodsResponse.
            PaymentMethodsResponse empty = new PaymentMethodsResponse();
            empty.setAvailableOnlinePaymentMethods(new ArrayList<>());
            toSend = empty;
            paypal = false;
        }

        final PaymentMethodsResponse finalToSend = toSend;
        final boolean finalPaypal = paypal;

        // The stripe key may be null when no stripe method exists; the recap continues only after
        // the readiness task completes.
        value.isReadyToPay(stripeToken, task -> {
            isReady((activity, context3) -> {
                dialog.cancel();
                sendAnalyticsStep(BookingTrack.Step2Completed);
                new BookingTrackCache().setBookingTrackCacheTreatments(context3, getSelectedVenueTreatments());
                Bundle data = new Bundle();
                data.putString("ARG_VENUE_CURRENCY", mVenue.getCurrencyIsoCode());
                data.putParcelable("ARG_VENUE", mVenue);
                data.putSerializable("ARG_DATE", bookingDateComponent.getSelectedDate());
                data.putParcelable("ARG_PAYMENT_METHODS", finalToSend);
                // Google Pay is enabled only when the task succeeded and returned true; a failure
                // or a null result disables it.
                data.putBoolean("ARG_GPAY_ENABLED", task.isSuccessful() && task.getResult() != null && task.getResult());
                data.putBoolean("ARG_PAYPAL_ENABLED", finalPaypal);
                data.putBoolean("ARG_IS_EDIT", isEdit);
                // The venue treatment list is stored back in Glue, where onCreate reads it if this
                // fragment is created again.
                Glue.getInstance().setLastVT(context1, mVenueTreatmentList);
                modalFragment(R.id.bookingRecapFragment, data);
            });
        });
    }

    /**
     * Snapshot used to resume after login or verification: venue, selected treatments, selected
     * date and the full treatment list.
     */
    private BookingFromLoginData getCurrentBookingFromLoginData() {
        return new BookingFromLoginData(mVenue, getSelectedVenueTreatments(), bookingDateComponent.getSelectedDate(), mVenueTreatmentList);
    }

    /**
     * Reports the communication error by pushing its text to ErrorKb.errorSubject instead of
     * showing it here.
     */
    private void networkFailure() {
        String errorString = getString(R.string.problemi_di_comunicazione);
        ErrorKb.errorSubject.onNext(errorString);
    }

    /**
     * Sends a TapOnTreatmentAbstract event for the row, then opens MoreInfoFragment as a bottom
     * sheet. A pick made in the sheet comes back through the Glue.moreInfoSelectionSubject
     * subscription set in initView.
     */
    @Override
    public void openMoreInfo(AdapterDataBookingTreatment value) {
        if (getActivity() != null && getContext() != null && selectedBookingTreatments != null && mVenue != null) {
            Properties bookingProps = new Properties();
            bookingProps.put("category", "booking");

            Properties treatmentProps = new Properties();

            treatmentProps.put("id", value.getValue().getVenueTreatment().getId());
            treatmentProps.put("total_price", value.getValue().getVenueTreatment().getPrice());
            treatmentProps.put("currency", value.getValue().getCurrencyIsoCode());
            treatmentProps.put("fav_treatment", value.getValue().getVenueTreatment().getFavorite());
            treatmentProps.put("treatment_description_count", value.getValue().getVenueTreatment().getDescription() != null ? value.getValue().getVenueTreatment().getDescription().length() : 0);

            if (value.getValue().getVenueTreatment().getPromotions() != null) {
                if (value.getValue().getVenueTreatment().getPromotions().size() > 0) {
                    Promotion lastPromotion = value.getValue().getVenueTreatment().getPromotions().get(value.getValue().getVenueTreatment().getPromotions().size() - 1);

                    List<Integer> promoDays = new ArrayList<>();
                    if (lastPromotion.getSunday()) {
                        promoDays.add(0);
                    }
                    if (lastPromotion.getMonday()) {
                        promoDays.add(1);
                    }
                    if (lastPromotion.getTuesday()) {
                        promoDays.add(2);
                    }
                    if (lastPromotion.getWednesday()) {
                        promoDays.add(3);
                    }
                    if (lastPromotion.getThursday()) {
                        promoDays.add(4);
                    }
                    if (lastPromotion.getFriday()) {
                        promoDays.add(5);
                    }
                    if (lastPromotion.getSaturday()) {
                        promoDays.add(6);
                    }
                    List<Integer> openingDays = new ArrayList<>();
                    // Opening days come from the row's own timetable here, which the rows receive
                    // from the venue.
                    for (TimeTable tt : value.getTimeTable()) {
                        openingDays.add(tt.getDay());
                    }

                    if (promoDays.containsAll(openingDays) || (bookingDateComponent.getSelectedDate() != null ? promoDays.contains(com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(bookingDateComponent.getSelectedDate())) : promoDays.contains(com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(today)))) {
                        treatmentProps.put("discount_price", lastPromotion.getDiscountType().toLowerCase().equals("percent") ? (value.getValue().getVenueTreatment().getCustomPrice() != null ? value.getValue().getVenueTreatment().getCustomPrice() : value.getValue().getVenueTreatment().getPrice()).doubleValue() * lastPromotion.getDiscountPercentAmount().doubleValue() : lastPromotion.getDiscountAbsoluteAmountCents().doubleValue() / 100d);
                        treatmentProps.put("promotion", true);
                    } else {
                        treatmentProps.put("discount_price", null);
                        treatmentProps.put("promotion", false);
                    }
                } else {
                    treatmentProps.put("promotion", false);
                    treatmentProps.put("discount_price", null);
                }
            } else {
                treatmentProps.put("discount_price", null);
                treatmentProps.put("promotion", false);
            }

            // last_added_treatment compares against the last entry of selectedBookingTreatments,
            // and is false rather than null when it is empty.
            if (selectedBookingTreatments.size() > 0) {
                treatmentProps.put("last_added_treatment", selectedBookingTreatments.get(selectedBookingTreatments.size() - 1).getTreatmentId().equals(value.getValue().getVenueTreatment().getId()));
            } else {
                treatmentProps.put("last_added_treatment", false);
            }
            treatmentProps.put("click_from", "more_info");

            bookingProps.put("treatments", Collections.singletonList(treatmentProps));

            Properties venueProps = new Properties();
            venueProps.put("id", mVenue.getId());
            venueProps.put("area", mVenue.getAreaId());
            if (mVenue.getTypology() != null) {
                venueProps.put("category", mVenue.getTypology().getId());
            } else {
                venueProps.put("category", null);
            }

            int flLevel = 0;
            int fzLevel = 0;
            boolean isFeatured = false;

            if (mVenue != null && mVenue.getFeaturedLevelArea() != null) {
                flLevel = mVenue.getFeaturedLevelArea();
            }

            if (mVenue != null && mVenue.getFeaturedLevelZone() != null) {
                fzLevel = mVenue.getFeaturedLevelZone();
            }

            if (mVenue != null && mVenue.getFeatured() != null) {
                isFeatured = mVenue.getFeatured();
            }

            if (flLevel > 0 || fzLevel > 0 || isFeatured) {
                venueProps.put("suggested", true);
            } else {
                venueProps.put("suggested", false);
            }

            venueProps.put("bookable", true);
            venueProps.put("reviews_count", mVenue.getReviewsCount());
            venueProps.put("reviews_score", mVenue.getAverageRating());
            venueProps.put("distance", GpsKb.getDistanceInMt(getContext(), mVenue.getLatitude(), mVenue.getLongitude(), null, null));
            venueProps.put("fav_venue", APIClientManager.getInstance().isVenueFavorite(getContext(), mVenue.getId()));

            bookingProps.put("venue", venueProps);

            try {
                bookingProps.put("user_id", UserSingleton.getInstance(getContext()).isLoggedIn() ? UserSingleton.getInstance(getContext()).getLastLogin().getUser().getId() : null);
            } catch (Exception e) {
                bookingProps.put("user_id", null);
            }

            new UalaAnalytics(getContext()).track(BookingTrack.TapOnTreatmentAbstract.getValue(), bookingProps);

            // The sheet gets a copy of the timetable, today's weekday and a flag that is true when
            // the treatment is not yet selected.
            MoreInfoFragment.newInstance(value.getValue().getVenueTreatment(), new ArrayList<>(mVenue.getTimeTable()), com.evvovel.booking.utils.DateUtils.getCurrentDayOfWeek(today), !value.getBookingTreatmentValue().isSelected(), mVenue.getCurrencyIsoCode()).show(getActivity().getSupportFragmentManager(), "MoreInfoFragment_sheet");
        }
    }

    /**
     * Disposes the more-info subscription with the fragment, matching initView, which subscribes
     * only when the view is created fresh.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (moreInfoDisposable != null) {
            moreInfoDisposable.dispose();
        }
    }

    /**
     * Saves the selection to Glue and hides the keyboard before the inherited back navigation.
     */
    @Override
    public void goBack() {
        setBookingTreatmentData();
        hideSoftInputBase();
        super.goBack();
    }

    /**
     * Writes the current selection to Glue under the venue id, as a name, catalogue treatment id
     * and staff id for each treatment. With a selection, it also turns on the venue page's
     * continue button and records a VENUE_SEARCH tracking entry with the selected date; with none,
     * it stores an empty list and turns the button off.
     */
    private void setBookingTreatmentData() {
        List<Integer> treatmentIds = new ArrayList<>();
        List<TrackingTreatmentStaffData> treatmentStaffData = new ArrayList<>();

        List<VenueTreatmentWithStaff> selectedVenueTreatmentWithStaffs = getSelectedVenueTreatmentsWithStaff();
        for (VenueTreatmentWithStaff venueTreatmentWithStaff : selectedVenueTreatmentWithStaffs) {
            VenueTreatment venueTreatment = venueTreatmentWithStaff.getVenueTreatment();
            // The catalogue treatment id is stored, not the venue treatment id; preloadBookingData
            // and getBookingTreatmentFor map it back by matching getTreatmentId.
            treatmentIds.add(venueTreatment.getTreatmentId());
            treatmentStaffData.add(new TrackingTreatmentStaffData(venueTreatment.getName(), venueTreatment.getTreatmentId(), venueTreatmentWithStaff.getStaffMemberId()));
        }
        if (treatmentIds.size() > 0) {
            Glue.getInstance().setBookingTreatmentData(getContext(), mVenue.getId(), treatmentStaffData);
            Glue.getInstance().setShouldShowContinueButtonInVenuePage(true);
            SingleVenueResult instance = mVenue;
            // The tracking entry copies venue details and the selected treatments so the venue can
            // be offered again from the tracker.
            Tracker.getInstance().add(context, new TrackingData(TrackingType.VENUE_SEARCH, instance.getId(), instance.getName(), instance.getRatingValue(), instance.getReviewsCount(), instance.getAddress(), instance.getTown(), instance.getFormattedZone(), instance.getZoneId(), instance.getListingImageUrl(), treatmentStaffData, null, bookingDateComponent.getSelectedDate(), null, instance.getLatitude(), instance.getLongitude(), instance.getFeaturedLevelArea(), instance.getFeaturedLevelZone(), instance.getFeatured(), null, null, null, null));
        } else {
            Glue.getInstance().setBookingTreatmentData(getContext(), mVenue.getId(), new ArrayList<TrackingTreatmentStaffData>());
            Glue.getInstance().setShouldShowContinueButtonInVenuePage(false);
        }
    }
}

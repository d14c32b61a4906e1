/*
 * Runs a venue booking overlay through a fixed set of display states: it loads the venue's opening
 * days month by month, then the free hours for a chosen date, then a booking price for a chosen
 * hour. loadOpenDays and loadMoreOpenings call each other through network callbacks until a month
 * counter reaches openThreshold, and then hand the collected days to the date component; that
 * component can ask for more months through loadMore. Choosing a date fetches availability in
 * pages and moves to tdh; choosing an hour calls bookings and moves to tdhp or tdhpBIG. Each
 * request records networkCallValidityId when it starts and compares it when results arrive, so any
 * later bump makes older responses be dropped. The parcel carries only data fields, and views,
 * context and handlers are attached again through setUI.
 */
package com.evvovel.booking.androidx.fragment.booking.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.segment.analytics.Properties;
import com.evvovel.booking.R;
import com.evvovel.booking.analytics.BookingTrack;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.booking.component.booking.BookingDateComponent;
import com.evvovel.booking.component.booking.BookingDateComponentLoader;
import com.evvovel.booking.component.booking.BookingDateSelectionHandler;
import com.evvovel.booking.component.booking.BookingHourComponent;
import com.evvovel.booking.component.booking.BookingHourFullscreenComponent;
import com.evvovel.booking.component.booking.BookingHourSelectionHandler;
import com.evvovel.booking.component.booking.BookingTreatmentComponent;
import com.evvovel.booking.component.booking.BookingTreatmentSelectionHandler;
import com.evvovel.booking.component.booking.LoaderResultsListener;
import com.evvovel.booking.fragment.data.BookingOverlayData;
import com.evvovel.booking.fragment.data.BookingOverlayState;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.kb.SysKb;
import com.evvovel.booking.net.RESTClient.APIClientManager;
import com.evvovel.booking.net.RESTClient.model.parameter.AvailabilityRequestsParameter;
import com.evvovel.booking.net.RESTClient.model.result.DailyOpeningsResult;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.AvailabilityRequestResult;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.Slot;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.utils.CornerFontTextView;
import com.evvovel.booking.utils.DateUtils;
import com.evvovel.booking.utils.FlowLayout;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.model.error.HTTPResultCodeResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.TimeTable;
import com.evvovel.common.model.singlevenue.treatments.Promotion;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.time.FastDateFormat;
import org.joda.time.DateTime;
import org.joda.time.Months;

/**
 * Acts as the date component's month loader and selection handler, and as the hour handler for
 * both the compact and the fullscreen hour components.
 */
public class BookingOverlayBrain2020 implements BookingDateComponentLoader, BookingDateSelectionHandler, BookingHourSelectionHandler,Parcelable {

    /**
     * Public so that callers can reach the treatment list directly; transitionTo and showPrice
     * push data into it.
     */
    public BookingTreatmentComponent bookingTreatmentComponent;

    private View openCloseIndicator;
    private View requiredContainerView;
    private TextView requiredTextView;
    private FlowLayout requiredTagContainer;
    private BookingHourComponent bookingHourComponent;
    private BookingHourFullscreenComponent bookingHourFullscreenComponent;
    public BookingDateComponent bookingDateComponent;

    private Context mContext;
    private float tdhpBIGPosition;
    /**
     * tdhPosition and tdhpPosition are both computed from this value inside transitionTo, by
     * subtracting measured hour heights.
     */
    private float tdPosition;
    private float tdhPosition;
    private float tdhpPosition;
    private Typeface SFUISemibold;
    private int uala_black;
    /**
     * Pixel sizes computed once in the constructor through SizeUtils; the label and position code
     * reads them instead of converting dip values on every layout.
     */
    private int dp6,dp8,dp19,dp27,dp47,dp70,dp112,dp91;
    private SingleVenueResult venue;
    private BookingOverlayState state;
    private BookingOverlayBrainHandler handler;
    private BookingTreatmentSelectionHandler bookingTreatmentSelectionHandler;
    private BookingResult lastBookingResult;
    private List<Slot> lastSlots;
    private boolean isPreloaded = false;
    /**
     * One-shot flags, so each analytics screen is sent at most once per instance. They are written
     * to the parcel, so a restored instance does not send them again.
     */
    private boolean sendedVenueDayBooking = false;
    private boolean sendedVenueHoursBooking = false;
    private boolean isEdit=false;

    /**
     * Number of months fetched in one loadOpenDays round. The default of 3, counted from the month
     * before the current one, covers the previous, current and next month.
     */
    private int openThreshold = 3;
    /**
     * Months already started in the current round. It is reset to 0 when the round publishes its
     * list, and preloadDate reads it to tell whether a round is running.
     */
    private int tempOpenThreshold = 0;

    /**
     * Shared by both failure paths, so only one one-second retry timer is pending at a time;
     * failures that arrive while it waits are ignored.
     */
    private boolean isWaiting = false;
    private int dp56;
    /**
     * True from the first fetch of a round until the round publishes its list; loadMore does
     * nothing while it is set.
     */
    private boolean isLoading;
    /**
     * Grows with every fetched month, whether it came from the initial round or from loadMore, and
     * is not cleared; each publish hands over the whole list.
     */
    private ArrayList<DailyOpeningsResult> dailyOpeningsResultList;
    /**
     * First day of the next month to fetch. It moves forward only after a non-null success, so a
     * retry asks for the same month again.
     */
    private DateTime lastOpeningsDateTime;
    /**
     * Formats the requested date as yyyy-MM-dd for the availability request. FastDateFormat can be
     * shared between threads.
     */
    private FastDateFormat simpleDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");

    public BookingResult getLastBookingResult() {
        return lastBookingResult;
    }

    public List<Slot> getLastSlots() {
        return lastSlots;
    }

    /**
     * Generation counter for responses. It is bumped by fragment-driven transitions, date
     * selection, deletable treatment changes and availability failures; a response is shown only
     * if the counter still equals the value recorded when its request began.
     */
    private int networkCallValidityId = 1;
    /**
     * Last data passed to transitionTo. Later transitions, showHours and showPrice rebuild their
     * data from its treatment, hour and required lists.
     */
    private BookingOverlayData currentBookingOverlayData;

    /**
     * Order matters here: the components and handlers must be assigned before init, because init
     * installs the treatment handler and sends the first openings request, which reads venue and
     * mContext.
     */
    public BookingOverlayBrain2020(Context mContext, SingleVenueResult venue, BookingOverlayState state, View requiredContainerView, TextView requiredTextView, FlowLayout requiredTagContainer, BookingTreatmentComponent bookingTreatmentComponent, BookingHourComponent bookingHourComponent, BookingHourFullscreenComponent bookingHourFullscreenComponent, final BookingDateComponent bookingDateComponent, final BookingTreatmentSelectionHandler bookingTreatmentSelectionHandler,View openCloseIndicator, BookingOverlayBrainHandler handler, Date dateNext, boolean isEdit){
        this.mContext = mContext;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // Screen height in pixels from the default display. tdhpBIGPosition is that height minus
        // 60 dip.
        float height = metrics.heightPixels;
        tdhpBIGPosition = height - SizeUtils.dipToPixelsInt(mContext,60);

        SFUISemibold = StaticCache.getInstance(mContext).SFUISemibold;
        uala_black = StaticCache.getInstance(mContext).uala_black;
        dp6 = SizeUtils.dipToPixelsInt(mContext,6);
        dp8 = SizeUtils.dipToPixelsInt(mContext,8);
        dp19 = SizeUtils.dipToPixelsInt(mContext,19);
        dp27 = SizeUtils.dipToPixelsInt(mContext,27);
        dp47 = SizeUtils.dipToPixelsInt(mContext,47);
        dp70 = SizeUtils.dipToPixelsInt(mContext,80);
        dp56 = SizeUtils.dipToPixelsInt(mContext,66);
        dp112 = SizeUtils.dipToPixelsInt(mContext,122);
        dp91 = SizeUtils.dipToPixelsInt(mContext,78);

        this.venue = venue;
        this.isEdit = isEdit;

        this.state = state;
        this.openCloseIndicator = openCloseIndicator;
        this.requiredContainerView = requiredContainerView;
        this.requiredTextView = requiredTextView;
        this.requiredTagContainer = requiredTagContainer;
        this.bookingTreatmentComponent = bookingTreatmentComponent;
        this.bookingHourComponent = bookingHourComponent;
        this.bookingHourFullscreenComponent = bookingHourFullscreenComponent;
        this.bookingDateComponent = bookingDateComponent;
        bookingHourComponent.setHandler(this);
        this.bookingHourFullscreenComponent.setHandler(this);

        // Wraps the handler passed in, which shadows the field of the same name inside this class.
        // When the outer handler reports that the treatment can be deleted, the counter is bumped
        // before forwarding, so availability or price responses built for the old treatment set
        // are dropped. The wrapper itself never reports a treatment as deletable.
        this.bookingTreatmentSelectionHandler = new BookingTreatmentSelectionHandler() {
            @Override
            public boolean selectedTreatment(VenueTreatment selectedTreatment) {
                if(bookingTreatmentSelectionHandler!=null){
                    if(bookingTreatmentSelectionHandler.canDelete(selectedTreatment)){
                        networkCallValidityId++;
                    }
                    return bookingTreatmentSelectionHandler.selectedTreatment(selectedTreatment);
                }else{
                    return false;
                }
            }

            @Override
            public void swipeDown() {
                if(bookingTreatmentSelectionHandler!=null){
                    bookingTreatmentSelectionHandler.swipeDown();
                }
            }

            @Override
            public void swipeUp() {
                if(bookingTreatmentSelectionHandler!=null){
                    bookingTreatmentSelectionHandler.swipeUp();
                }
            }

            @Override
            public void click() {
                if(bookingTreatmentSelectionHandler!=null){
                    bookingTreatmentSelectionHandler.click();
                }
            }

            @Override
            public boolean canDelete(VenueTreatment treatment) {
                return false;
            }
        };

        this.handler = handler;

        // Makes the date component call back here both for more months (loadMore) and for date
        // taps (selectedDate).
        this.bookingDateComponent.setBookingDateComponentLoader(this);
        this.bookingDateComponent.setHandler(this);

        // A preload date raises the number of months in the first round so that the round reaches
        // past that date.
        if(dateNext!=null){
            DateTime preloadDate = new DateTime(dateNext);
            // Whole months between the first of this month and the first of the preload month. For
            // example, now in March with a June date gives 3, plus 4 is 7, so the round fetches
            // from February through August. A date in an earlier month gives 3 or less, and the
            // default of 3 stays.
            int months = Months.monthsBetween(new DateTime().withDayOfMonth(1), preloadDate.withDayOfMonth(1)).getMonths();
            months = months + 4;
            if(months > 3){
                openThreshold = months;
            }
        }else{
            openThreshold = 3;
        }

        init();
    }

    /**
     * Attaches new views, context and handlers to an existing instance, for example one rebuilt
     * from a parcel. It repeats the constructor's wiring, but does not recompute sizes or the
     * threshold and does not start loading.
     */
    public void setUI(Context mContext, View requiredContainerView, TextView requiredTextView, FlowLayout requiredTagContainer, BookingTreatmentComponent bookingTreatmentComponent, BookingHourComponent bookingHourComponent, BookingHourFullscreenComponent bookingHourFullscreenComponent, final BookingDateComponent bookingDateComponent, final BookingTreatmentSelectionHandler bookingTreatmentSelectionHandler, View openCloseIndicator, BookingOverlayBrainHandler handler){
        this.mContext = mContext;
        this.openCloseIndicator = openCloseIndicator;
        this.requiredContainerView = requiredContainerView;
        this.requiredTextView = requiredTextView;
        this.requiredTagContainer = requiredTagContainer;
        this.bookingTreatmentComponent = bookingTreatmentComponent;
        this.bookingHourComponent = bookingHourComponent;
        this.bookingHourFullscreenComponent = bookingHourFullscreenComponent;
        this.bookingDateComponent = bookingDateComponent;
        bookingHourComponent.setHandler(this);
        this.bookingHourFullscreenComponent.setHandler(this);

        // Same wrapping as in the constructor: a deletable treatment bumps the counter before the
        // outer handler is called.
        this.bookingTreatmentSelectionHandler = new BookingTreatmentSelectionHandler() {
            @Override
            public boolean selectedTreatment(VenueTreatment selectedTreatment) {
                if(bookingTreatmentSelectionHandler!=null){
                    if(bookingTreatmentSelectionHandler.canDelete(selectedTreatment)){
                        networkCallValidityId++;
                    }
                    return bookingTreatmentSelectionHandler.selectedTreatment(selectedTreatment);
                }else{
                    return false;
                }
            }

            @Override
            public void swipeDown() {
                if(bookingTreatmentSelectionHandler!=null){
                    bookingTreatmentSelectionHandler.swipeDown();
                }
            }

            @Override
            public void swipeUp() {
                if(bookingTreatmentSelectionHandler!=null){
                    bookingTreatmentSelectionHandler.swipeUp();
                }
            }

            @Override
            public void click() {
                if(bookingTreatmentSelectionHandler!=null){
                    bookingTreatmentSelectionHandler.click();
                }
            }

            @Override
            public boolean canDelete(VenueTreatment treatment) {
                return false;
            }
        };

        this.handler = handler;

        this.bookingDateComponent.setBookingDateComponentLoader(this);
        this.bookingDateComponent.setHandler(this);
    }

    /**
     * The wrapped handler is installed before loading starts, so treatment taps made during the
     * first fetch already reach the counter logic.
     */
    private void init() {
        if(bookingTreatmentComponent!=null){
            bookingTreatmentComponent.setHandler(bookingTreatmentSelectionHandler);
        }
        loadOpenDays();
    }

    /**
     * One step of a loop that runs through callbacks. Each call either starts a month fetch and
     * counts it, or, once the count has reached openThreshold, publishes the list and resets the
     * count. With a threshold of 3, calls one to three each fetch a month and the fourth call
     * publishes.
     */
    public void loadOpenDays(){
        if(tempOpenThreshold < openThreshold){
            tempOpenThreshold++;
            loadMoreOpenings();
            // Set after the request starts; it stays true across the chained calls until the
            // publishing branch clears it.
            isLoading = true;
        }else{
            // Always hands over the whole accumulated list, including months from earlier rounds.
            bookingDateComponent.setOpenDays(dailyOpeningsResultList);
            tempOpenThreshold = 0;
            isLoading = false;
        }
    }

    private void loadMoreOpenings() {
        // The first fetch starts at the first day of the previous month, so the current month's
        // earlier days are covered as well.
        if(lastOpeningsDateTime==null){
            lastOpeningsDateTime = new DateTime().withDayOfMonth(1).minusMonths(1);
        }

        // Joda month numbers run from 1 to 12, and that value is what is sent as the month
        // parameter.
        APIClientManager.getInstance(mContext).dailyOpenings(String.valueOf(venue.getId()), String.valueOf(lastOpeningsDateTime.getYear()), String.valueOf(lastOpeningsDateTime.getMonthOfYear()), new ResultsListener<List<DailyOpeningsResult>>() {
            @Override
            public void onSuccess(List<DailyOpeningsResult> dailyOpeningsResults) {
                // A null result does not advance the cursor and is retried like a network failure.
                if(dailyOpeningsResults!=null){
                    lastOpeningsDateTime = lastOpeningsDateTime.plusMonths(1);

                    if(dailyOpeningsResultList==null){
                        dailyOpeningsResultList = new ArrayList<DailyOpeningsResult>();
                    }
                    dailyOpeningsResultList.addAll(dailyOpeningsResults);

                    // Continues the loop: the next loadOpenDays either fetches the following month
                    // or publishes.
                    loadOpenDays();
                }else{
                    networkFailureOnLoadFirstOpeningDays();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures schedule a retry of loadOpenDays after one second instead of publishing
                // a partial list.
                networkFailureOnLoadFirstOpeningDays();
            }
        });
    }

    public BookingOverlayState getState() {
        return state;
    }

    /**
     * Only enlarges from tdhp, and only once data exists. The one-argument transitionTo counts as
     * fragment-driven, so it bumps the counter.
     */
    public void goBig(){
        if(getState().equals(BookingOverlayState.tdhp)){
            if(getCurrentBookingOverlayData()!=null){
                transitionTo(BookingOverlayState.tdhpBIG,getCurrentBookingOverlayData());
            }
        }
    }

    /**
     * Reverse of goBig: only from tdhpBIG back to tdhp.
     */
    public void goNormal(){
        if(getState().equals(BookingOverlayState.tdhpBIG)){
            if(getCurrentBookingOverlayData()!=null){
                transitionTo(BookingOverlayState.tdhp,getCurrentBookingOverlayData());
            }
        }
    }

    /**
     * Defaults to a fragment-driven transition with update, which bumps the counter and reloads
     * any selected date in td.
     */
    public void transitionTo(final BookingOverlayState newState, final BookingOverlayData newData) {
        this.transitionTo(newState, newData, true);
    }

    public void transitionTo(final BookingOverlayState newState, final BookingOverlayData newData, boolean fromFragment) {
        this.transitionTo(newState, newData, fromFragment, true);
    }

    /**
     * Applies a state: it bumps the counter when fragment-driven, works out what changed from the
     * previous data, stores newData, adjusts the views for the state, then records the state and
     * tells the handler. getState still returns the previous state while the switch runs.
     */
    public void transitionTo(final BookingOverlayState newState, final BookingOverlayData newData, boolean fromFragment, boolean update) {
        if(fromFragment){
            networkCallValidityId++;
        }

        boolean treatmentsListHasChanged = false;
        // Defaults to true, so the first transition with a non-empty required list shows the
        // required message.
        boolean requiredListHasChanged = true;
        if(currentBookingOverlayData!=null){
            // True only when the list goes from empty to non-empty. For example, 0 then 2
            // treatments is true, while 1 then 2 is false.
            treatmentsListHasChanged = currentBookingOverlayData.getTreatmentList().size()==0 && newData.getTreatmentList().size()>0;
            // Uses List.equals, so the same items in a different order count as a change.
            requiredListHasChanged = !currentBookingOverlayData.getRequiredNotPresentList().equals(newData.getRequiredNotPresentList());
        }
        currentBookingOverlayData = newData;

        switch (newState) {
            // Date choice: the compact hour component replaces the fullscreen one, and the
            // treatment list is refreshed without a booking result, which clears any price shown
            // in it.
            case td:
                openCloseIndicator.setVisibility(View.INVISIBLE);

                bookingTreatmentComponent.setVisibility(View.VISIBLE);
                if(bookingHourFullscreenComponent.getVisibility() == View.VISIBLE){
                    bookingHourFullscreenComponent.setVisibility(View.GONE);
                }
                if(bookingHourComponent.getVisibility() != View.VISIBLE){
                    bookingHourComponent.setVisibility(View.VISIBLE);
                }

                // The date strip scrolls back to its start only when the first treatment is added.
                if(treatmentsListHasChanged){
                    bookingDateComponent.resetScrolledState();
                    bookingDateComponent.scrollToFirst();
                }

                bookingTreatmentComponent.setData(newData.getTreatmentList(), venue,null, isEdit);
                // Fragment-driven calls reload the hours for an already selected date with the new
                // treatments. Non-fragment calls with update clear the selection, and non-fragment
                // calls without update keep it.
                if(update){
                    if(fromFragment){
                        Date selectedDate = bookingDateComponent.getSelectedDate();
                        if(selectedDate!=null){
                            // The reload records the counter after this call's bump, so its
                            // results are shown unless something bumps again.
                            selectedDate(selectedDate,false);
                        }
                    }else{
                        bookingDateComponent.setSelectedDate(null);
                        bookingDateComponent.setLoading(false);
                    }
                }else{
                    if(fromFragment){
                        Date selectedDate = bookingDateComponent.getSelectedDate();
                        if(selectedDate!=null){
                            selectedDate(selectedDate,false);
                        }
                    }
                }
                bookingDateComponent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                bookingDateComponent.requestLayout();
                bookingDateComponent.getMeasuredHeight();

                // The message appears only when the required list has changed and is not empty.
                // Its count picks between the plural and the singular string.
                if(requiredListHasChanged && newData.getRequiredNotPresentList().size()>0) {
                    final int count = newData.getRequiredNotPresentList().size();
                    // Old tags are cleared first, because addRequiredVenueTreatment only appends.
                    requiredTagContainer.removeAllViews();

                    addRequiredVenueTreatment(newData.getRequiredNotPresentList());

                    // Posted so the FlowLayout has laid out the new tags before
                    // getAlternativeWidth is read. That width becomes the first line's leading
                    // margin, so the text starts after the tags. The span covers index 0 to 1 and
                    // needs a non-empty string.
                    requiredTagContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            String s = count > 1 ? mContext.getString(R.string.aggiunti_obbligatori) : mContext.getString(R.string.aggiunto_obbligatorio);
                            SpannableString span = new SpannableString(s);
                            int alternativeWidth = requiredTagContainer.getAlternativeWidth();
                            LeadingMarginSpan.Standard tSpan = new LeadingMarginSpan.Standard(alternativeWidth, 0);
                            span.setSpan(tSpan, 0, 1, 0);

                            requiredTextView.setText(span);

                            requiredContainerView.setVisibility(View.VISIBLE);

                            // Hides the message after 5000 ms. Each message posts its own timer,
                            // so a timer from an earlier message can hide a later one before its
                            // full five seconds.
                            requiredContainerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requiredContainerView.setVisibility(View.INVISIBLE);
                                }
                            }, 5000);
                        }
                    });
                }

                // The treatment handle is off in td, closed and tdh, and on in tdhp and tdhpBIG.
                bookingTreatmentComponent.setHandle(false);

                // Only td sends the day analytics, and sendAnalyticsDay sends it once per
                // instance.
                sendAnalyticsDay();
                break;
            // Same view setup as td, but no data is pushed, no date is reloaded and no analytics
            // are sent.
            case closed:
                openCloseIndicator.setVisibility(View.INVISIBLE);

                bookingTreatmentComponent.setVisibility(View.VISIBLE);

                if(bookingHourFullscreenComponent.getVisibility() == View.VISIBLE){
                    bookingHourFullscreenComponent.setVisibility(View.GONE);
                }

                if(bookingHourComponent.getVisibility() != View.VISIBLE){
                    bookingHourComponent.setVisibility(View.VISIBLE);
                }

                bookingTreatmentComponent.setHandle(false);
                break;
            // Shows the hours returned for the chosen date in the compact component.
            case tdh:
                openCloseIndicator.setVisibility(View.INVISIBLE);

                bookingTreatmentComponent.setVisibility(View.VISIBLE);
                if(bookingHourFullscreenComponent.getVisibility() == View.VISIBLE){
                    bookingHourFullscreenComponent.setVisibility(View.GONE);
                }
                if(bookingHourComponent.getVisibility() != View.VISIBLE){
                    bookingHourComponent.setVisibility(View.VISIBLE);
                }

                bookingHourComponent.setHourList(newData.getHourList());
                bookingHourComponent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                bookingHourComponent.requestLayout();
                int hourSpace = dp19;
                int hourLayout = bookingHourComponent.getMeasuredHeight();
                // The hour component's height plus a gap of dp19, subtracted from tdPosition. For
                // example, a tdPosition of 1000, a gap of 57 and a height of 300 give 643.
                tdhPosition = tdPosition - (hourSpace + hourLayout);

                bookingTreatmentComponent.setHandle(false);
                break;
            // Shows a price. The hour list is pushed again, and the position is the measured hour
            // height plus dp91 above tdPosition.
            case tdhp:
                openCloseIndicator.setVisibility(View.VISIBLE);

                bookingTreatmentComponent.setVisibility(View.VISIBLE);
                if(bookingHourFullscreenComponent.getVisibility() == View.VISIBLE){
                    bookingHourFullscreenComponent.setVisibility(View.GONE);
                }
                if(bookingHourComponent.getVisibility() != View.VISIBLE){
                    bookingHourComponent.setVisibility(View.VISIBLE);
                }

                bookingHourComponent.setHourList(newData.getHourList());
                bookingHourComponent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                bookingHourComponent.requestLayout();
                int pricesContainerHeight = bookingHourComponent.getMeasuredHeight();
                tdhpPosition = tdPosition - pricesContainerHeight - dp91;

                bookingTreatmentComponent.setHandle(true);

                break;
            // The fullscreen hour component replaces the compact one. Unlike the other states, it
            // is made visible without first checking its visibility.
            case tdhpBIG:
                openCloseIndicator.setVisibility(View.VISIBLE);

                bookingTreatmentComponent.setVisibility(View.VISIBLE);
                if(bookingHourComponent.getVisibility() == View.VISIBLE){
                    bookingHourComponent.setVisibility(View.GONE);
                }
                bookingHourFullscreenComponent.setVisibility(View.VISIBLE);

                bookingHourFullscreenComponent.setHourList(newData.getHourList());
                bookingHourFullscreenComponent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                bookingHourFullscreenComponent.requestLayout();

                bookingTreatmentComponent.setHandle(true);
                break;
            // Hides only the treatment list and leaves both hour components as they were.
            case onlyContinue:
                openCloseIndicator.setVisibility(View.VISIBLE);

                bookingTreatmentComponent.setVisibility(View.INVISIBLE);
                break;
        }

        // Stored after the views are updated, so handler.stateChanged sees the views already in
        // the new state.
        state = newState;

        if(handler!=null){
            handler.stateChanged(newState);
        }
    }

    /**
     * Appends one 11 sp semibold label per treatment name, each dp19 high with dp6 padding on the
     * sides. Callers clear the container first.
     */
    private void addRequiredVenueTreatment(List<VenueTreatment> aTreatmentList) {
        for (int i = 0; i < aTreatmentList.size(); i++) {
            CornerFontTextView requiredTreatmentLabel = new CornerFontTextView(mContext);
            FlowLayout.LayoutParams requiredTreatmentLabelParams = new FlowLayout.LayoutParams(dp6, dp8);
            requiredTreatmentLabel.setLayoutParams(requiredTreatmentLabelParams);
            requiredTreatmentLabel.setText(aTreatmentList.get(i).getName());
            requiredTreatmentLabel.setGravity(Gravity.CENTER_VERTICAL);
            requiredTreatmentLabel.setTypeface(SFUISemibold);
            requiredTreatmentLabel.setHeight(dp19);
            requiredTreatmentLabel.setTextSize(11);
            requiredTreatmentLabel.setPadding(dp6, 0, dp6, 0);
            requiredTreatmentLabel.setTextColor(uala_black);

            requiredTagContainer.addView(requiredTreatmentLabel);
        }
    }

    /**
     * Shows the single required treatment as a tag beside a fixed message, hidden after five
     * seconds, using the same posting and leading-margin layout as the td required message.
     */
    public void showCantRemoveMessage(final VenueTreatment treatmentRequired) {
        requiredTagContainer.removeAllViews();

        List<VenueTreatment> venueTreatmentList = new ArrayList<>();
        venueTreatmentList.add(treatmentRequired);

        addRequiredVenueTreatment(venueTreatmentList);

        requiredTagContainer.post(new Runnable() {
            @Override
            public void run() {
                String s = mContext.getString(R.string.non_puo_essere_rimosso_perche_richiesto);
                SpannableString span = new SpannableString(s);
                int alternativeWidth = requiredTagContainer.getAlternativeWidth();
                LeadingMarginSpan.Standard tSpan = new LeadingMarginSpan.Standard(alternativeWidth, 0);
                span.setSpan(tSpan, 0, 1, 0);

                requiredTextView.setText(span);

                requiredContainerView.setVisibility(View.VISIBLE);

                requiredContainerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requiredContainerView.setVisibility(View.INVISIBLE);
                    }
                }, 5000);
            }
        });

    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void loadMore(final LoaderResultsListener<List<DailyOpeningsResult>> aListener) {
        if(isLoading){
            return;
        }
        APIClientManager.getInstance(mContext).dailyOpenings(String.valueOf(venue.getId()), String.valueOf(lastOpeningsDateTime.getYear()), String.valueOf(lastOpeningsDateTime.getMonthOfYear()), new ResultsListener<List<DailyOpeningsResult>>() {
            @Override
            public void onSuccess(List<DailyOpeningsResult> dailyOpeningsResults) {
                if(dailyOpeningsResults!=null) {
                    lastOpeningsDateTime = lastOpeningsDateTime.plusMonths(1);

                    if(dailyOpeningsResultList==null){
                        dailyOpeningsResultList = new ArrayList<DailyOpeningsResult>();
                    }
                    dailyOpeningsResultList.addAll(dailyOpeningsResults);

                    aListener.onLoaded(dailyOpeningsResultList);
                }else{
                    // A null body is handled like a network error: the same month is retried after
                    // a delay.
                    networkFailureOnLoadMore(aListener);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                networkFailureOnLoadMore(aListener);
            }
        });
    }

    /**
     * Publishes the communication error string to SysKb.errorSubject, then retries loadOpenDays
     * once, one second later. Each retry goes through loadOpenDays again, so it counts as another
     * step toward openThreshold.
     */
    private void networkFailureOnLoadFirstOpeningDays() {
        if(!isWaiting){
            isWaiting = true;

            SysKb.errorSubject.onNext(mContext.getString(R.string.problemi_di_comunicazione));

            // interval with take(1) emits once after one second and completes; RxJava runs
            // interval on its computation scheduler, so the retry is posted to the main looper
            // before any view or state is touched.
            Observable.interval(1, TimeUnit.SECONDS).take(1).subscribe(new Observer<Long>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Long aLong) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            isWaiting = false;
                            loadOpenDays();
                        }
                    });
                }
            });
        }
    }

    /**
     * Same delayed retry as above, but it calls loadMore again with the same listener. If a round
     * has started in the meantime, that loadMore returns without calling it.
     */
    private void networkFailureOnLoadMore(final LoaderResultsListener<List<DailyOpeningsResult>> aListener) {
        if(!isWaiting){
            isWaiting = true;

            SysKb.errorSubject.onNext(mContext.getString(R.string.problemi_di_comunicazione));

            Observable.interval(1, TimeUnit.SECONDS).take(1).subscribe(new Observer<Long>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Long aLong) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            isWaiting = false;
                            loadMore(aListener);
                        }
                    });
                }
            });
        }
    }

    /**
     * Used by transitionTo for fragment-driven reloads. It does not bump the counter itself, and
     * with transitionTd false it does not go back to td.
     */
    private void selectedDate(Date date, boolean transitionTd){
        if(date!=null && handler!=null){
            if(transitionTd){
                transitionTo(BookingOverlayState.td,currentBookingOverlayData, false, false);
            }
            loadAvailabilityForDate(date,handler.getSelectedTreatment());
        }
    }

    @Override
    public void selectedDate(Date date) {
        if(date!=null && handler!=null){
            handler.closeContinueBox();

            transitionTo(BookingOverlayState.td,currentBookingOverlayData, false, false);

            // Bumped so that a pending request for an earlier date is ignored.
            networkCallValidityId++;
            loadAvailabilityForDate(date,handler.getSelectedTreatment());
        }
    }

    /**
     * Records the counter, turns on the date spinner and asks for availability on the formatted
     * date for the host's selected treatments. In edit mode it also sends the ids of the
     * appointments being replaced. All pages collect into one list that is shown once at the end.
     */
    private void loadAvailabilityForDate(final Date date, final List<AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter> selectedTreatments) {
        final int oldNetworkCallValidityId = networkCallValidityId;
        bookingDateComponent.setLoading(true);
        final List<AvailabilityRequestResult> availabilityRequestResultList = new ArrayList<AvailabilityRequestResult>();

        List<Integer> appointmentsIds = isEdit ? Glue.getInstance().getCurrentEditingAppointmentsReplacingAppointmentsId(mContext) : null;
        AvailabilityRequestsParameter availabilityRequestsParameter = new AvailabilityRequestsParameter(simpleDateFormat.format(date), selectedTreatments,appointmentsIds);

        APIClientManager.getInstance(mContext).availabilityRequests(String.valueOf(venue.getId()), availabilityRequestsParameter, new ResultsListener<List<AvailabilityRequestResult>>() {
            @Override
            public void onSuccess(List<AvailabilityRequestResult> availabilityRequestsResults) {
                if(availabilityRequestsResults!=null){
                    availabilityRequestResultList.addAll(availabilityRequestsResults);
                    // A page of 30 or more results is taken as full, and the next page starts from
                    // the last result's start time. For example, 30 results lead to another
                    // request and 12 results end the chain.
                    if(availabilityRequestsResults.size() >= 30){
                        loadMoreAvailabilityForDate(date, selectedTreatments,availabilityRequestsResults.get(availabilityRequestsResults.size()-1).getStartTime(),availabilityRequestResultList,oldNetworkCallValidityId);
                    }else{
                        bookingDateComponent.setLoading(false);
                        showHours(oldNetworkCallValidityId,availabilityRequestResultList);
                    }
                }else{
                    bookingDateComponent.setLoading(false);
                    // A null body ends the chain with an empty hour list rather than an error.
                    showHours(oldNetworkCallValidityId,new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                networkFailureOnLoadAvailabilityForDate();
            }
        });
    }

    /**
     * Next page of the same chain. It appends to the shared list and passes the original counter
     * value on, so a chain that has gone stale is still dropped at showHours.
     */
    private void loadMoreAvailabilityForDate(final Date date, final List<AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter> selectedTreatments, String startTime, final List<AvailabilityRequestResult> availabilityRequestResultList, final int oldNetworkCallValidityId) {

        List<Integer> appointmentsIds = isEdit ? Glue.getInstance().getCurrentEditingAppointmentsReplacingAppointmentsId(mContext) : null;
        AvailabilityRequestsParameter availabilityRequestsParameter = new AvailabilityRequestsParameter(simpleDateFormat.format(date),startTime, null,selectedTreatments,appointmentsIds);
        APIClientManager.getInstance(mContext).availabilityRequests(String.valueOf(venue.getId()), availabilityRequestsParameter, new ResultsListener<List<AvailabilityRequestResult>>() {
            @Override
            public void onSuccess(List<AvailabilityRequestResult> availabilityRequestsResults) {
                if(availabilityRequestsResults!=null){
                    availabilityRequestResultList.addAll(availabilityRequestsResults);
                    if(availabilityRequestsResults.size() >= 30){
                        loadMoreAvailabilityForDate(date, selectedTreatments,availabilityRequestsResults.get(availabilityRequestsResults.size()-1).getStartTime(),availabilityRequestResultList,oldNetworkCallValidityId);
                    }else{
                        bookingDateComponent.setLoading(false);
                        showHours(oldNetworkCallValidityId,availabilityRequestResultList);
                    }
                }else{
                    bookingDateComponent.setLoading(false);
                    // Here a null body shows the pages collected so far, unlike the first page,
                    // where it shows an empty list.
                    showHours(oldNetworkCallValidityId,availabilityRequestResultList);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                networkFailureOnLoadAvailabilityForDate();
            }
        });
    }

    /**
     * Drops stale results. Otherwise it moves to tdh without bumping the counter, then sends
     * analytics; the order matters, because sendAnalyticsHours reads the hour list that this
     * transition has just stored.
     */
    private void showHours(int oldNetworkCallValidityId, List<AvailabilityRequestResult> availabilityRequestResultList) {
        if(oldNetworkCallValidityId == networkCallValidityId && currentBookingOverlayData!=null){
            transitionTo(BookingOverlayState.tdh,new BookingOverlayData(currentBookingOverlayData.getTreatmentList(), availabilityRequestResultList,currentBookingOverlayData.getRequiredNotPresentList()),false,true);
            sendAnalyticsHours();
            sendAnalyticsStep(BookingTrack.Step0Completed);
            sendAnalyticsStep(BookingTrack.Step1SelectDay);
        }
    }

    private void sendAnalyticsStep(BookingTrack track){
        if(handler!=null){
            handler.sendAnalyticsStep(track);
        }
    }

    /**
     * Sends the day screen once, with the treatment count and whether a promotion applies. It
     * returns early, without marking the screen as sent, while context, venue or data are missing.
     */
    private void sendAnalyticsDay(){
        if(mContext==null){
            return;
        }
        if(venue==null){
            return;
        }
        if(currentBookingOverlayData==null){
            return;
        }
        if(currentBookingOverlayData.getTreatmentList()==null){
            return;
        }
        if(!sendedVenueDayBooking){
            Properties properties = new Properties();
            properties.put("treatments_count",currentBookingOverlayData.getTreatmentList().size());

            int currentDayOfWeek = DateUtils.getCurrentDayOfWeek(new Date());
            boolean promoSelected= false;
            // Only each treatment's last promotion is checked, and the first match stops the loop.
            for(VenueTreatment tr : currentBookingOverlayData.getTreatmentList()){
                if(promoSelected){
                    break;
                }

                if((tr.getPromotions() != null && tr.getPromotions().size() > 0)){
                    List<Integer> daysSelected= new ArrayList<>();

                    // days are indexed 0 (Sunday) .. 6 (Saturday)
                    Promotion lastPromotion = tr.getPromotions().get(tr.getPromotions().size()-1);
                    if(lastPromotion.getSunday()){
                        daysSelected.add(0);
                    }
                    if(lastPromotion.getMonday()){
                        daysSelected.add(1);
                    }
                    if(lastPromotion.getTuesday()){
                        daysSelected.add(2);
                    }
                    if(lastPromotion.getWednesday()){
                        daysSelected.add(3);
                    }
                    if(lastPromotion.getThursday()){
                        daysSelected.add(4);
                    }
                    if(lastPromotion.getFriday()){
                        daysSelected.add(5);
                    }
                    if(lastPromotion.getSaturday()){
                        daysSelected.add(6);
                    }

                    List<Integer> daysOpeningDays= new ArrayList<>();
                    for(TimeTable tt : venue.getTimeTable()){
                        daysOpeningDays.add(tt.getDay());
                    }

                    // containsAll is also true when the venue timetable yields no days. For
                    // example, promotion days {1,2,3} against open days {1,2,3,4} do not match, so
                    // the check falls through to today's day.
                    if(daysSelected.containsAll(daysOpeningDays)){
                        //promozione su tutti i giorni aperti
                        promoSelected = true;
                        break;
                    }

                    // Today's index comes from DateUtils.getCurrentDayOfWeek and is compared
                    // against the same 0 to 6 list.
                    if(daysSelected.contains(currentDayOfWeek)){
                        //promozione nel giorno odierno
                        promoSelected = true;
                        break;
                    }
                }
            }
            properties.put("treatments_promo_selected",promoSelected);

            UalaAnalytics analytics = new UalaAnalytics(mContext);
            analytics.screen("VenueDay-Booking", properties);

            sendedVenueDayBooking = true;
        }
    }

    /**
     * Sends the hours screen once, with the size of the hour list that showHours has just stored.
     */
    private void sendAnalyticsHours(){
        if(!sendedVenueHoursBooking){
            Properties properties = new Properties();
            properties.put("slots_available_count",currentBookingOverlayData.getHourList().size());

            UalaAnalytics analytics = new UalaAnalytics(mContext);
            analytics.screen("VenueHours-Booking", properties);

            sendedVenueHoursBooking = true;
        }
    }

    /**
     * On an availability failure it publishes the error, clears the date selection and spinner,
     * and bumps the counter so any other pending page chain is dropped. It then returns to td
     * without reloading.
     */
    private void networkFailureOnLoadAvailabilityForDate() {
        SysKb.errorSubject.onNext(mContext.getString(R.string.problemi_di_comunicazione));
        bookingDateComponent.setSelectedDate(null);
        bookingDateComponent.setLoading(false);
        networkCallValidityId++;

        transitionTo(BookingOverlayState.td,currentBookingOverlayData, false, false);
    }

    @Override
    public void selectedHour(final AvailabilityRequestResult selectedHour) {
        final int oldNetworkCallValidityId = networkCallValidityId;

        bookingHourComponent.setLoading(true);
        bookingHourFullscreenComponent.setLoading(true);

        if(getState() == BookingOverlayState.tdhpBIG){
            bookingHourComponent.setSelectedHour(selectedHour);
        }else{
            bookingHourFullscreenComponent.setSelectedHour(selectedHour);
        }

        List<Integer> appointmentsIds = isEdit ? Glue.getInstance().getCurrentEditingAppointmentsReplacingAppointmentsId(mContext) : null;

        // Requests a price for the slot's slots. The online-payment flag is passed as it is and
        // also as a boolean defaulting to false; edit mode adds the replaced appointment ids, and
        // the promo id comes from the selected bundle when one is set.
        APIClientManager.getInstance(mContext).bookings(selectedHour.getSlots(), true, null,null,venue.getAcceptsOnlinePayments(),venue.getAcceptsOnlinePayments()!=null?venue.getAcceptsOnlinePayments():false,appointmentsIds, BottomSheetGlue.mutableSelectedBundle!=null && BottomSheetGlue.mutableSelectedBundle.getValue()!=null ? BottomSheetGlue.mutableSelectedBundle.getValue().getPromo().getId() : null,new ResultsErrorListener<BookingResult, HTTPResultCodeResult>() {
            @Override
            public void onSuccess(final BookingResult bookingResult, HTTPResultCodeResult resultCode) {
                // The result code is stored in Glue before the price is shown, even when showPrice
                // later drops the result as stale.
                Glue.getInstance().setLastBookingResultCode(mContext, resultCode.getCode());

                bookingHourComponent.setLoading(false);
                bookingHourFullscreenComponent.setLoading(false);
                showPrice(oldNetworkCallValidityId,bookingResult,selectedHour.getSlots());
            }

            @Override
            public void onFailure(Throwable t) {
                bookingHourComponent.setLoading(false);
                bookingHourFullscreenComponent.setLoading(false);

                // On failure the spinners stop and the error is published; the state is unchanged
                // and there is no retry.
                SysKb.errorSubject.onNext(mContext.getString(R.string.problemi_di_comunicazione));
            }
        });
    }

    /**
     * Ignores stale or null results. Otherwise it stores the result and slots for the getters,
     * keeps the overlay in tdhpBIG if it is there and otherwise moves to tdhp, shows prices in the
     * treatment list and notifies the host.
     */
    private void showPrice(int oldNetworkCallValidityId, final BookingResult bookingResult,List<Slot> slots) {
        if(oldNetworkCallValidityId == networkCallValidityId && currentBookingOverlayData!=null && bookingResult!=null){
            this.lastBookingResult = bookingResult;
            this.lastSlots = slots;

            // The new data reuses the same lists, so requiredListHasChanged is false and the
            // required message is not shown again.
            transitionTo(getState() == BookingOverlayState.tdhpBIG ? BookingOverlayState.tdhpBIG : BookingOverlayState.tdhp,new BookingOverlayData(currentBookingOverlayData.getTreatmentList(), currentBookingOverlayData.getHourList(),currentBookingOverlayData.getRequiredNotPresentList()),false,true);
            bookingTreatmentComponent.setData(currentBookingOverlayData.getTreatmentList(), venue, lastBookingResult, isEdit);

            if(handler!=null){
                handler.newBookingData(bookingResult);
            }
            sendAnalyticsStep(BookingTrack.Step2HourChoice);
        }
    }

    public BookingOverlayData getCurrentBookingOverlayData() {
        return currentBookingOverlayData;
    }

    /**
     * Marks the date as preselected and raises openThreshold in the same way as the constructor. A
     * running round picks up the higher limit at its next step, because loadOpenDays compares on
     * every call.
     */
    public void preloadDate(Date dateNext) {
        if(dateNext!=null){
            bookingDateComponent.setSelectedDatePreload(dateNext);

            DateTime preloadDate = new DateTime(dateNext);
            int months = Months.monthsBetween(new DateTime().withDayOfMonth(1), preloadDate.withDayOfMonth(1)).getMonths();
            months = months + 4;
            if(months > 3){
                openThreshold = months;
            }

            // With no round running, a new round starts from the current cursor. For example, now
            // in March, after February to April have loaded, a July date gives 8 months, from May
            // through December.
            if(tempOpenThreshold==0){
                loadOpenDays();
            }
        }
    }

    /**
     * Host callbacks: state changes, a new booking result, closing the continue box, analytics
     * steps, and the treatment parameters used in every availability request.
     */
    public interface BookingOverlayBrainHandler{
        void stateChanged(BookingOverlayState newState);
        void newBookingData(BookingResult bookingResult);
        void closeContinueBox();
        void sendAnalyticsStep(BookingTrack track);
        List<AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter> getSelectedTreatment();
    }

    ///////////////////////////
    /// PARCELING
    ///////////////////////////

    protected BookingOverlayBrain2020(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. Context, views, handlers,
        // pixel sizes and the loading and waiting flags are not in the parcel, and setUI must be
        // called before use.
        isPreloaded = in.readByte() != 0;
        // A 0x01 byte marks a list that follows; 0x00 restores null.
        if (in.readByte() == 0x01) {
            lastSlots = new ArrayList<Slot>();
            in.readList(lastSlots, Slot.class.getClassLoader());
        } else {
            lastSlots = null;
        }
        sendedVenueDayBooking = in.readByte() != 0;
        sendedVenueHoursBooking = in.readByte() != 0;
        venue = (SingleVenueResult) in.readValue(SingleVenueResult.class.getClassLoader());
        // The state is stored as its enum ordinal, so reordering BookingOverlayState's constants
        // changes how saved parcels are read.
        state = (BookingOverlayState) BookingOverlayState.values()[in.readInt()];
        isEdit = in.readByte() != 0;
        lastBookingResult = (BookingResult) in.readValue(BookingResult.class.getClassLoader());
        openThreshold = in.readInt();
        tempOpenThreshold = in.readInt();
        if (in.readByte() == 0x01) {
            dailyOpeningsResultList = new ArrayList<DailyOpeningsResult>();
            in.readList(dailyOpeningsResultList, DailyOpeningsResult.class.getClassLoader());
        } else {
            dailyOpeningsResultList = null;
        }
        lastOpeningsDateTime = (DateTime) in.readValue(DateTime.class.getClassLoader());
        networkCallValidityId = in.readInt();
        currentBookingOverlayData = (BookingOverlayData) in.readValue(BookingOverlayData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field by field; adding a field means
        // adding it at the same place in both.
        dest.writeByte((byte) (isPreloaded ? 0x01 : 0x00));
        if (lastSlots == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(lastSlots);
        }
        dest.writeByte((byte) (sendedVenueDayBooking ? 0x01 : 0x00));
        dest.writeByte((byte) (sendedVenueHoursBooking ? 0x01 : 0x00));
        dest.writeValue(venue);
        // state must be non-null here; the constructor and the parcel reader always set it.
        dest.writeInt(state.ordinal());
        dest.writeByte((byte) (isEdit ? 0x01 : 0x00));
        dest.writeValue(lastBookingResult);
        dest.writeInt(openThreshold);
        dest.writeInt(tempOpenThreshold);
        if (dailyOpeningsResultList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(dailyOpeningsResultList);
        }
        dest.writeValue(lastOpeningsDateTime);
        dest.writeInt(networkCallValidityId);
        dest.writeValue(currentBookingOverlayData);
    }

    /**
     * Android uses this to rebuild instances from a Parcel, through the protected constructor.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BookingOverlayBrain2020> CREATOR = new Parcelable.Creator<BookingOverlayBrain2020>() {
        @Override
        public BookingOverlayBrain2020 createFromParcel(Parcel in) {
            return new BookingOverlayBrain2020(in);
        }

        @Override
        public BookingOverlayBrain2020[] newArray(int size) {
            return new BookingOverlayBrain2020[size];
        }
    };
}

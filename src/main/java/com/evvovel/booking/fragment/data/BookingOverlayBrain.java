/*
 * Drives a multi-step booking overlay that slides a panel up the screen as the user picks
 * treatments, a day, an hour, and then receives a price. Opening days are fetched month by month
 * from the REST client and handed to the date component. Picking a day requests availability in
 * pages, and picking an hour requests a booking quote. Each result feeds transitionTo, which
 * measures the relevant child component, animates the panel to a computed y position and reports
 * the new state to the handler. A shared counter, networkCallValidityId, is captured when a
 * request starts and compared when it returns, so answers overtaken by newer user actions are
 * dropped.
 */
package com.evvovel.booking.fragment.data;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.time.FastDateFormat;
import org.joda.time.DateTime;
import org.joda.time.Months;

/**
 * Acts as loader and selection handler for its own date and hour components, so their callbacks
 * flow back into this class. The states run closed, td, tdh, tdhp, tdhpBIG, and each position is
 * stacked on the one before it.
 */
public class BookingOverlayBrain implements BookingDateComponentLoader, BookingDateSelectionHandler, BookingHourSelectionHandler {

    /**
     * Callbacks to the host screen; getSelectedTreatment supplies the treatment parameters sent
     * with every availability request.
     */
    public interface BookingOverlayBrainHandler {

        void stateChanged(BookingOverlayState state);
        void newBookingData(BookingResult result);
        List<AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter> getSelectedTreatment();
        void closeContinueBox();
        void sendAnalyticsStep(BookingTrack step);
    }

    private boolean isPreloaded = false;
    /**
     * Each analytics screen is sent at most once per instance; these flags latch after the first
     * send.
     */
    private boolean sendedVenueDayBooking = false;
    private boolean sendedVenueHoursBooking = false;
    /**
     * Number of months of openings fetched on start-up; never below 3, and raised by the
     * constructor when a preselected date lies further ahead.
     */
    private int openThreshold = 3;
    /**
     * Counts the month requests started in the current loadOpenDays chain; reset to 0 once the
     * chain hands its list to the date component.
     */
    private int tempOpenThreshold = 0;
    /**
     * Set while a 5-second retry timer is pending, so repeated failures schedule only one retry;
     * both opening-day retry paths share this flag.
     */
    private boolean isWaiting = false;
    /**
     * Formats the day sent in availability requests; FastDateFormat is thread-safe, so network
     * callbacks may share this single instance.
     */
    private FastDateFormat simpleDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");

    /**
     * Target y of the panel in each state. td, tdh and tdhp are recomputed on every transition,
     * each derived from the one before, so tdh and tdhp only make sense after a td transition has
     * run.
     */
    private float closedPosition;
    private float tdPosition;
    private float tdhPosition;
    private float tdhpPosition;
    private float tdhpBIGPosition;

    private SingleVenueResult venue;
    private boolean isEdit;
    private Context mContext;
    private BookingOverlayState state;
    private View view, requiredContainerView;
    private TextView requiredTextView;
    private FlowLayout requiredTagContainer;
    private BookingTreatmentComponent bookingTreatmentComponent;
    private BookingHourComponent bookingHourComponent;
    private BookingHourFullscreenComponent bookingHourFullscreenComponent;
    private BookingDateComponent bookingDateComponent;
    private BookingTreatmentSelectionHandler bookingTreatmentSelectionHandler;
    /**
     * Bumped whenever the user's choice changes: a transition from the fragment, a new date, a
     * deletable treatment, or a failed availability load. Requests capture it at start, and their
     * results are applied only if it has not moved since.
     */
    private int networkCallValidityId = 1;

    /**
     * Data the overlay last transitioned with; transitionTo compares against it before replacing
     * it.
     */
    private BookingOverlayData currentBookingOverlayData;

    private Typeface SFUISemibold;
    private int uala_black;

    private BookingOverlayBrainHandler handler;

    /**
     * Pixel sizes converted once in the constructor; the dp value each one holds is set there, so
     * check it before reusing one.
     */
    private int dp6, dp8, dp19, dp27, dp47, dp70, dp56, dp112, dp91;

    public BookingOverlayBrain(Context context, SingleVenueResult venue, BookingOverlayState state, float closedPosition, View view, View requiredContainerView, TextView requiredTextView, FlowLayout requiredTagContainer, BookingTreatmentComponent bookingTreatmentComponent, BookingHourComponent bookingHourComponent, BookingHourFullscreenComponent bookingHourFullscreenComponent, BookingDateComponent bookingDateComponent, BookingTreatmentSelectionHandler bookingTreatmentSelectionHandler, BookingOverlayBrainHandler handler, Date dateSelected, boolean isEdit) {
        this.mContext = context;

        // Screen height minus 60dp is kept as the tdhpBIG position, read by getCurrentPosition and
        // getCurrentStateTablePadding.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        tdhpBIGPosition = metrics.heightPixels - SizeUtils.dipToPixelsInt(context, 60);

        // Typeface and colour for the required-treatment tags, read from the shared cache.
        SFUISemibold = StaticCache.getInstance(mContext).SFUISemibold;
        uala_black = StaticCache.getInstance(mContext).uala_black;

        dp6 = SizeUtils.dipToPixelsInt(mContext, 6);
        dp8 = SizeUtils.dipToPixelsInt(mContext, 8);
        dp19 = SizeUtils.dipToPixelsInt(mContext, 19);
        dp27 = SizeUtils.dipToPixelsInt(mContext, 27);
        dp47 = SizeUtils.dipToPixelsInt(mContext, 47);
        dp70 = SizeUtils.dipToPixelsInt(mContext, 80);
        dp56 = SizeUtils.dipToPixelsInt(mContext, 66);
        dp112 = SizeUtils.dipToPixelsInt(mContext, 122);
        dp91 = SizeUtils.dipToPixelsInt(mContext, 78);

        this.venue = venue;
        this.isEdit = isEdit;
        this.state = state;
        // Below API 21 the stored closed position is lifted by dp47. The closed transition adds
        // dp47 back, so the panel still lands on the passed-in position there, while td and later
        // positions are computed from the lifted value.
        this.closedPosition = closedPosition - (Build.VERSION.SDK_INT < 21 ? dp47 : 0);
        this.view = view;
        this.requiredContainerView = requiredContainerView;
        this.requiredTextView = requiredTextView;
        this.requiredTagContainer = requiredTagContainer;
        this.bookingTreatmentComponent = bookingTreatmentComponent;
        this.bookingHourComponent = bookingHourComponent;
        this.bookingHourFullscreenComponent = bookingHourFullscreenComponent;
        this.bookingDateComponent = bookingDateComponent;
        // Both hour components report picks to selectedHour in this class.
        this.bookingHourComponent.setHandler(this);
        this.bookingHourFullscreenComponent.setHandler(this);
        // Wraps the handler passed in: inside this anonymous class the name refers to the
        // constructor parameter, which shadows the field. Selections are forwarded. When the outer
        // handler reports that a treatment can be deleted, the counter is bumped first, so pending
        // availability or price results for the old selection are ignored. The wrapper's own
        // canDelete always answers false.
        this.bookingTreatmentSelectionHandler = new BookingTreatmentSelectionHandler() {

            @Override
            public boolean selectedTreatment(VenueTreatment treatment) {
                if (bookingTreatmentSelectionHandler != null) {
                    if (bookingTreatmentSelectionHandler.canDelete(treatment)) {
                        networkCallValidityId++;
                    }
                    return bookingTreatmentSelectionHandler.selectedTreatment(treatment);
                }
                return false;
            }

            @Override
            public void swipeDown() {
                if (bookingTreatmentSelectionHandler != null) {
                    bookingTreatmentSelectionHandler.swipeDown();
                }
            }

            @Override
            public void swipeUp() {
                if (bookingTreatmentSelectionHandler != null) {
                    bookingTreatmentSelectionHandler.swipeUp();
                }
            }

            @Override
            public void click() {
                if (bookingTreatmentSelectionHandler != null) {
                    bookingTreatmentSelectionHandler.click();
                }
            }

            @Override
            public boolean canDelete(VenueTreatment treatment) {
                return false;
            }
        };
        this.handler = handler;

        // The date component asks this class for further months through loadMore and reports picks
        // through selectedDate.
        bookingDateComponent.setBookingDateComponentLoader(this);
        bookingDateComponent.setHandler(this);

        // Widens the initial month window so that a preselected date gets loaded. Example: today
        // in March and a date in May are both moved to day 1. monthsBetween gives 2, plus 1 plus 3
        // is 6, which exceeds 3, so six months load, starting from February.
        if (dateSelected != null) {
            DateTime start = new DateTime(dateSelected);
            DateTime today = new DateTime();
            today = today.withDayOfMonth(1);
            start = start.withDayOfMonth(1);
            int months = Months.monthsBetween(today, start).getMonths() + 1;
            months += 3;
            if (months > openThreshold) {
                openThreshold = months;
            }
        } else {
            openThreshold = 3;
        }

        // init runs last, so the handler wrapper and the date loader are wired before the first
        // network request.
        init();
    }

    /**
     * Latest booking quote and the slots it was requested for; showPrice stores them only when the
     * quote is still current.
     */
    private BookingResult lastBookingResult;
    private List<Slot> lastSlots;

    public BookingResult getLastBookingResult() {
        return lastBookingResult;
    }

    public List<Slot> getLastSlots() {
        return lastSlots;
    }

    /**
     * Openings gathered from every month fetched so far, in request order. lastOpeningsDateTime is
     * the first day of the next month to request.
     */
    private ArrayList<DailyOpeningsResult> dailyOpeningsResultList;
    private DateTime lastOpeningsDateTime;

    private void init() {
        if (bookingTreatmentComponent != null) {
            bookingTreatmentComponent.setHandler(bookingTreatmentSelectionHandler);
        }
        loadOpenDays();
    }

    /**
     * Runs as an asynchronous loop: each pass starts one month request, and its success calls back
     * here, until openThreshold requests have been started. Then the gathered list goes to the
     * date component. Example with openThreshold 3: passes 1 to 3 request three months, and the
     * fourth pass publishes the list and resets the counter. A failed month re-enters here through
     * networkFailureOnLoadFirstOpeningDays.
     */
    private void loadOpenDays() {
        if (tempOpenThreshold < openThreshold) {
            tempOpenThreshold++;
            loadMoreOpenings();
            return;
        }
        bookingDateComponent.setOpenDays(dailyOpeningsResultList);
        tempOpenThreshold = 0;
    }

    private void loadMoreOpenings() {
        // The first request targets the first day of the previous month; later requests continue
        // from where the last success left the cursor.
        if (lastOpeningsDateTime == null) {
            lastOpeningsDateTime = new DateTime();
            lastOpeningsDateTime = lastOpeningsDateTime.withDayOfMonth(1);
            lastOpeningsDateTime = lastOpeningsDateTime.minusMonths(1);
        }
        APIClientManager.getInstance(mContext).dailyOpenings(String.valueOf(venue.getId()), String.valueOf(lastOpeningsDateTime.getYear()), String.valueOf(lastOpeningsDateTime.getMonthOfYear()), new ResultsListener<List<DailyOpeningsResult>>() {
            @Override
            public void onSuccess(List<DailyOpeningsResult> result) {
                // A null result is handled like a failure, so the chain retries instead of
                // stalling.
                if (result != null) {
                    // The month cursor only advances on success, so a retry asks for the same
                    // month again.
                    lastOpeningsDateTime = lastOpeningsDateTime.plusMonths(1);
                    if (dailyOpeningsResultList == null) {
                        dailyOpeningsResultList = new ArrayList<>();
                    }
                    dailyOpeningsResultList.addAll(result);
                    loadOpenDays();
                } else {
                    networkFailureOnLoadFirstOpeningDays();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                networkFailureOnLoadFirstOpeningDays();
            }
        });
    }

    public BookingOverlayState getState() {
        return state;
    }

    /**
     * Only tdhp with data can expand, and goNormal only collapses tdhpBIG; any other state is left
     * as it is.
     */
    public void goBig() {
        if (getState().equals(BookingOverlayState.tdhp) && getCurrentBookingOverlayData() != null) {
            transitionTo(BookingOverlayState.tdhpBIG, getCurrentBookingOverlayData());
        }
    }

    public void goNormal() {
        if (getState().equals(BookingOverlayState.tdhpBIG) && getCurrentBookingOverlayData() != null) {
            transitionTo(BookingOverlayState.tdhp, getCurrentBookingOverlayData());
        }
    }

    /**
     * These overloads default fromFragment and update to true, the full update path used by the
     * host.
     */
    public void transitionTo(final BookingOverlayState newState, final BookingOverlayData newData) {
        transitionTo(newState, newData, true);
    }

    public void transitionTo(BookingOverlayState newState, final BookingOverlayData newData, boolean fromFragment) {
        transitionTo(newState, newData, fromFragment, true);
    }

    public void transitionTo(BookingOverlayState newState, final BookingOverlayData newData, boolean fromFragment, boolean update) {

        // A host-driven change invalidates any request still in flight.
        if (fromFragment) {
            networkCallValidityId++;
        }

        // firstTreatment is true only when the previous data had no treatments and the new data
        // has some. requiredChanged stays true when there is no previous data, so the first td
        // always refreshes the banner.
        boolean firstTreatment = false;
        boolean requiredChanged = true;
        if (currentBookingOverlayData != null) {
            if (currentBookingOverlayData.getTreatmentList().size() == 0 && newData.getTreatmentList().size() > 0) {
                firstTreatment = true;
            }
            if (currentBookingOverlayData.getRequiredNotPresentList().equals(newData.getRequiredNotPresentList())) {
                requiredChanged = false;
            }
        }

        // Replaced before the switch, so calls started below, such as selectedDate, read the new
        // data.
        currentBookingOverlayData = newData;

        switch (newState) {
            case closed:
                // Every state except tdhpBIG shows the compact hour component and hides the
                // fullscreen one.
                if (bookingHourFullscreenComponent.getVisibility() == View.VISIBLE) {
                    bookingHourFullscreenComponent.setVisibility(View.GONE);
                }
                if (bookingHourComponent.getVisibility() != View.VISIBLE) {
                    bookingHourComponent.setVisibility(View.VISIBLE);
                }
                // Below API 21 the dp47 lift from the constructor is added back here, and the
                // banner is pushed down by its own height.
                view.animate()
                        .y(closedPosition + (Build.VERSION.SDK_INT >= 21 ? 0 : dp47))
                        .setDuration(300)
                        .start();

                requiredContainerView.animate()
                        .y(closedPosition + (Build.VERSION.SDK_INT >= 21 ? 0 : requiredContainerView.getHeight()))
                        .setDuration(300)
                        .start();

                bookingTreatmentComponent.setHandle(false);
                break;
            case td:
                if (bookingHourFullscreenComponent.getVisibility() == View.VISIBLE) {
                    bookingHourFullscreenComponent.setVisibility(View.GONE);
                }
                if (bookingHourComponent.getVisibility() != View.VISIBLE) {
                    bookingHourComponent.setVisibility(View.VISIBLE);
                }

                // Adding the first treatment resets the date strip to its start.
                if (firstTreatment) {
                    bookingDateComponent.resetScrolledState();
                    bookingDateComponent.scrollToFirst();
                }

                bookingTreatmentComponent.setData(newData.getTreatmentList(), venue, null, isEdit);

                // Four cases. A host call, with or without update, reloads availability for the
                // date already selected, without another transition. An internal call with update
                // clears the selected date and spinner. An internal call without update leaves the
                // date component untouched.
                if (update) {
                    if (fromFragment) {
                        Date date = bookingDateComponent.getSelectedDate();
                        if (date != null) {
                            selectedDate(date, false);
                        }
                    } else {
                        bookingDateComponent.setSelectedDate(null);
                        bookingDateComponent.setLoading(false);
                    }
                } else {
                    if (fromFragment) {
                        Date date = bookingDateComponent.getSelectedDate();
                        if (date != null) {
                            selectedDate(date, false);
                        }
                    }
                }

                // Measuring with unspecified specs gives the component's natural height before the
                // pending layout pass, so the target position can be computed at once.
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                bookingDateComponent.measure(widthMeasureSpec, heightMeasureSpec);
                bookingDateComponent.requestLayout();
                int bookingDateHeight = bookingDateComponent.getMeasuredHeight();

                // Edit mode reserves dp112 instead of dp56 below the date strip. Example: closed
                // at 1500px, a 300px date strip and dp56 at 198px give tdPosition = 1500 - 198 -
                // 300 = 1002.
                if (isEdit) {
                    tdPosition = closedPosition - dp112 - bookingDateHeight;
                } else {
                    tdPosition = closedPosition - dp56 - bookingDateHeight;
                }
                view.animate()
                        .y(tdPosition)
                        .setDuration(300)
                        .start();

                // The banner is rebuilt only when the list of missing required treatments differs
                // from the previous one. Otherwise, or when that list is empty, the banner is sent
                // back to the closed position, with any leftover listener and delay cleared.
                if (requiredChanged) {
                    if (newData.getRequiredNotPresentList().size() > 0) {

                        final int count = newData.getRequiredNotPresentList().size();
                        requiredTagContainer.removeAllViews();
                        addRequiredVenueTreatment(newData.getRequiredNotPresentList());
                        // Posting waits until the new tags are laid out, so the container's height
                        // and alternative width are real values.
                        requiredTagContainer.post(new Runnable() {
                            @Override
                            public void run() {

                                // Pushes the text down by the tag block's height less dp27. The
                                // leading-margin span indents the first line by the container's
                                // alternative width, so the sentence starts after the tags.
                                requiredTextView.setPadding(0, requiredTagContainer.getHeight() - dp27, 0, 0);

                                String toFormat = null;
                                // The plural or singular message is chosen by the number of
                                // missing treatments.
                                if (count > 1) {
                                    toFormat = mContext.getString(R.string.aggiunti_obbligatori);
                                } else {
                                    toFormat = mContext.getString(R.string.aggiunto_obbligatorio);
                                }

                                SpannableString str = new SpannableString(toFormat);
                                LeadingMarginSpan span = new LeadingMarginSpan.Standard(requiredTagContainer.getAlternativeWidth(), 0);
                                str.setSpan(span, 0, 1, 0);

                                requiredTextView.setText(str);

                                // A second post waits for the text to lay out, so the banner
                                // height is known.
                                requiredContainerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Slides the banner to sit just above the panel,
                                        // overlapping it by dp27. The end listener then holds it
                                        // for 5 seconds and slides it back to the closed position.
                                        // setStartDelay(0) clears a delay the view's shared
                                        // animator kept from an earlier slide-out.
                                        requiredContainerView.animate()
                                                .y(tdPosition - requiredContainerView.getHeight() + dp27 + (Build.VERSION.SDK_INT >= 21 ? 0 : requiredContainerView.getHeight() / 2))
                                                .setDuration(300)
                                                .setListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        // setListener(null) stops this slide-out from firing
                                                        // the end listener again.
                                                        requiredContainerView.animate()
                                                                .y(closedPosition + (Build.VERSION.SDK_INT >= 21 ? 0 : requiredContainerView.getHeight()))
                                                                .setListener(null)
                                                                .setDuration(300)
                                                                .setStartDelay(5000)
                                                                .start();
                                                    }
                                                }).setStartDelay(0).start();
                                    }
                                });
                            }
                        });
                    } else {
                        requiredContainerView.animate()
                                .y(closedPosition + (Build.VERSION.SDK_INT >= 21 ? 0 : requiredContainerView.getHeight()))
                                .setListener(null)
                                .setStartDelay(0)
                                .setDuration(300)
                                .start();
                    }
                } else {
                    requiredContainerView.animate()
                            .y(closedPosition + (Build.VERSION.SDK_INT >= 21 ? 0 : requiredContainerView.getHeight()))
                            .setListener(null)
                            .setStartDelay(0)
                            .setDuration(300)
                            .start();
                }

                // The treatment component's handle is off in every state except tdhp and tdhpBIG.
                bookingTreatmentComponent.setHandle(false);

                // Sends the day screen at most once per instance.
                sendAnalyticsDay();
                break;
            case tdh:
                if (bookingHourFullscreenComponent.getVisibility() == View.VISIBLE) {
                    bookingHourFullscreenComponent.setVisibility(View.GONE);
                }
                if (bookingHourComponent.getVisibility() != View.VISIBLE) {
                    bookingHourComponent.setVisibility(View.VISIBLE);
                }

                // The hour list comes from newData; showHours builds it from the availability
                // result.
                bookingHourComponent.setHourList(newData.getHourList());

                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                bookingHourComponent.measure(widthMeasureSpec, heightMeasureSpec);
                bookingHourComponent.requestLayout();
                // tdh stacks the hour strip plus dp19 on top of tdPosition, so it depends on the
                // last td computation.
                int bookingHourHeight = bookingHourComponent.getMeasuredHeight() + dp19;

                tdhPosition = tdPosition - bookingHourHeight;
                view.animate()
                        .y(tdhPosition)
                        .setDuration(300)
                        .start();

                bookingTreatmentComponent.setHandle(false);

                break;
            case tdhp:
                if (bookingHourFullscreenComponent.getVisibility() == View.VISIBLE) {
                    bookingHourFullscreenComponent.setVisibility(View.GONE);
                }
                if (bookingHourComponent.getVisibility() != View.VISIBLE) {
                    bookingHourComponent.setVisibility(View.VISIBLE);
                }

                bookingHourComponent.setHourList(newData.getHourList());

                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                bookingHourComponent.measure(widthMeasureSpec, heightMeasureSpec);
                bookingHourComponent.requestLayout();
                int bookingHourComponentHeight = bookingHourComponent.getMeasuredHeight();

                // tdhp stacks the hour strip plus dp91 on top of tdPosition, so it also depends on
                // the last td computation.
                tdhpPosition = tdPosition - bookingHourComponentHeight - dp91;
                view.animate()
                        .y(tdhpPosition)
                        .setDuration(300)
                        .start();

                bookingTreatmentComponent.setHandle(true);

                break;
            case tdhpBIG:

                // The fullscreen hour list replaces the compact one, and the panel moves to 60dp
                // from the top of the screen, whatever the height of its content.
                if (bookingHourComponent.getVisibility() == View.VISIBLE) {
                    bookingHourComponent.setVisibility(View.GONE);
                }
                bookingHourFullscreenComponent.setVisibility(View.VISIBLE);
                bookingHourFullscreenComponent.setHourList(newData.getHourList());

                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                bookingHourFullscreenComponent.measure(widthMeasureSpec, heightMeasureSpec);
                bookingHourFullscreenComponent.requestLayout();

                view.animate()
                        .y(SizeUtils.dipToPixels(mContext, 60))
                        .setDuration(300)
                        .start();

                bookingTreatmentComponent.setHandle(true);

                break;
        }

        // state changes only after the animations start, so code inside the switch that reads
        // getState still sees the previous state.
        state = newState;
        if (handler != null) {
            handler.stateChanged(newState);
        }
    }

    /**
     * Adds one styled tag per treatment, in list order: 19dp tall, 11sp text, 6dp side padding,
     * semibold typeface and the cached colour. Callers clear the container first.
     */
    private void addRequiredVenueTreatment(List<VenueTreatment> treatmentList) {

        FlowLayout.LayoutParams params;
        TextView tag;

        int height = dp19;
        int sw = dp6;
        int sh = dp8;

        for (int i = 0; i < treatmentList.size(); i++) {

            tag = new CornerFontTextView(mContext);

            params = new FlowLayout.LayoutParams(sw, sh);
            tag.setLayoutParams(params);
            tag.setText(treatmentList.get(i).getName());
            tag.setGravity(Gravity.CENTER_VERTICAL);
            tag.setTypeface(SFUISemibold);
            tag.setHeight(height);
            tag.setTextSize(11);
            tag.setPadding(sw, 0, sw, 0);
            tag.setTextColor(uala_black);

            requiredTagContainer.addView(tag);
        }
    }

    /**
     * Shows the banner for one treatment that cannot be removed. It is positioned above the
     * panel's current position from getCurrentPosition rather than tdPosition.
     */
    public void showCantRemoveMessage(VenueTreatment treatment) {
        requiredTagContainer.removeAllViews();

        List<VenueTreatment> treatmentList = new ArrayList<>();
        treatmentList.add(treatment);
        addRequiredVenueTreatment(treatmentList);

        requiredTagContainer.post(new Runnable() {
            @Override
            public void run() {

                requiredTextView.setPadding(0, requiredTagContainer.getHeight() - dp27, 0, 0);


                SpannableString str = new SpannableString(mContext.getString(R.string.non_puo_essere_rimosso_perche_richiesto));
                LeadingMarginSpan span = new LeadingMarginSpan.Standard(requiredTagContainer.getAlternativeWidth(), 0);
                str.setSpan(span, 0, 1, 0);

                requiredTextView.setText(str);

                requiredContainerView.post(new Runnable() {
                    @Override
                    public void run() {
                        requiredContainerView.animate()
                                .y(getCurrentPosition() - requiredContainerView.getHeight() + dp27 + (Build.VERSION.SDK_INT >= 21 ? 0 : requiredContainerView.getHeight() / 2))
                                .setDuration(300)
                                .setListener(new AnimatorListenerAdapter() {
                                    // A cancelled slide-in drops its listeners, so it does not
                                    // schedule the delayed slide-out from onAnimationEnd, which
                                    // Android still calls after a cancel.
                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                        animation.removeAllListeners();
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        requiredContainerView.animate().setListener(null)
                                                .y(closedPosition + (Build.VERSION.SDK_INT >= 21 ? 0 : requiredContainerView.getHeight()))
                                                .setDuration(300)
                                                .setStartDelay(5000)
                                                .start();
                                    }
                                }).setStartDelay(0).start();
                    }
                });
            }
        });


    }

    /**
     * Maps the state to its stored y; the default case covers any other value.
     */
    private float getCurrentPosition() {
        switch (state) {
            case closed:
                return closedPosition;
            case td:
                return tdPosition;
            case tdh:
                return tdhPosition;
            case tdhp:
                return tdhpPosition;
            case tdhpBIG:
                return tdhpBIGPosition;
            default:
                return closedPosition;
        }
    }

    /**
     * Fetches one more month for the date component, continuing from lastOpeningsDateTime, which
     * the start-up chain must already have set. It returns the whole gathered list, not just the
     * new month, and retries a failure through networkFailureOnLoadMore.
     */
    @Override
    public void loadMore(final LoaderResultsListener<List<DailyOpeningsResult>> aListener) {
        APIClientManager.getInstance(mContext).dailyOpenings(String.valueOf(venue.getId()), String.valueOf(lastOpeningsDateTime.getYear()), String.valueOf(lastOpeningsDateTime.getMonthOfYear()), new ResultsListener<List<DailyOpeningsResult>>() {
            @Override
            public void onSuccess(List<DailyOpeningsResult> result) {
                if (result != null) {
                    lastOpeningsDateTime = lastOpeningsDateTime.plusMonths(1);
                    if (dailyOpeningsResultList == null) {
                        dailyOpeningsResultList = new ArrayList<>();
                    }
                    dailyOpeningsResultList.addAll(result);
                    aListener.onLoaded(dailyOpeningsResultList);
                } else {
                    networkFailureOnLoadMore(aListener);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                networkFailureOnLoadMore(aListener);
            }
        });
    }

    /**
     * Always false, so the date component is never told a load is running here.
     */
    @Override
    public boolean isLoading() {
        return false;
    }

    /**
     * Posts the communication error, then retries the start-up chain once after 5 seconds.
     * Failures that arrive while a retry is waiting are dropped, because isWaiting is already set.
     */
    private void networkFailureOnLoadFirstOpeningDays() {
        if (!isWaiting) {
            isWaiting = true;
            SysKb.errorSubject.onNext(mContext.getString(R.string.problemi_di_comunicazione));
            // interval with take(1) emits once after 5 seconds and then completes. onComplete
            // hands the retry to the main thread.
            Observable
                    .interval(5, TimeUnit.SECONDS)
                    .take(1)
                    .subscribe(new Observer<Long>() {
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
                            // interval runs on RxJava's computation scheduler, so the retry is
                            // posted to the main looper before it touches state and views.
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
     * The same 5-second retry for paging, calling loadMore again with the original listener.
     */
    private void networkFailureOnLoadMore(final LoaderResultsListener<List<DailyOpeningsResult>> aListener) {
        if (!isWaiting) {
            isWaiting = true;
            SysKb.errorSubject.onNext(mContext.getString(R.string.problemi_di_comunicazione));
            Observable
                    .interval(5, TimeUnit.SECONDS)
                    .take(1)
                    .subscribe(new Observer<Long>() {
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
     * Internal form: reloads availability for a date already chosen, without bumping the counter,
     * and needs a handler. With transition true it first moves to td. transitionTo passes false,
     * since true would call back into transitionTo.
     */
    private void selectedDate(Date date, boolean transition) {
        if (date != null && handler != null) {
            if (transition) {
                transitionTo(BookingOverlayState.td, currentBookingOverlayData, false, false);
            }
            bookingDateComponent.scrollToDate(date);
            loadAvailabilityForDate(date, handler.getSelectedTreatment());
        }
    }

    /**
     * A user picking a date closes the continue box and moves to td. The counter is bumped so a
     * pending request for an earlier date is ignored.
     */
    @Override
    public void selectedDate(Date date) {
        // Ignored without a handler, because the treatment parameters come from it.
        if (date != null) {
            if (handler != null) {
                handler.closeContinueBox();
                transitionTo(BookingOverlayState.td, currentBookingOverlayData, false, false);
                networkCallValidityId++;
                loadAvailabilityForDate(date, handler.getSelectedTreatment());
            }
        }
    }

    private void loadAvailabilityForDate(final Date date, final List<AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter> parameters) {
        // The counter value at request time travels with every page; showHours compares it once
        // all pages are in.
        final int oldNetworkCallValidityId = networkCallValidityId;
        bookingDateComponent.setLoading(true);


        // Collects every page of this request.
        final List<AvailabilityRequestResult> tempResult = new ArrayList<>();

        // In edit mode the request carries the ids of the appointments being replaced.
        List<Integer> replacingId = null;
        if (isEdit) {
            replacingId = Glue.getInstance().getCurrentEditingAppointmentsReplacingAppointmentsId(mContext);
        }

        AvailabilityRequestsParameter availabilityRequestsParameter = new AvailabilityRequestsParameter(simpleDateFormat.format(date), parameters, replacingId);
        APIClientManager.getInstance(mContext).availabilityRequests(String.valueOf(venue.getId()), availabilityRequestsParameter, new ResultsListener<List<AvailabilityRequestResult>>() {
            @Override
            public void onSuccess(List<AvailabilityRequestResult> result) {
                if (result != null) {
                    tempResult.addAll(result);
                    // A page of 30 or more counts as full, and the next page is requested from the
                    // last result's start time. Example: 30 results, then 12, give 42 in
                    // tempResult and one showHours call. A null first page shows an empty list.
                    if (result.size() >= 30) {
                        loadMoreAvailabilityForDate(date, parameters, result.get(result.size() - 1).getStartTime(), tempResult, oldNetworkCallValidityId);
                    } else {
                        bookingDateComponent.setLoading(false);
                        showHours(oldNetworkCallValidityId, result);
                    }
                } else {
                    bookingDateComponent.setLoading(false);
                    showHours(oldNetworkCallValidityId, new ArrayList<AvailabilityRequestResult>());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure on any page abandons the whole request.
                networkFailureOnLoadAvailabilityForDate();
            }
        });
    }

    private void loadMoreAvailabilityForDate(final Date date, final List<AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter> parameters, String startTime, final List<AvailabilityRequestResult> tempResult, final int oldNetworkCallValidityId) {

        List<Integer> replacingId = null;
        if (isEdit) {
            replacingId = Glue.getInstance().getCurrentEditingAppointmentsReplacingAppointmentsId(mContext);
        }

        // This constructor form adds the start time to continue from; the third argument is null.
        AvailabilityRequestsParameter availabilityRequestsParameter = new AvailabilityRequestsParameter(simpleDateFormat.format(date), startTime, null, parameters, replacingId);
        APIClientManager.getInstance(mContext).availabilityRequests(String.valueOf(venue.getId()), availabilityRequestsParameter, new ResultsListener<List<AvailabilityRequestResult>>() {
            @Override
            public void onSuccess(List<AvailabilityRequestResult> result) {
                // A null later page ends paging with the pages gathered so far.
                if (result != null) {
                    tempResult.addAll(result);
                    if (result.size() >= 30) {
                        loadMoreAvailabilityForDate(date, parameters, result.get(result.size() - 1).getStartTime(), tempResult, oldNetworkCallValidityId);
                    } else {
                        bookingDateComponent.setLoading(false);
                        showHours(oldNetworkCallValidityId, tempResult);
                    }
                } else {
                    bookingDateComponent.setLoading(false);
                    showHours(oldNetworkCallValidityId, tempResult);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                networkFailureOnLoadAvailabilityForDate();
            }
        });

    }

    /**
     * Drops results whose request counter no longer matches. Otherwise it moves to tdh with the
     * new hour list, keeping the treatments and the required list, and sends the hour analytics
     * plus steps 0 and 1.
     */
    private void showHours(final int oldNetworkCallValidityId, final List<AvailabilityRequestResult> result) {

        if (oldNetworkCallValidityId == networkCallValidityId) {
            if (currentBookingOverlayData != null) {
                transitionTo(BookingOverlayState.tdh, new BookingOverlayData(currentBookingOverlayData.getTreatmentList(), result, currentBookingOverlayData.getRequiredNotPresentList()), false, true);
                sendAnalyticsHours();
                sendAnalyticsStep(BookingTrack.Step0Completed);
                sendAnalyticsStep(BookingTrack.Step1SelectDay);
            }
        }
    }

    private void sendAnalyticsStep(BookingTrack step) {
        if (handler != null) {
            handler.sendAnalyticsStep(step);
        }
    }

    /**
     * Sends the day screen once per instance, with the treatment count and whether any treatment's
     * latest promotion counts as selected.
     */
    private void sendAnalyticsDay() {

        if (mContext != null && venue != null && currentBookingOverlayData != null && currentBookingOverlayData.getTreatmentList() != null && !sendedVenueDayBooking) {

            Properties prop = new Properties();

            prop.put("treatments_count", currentBookingOverlayData.getTreatmentList().size());

            int currentDayOfWeek = DateUtils.getCurrentDayOfWeek(new Date());

            boolean treatmentsHasPromoSelected = false;
            for (VenueTreatment t : currentBookingOverlayData.getTreatmentList()) {
                if (treatmentsHasPromoSelected) {
                    break;
                }
                if (t.getPromotions() != null && t.getPromotions().size() > 0) {
                    Promotion last = t.getPromotions().get(t.getPromotions().size() - 1);

                    // Promotion days become Calendar constants minus 1, so Sunday is 0 and
                    // Saturday is 6. The flag is set when the promotion covers every day in the
                    // venue's timetable, or the value DateUtils returns for today. The loop stops
                    // at the first match.
                    List<Integer> promoDaysAvailable = new ArrayList<>();
                    if (last.getSunday()) {
                        promoDaysAvailable.add(Calendar.SUNDAY - 1);
                    }
                    if (last.getMonday()) {
                        promoDaysAvailable.add(Calendar.MONDAY - 1);
                    }
                    if (last.getTuesday()) {
                        promoDaysAvailable.add(Calendar.TUESDAY - 1);
                    }
                    if (last.getWednesday()) {
                        promoDaysAvailable.add(Calendar.WEDNESDAY - 1);
                    }
                    if (last.getThursday()) {
                        promoDaysAvailable.add(Calendar.THURSDAY - 1);
                    }
                    if (last.getFriday()) {
                        promoDaysAvailable.add(Calendar.FRIDAY - 1);
                    }
                    if (last.getSaturday()) {
                        promoDaysAvailable.add(Calendar.SATURDAY - 1);
                    }

                    List<Integer> daysNoSundayToSaturday = new ArrayList<>();
                    for (TimeTable timeTable : venue.getTimeTable()) {
                        daysNoSundayToSaturday.add(timeTable.getDay());
                    }

                    if (promoDaysAvailable.containsAll(daysNoSundayToSaturday) || promoDaysAvailable.contains(currentDayOfWeek)) {
                        treatmentsHasPromoSelected = true;
                    }
                }
            }
            prop.put("treatments_promo_selected", treatmentsHasPromoSelected);

            new UalaAnalytics(mContext).screen("VenueDay-Booking", prop);

            sendedVenueDayBooking = true;
        }
    }

    /**
     * Reads the hour list from currentBookingOverlayData, which showHours has already replaced, so
     * the count is that of the new slots.
     */
    private void sendAnalyticsHours() {
        if (!sendedVenueHoursBooking) {

            Properties prop = new Properties();
            prop.put("slots_available_count", currentBookingOverlayData.getHourList().size());

            new UalaAnalytics(mContext).screen("VenueHours-Booking", prop);
            sendedVenueHoursBooking = true;
        }
    }

    /**
     * After an availability failure the selection is cleared and the counter bumped, so pages
     * still in flight are ignored. The panel then returns to td without update.
     */
    private void networkFailureOnLoadAvailabilityForDate() {
        SysKb.errorSubject.onNext(mContext.getString(R.string.problemi_di_comunicazione));
        bookingDateComponent.setSelectedDate(null);
        bookingDateComponent.setLoading(false);
        networkCallValidityId++;
        transitionTo(BookingOverlayState.td, currentBookingOverlayData, false, false);
    }

    /**
     * Distance from the closed position to the current state's position, plus 20; zero when
     * closed. Example: closed at 1500 and tdh at 900 give 620.0.
     */
    public double getCurrentStateTablePadding() {
        double padding = 0;
        switch (state) {
            case closed:
                break;
            case td:
                padding = closedPosition - tdPosition + 20.0;
                break;
            case tdh:
                padding = closedPosition - tdhPosition + 20.0;
                break;
            case tdhp:
                padding = closedPosition - tdhpPosition + 20.0;
                break;
            case tdhpBIG:
                padding = closedPosition - tdhpBIGPosition + 20.0;
                break;
        }
        return padding;
    }

    /**
     * Starts a booking quote for the chosen hour. The counter is captured first, so showPrice can
     * drop the quote if the selection has changed since. Both hour components show a spinner until
     * the reply arrives.
     */
    @Override
    public void selectedHour(final AvailabilityRequestResult hour) {

        final int oldNetworkCallValidityId = networkCallValidityId;
        bookingHourComponent.setLoading(true);
        bookingHourFullscreenComponent.setLoading(true);

        if (getState() == BookingOverlayState.tdhpBIG) {
            bookingHourComponent.setSelectedHour(hour);
        } else {
            bookingHourFullscreenComponent.setSelectedHour(hour);
        }

        List<Integer> replacingId = null;
        if (isEdit) {
            replacingId = Glue.getInstance().getCurrentEditingAppointmentsReplacingAppointmentsId(mContext);
        }

        // The promo id comes from the bottom sheet's selected bundle when one is set. The
        // online-payment flag falls back to false when the venue gives null.
        APIClientManager.getInstance(mContext).bookings(hour.getSlots(), true, null,
                null, venue.getAcceptsOnlinePayments(), (venue.getAcceptsOnlinePayments() != null ? venue.getAcceptsOnlinePayments() : false), replacingId,
                BottomSheetGlue.mutableSelectedBundle.getValue() != null
                        ? BottomSheetGlue.mutableSelectedBundle.getValue().getPromo().getId()
                        : null
                , new ResultsErrorListener<BookingResult, HTTPResultCodeResult>() {

                    @Override
                    public void onSuccess(BookingResult result, HTTPResultCodeResult httpResultCode) {
                        Glue.getInstance().setLastBookingResultCode(mContext, httpResultCode.getCode());
                        bookingHourComponent.setLoading(false);
                        bookingHourFullscreenComponent.setLoading(false);
                        showPrice(oldNetworkCallValidityId, result, hour.getSlots());
                    }

                    // A failure only stops the spinners and posts an error; state and data stay
                    // unchanged.
                    @Override
                    public void onFailure(Throwable e) {
                        bookingHourComponent.setLoading(false);
                        bookingHourFullscreenComponent.setLoading(false);
                        SysKb.errorSubject.onNext(mContext.getString(R.string.problemi_di_comunicazione));
                    }
                });
    }

    /**
     * Applies a quote only if it is still current and non-null. It stores the quote with its
     * slots, stays in tdhpBIG if already there and otherwise goes to tdhp. It then passes the
     * quote to the treatment list and the handler, and records step 2.
     */
    private void showPrice(final int oldNetworkCallValidityId, final BookingResult result, List<Slot> lastSlots) {
        if (oldNetworkCallValidityId == networkCallValidityId) {
            if (currentBookingOverlayData != null) {
                if (result != null) {
                    this.lastBookingResult = result;
                    this.lastSlots = lastSlots;
                    // A fresh BookingOverlayData with the same three lists is passed, so only the
                    // state and position change.
                    transitionTo(getState() == BookingOverlayState.tdhpBIG ? BookingOverlayState.tdhpBIG : BookingOverlayState.tdhp, new BookingOverlayData(currentBookingOverlayData.getTreatmentList(), currentBookingOverlayData.getHourList(), currentBookingOverlayData.getRequiredNotPresentList()), false, true);
                    bookingTreatmentComponent.setData(currentBookingOverlayData.getTreatmentList(), venue, lastBookingResult, isEdit);
                    if (handler != null) {
                        handler.newBookingData(result);
                    }
                    sendAnalyticsStep(BookingTrack.Step2HourChoice);
                }
            }
        }
    }

    public BookingOverlayData getCurrentBookingOverlayData() {
        return currentBookingOverlayData;
    }

    /**
     * Passes a preselected date straight to the date component; null is ignored.
     */
    public void preloadDate(Date dateSelected) {
        if (dateSelected != null) {
            bookingDateComponent.setSelectedDatePreload(dateSelected);
        }
    }
}

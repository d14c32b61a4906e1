/*
 * Builds the reservations screen as one flat list of adapter elements: an optional points box, a
 * header, then one card per booking whose rows depend on whether the booking is past or upcoming,
 * missed, reviewed, cancelable or phone-only. initView subscribes to the appointments stream,
 * keeps each emission in lastAppointments and calls updateList; getList rebuilds every row from
 * that state plus the review-edit token list and map. Listeners inside the cards call rebook,
 * recap, editBooking, deleteBooking or the rating and review APIs, and successful API calls patch
 * lastAppointments in place before the list is refreshed. Rebook and edit chain venue, treatment
 * and promotion requests, store their results in Glue and open the booking graph as a modal.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.segment.analytics.Properties;
import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.data.AppointmentDateValue;
import com.evvovel.auth.adapter.data.AppointmentFooterCancelValue;
import com.evvovel.auth.adapter.data.AppointmentFooterNoActionPastValue;
import com.evvovel.auth.adapter.data.AppointmentFooterNoActionValue;
import com.evvovel.auth.adapter.data.AppointmentFooterRebookValue;
import com.evvovel.auth.adapter.data.AppointmentMapValue;
import com.evvovel.auth.adapter.data.AppointmentPriceValue;
import com.evvovel.auth.adapter.data.AppointmentReviewRatingValue;
import com.evvovel.auth.adapter.data.AppointmentReviewValue;
import com.evvovel.auth.adapter.data.AppointmentTitlePriceValue;
import com.evvovel.auth.adapter.data.AppointmentTreatmentValue;
import com.evvovel.auth.adapter.data.HappyBoxValue;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentBadge;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentContainer;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentDate;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentFooterCancel;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentFooterNoAction;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentFooterNoActionPast;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentFooterRebook;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentMap;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentPrice;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentReview;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentReviewRating;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentReviewRatingNoResult;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentReviewRatingResult;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentReviewRatingResultBody;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentReviewTitle;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentReviewTitleModify;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentSeparator;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentShadowContainer;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentTitle;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentTitlePrice;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentTreatment;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentTreatmentSeparator;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentVenueRating;
import com.evvovel.auth.adapter.model.AdapterDataHappyBox;
import com.evvovel.auth.component.review.ReviewComponent;
import com.evvovel.auth.component.review.ReviewRatingComponent;
import com.evvovel.auth.fragment.glue.DeleteAppointmentGlue;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.booking.androidx.fragment.booking.data.Booking2020Args;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.booking.fragment.data.FragmentTitle;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.kb.tracker.data.TrackingTreatmentStaffData;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.kb.UrlKb;
import com.evvovel.common.model.appointments.Appointment;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.appointments.Review;
import com.evvovel.common.model.appointments.Venue;
import com.evvovel.common.model.appointments.Venue_;
import com.evvovel.common.model.domainData.DomainDataResult;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.model.points.PointsTransactionsResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.BounceCircles;
import com.evvovel.common.utils.DataManager;
import com.evvovel.common.utils.DateUtils;
import com.evvovel.common.utils.IntentUtils;
import com.evvovel.common.utils.NumberUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.component.OverlayAbstractFactory;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import net.grandcentrix.tray.AppPreferences;

/**
 * List fragment whose rows are all produced by getList; the fields below are the state that
 * getList reads on each rebuild and that the click listeners change between rebuilds.
 */
public class ReservationPagerFragment extends BridgeDefaultMListFragment {

    /**
     * Becomes true on the first emission of the appointments stream and is never reset. getList,
     * rebookLastAppointment and sendAnalyticsAppointments read lastAppointments only once this is
     * true.
     */
    private boolean hasLoadedAppointments = false;
    /**
     * Booking token to the index in mList where that booking's card starts. getList clears and
     * refills it on every rebuild, so scrollToBookingToken always reads positions from the latest
     * list. Example: with the points box present, the leading padding and header make the first
     * card's index 3.
     */
    private HashMap<String,Integer> bookingTokenPositionsList = new HashMap<>();
    /**
     * Tokens of reviewed bookings the user has switched into edit mode with the modify header.
     * While a token is here its card shows a rating editor or a review text editor instead of the
     * stored review, and the review title row is added.
     */
    private List<String> bookingTokenModifyList = new ArrayList<>();
    /**
     * For each token in edit mode, the checked-out appointments still to be re-rated.
     * setRatingForCurrentListAppointmentModify removes one entry per successful rating; once the
     * list is empty getList shows the review text editor for that card instead.
     */
    private HashMap<String,List<Appointment>> bookingTokenModifyMap = new HashMap<>();

    /**
     * Last list emitted by the appointments stream; null until then. The rating and review setters
     * change its elements in place so the next rebuild shows the new values without a fresh
     * request.
     */
    private List<AppointmentsResult> lastAppointments;

    /**
     * Single list instance reused by getList: it is cleared at the start of each call and the same
     * object is returned every time.
     */
    private List<AdapterDataGenericElement> mList = new ArrayList<>();

    /**
     * Root view kept across view recreation; onCreateView returns it again instead of inflating a
     * new layout.
     */
    private View old = null;

    /**
     * True when onCreateView inflated a new view, false when it handed back the cached one.
     */
    private boolean recreated = true;

    /**
     * Set by loadHappyBox; while non-null getList adds the points box row and openHappybox can
     * show its sheet.
     */
    private PointsTransactionsResult pointsTransactionsResult;

    /** Views **/
    private FrameLayout loadingContainer;
    /**
     * Always started and stopped together with loadingContainer being shown and hidden.
     */
    private BounceCircles loadingFullscreenView;

    /**
     * Shown only when appointments have loaded and the list is empty; hidden in every other case
     * on each rebuild.
     */
    private View noAppointmentsView;

    /**
     * Subscription to the appointments stream, disposed in onDestroy rather than with the view,
     * which matches the view being reused through old.
     */
    private Disposable appointmentsDisposable;

    /**
     * Preference key read once in initView: it is removed before the sheet opens, so it acts as a
     * one-shot request to show the points history.
     */
    public static String OPEN_YELLOW_PASS_HISTORY = "OPEN_YELLOW_PASS_HISTORY";
    /**
     * One-shot preference key like the one above; when set, initView asks to rebook the first
     * eligible booking.
     */
    public static String OPEN_APPOINTMENT_LAST_REBOOK = "OPEN_APPOINTMENT_LAST_REBOOK";


    /**
     * Set when openHappybox is asked for before points data exists; loadHappyBox opens the sheet
     * once the data arrives and then clears it.
     */
    private boolean shouldOpenYellowPass = false;
    /**
     * Pending rebook request that survives until appointments have loaded; the stream subscriber
     * and rebookLastAppointment clear it once a rebook has been attempted.
     */
    private boolean shouldRebookLastAppointment = false;

    /**
     * Takes no arguments; all state comes from the network calls made in initView.
     */
    public static ReservationPagerFragment newInstance() {
        return new ReservationPagerFragment();
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    /**
     * Rebuilds the whole list from current state: the points box, the header or empty view, then
     * one card per booking. For each booking it first walks the appointments to collect times,
     * venue, paid flag, total price and rating rows, then picks a past or upcoming layout, then
     * adds the card to mList.
     */
    @Override
    protected List<AdapterDataGenericElement> getList() {
        // Positions are recomputed from scratch because row counts change whenever review or edit
        // state changes.
        bookingTokenPositionsList.clear();

        mList.clear();

        // The points row needs both loaded points data and the static feature flag; either alone
        // leaves it out.
        if(pointsTransactionsResult != null && UALAAuth.isHappyBoxEnabled) {
            mList.add(new AdapterDataHappyBox(new HappyBoxValue(pointsTransactionsResult, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first listener opens the points web page; isReady supplies the Context
                    // that the URL lookup needs.
                    isReady(new ActivityContextCallable() {
                        @Override
                        public void call(Activity activity, Context context) {
                            IntentUtils.openUrl(ReservationPagerFragment.this,UrlKb.getYellowPassUrl(context));
                        }
                    });
                }
            },new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second listener opens the points history sheet, or defers it if the data
                    // is not yet available.
                    openHappybox();
                }
            })));
        }

        // hasLoadedAppointments is set in the stream subscriber before its first updateList
        // call, so the empty view and header show from the first rebuild; before the stream
        // emits this branch is skipped.
        if(hasLoadedAppointments) {
            // lastAppointments is assigned just before the flag is set in the subscriber, so it is
            // not null here.
            if (lastAppointments.size() == 0) {
                noAppointmentsView.setVisibility(View.VISIBLE);
            } else {
                noAppointmentsView.setVisibility(View.GONE);

                // A 20 padding then the section header text, added only when at least one booking
                // exists.
                mList.add(new AdapterDataPadding(20));
                mList.add(new AdapterDataText(new TextValue(
                        getString(R.string.element_profile_listheader_future_text),
                        FontKb.getInstance().SemiboldFont(),
                        Gravity.CENTER,
                        StaticCache.getInstance(getContext()).uala_grey,
                        SizeUtils.dipToPixelsInt(getContext(), 20f),
                        SizeUtils.dipToPixelsInt(getContext(), 20f),
                        0,
                        0,
                        null,
                        false,
                        14,
                        2
                )));
            }
        } else {
            // Before the first emission nothing is known, so the empty view stays hidden instead
            // of flashing.
            noAppointmentsView.setVisibility(View.GONE);
        }

        // Only the first card that is actually built gets the shadow container on newer platforms.
        boolean isFirst = true;

        // lastAppointments is null until the appointments stream first emits; a list built before
        // that point simply has no booking rows.
        for (AppointmentsResult appointmentsResult : lastAppointments != null ? lastAppointments : new ArrayList<AppointmentsResult>()) {
            // The position is recorded before any rows of this booking are added, so it points at
            // the card's first row. A booking that yields no card still gets an entry, equal to
            // the index where the next card will start.
            bookingTokenPositionsList.put(appointmentsResult.getBookingToken(),mList.size());

            List<AdapterDataGenericElement> genericElementList = new ArrayList<>();

            // Rows for one booking are built here and wrapped into a container at the end.
            int inDays = DataManager.daysTillAppointmentResult(appointmentsResult);

            // A countdown badge appears only for 0 to 3 days inclusive. Example: inDays 2 gives
            // badge plus 14 padding; inDays 5 or -1 gives a single 35 padding.
            if(inDays <= 3 && inDays >= 0) {
                genericElementList.add(new AdapterDataAppointmentBadge(inDays));
                genericElementList.add(new AdapterDataPadding(14));
            } else {
                genericElementList.add(new AdapterDataPadding(35));
            }

            // Accumulators filled by the appointment loop: the first start time and venue, the
            // last end time, the combined paid flag, the summed price and the treatment and rating
            // rows.
            boolean firstTreatment = true;
            Venue_ venue = null;
            String timeStart = "";
            String timeEnd = "";
            boolean paidOnline = true;
            Double cumPrice = 0d;
            List<AdapterDataGenericElement> appointmentsList = new ArrayList<>();
            List<AdapterDataGenericElement> appointmentsRatingsList = new ArrayList<>();
            List<Appointment> appointmentWithoutRating = new ArrayList<>();
            boolean hadCheckedOut = false;

            // Each appointment is counted only if it is not a child and its state is at or below
            // Appointment.MISSED; uncounted ones add no rows and nothing to the totals.
            for (Appointment appointment : appointmentsResult.getAppointments()) {
                // A null child flag counts as not a child.
                if(appointment.getChild() == null || !appointment.getChild()) {
                    if(appointment.getStateAsInt() <= Appointment.MISSED) { // or MISSED
                        // Start time and venue come only from the first counted appointment; later
                        // ones get a separator row before their treatment row.
                        if (firstTreatment) {
                            timeStart = appointment.getFormattedStartTime();
                            venue = appointment.getVenue();
                        } else {
                            appointmentsList.add(new AdapterDataAppointmentTreatmentSeparator());
                        }

                        // Keeps paidOnline true only while every counted appointment was paid
                        // online; once one is not, it stays false. Example: flags true, false,
                        // true give false.
                        if (paidOnline && appointment.getPaidOnline()) {
                            paidOnline = true;
                        } else {
                            paidOnline = false;
                        }

                        // Overwritten for each counted appointment, so the card shows the end time
                        // of the last one.
                        timeEnd = appointment.getFormattedEndTime();

                        // venue is always set by this point because the first counted appointment
                        // assigns it before any later use.
                        String currencyIsoCode = venue.getCurrencyIsoCode();

                        appointmentsList.add(new AdapterDataAppointmentTreatment(new AppointmentTreatmentValue(appointment,currencyIsoCode)));

                        // Each rating row is preceded by 11.5 padding and shows either the stored
                        // rating or an empty rating.
                        appointmentsRatingsList.add(new AdapterDataPadding(11.5));
                        if(appointment.getRating() != null) {
                            appointmentsRatingsList.add(new AdapterDataAppointmentReviewRatingResult(appointment));
                        } else {
                            appointmentsRatingsList.add(new AdapterDataAppointmentReviewRatingNoResult(appointment));
                        }

                        // Only checked-out appointments in a booking that is not marked missed can
                        // be rated; those without a rating go to appointmentWithoutRating, and
                        // hadCheckedOut switches on the review rows further down.
                        if(appointment.getStateAsInt() == Appointment.CHECKED_OUT && !appointmentsResult.getMissed()) {
                            if(appointment.getRating() == null) { // qualsiasi appuntamento con rating null
                                appointmentWithoutRating.add(appointment);
                            }
                            hadCheckedOut = true;
                        }

                        // Running total of discounted prices. Example: 30.0 and 20.0 give 50.0,
                        // formatted later with the venue currency.
                        cumPrice += appointment.getDiscountedPrice();

                        firstTreatment = false;
                    }
                }
            }

            // venue stays null when no appointment was counted, and then this booking adds no card
            // to mList.
            if (venue != null) {
                // The time label is compared in lower case, so any label other than today or
                // future, in any letter case, takes the past layout. Example: TODAY takes the
                // upcoming layout, past takes this one.
                if (!appointmentsResult.getTime().toLowerCase().equals("today") && !appointmentsResult.getTime().toLowerCase().equals("future")) {

                    // The past date row takes the paid flag, and its second argument is true; the
                    // upcoming branch passes false and no paid flag.
                    genericElementList.add(new AdapterDataAppointmentDate(new AppointmentDateValue(appointmentsResult, timeStart, timeEnd, paidOnline), true));
                    genericElementList.add(new AdapterDataPadding(7.5));
                    // Past cards put the formatted total next to the venue name instead of listing
                    // treatments.
                    genericElementList.add(new AdapterDataAppointmentTitlePrice(new AppointmentTitlePriceValue(venue.getName(), NumberUtils.getCurrency(cumPrice, venue.getCurrencyIsoCode()))));
                    genericElementList.add(new AdapterDataPadding(4));
                    genericElementList.add(new AdapterDataAppointmentVenueRating(appointmentsResult.getVenue()));

                    genericElementList.add(new AdapterDataPadding(30));
                    genericElementList.add(new AdapterDataAppointmentSeparator());

                    // The review title appears for a checked-out booking without a review, or for
                    // any booking whose token is in edit mode.
                    if((hadCheckedOut && (appointmentsResult.getMissed() || appointmentsResult.getReview() == null)) || bookingTokenModifyList.contains(appointmentsResult.getBookingToken())) {
                        genericElementList.add(new AdapterDataPadding(25));
                        genericElementList.add(new AdapterDataAppointmentReviewTitle());
                        genericElementList.add(new AdapterDataPadding(20.5));
                    }

                    // Missed bookings show only the read-only rating rows and never get a rating
                    // or review editor.
                    if (appointmentsResult.getMissed()) {
                        genericElementList.addAll(appointmentsRatingsList);
                    } else {
                        // A booking that already has a review shows either an editor, in edit
                        // mode, or the stored rating rows and review body, in view mode.
                        if (appointmentsResult.getReview() != null) {
                            if(bookingTokenModifyList.contains(appointmentsResult.getBookingToken())) {
                                // Edit mode with appointments still to re-rate shows the rating
                                // editor. It gets a copy of the list so that removing rated
                                // entries from the map does not change the list the component is
                                // showing.
                                List<Appointment> appointments = bookingTokenModifyMap.get(appointmentsResult.getBookingToken());
                                if(appointments != null && appointments.size() > 0) {
                                    List<Appointment> finalAppList = new ArrayList<>(appointments);
                                    AppointmentReviewRatingValue value = new AppointmentReviewRatingValue(finalAppList, new ReviewRatingComponent.ReviewRatingComponentDelegate() {
                                        @Override
                                        public void doReview(final ReviewRatingComponent view, final Appointment appointment, final int value) {
                                            if(getContext() != null) {
                                                APIClientManager.getInstance().changeAppointmentRatings(getContext(), appointment.getId(), value, new ResultsListener<Boolean>() {
                                                    @Override
                                                    public void onSuccess(Boolean o) {
                                                        FragmentActivity activity = getActivity();
                                                        // Network callbacks can arrive after the fragment
                                                        // has been detached, so state and views are touched
                                                        // only while it is added.
                                                        if (isAdded() && activity != null) {
                                                            setRatingForCurrentListAppointmentModify(appointment.getBookingToken(),appointment.getId(), value);

                                                            view.showNext();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Throwable t) {

                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void end() {
                                            // Called when the rating component finishes its list;
                                            // the rebuild then finds no pending appointments and
                                            // shows the review text editor.
                                            updateList();
                                        }

                                    });
                                    genericElementList.add(new AdapterDataAppointmentReviewRating(value));
                                } else {
                                    // Edit mode with nothing left to re-rate shows the text review
                                    // editor, which updates the existing review by its id.
                                    AppointmentReviewValue appointmentReviewValue = new AppointmentReviewValue(appointmentsResult, new ReviewComponent.ReviewRatingComponentDelegate() {
                                        @Override
                                        public void doReview(final AppointmentsResult appointmentsResult, String val) {
                                            // Text that trims to nothing sends no request.
                                            // Example: three spaces do nothing.
                                            if (getContext() != null && !val.trim().equals("")) {
                                                APIClientManager.getInstance().changeNewReviews(getContext(), appointmentsResult.getReview().getId(), val, new ResultsListener<Review>() {
                                                    @Override
                                                    public void onSuccess(Review result) {
                                                        FragmentActivity activity = getActivity();
                                                        if (isAdded() && activity != null) {
                                                            // Stores the returned review on the booking and
                                                            // takes the token out of edit mode, so the rebuild
                                                            // goes back to view mode.
                                                            setReviewForCurrentAppointmentModify(appointmentsResult.getBookingToken(), appointmentsResult, result);

                                                            updateList();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Throwable t) {

                                                    }
                                                });
                                            }
                                        }
                                    });
                                    genericElementList.add(new AdapterDataAppointmentReview(appointmentReviewValue));
                                }
                            } else {
                                // View mode: the modify header's click puts the booking into edit
                                // mode and collects its checked-out appointments as the list to
                                // re-rate.
                                genericElementList.add(new AdapterDataAppointmentReviewTitleModify(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The token is added before the map entry is filled, and
                                        // updateList runs last so the rebuild sees both.
                                        bookingTokenModifyList.add(appointmentsResult.getBookingToken());

                                        List<Appointment> appointments = new ArrayList<>();
                                        for (Appointment appointment : appointmentsResult.getAppointments()) {
                                            // Same filter as the rating list in getList: counted
                                            // states, checked out, and the booking not missed.
                                            // Child appointments are not excluded here.
                                            if (appointment.getStateAsInt() <= Appointment.MISSED) { // or MISSED
                                                if (appointment.getStateAsInt() == Appointment.CHECKED_OUT) {
                                                    if (!appointmentsResult.getMissed()) {
                                                        appointments.add(appointment);
                                                    }
                                                }
                                            }
                                        }
                                        bookingTokenModifyMap.put(appointmentsResult.getBookingToken(), appointments);

                                        updateList();
                                    }
                                }));
                                // View mode shows each stored rating followed, after 22 padding,
                                // by the review body.
                                genericElementList.addAll(appointmentsRatingsList);
                                genericElementList.add(new AdapterDataPadding(22));
                                genericElementList.add(new AdapterDataAppointmentReviewRatingResultBody(appointmentsResult.getReview()));
                            }
                        }
                        else if(hadCheckedOut){
                            if(appointmentWithoutRating.size() > 0) {
                                // appointmentWithoutRating is built afresh on each rebuild, so
                                // appointments rated in the meantime drop out of it.
                                AppointmentReviewRatingValue value = new AppointmentReviewRatingValue(appointmentWithoutRating, new ReviewRatingComponent.ReviewRatingComponentDelegate() {
                                    @Override
                                    public void doReview(final ReviewRatingComponent view, final Appointment appointment, final int value) {
                                        if (getContext() != null) {
                                            // First-time rating uses appointmentRatings, while
                                            // edit mode uses changeAppointmentRatings.
                                            APIClientManager.getInstance().appointmentRatings(getContext(), appointment.getId(), value, new ResultsListener<Boolean>() {
                                                @Override
                                                public void onSuccess(Boolean o) {
                                                    FragmentActivity activity = getActivity();
                                                    if (isAdded() && activity != null) {
                                                        // Writes the rating into lastAppointments so the
                                                        // next rebuild no longer lists that appointment as
                                                        // unrated.
                                                        setRatingForCurrentListAppointment(appointment.getId(), value);

                                                        view.showNext();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Throwable t) {

                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void end() {
                                        updateList();
                                    }

                                });
                                genericElementList.add(new AdapterDataAppointmentReviewRating(value));
                            } else {
                                // Every checked-out appointment already has a rating, so only the
                                // text review is left to write.
                                AppointmentReviewValue appointmentReviewValue = new AppointmentReviewValue(appointmentsResult, new ReviewComponent.ReviewRatingComponentDelegate() {
                                    @Override
                                    public void doReview(final AppointmentsResult appointmentsResult, String val) {
                                        if (getContext() != null && !val.trim().equals("")) {
                                            // A new review is posted by booking token; an edited
                                            // one is posted by review id.
                                            APIClientManager.getInstance().newReviews(getContext(), appointmentsResult.getBookingToken(), val,
                                                    new ResultsListener<Review>() {
                                                        @Override
                                                        public void onSuccess(final Review result) {
                                                            final FragmentActivity activity = getActivity();
                                                            if (isAdded() && activity != null) {
                                                                // The review is stored before the rebuild so the
                                                                // card switches to view mode straight away.
                                                                setReviewForCurrentAppointment(appointmentsResult, result);

                                                                updateList();

                                                                if(result != null) {
                                                                    try {
                                                                        // A returned rating of 4 or more also marks the
                                                                        // venue as a favourite and, on success, tells
                                                                        // favourites observers to reload. Example: 4 or 5
                                                                        // triggers it, 3 does not. Any exception here is
                                                                        // swallowed so it cannot undo the review update
                                                                        // above.
                                                                        if ((result.getRating() != null) && result.getRating() >= 4) {
                                                                            APIClientManager.getInstance().setFavorite(activity, appointmentsResult.getVenueId(), new ResultsListener<Void>() {
                                                                                @Override
                                                                                public void onSuccess(Void result) {
                                                                                    Glue.reloadFavoritesSubject.onNext(true);
                                                                                }

                                                                                @Override
                                                                                public void onFailure(Throwable t) {

                                                                                }
                                                                            });
                                                                        }
                                                                    } catch (Exception e) {

                                                                    }
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Throwable t) {

                                                        }
                                                    });
                                        }
                                    }
                                });
                                genericElementList.add(new AdapterDataAppointmentReview(appointmentReviewValue));
                            }
                        } else {
                            genericElementList.addAll(appointmentsRatingsList);
                        }

                        // Footer section: 24 padding and a separator, then exactly one footer row
                        // chosen below.
                        genericElementList.add(new AdapterDataPadding(24));
                        genericElementList.add(new AdapterDataAppointmentSeparator());

                        // Listeners need a final copy of the venue because venue is reassigned
                        // inside the appointment loop.
                        final Venue_ finalVenue4 = venue;
                        // Footer priority for past cards: phone-only venues get recap and call,
                        // then cancelable bookings get delete, call and edit, and all others get
                        // rebook, recap and call.
                        if (venue.getBookByPhone()) {
                            genericElementList.add(new AdapterDataAppointmentFooterNoActionPast(new AppointmentFooterNoActionPastValue(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            recap(appointmentsResult);
                                        }
                                    }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    call(finalVenue4.getPhone());
                                }
                            })));
                        } else if (appointmentsResult.getCancelable()) {
                            genericElementList.add(new AdapterDataAppointmentFooterCancel(new AppointmentFooterCancelValue(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteBooking(appointmentsResult.getBookingToken(), appointmentsResult.getDate(), finalVenue4.getName());
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    call(finalVenue4.getPhone());
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    editBooking(appointmentsResult.getBookingToken(), String.valueOf(appointmentsResult.getVenueId()));
                                }
                            })));
                        } else {
                            genericElementList.add(new AdapterDataAppointmentFooterRebook(new AppointmentFooterRebookValue(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ReservationPagerFragment.this.rebook(appointmentsResult);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    recap(appointmentsResult);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    call(finalVenue4.getPhone());
                                }
                            })));
                        }
                    }

                } else { // today or future
                    // Upcoming layout: date row without the paid flag, name, venue rating, every
                    // treatment row, then the price with the paid flag.
                    genericElementList.add(new AdapterDataAppointmentDate(new AppointmentDateValue(
                            appointmentsResult,
                            timeStart,
                            timeEnd
                    ),false));

                    genericElementList.add(new AdapterDataPadding(7.5));

                    genericElementList.add(new AdapterDataAppointmentTitle(venue.getName()));
                    genericElementList.add(new AdapterDataPadding(4));
                    genericElementList.add(new AdapterDataAppointmentVenueRating(appointmentsResult.getVenue()));
                    genericElementList.add(new AdapterDataPadding(5));
                    genericElementList.addAll(appointmentsList);
                    genericElementList.add(new AdapterDataAppointmentPrice(new AppointmentPriceValue(NumberUtils.getCurrency(cumPrice, venue.getCurrencyIsoCode()), paidOnline)));
                    genericElementList.add(new AdapterDataPadding(19));

                    final Venue_ finalVenue = venue;
                    // Map row; tapping it opens the venue coordinates through IntentUtils.
                    genericElementList.add(new AdapterDataAppointmentMap(new AppointmentMapValue(venue, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.openMap(ReservationPagerFragment.this, finalVenue.getLatitude(), finalVenue.getLongitude());
                        }
                    })));
                    genericElementList.add(new AdapterDataPadding(21));

                    // Upcoming cancelable bookings get delete, call and edit; otherwise phone-only
                    // venues get call only and the rest get rebook, recap and call.
                    if (appointmentsResult.getCancelable()) {
                        genericElementList.add(new AdapterDataAppointmentSeparator());
                        final Venue_ finalVenue1 = venue;
                        genericElementList.add(new AdapterDataAppointmentFooterCancel(new AppointmentFooterCancelValue(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteBooking(appointmentsResult.getBookingToken(), appointmentsResult.getDate(), finalVenue1.getName());
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                call(finalVenue1.getPhone());
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editBooking(appointmentsResult.getBookingToken(), String.valueOf(appointmentsResult.getVenueId()));
                            }
                        })));
                    } else {
                        genericElementList.add(new AdapterDataAppointmentSeparator());

                        if (venue.getBookByPhone()) {
                            final Venue_ finalVenue2 = venue;
                            genericElementList.add(new AdapterDataAppointmentFooterNoAction(new AppointmentFooterNoActionValue(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    call(finalVenue2.getPhone());
                                }
                            })));
                        } else {
                            genericElementList.add(new AdapterDataAppointmentFooterRebook(new AppointmentFooterRebookValue(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ReservationPagerFragment.this.rebook(appointmentsResult);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    recap(appointmentsResult);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // finalVenue is the same venue as finalVenue2, captured
                                    // earlier for the map row.
                                    call(finalVenue.getPhone());
                                }
                            })));
                        }
                    }
                }

                // The first built card is wrapped in a shadow container on API 21 and later with
                // no padding after it; every other card, and the first on older platforms, gets a
                // plain container plus 20 padding.
                if(isFirst) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mList.add(new AdapterDataAppointmentShadowContainer(genericElementList));
                    } else {
                        mList.add(new AdapterDataAppointmentContainer(genericElementList));
                        mList.add(new AdapterDataPadding(20));
                    }
                    isFirst = false;
                } else {
                    mList.add(new AdapterDataAppointmentContainer(genericElementList));
                    mList.add(new AdapterDataPadding(20));
                }
            }

        }
        return mList;
    }

    /**
     * Opens the booking flow to edit an existing booking. It shows the loader, then chains single
     * venue, venue treatments, the booking fetched by token and the marketing promotions; any
     * failure calls networkFailure, which hides the loader and posts an error.
     */
    private void editBooking(final String appointmentIdForEditing, final String venueId) {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                loadingContainer.setVisibility(View.VISIBLE);
                loadingFullscreenView.startAnimation();
                com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(getContext()).singleVenues(String.valueOf(venueId), new ResultsListener<SingleVenueResult>() {
                    @Override
                    public void onSuccess(final SingleVenueResult singleVenueResult) {
                        com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(getContext()).venueTreatments(String.valueOf(venueId), new ResultsListener<List<VenueTreatment>>() {
                            @Override
                            public void onSuccess(final List<VenueTreatment> venueTreatments) {

                                // isReady supplies the Context used for the auth token and for the
                                // following requests.
                                isReady(new ActivityContextCallable() {
                                    @Override
                                    public void call(Activity activity, Context context) {
                                        // Fetches the booking by the token being edited; only the
                                        // first result is used below.
                                        com.evvovel.common.net.APIClientManager.getInstance().appointments(context, UserSingleton.getInstance(context).getAuthToken(), appointmentIdForEditing, new ResultsErrorListener<List<AppointmentsResult>, ErrorResult>() {
                                            @Override
                                            public void onSuccess(final List<AppointmentsResult> appointmentsResults, ErrorResult s) {
                                                /**
                                                 * BUNDLES TO APPLY
                                                 */

                                                //MARKETING PROMOTION LIST
                                                com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(context).getMarketingPromotions(Integer.valueOf(venueId), new ResultsListener<List<GetMarketingPromotionsResult>>() {
                                                    @Override
                                                    public void onSuccess(List<GetMarketingPromotionsResult> getMarketingPromotionsResult) {
                                                        List<GetMarketingPromotionsResult> bundles = new ArrayList<>();
                                                        List<GetMarketingPromotionsResult> prepaidCredit = new ArrayList<>();
                                                        List<GetMarketingPromotionsResult> subscriptionCredit = new ArrayList<>();

                                                        // Promotions are sorted by type compared
                                                        // case-insensitively. Example: Bundle_Discount goes
                                                        // to bundles; a null type or any other value goes to
                                                        // none of the three lists.
                                                        if (getMarketingPromotionsResult != null && getMarketingPromotionsResult.size() > 0) {
                                                            for (GetMarketingPromotionsResult marketingPromotionsResult : getMarketingPromotionsResult) {
                                                                if (marketingPromotionsResult.getMarketingPromotionType() != null && marketingPromotionsResult.getMarketingPromotionType().equalsIgnoreCase("bundle_discount"))
                                                                    bundles.add(marketingPromotionsResult);

                                                                if (marketingPromotionsResult.getMarketingPromotionType() != null && marketingPromotionsResult.getMarketingPromotionType().equalsIgnoreCase("prepaid_credit"))
                                                                    prepaidCredit.add(marketingPromotionsResult);

                                                                if (marketingPromotionsResult.getMarketingPromotionType() != null && marketingPromotionsResult.getMarketingPromotionType().equalsIgnoreCase("subscription_bundle"))
                                                                    subscriptionCredit.add(marketingPromotionsResult);
                                                            }
                                                        }

                                                        // The loader is hidden before the result is checked,
                                                        // so an empty result leaves the screen usable but
                                                        // opens nothing.
                                                        loadingContainer.setVisibility(View.GONE);
                                                        loadingFullscreenView.stopAnimation();
                                                        if (appointmentsResults != null && appointmentsResults.size() > 0) {
                                                            AppointmentsResult appointment = appointmentsResults.get(0); // presa la prima
                                                            // Glue keeps the booking being edited and the
                                                            // treatments for the booking flow that opens next.
                                                            Glue.getInstance().setCurrentEditingAppointment(context, appointment);
                                                            Glue.getInstance().setLastVT(context, venueTreatments);

                                                            // Static selection state is reset so the flow does
                                                            // not start with a treatment or bundle chosen
                                                            // earlier.
                                                            BottomSheetGlue.mutableSelectedVenueTreatment = null;
                                                            BottomSheetGlue.mutableSelectedBundle = new MutableLiveData<>();

                                                            // Same arguments as in rebook except the sixth,
                                                            // which is true here and false there.
                                                            Booking2020Args booking2020Args = new Booking2020Args(
                                                                    singleVenueResult,
                                                                    venueTreatments,
                                                                    null,
                                                                    false,
                                                                    null,
                                                                    true,
                                                                    bundles,
                                                                    prepaidCredit,
                                                                    subscriptionCredit);

                                                            Glue.getInstance().setBooking2020Args(getContext(), booking2020Args);
                                                            Glue.getInstance().setLastVT(getContext(), venueTreatments);

                                                            // Opens the booking navigation graph as a modal with
                                                            // the arguments stored in Glue above.
                                                            modalFragment(R.id.uala_booking2020_graph);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Throwable t) {
                                                        networkFailure();
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onFailure(Throwable t) {
                                                networkFailure();
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                networkFailure();
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        networkFailure();
                    }
                });
            }
        });

    }

    /**
     * Hands the venue phone number to IntentUtils for the dial action.
     */
    private void call(final String phone) {
        IntentUtils.call(ReservationPagerFragment.this, phone);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_reservation;
    }

    /**
     * The first call inflates through the superclass and caches the view; later calls return that
     * cached view, so the list and its adapter state survive the fragment view being recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(old == null) {
            old = super.onCreateView(inflater, container, savedInstanceState);
            recreated = true;
        } else {
            recreated = false;
        }
        return old;
    }

    /**
     * Binds the loader and empty views, subscribes to the appointments stream, starts the domain
     * and appointments requests unless a delete has just finished, and reads the one-shot
     * preference flags.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);

        this.loadingContainer = (FrameLayout) view.findViewById(R.id.fragment_account_loading_container);
        this.loadingFullscreenView = (BounceCircles) view.findViewById(R.id.fragment_account_fullscreen_loading);
        this.noAppointmentsView = view.findViewById(R.id.fragment_account_no_appointments);

        // With the points box disabled, the empty view gets 25dp padding on the left and right.
        if(!UALAAuth.isHappyBoxEnabled) {
            this.noAppointmentsView.setPadding(SizeUtils.dipToPixelsInt(getContext(), 25f),0, SizeUtils.dipToPixelsInt(getContext(), 25f),0);
        }

        // Each emission replaces lastAppointments and rebuilds the list; this subscription is the
        // only place in this file that sets the list's bookings.
        appointmentsDisposable = APIClientManager.getInstance().getAppointments().subscribe(new Consumer<List<AppointmentsResult>>() {
            @Override
            public void accept(List<AppointmentsResult> appointmentsResults) throws Exception {
                final FragmentActivity activity = getActivity();
                if (isAdded() && activity != null) {

                    lastAppointments = appointmentsResults;

                    // Set before the first rebuild; rebookLastAppointment and
                    // sendAnalyticsAppointments do nothing before this is true.
                    hasLoadedAppointments = true;

                    updateList();

                    sendAnalyticsAppointments();

                    // A pending booking token from a push is consumed once: scrollToBookingToken
                    // reads the position recorded by the latest getList, then the token is
                    // cleared.
                    if (!UALAAuth.bookingTokenPush.equals("")) {
                        scrollToBookingToken(UALAAuth.bookingTokenPush);
                        UALAAuth.bookingTokenPush = "";
                    }

                    // A rebook requested before the data arrived runs now; the flag is cleared
                    // first, and rebookLastAppointment sets it again if the list is empty.
                    if (shouldRebookLastAppointment) {
                        shouldRebookLastAppointment = false;
                        rebookLastAppointment();
                    }
                }
            }
        });

        if(getContext() != null) {
            // After a delete, DeleteAppointmentGlue.cancel skips the loader and both requests for
            // this one setup; it is reset below either way.
            if (!DeleteAppointmentGlue.cancel) {
                loadingContainer.setVisibility(View.VISIBLE);
                loadingFullscreenView.startAnimation();

                // Domain data decides whether points are loaded: only a default country with the
                // points system enabled calls loadHappyBox. A failure posts an error and leaves
                // the screen.
                com.evvovel.common.net.APIClientManager.getInstance().domainData(getContext(), new ResultsListener<DomainDataResult>() {
                    @Override
                    public void onSuccess(DomainDataResult domainDataResult) {
                        final FragmentActivity activity = getActivity();
                        if (isAdded() && activity != null) {
                            if(domainDataResult != null) {
                                if(domainDataResult.getDefaultCountry() != null) {
                                    if(domainDataResult.getDefaultCountry().getPointsSystemEnabled()) {
                                        loadHappyBox();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        final FragmentActivity activity = getActivity();
                        if (isAdded() && activity != null) {
                            ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                            goBack();
                        }
                    }
                });

                // This request only reports errors and hides the loader; it does not set
                // lastAppointments. A null result with an error shows that error and goes back,
                // and a null result without one shows the generic message and stays.
                APIClientManager.getInstance().appointments(getContext(), new ResultsErrorListener<List<AppointmentsResult>, ErrorResult>() {
                    @Override
                    public void onSuccess(List<AppointmentsResult> appointmentsResults, ErrorResult error) {
                        final FragmentActivity activity = getActivity();
                        if (isAdded() && activity != null) {
                            if (appointmentsResults == null) {
                                if (error != null) {
                                    ErrorKb.errorSubject.onNext(error.getError());
                                    goBack();
                                } else {
                                    ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                                }
                            }

                            loadingContainer.setVisibility(View.GONE);
                            loadingFullscreenView.stopAnimation();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        final FragmentActivity activity = getActivity();
                        if (isAdded() && activity != null) {
                            ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                            goBack();
                        }
                    }
                });

            }
            DeleteAppointmentGlue.cancel = false;

        } else if (isAdded()) {
            // Without a Context no request can start, so an added fragment shows the error and
            // goes back.
            ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
            goBack();
        }

        // Each one-shot key is removed before it is acted on, so it fires once even if the action
        // fails. Exceptions from the preference store are swallowed.
        try {
            AppPreferences preferences = new AppPreferences(getContext());
            if (preferences.getBoolean(OPEN_YELLOW_PASS_HISTORY, false)) {
                preferences.remove(OPEN_YELLOW_PASS_HISTORY);
                openHappybox();
            }

            if (preferences.getBoolean(OPEN_APPOINTMENT_LAST_REBOOK, false)) {
                preferences.remove(OPEN_APPOINTMENT_LAST_REBOOK);
                // The flag is set before the call because rebookLastAppointment returns early
                // until appointments have loaded, and the subscriber then retries.
                shouldRebookLastAppointment = true;
                rebookLastAppointment();
            }

        } catch (Exception e) {

        }

    }

    /**
     * Rebooks the first booking, in list order, that has a counted appointment: one that is not a
     * child with a state at or below Appointment.MISSED. Example: if the first booking has only
     * child appointments, the second is used.
     */
    private void rebookLastAppointment() {
        // Does nothing until the first emission; the flag stays as the caller set it, so the
        // subscriber can retry.
        if (getActivity() != null && hasLoadedAppointments) {
            if (lastAppointments != null && lastAppointments.size() > 0) {
                for (AppointmentsResult result : lastAppointments) {
                    for (Appointment appointment : result.getAppointments()) {

                        if(appointment.getChild() == null || !appointment.getChild()) {
                            if(appointment.getStateAsInt() <= Appointment.MISSED) {
                                rebook(result);
                                shouldRebookLastAppointment = false;
                                return;
                            }
                        }

                    }
                }

                // Loaded, but no booking qualified: the request is dropped.
                shouldRebookLastAppointment = false;
            } else {
                // appointments loaded but empty: retry on the next update
                shouldRebookLastAppointment = true;
            }
        }
    }

    /**
     * Scrolls only when the token has a recorded position and the layout manager is linear; offset
     * 0 puts the card's first row at the top.
     */
    private void scrollToBookingToken(String bookingTokenPush) {
        if(bookingTokenPositionsList.get(bookingTokenPush) != null
            && recyclerView != null && recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (llm != null) {
                Integer position = bookingTokenPositionsList.get(bookingTokenPush);
                llm.scrollToPositionWithOffset((position != null) ? position : 0,0);
            }
        }
    }

    /**
     * Sends a screen event with the number of bookings and the number that have a review. Example:
     * three bookings, one reviewed, gives AppointmentsCount 3 and ReviewsCount 1.
     */
    private void sendAnalyticsAppointments() {
        if(!hasLoadedAppointments) {
            return;
        }

        Properties properties = new Properties();
        properties.put("AppointmentsCount",lastAppointments.size());
        int reviews = 0;
        for (AppointmentsResult result : lastAppointments) {
            if(result.getReview() != null) {
                reviews++;
            }
        }
        properties.put("ReviewsCount",reviews);
        new UalaAnalytics(getContext()).screen("AccountAppointmentsList",properties);
    }

    /**
     * Loads points data only when a Context exists; success stores the result, rebuilds the list
     * and opens a pending points sheet, while failure shows an error and goes back.
     */
    private void loadHappyBox() {
        // carica solo yellow pass
        if(getContext() != null) {
            APIClientManager.getInstance().pointsTransactions(getContext(), new ResultsListener<PointsTransactionsResult>() {
                @Override
                public void onSuccess(PointsTransactionsResult pointsTransactionsResult) {
                    final FragmentActivity activity = getActivity();
                    if (isAdded() && activity != null) {
                        // null e' success
                        ReservationPagerFragment.this.pointsTransactionsResult = pointsTransactionsResult;
                        updateList();
                        if(shouldOpenYellowPass) {
                            openHappybox();
                        }
                    }
                    // The pending-open flag is cleared even when the fragment is no longer added,
                    // so a later load does not open the sheet.
                    shouldOpenYellowPass = false;
                }

                @Override
                public void onFailure(Throwable t) {
                    final FragmentActivity activity = getActivity();
                    if (isAdded() && activity != null) {
                        ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                        goBack();
                    }
                }
            });
        }
    }

    /**
     * Puts the new review on every booking with the same token, then removes that token from both
     * edit-mode structures so the card returns to view mode.
     */
    private void setReviewForCurrentAppointmentModify(String bookingToken, AppointmentsResult appointmentsResult, Review result) {
        for (AppointmentsResult appointmentsResult1 : lastAppointments) {
            if (appointmentsResult1.getBookingToken().equals(appointmentsResult.getBookingToken())) {
                appointmentsResult1.setReview(result);
            }
        }
        bookingTokenModifyMap.remove(bookingToken);
        bookingTokenModifyList.remove(bookingToken);
    }

    /**
     * Only for bookings in edit mode: drops the rated appointment from the pending list, then
     * writes the rating into every appointment with that id in lastAppointments. Ids are compared
     * with intValue because == on Integer objects compares references.
     */
    private void setRatingForCurrentListAppointmentModify(String bookingToken, Integer id, int val) {
        List<Appointment> appointmentListCheckedOut = bookingTokenModifyMap.get(bookingToken);
        if (appointmentListCheckedOut != null) {

            Appointment toRemove = null;
            for (Appointment app1 : appointmentListCheckedOut) {
                if (app1.getId().intValue() == id.intValue()) {
                    toRemove = app1;
                }
            }
            if(toRemove != null) {
                appointmentListCheckedOut.remove(toRemove);
            }

            for (AppointmentsResult appointmentsResult1 : lastAppointments) {
                for (Appointment app1 : appointmentsResult1.getAppointments()) {
                    if (app1.getId().intValue() == id.intValue()) {
                        app1.setRating(val);
                    }
                }
            }
        }
    }

    /**
     * Puts the review on every booking whose token matches; the card switches to view mode on the
     * next rebuild.
     */
    private void setReviewForCurrentAppointment(AppointmentsResult appointmentsResult, Review result) {
        for (AppointmentsResult appointmentsResult1 : lastAppointments) {
            if (appointmentsResult1.getBookingToken().equals(appointmentsResult.getBookingToken())) {
                appointmentsResult1.setReview(result);
            }
        }
    }

    /**
     * Sets the rating on every appointment with that id in lastAppointments, so the next rebuild
     * drops it from the unrated list.
     */
    private void setRatingForCurrentListAppointment(Integer id, int val) {
        for (AppointmentsResult appointmentsResult1 : lastAppointments) {
            for (Appointment app1 : appointmentsResult1.getAppointments()) {
                if (app1.getId().intValue() == id.intValue()) {
                    app1.setRating(val);
                }
            }
        }
    }

    /**
     * The stream subscription lives until the fragment is destroyed, matching the cached view, not
     * until the view is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(appointmentsDisposable != null) {
            appointmentsDisposable.dispose();
        }
    }

    /**
     * Shows the loader, then passes callbacks to the full rebook: success hides the loader and
     * failure goes through networkFailure, which also hides it.
     */
    private void rebook(final AppointmentsResult appointmentsResult) {
        loadingContainer.setVisibility(View.VISIBLE);
        loadingFullscreenView.startAnimation();
        rebook(appointmentsResult, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                loadingContainer.setVisibility(View.GONE);
                loadingFullscreenView.stopAnimation();
                return null;
            }
        }, new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                networkFailure();

                return null;
            }
        });
    }

    /**
     * Stores the booking in Glue for the recap screen and opens the recap graph with its title
     * passed in the bundle.
     */
    private void recap(AppointmentsResult appointmentsResult) {
        if(getContext() != null) {
            Glue.getInstance().setLastAppointmentRecap(getContext(), appointmentsResult);
            Bundle bundle = new Bundle();
            bundle.putString("title", FragmentTitle.appointment_recap.name());
            modalFragment(R.id.uala_recap_graph,bundle);
        }
    }

    /**
     * Shared failure path: hides the loader and posts the generic error, only while the fragment
     * is added.
     */
    private void networkFailure() {
        final FragmentActivity activity = getActivity();
        if (isAdded() && activity != null) {
            loadingContainer.setVisibility(View.GONE);
            loadingFullscreenView.stopAnimation();

            ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
        }
    }

    /**
     * Opens the delete flow with the booking token, the date reformatted to the dd/MM/yyyy
     * pattern, and the venue name under the keys that flow reads.
     */
    private void deleteBooking(String bookingToken, String date, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_VALUE", bookingToken);
        bundle.putString("ARG_DATE", DateUtils.getStringForStringDate(date, "dd/MM/yyyy"));
        bundle.putString("ARG_VENUE", name);

        modalFragment(R.id.uala_delete_appointment_graph, bundle);
    }

    /**
     * Requests the appointments again; success only hides the loader, and failure shows an error
     * and goes back.
     */
    private void reloadAppointments() {
        if(getContext() != null) {
            APIClientManager.getInstance().appointments(getContext(), new ResultsErrorListener<List<AppointmentsResult>, ErrorResult>() {
                @Override
                public void onSuccess(List<AppointmentsResult> result, ErrorResult error) {
                    final FragmentActivity activity = getActivity();
                    if (isAdded() && activity != null) {
                        loadingContainer.setVisibility(View.GONE);
                        loadingFullscreenView.stopAnimation();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    final FragmentActivity activity = getActivity();
                    if (isAdded() && activity != null) {
                        ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                        goBack();
                    }
                }
            });
        }
    }

    /**
     * Collects the treatment ids of the counted appointments, then chains single venue, treatments
     * and promotions before opening the booking flow. blockingGet runs at once because fromArray
     * over a list is finite and synchronous. Example: three appointments with one state above
     * Appointment.MISSED give two ids.
     */
    private void rebook(final AppointmentsResult appointment, final Callable<Void> success, final Callable<Void> failure) {
        List<Integer> tdIds = Observable.fromArray(appointment.getAppointments().toArray(new Appointment[appointment.getAppointments().size()])).filter(new Predicate<Appointment>() {
            @Override
            public boolean test(Appointment appointment1) throws Exception {
                return appointment1.getStateAsInt() <= Appointment.MISSED;
            }
        }).map(new Function<Appointment, Integer>() {
            @Override
            public Integer apply(Appointment appointment) throws Exception {
                return appointment.getData().getTreatmentId();
            }
        }).toList().blockingGet();

        com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(getContext()).singleVenues(String.valueOf(appointment.getVenueId()), new ResultsListener<SingleVenueResult>() {
            @Override
            public void onSuccess(final SingleVenueResult singleVenueResult) {
                //MULTIPLE TREATMENT LIST
                com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(getContext()).venueTreatments(String.valueOf(appointment.getVenueId()), new ResultsListener<List<VenueTreatment>>() {
                    @Override
                    public void onSuccess(final List<VenueTreatment> venueTreatments) {
                        final FragmentActivity activity = getActivity();
                        // Promotions are requested only if the fragment is still added; otherwise
                        // neither callback runs and the loader is left as it is.
                        if (ReservationPagerFragment.this.isAdded() && activity != null && getContext() != null) {

                            //MARKETING PROMOTION LIST
                            com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(getContext()).getMarketingPromotions(appointment.getVenueId(), new ResultsListener<List<GetMarketingPromotionsResult>>() {
                                @Override
                                public void onSuccess(List<GetMarketingPromotionsResult> getMarketingPromotionsResult) {
                                    List<GetMarketingPromotionsResult> bundles = new ArrayList<>();
                                    List<GetMarketingPromotionsResult> prepaidCredit = new ArrayList<>();
                                    List<GetMarketingPromotionsResult> subscriptionCredit = new ArrayList<>();

                                    if (getMarketingPromotionsResult != null && getMarketingPromotionsResult.size() > 0) {
                                        for (GetMarketingPromotionsResult marketingPromotionsResult : getMarketingPromotionsResult) {
                                            if (marketingPromotionsResult.getMarketingPromotionType() != null && marketingPromotionsResult.getMarketingPromotionType().equalsIgnoreCase("bundle_discount"))
                                                bundles.add(marketingPromotionsResult);

                                            if (marketingPromotionsResult.getMarketingPromotionType() != null && marketingPromotionsResult.getMarketingPromotionType().equalsIgnoreCase("prepaid_credit"))
                                                prepaidCredit.add(marketingPromotionsResult);

                                            if (marketingPromotionsResult.getMarketingPromotionType() != null && marketingPromotionsResult.getMarketingPromotionType().equalsIgnoreCase("subscription_bundle"))
                                                subscriptionCredit.add(marketingPromotionsResult);
                                        }
                                    }

                                    try {
                                        // success runs before the flow opens so the loader is
                                        // hidden; an exception from it is only printed.
                                        success.call();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Earlier treatment selections are cleared, then the rebooked
                                    // treatment ids are stored with their other fields left null.
                                    Glue.getInstance().clearBookingTreatmentData(getContext());

                                    List<TrackingTreatmentStaffData> treatmentStaffDataList = new ArrayList<>();

                                    for (Integer tdId : tdIds) {
                                        treatmentStaffDataList.add(new TrackingTreatmentStaffData(null, tdId, null));
                                    }

                                    Glue.getInstance().setBookingTreatmentData(getContext(), appointment.getVenueId(), treatmentStaffDataList);
                                    Glue.getInstance().setLastVT(getContext(), venueTreatments);

                                    BottomSheetGlue.mutableSelectedVenueTreatment = null;
                                    BottomSheetGlue.mutableSelectedBundle = new MutableLiveData<>();

                                    // The sixth argument is false here, while editBooking passes
                                    // true.
                                    Booking2020Args booking2020Args = new Booking2020Args(
                                            singleVenueResult,
                                            venueTreatments,
                                            null,
                                            false,
                                            null,
                                            false,
                                            bundles,
                                            prepaidCredit,
                                            subscriptionCredit);

                                    Glue.getInstance().setBooking2020Args(getContext(), booking2020Args);
                                    Glue.getInstance().setLastVT(getContext(), venueTreatments);

                                    modalFragment(R.id.uala_booking2020_graph);
                                }

                                // Each failure point runs the failure callback; an exception from
                                // it is only printed.
                                @Override
                                public void onFailure(Throwable t) {
                                    try {
                                        failure.call();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        try {
                            failure.call();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Throwable t) {
                try {
                    failure.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shows the points history sheet when there is an activity and points data; otherwise it sets
     * the flag that loadHappyBox checks after loading. Dismissing or closing the sheet reloads
     * overlays on this fragment and on a BaseFragment parent.
     */
    private void openHappybox() {
        if(getActivity() != null && pointsTransactionsResult != null) {
            YellowPassFragment yellowPass = YellowPassFragment.newInstance(pointsTransactionsResult);
            yellowPass.setListener(new BottomSheetDialogBaseFragment.BottomSheetDialogBaseFragmentListener() {
                @Override
                public void onDismiss() {
                    reloadOverlays();

                    Fragment parentFragment = getParentFragment();
                    if(parentFragment instanceof BaseFragment) {
                        ((BaseFragment)parentFragment).reloadOverlays();
                    }
                }

                @Override
                public void onClose() {
                    reloadOverlays();

                    Fragment parentFragment = getParentFragment();
                    if(parentFragment instanceof BaseFragment) {
                        ((BaseFragment)parentFragment).reloadOverlays();
                    }
                }
            });
            // Shown through the activity's fragment manager with a fixed tag.
            yellowPass.show(getActivity().getSupportFragmentManager(), "YellowPassFragment_sheet");
        } else {
            shouldOpenYellowPass = true;
        }
    }

    /**
     * Uses the parent's overlays when the parent is a BaseFragment, so this page shares them;
     * otherwise it falls back to the superclass list.
     */
    @Override
    public List<OverlayAbstractFactory> overlayElementList() {
        Fragment parentFragment = getParentFragment();
        if(parentFragment instanceof BaseFragment) {
            return ((BaseFragment)parentFragment).overlayElementList();
        }
        return super.overlayElementList();
    }
}

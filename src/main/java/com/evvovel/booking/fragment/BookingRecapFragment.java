/*
 * Shows the booking recap screen: venue, date, treatments, subtotal, coupon, payment method,
 * wallet and subscription or VIP card rows, with a bottom bar holding the total and a continue
 * button. On view creation the booking result, slots and promotion are read from the Glue
 * singleton and pushed into MutableLiveData holders, which the list rows and several observers
 * redraw from. Anything that changes pricing (coupon sheet, payment sheet, wallet toggle,
 * promotion toggle) ends by setting the bookingResult field and posting it to bookingResultLD,
 * whose observer re-derives the payment method, wallet cap, price text and promotion banner.
 * Continue checks the payment method, stores state in Glue and hands off to PaymentSupportStripe,
 * whose callbacks route to a success, confirmation-request or failure screen.
 */
package com.evvovel.booking.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.livefront.bridge.Bridge;
import com.segment.analytics.Properties;
import com.evvovel.auth.R;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.booking.UALABooking;
import com.evvovel.booking.adapter.model.AdapterDataBookingRecapTreatmentValue;
import com.evvovel.booking.analytics.BookingTrack;
import com.evvovel.booking.analytics.BookingTrackCache;
import com.evvovel.booking.analytics.BookingTrackCacheValue;
import com.evvovel.booking.androidx.adapter.data.MPBarRowValue;
import com.evvovel.booking.androidx.adapter.data.PaymentBarRowValue;
import com.evvovel.booking.androidx.adapter.data.PromoBarRowValue;
import com.evvovel.booking.androidx.adapter.data.WalletBarRowValue;
import com.evvovel.booking.androidx.adapter.model.AdapterDataAlreadyPayed;
import com.evvovel.booking.androidx.adapter.model.AdapterDataAppointmentTreatmentSeparator;
import com.evvovel.booking.androidx.adapter.model.AdapterDataBookingRecapDate;
import com.evvovel.booking.androidx.adapter.model.AdapterDataBookingRecapTreatment;
import com.evvovel.booking.androidx.adapter.model.AdapterDataBookingVenueName;
import com.evvovel.booking.androidx.adapter.model.AdapterDataPaymentBarRow;
import com.evvovel.booking.androidx.adapter.model.AdapterDataPromoBarRow;
import com.evvovel.booking.androidx.adapter.model.AdapterDataSubscriptionBarRow;
import com.evvovel.booking.androidx.adapter.model.AdapterDataSubtotalRow;
import com.evvovel.booking.androidx.adapter.model.AdapterDataVipCardBarRow;
import com.evvovel.booking.androidx.adapter.model.AdapterDataWalletBarRow;
import com.evvovel.booking.androidx.fragment.BookingPaymentSelectionFragment;
import com.evvovel.booking.androidx.fragment.CouponEditTextFragment;
import com.evvovel.booking.androidx.fragment.booking.BookingMPSelectionFragment;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.booking.androidx.fragment.support.PayPalState;
import com.evvovel.booking.androidx.fragment.support.PaymentSupportStripe;
import com.evvovel.booking.androidx.fragment.support.stripe.PaymentSupportStripeHandler;
import com.evvovel.booking.androidx.fragment.support.stripe.PaymentSupportStripeParametersBooking;
import com.evvovel.booking.androidx.fragment.support.stripe.internal.BookingHandlerResultValue;
import com.evvovel.common.ui.loader.NoTextProgressDialog;
import com.evvovel.booking.androidx.support.PaymentType;
import com.evvovel.booking.component.data.CardData;
import com.evvovel.booking.component.data.PaymentMethodEnum;
import com.evvovel.booking.component.data.PaymentMethodValue;
import com.evvovel.booking.fragment.data.FragmentTitle;
import com.evvovel.booking.fragment.data.PromoResult;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.kb.SysKb;
import com.evvovel.booking.net.RESTClient.model.parameter.MarketingPromotionsParameter;
import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.PromotionUsabilitiesResult;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.Slot;
import com.evvovel.booking.net.RESTClient.model.result.booking.AppliableAppliedMarketingPromotion;
import com.evvovel.booking.net.RESTClient.model.result.booking.AppointmentBooking;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.net.RESTClient.model.result.booking.TreatmentAMP;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableCreditCard;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableOnlinePaymentMethod;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;
import com.evvovel.booking.support.IBookingActivity;
import com.evvovel.booking.support.model.CheckoutData;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.DateUtils;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.booking.utils.ViewTreeObserverUtils;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.GpsKb;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.error.HTTPResultCodeResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.TimeTable;
import com.evvovel.common.model.singlevenue.treatments.Promotion;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.adapter.utils.OnClickListenerWithValue;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogBaseFragment;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogBaseValueFragment;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogMListValueFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.FastDateFormat;

public class BookingRecapFragment extends BridgeDefaultMListFragment {

    /**
     * Argument keys read once in onCreate. The bundle is cleared right after reading, so these
     * values live on only in the fields.
     */
    public static final String ARG_VENUE = "ARG_VENUE";
    public static final String ARG_VENUE_CURRENCY = "ARG_VENUE_CURRENCY";
    public static final String ARG_DATE = "ARG_DATE";
    public static final String ARG_PAYMENT_METHODS = "ARG_PAYMENT_METHODS";
    public static final String ARG_GPAY_ENABLED = "ARG_GPAY_ENABLED";
    public static final String ARG_PAYPAL_ENABLED = "ARG_PAYPAL_ENABLED";
    public static final String ARG_IS_EDIT = "ARG_IS_EDIT";

    /**
     * Coarse payment category, cash or online. It is defaulted to cash in onCreateView, kept in
     * step with every change of mPaymentMethodValueLD by its observer, and reported as
     * payment_options in the Step3Completed analytics event.
     */
    private PaymentType lastPaymentType;

    /**
     * Card holding the price and continue buttons. The keyboard listener and the coupon sheet
     * callbacks toggle its visibility.
     */
    private CardView bottom;
    /**
     * Shadow wrappers of the two continue buttons. The payment-method observer shows the Google
     * Pay one only when google_pay is selected and the plain one otherwise.
     */
    private View continueContainerShadow, continueContainerGpayShadow;

    SingleVenueResult mVenue;
    Date mDate;
    String currencyIsoCode;
    boolean isEdit;
    PaymentMethodsResponse mPaymentMethods;
    boolean mGpayEnabled, mPaypalEnabled;
    /**
     * Last positive wallet amount taken from a booking result. onCreateView copies it into
     * maxWalletUsage when it is non-null, so a recreated view starts with the known cap.
     */
    Double mMaxWalletUsage;
    /**
     * Whether paying at the venue is allowed. It starts as the inverse of the venue's online-only
     * flag, then follows the payAtVenue option of each new booking result.
     */
    private boolean mOfflineEnabled;
    /**
     * Excluded promotion ids plus a map of treatment id to requested promotion id, sent with every
     * bookings request. onCreate fills it with the default, and toggleMP replaces it only after a
     * successful request.
     */
    MarketingPromotionsParameter marketingPromotionsParameter;
    /**
     * Most recent newly entered card returned by a payment sheet. It is handed back to the next
     * payment sheet so the card can be offered again.
     */
    CardData tempNewCard;
    /**
     * Wallet preference that survives view recreation. It defaults to true in onCreateView and is
     * updated after each successful wallet or promotion request.
     */
    Boolean mUseWallet;

    /**
     * Pairs the current booking result with the applied coupon. Treatment rows and the promo row
     * observe it, and the observer in onCreateView recomputes the subtotal on each change.
     */
    private MutableLiveData<PromoResult> currentPromoLD = new MutableLiveData<>();
    /**
     * Central holder of the booking result. Every update also assigns the bookingResult field
     * first, because most methods read the field rather than this LiveData.
     */
    private MutableLiveData<BookingResult> bookingResultLD = new MutableLiveData<>();
    /**
     * Selected payment method. Its observer swaps the continue button style and sets
     * lastPaymentType, and continueClicked reads it to decide between booking and adding a card.
     */
    private MutableLiveData<PaymentMethodValue> mPaymentMethodValueLD = new MutableLiveData<>();
    /**
     * Saved cards collected from stripe payment methods in onCreate and offered in the payment
     * sheets.
     */
    private ArrayList<AvailableCreditCard> mCreditCards = new ArrayList<>();
    /**
     * Single list instance that getList clears and refills, so callers holding it see the latest
     * rows.
     */
    private List<AdapterDataGenericElement> mList = new ArrayList<>();

    /**
     * False when the booking can only be paid in cash, which the payment row uses to block
     * changing the method.
     */
    private MutableLiveData<Boolean> changePaymentEnabled = new MutableLiveData<>();
    private MutableLiveData<Boolean> useWallet = new MutableLiveData<>();
    /**
     * Wallet amount cap shown by the wallet row. It is posted only when a booking result reports a
     * positive wallet usage.
     */
    private MutableLiveData<Double> maxWalletUsage = new MutableLiveData<>();
    /**
     * Formatted subtotal string for the subtotal row, written only by updateSubtotal.
     */
    private MutableLiveData<String> subtotalLD = new MutableLiveData<>();
    /**
     * Negated, formatted amount already paid by replaced appointments while editing, or null
     * otherwise.
     */
    private MutableLiveData<String> alreadyPayedLD = new MutableLiveData<>();

    /**
     * Venue treatments loaded from Glue in onCreate when not already set. getList matches each
     * appointment to one of them by treatment id.
     */
    private List<VenueTreatment> mVenueTreatmentList;

    private BookingResult bookingResult;
    /**
     * Applied coupon result. It is sent as the promotion id with each bookings request, stored in
     * Glue before payment, and reported as the coupon flag in analytics.
     */
    private PromotionUsabilitiesResult currentPromo;
    /**
     * Slots of the booking being recapped. They are sent with every bookings request and to the
     * coupon sheet.
     */
    private List<Slot> lastSlots;

    /**
     * Progress dialog for the payment flow, dismissed in onDestroy so it does not outlive the
     * fragment.
     */
    private NoTextProgressDialog dialog;

    private View closeButton;
    private TextView priceView;

    private View continueContainer;
    private View continueContainerGpay;
    private View mpBar;
    private TextView mpBarText;

    /**
     * Set after a successful promotion toggle so the next bookingResultLD change re-picks the
     * default payment method. The observer clears it once it has run.
     */
    private boolean toggledMp = false;

    /**
     * Keyboard threshold in pixels: the screen counts as covered by the keyboard when more than
     * this much of the root view's height lies below the visible frame.
     */
    private int dp100;

    /**
     * True while the coupon sheet is shown. In that state the bottom bar is hidden with GONE and
     * the keyboard listener will not bring it back.
     */
    private boolean couponOpen = false;

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Computed once, because the pre-draw listener runs this comparison on every frame.
        dp100 = SizeUtils.dipToPixelsInt(getContext(), 100);

        // State saved by Bridge comes back before the arguments are read. After the first run the
        // arguments are empty, so on recreation only the restored values remain.
        Bridge.restoreInstanceState(this, savedInstanceState);

        // The keySet checks make a cleared bundle skip this block, so a repeated onCreate does not
        // overwrite fields with missing values.
        if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            currencyIsoCode = getArguments().getString(ARG_VENUE_CURRENCY);
            mVenue = getArguments().getParcelable(ARG_VENUE);
            mDate = (Date) getArguments().getSerializable(ARG_DATE);
            mPaymentMethods = getArguments().getParcelable(ARG_PAYMENT_METHODS);
            mGpayEnabled = getArguments().getBoolean(ARG_GPAY_ENABLED);
            mPaypalEnabled = getArguments().getBoolean(ARG_PAYPAL_ENABLED);
            isEdit = getArguments().getBoolean(ARG_IS_EDIT);

            // Clearing means later onCreate calls take the skip path above instead of rereading
            // stale arguments.
            getArguments().clear();
        }

        // Rebuilt on each onCreate from every online method whose name matches "stripe"
        // case-insensitively and that lists cards. For example, one stripe method with cards A and
        // B yields [A, B].
        mCreditCards = new ArrayList<AvailableCreditCard>();
        for (AvailableOnlinePaymentMethod paymentMethod : mPaymentMethods.getAvailableOnlinePaymentMethods()) {
            if(paymentMethod.getName().equalsIgnoreCase("stripe") && paymentMethod.getAvailableCreditCards() != null) {
                mCreditCards.addAll(paymentMethod.getAvailableCreditCards());
            }
        }

        // Loaded only when unset, so a list restored into the field is kept.
        if (mVenueTreatmentList == null) {
            mVenueTreatmentList = Glue.getInstance().getLastVT(getContext());
        }

        if (marketingPromotionsParameter == null) {
            // Default parameter: both flags true, no excluded ids and no requested promotion
            // pairs.
            marketingPromotionsParameter = new MarketingPromotionsParameter(true, true, null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bridge.saveInstanceState(this, outState);
    }

    @Override
    protected int getLayoutResourceId() {
        // Chooses the dark layout when the global booking style is dark, otherwise the light one.
        return UALABooking.style == UALAStyle.dark ? com.evvovel.booking.R.layout.uala_booking_fragment_booking_recap_dark : com.evvovel.booking.R.layout.uala_booking_fragment_booking_recap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        // Re-read from Glue on every view creation, so values chosen on earlier screens or stored
        // by sheets are picked up each time the view is rebuilt.
        bookingResult = Glue.getInstance().getLastBookingResult(getContext());
        lastSlots = Glue.getInstance().getLastSlots(getContext());
        currentPromo = Glue.getInstance().getLastPromotion(getContext());

        if (bookingResult == null | lastSlots == null) {
            goBack();
        }

        // The base class inflates the layout returned by getLayoutResourceId, and all the
        // findViewById calls below depend on that view.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        closeButton = view.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        mpBar = view.findViewById(com.evvovel.booking.R.id.mp_bar);
        mpBarText = view.findViewById(com.evvovel.booking.R.id.mp_bar_text);
        priceView = view.findViewById(com.evvovel.booking.R.id.row_booking_recap_price_text);

        continueContainer = view.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_continue_container);
        // Both continue buttons share continueClicked. Only their visibility differs, depending on
        // the selected payment method.
        continueContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked();
            }
        });
        continueContainerGpay = view.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_continue_container_gpay);
        continueContainerGpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked();
            }
        });
        continueContainerShadow = view.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_continue_container_shadow);
        continueContainerGpayShadow = view.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_continue_container_shadow_gpay);
        bottom = view.findViewById(com.evvovel.booking.R.id.bottom);
        // Raises the bottom card 27dp so it floats above the scrolling list.
        bottom.setCardElevation(SizeUtils.dipToPixels(getContext(), 27));


        // hide the bottom bar while the soft keyboard is open
        ViewTreeObserverUtils.addOnPreDrawListenerWhileAttached(view, new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Example: root height 2000px and visible frame bottom 1200px leave 800px hidden,
                // which exceeds dp100 (300px at 3x density), so the keyboard is treated as open.
                // With the coupon sheet open the bar becomes GONE; otherwise it becomes INVISIBLE
                // and keeps its space. The visibility checks avoid a setVisibility call on every
                // frame, and returning true lets the frame draw.
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                if (view.getRootView().getHeight() - r.bottom > dp100) {
                    if (couponOpen){
                        if (bottom.getVisibility() != View.GONE) {
                            bottom.setVisibility(View.GONE);
                        }
                    } else if (bottom.getVisibility() != View.INVISIBLE) {
                        bottom.setVisibility(View.INVISIBLE);
                    }
                } else if (!couponOpen && bottom.getVisibility() != View.VISIBLE) {
                    bottom.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        // Draws the total from the freshly loaded result. It is redrawn on every booking change.
        setPriceText();

        // Screen analytics are sent once per view creation, using the result just loaded.
        sendAnalytics();

        if (lastPaymentType == null) {
            lastPaymentType = PaymentType.cash;
        }

        // Both holders are seeded before observers are attached. LiveData hands the current value
        // to an observer once its owner is active, so updateSubtotal runs once right after
        // registration.
        bookingResultLD.setValue(bookingResult);
        currentPromoLD.setValue(new PromoResult(bookingResult, currentPromo));

        currentPromoLD.observe(getViewLifecycleOwner(), new Observer<PromoResult>() {
            @Override
            public void onChanged(PromoResult promoResult) {
                updateSubtotal();
            }
        });

        // The wallet defaults to on, unless a restored preference exists.
        if(mUseWallet == null) {
            mUseWallet = true;
        }

        useWallet.setValue(mUseWallet);
        if(mMaxWalletUsage != null) {
            maxWalletUsage.setValue(mMaxWalletUsage);
        }

        // Initial pay-at-venue flag, before any booking result overrides it in the observer below.
        mOfflineEnabled = !mVenue.getOnlinePaymentOnly();

        // Enabled by default. The branches below turn it off when cash is the only possibility.
        changePaymentEnabled.setValue(true);

        // Initial payment method, by priority: Google Pay when enabled and online checkout is
        // allowed; then the first saved card of the first stripe method that has cards; then cash
        // when paying at the venue is allowed; then a card-less credit_card, which makes continue
        // open the add-card sheet. Without online checkout the method is cash and cannot be
        // changed. Example: Google Pay off, online checkout on, stripe cards [A, B] gives
        // credit_card with A.
        if (bookingResult != null) {
            if (mGpayEnabled && bookingResult.getOptions().getOnlineCheckout()) {
                mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.google_pay));
                lastPaymentType = PaymentType.online;
            } else if (bookingResult.getOptions().getOnlineCheckout()) {
                // The done flag keeps the first matching card, so stripe entries further down the
                // list are skipped.
                boolean done = false;
                for (AvailableOnlinePaymentMethod paymentMethod : mPaymentMethods.getAvailableOnlinePaymentMethods()) {
                    if (paymentMethod.getName().equalsIgnoreCase("stripe") && !done && paymentMethod.getAvailableCreditCards() != null && paymentMethod.getAvailableCreditCards().size() > 0) {
                        mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.credit_card, paymentMethod.getAvailableCreditCards().get(0)));
                        lastPaymentType = PaymentType.online;
                        done = true;
                    }
                }
                if(!done) {
                    if (bookingResult.getOptions().getPayAtVenue() && !bookingResult.getOptions().getOnlineCheckout()) {
                        mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.cash));
                        lastPaymentType = PaymentType.cash;
                        changePaymentEnabled.setValue(false);
                    } else if (bookingResult.getOptions().getPayAtVenue()) {
                        mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.cash));
                        lastPaymentType = PaymentType.cash;
                    } else {
                        mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.credit_card));
                        lastPaymentType = PaymentType.online;
                    }
                }
            } else {
                mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.cash));
                lastPaymentType = PaymentType.cash;
                changePaymentEnabled.setValue(false);
            }
        }

        // Runs once when attached and again after every coupon, payment sheet, wallet or promotion
        // update. The parameter shadows the field, but every poster assigns the field first, so
        // updateSubtotal and setPriceText read the same result.
        bookingResultLD.observe(getViewLifecycleOwner(), new Observer<BookingResult>() {
            @Override
            public void onChanged(BookingResult bookingResult) {
                if (bookingResult != null) {
                    updateSubtotal();

                    // Nothing left to pay, for example when the wallet or a promotion covers the
                    // whole total, selects the confirm method. postValue applies later on the main
                    // thread, so the check below still sees the previous method, and this confirm
                    // value replaces any method set below with setValue.
                    if (bookingResult.getTotalPaidAmount().doubleValue() == 0d) {
                        lastPaymentType = PaymentType.online;
                        mPaymentMethodValueLD.postValue(new PaymentMethodValue(PaymentMethodEnum.confirm));
                    }

                    // Only positive amounts update the cap, so a result without wallet usage keeps
                    // the last known cap.
                    if (bookingResult.getUsingWalletAmount() > 0) {
                        mMaxWalletUsage = bookingResult.getUsingWalletAmount();
                        maxWalletUsage.postValue(bookingResult.getUsingWalletAmount());
                    }

                    // Re-picks the default method when the previous one was confirm (the old total
                    // was zero), when changing was locked to cash, or right after a promotion
                    // toggle. It uses the same priority as the initial selection, and w ends false
                    // only when cash is forced, unlocking the payment row otherwise.
                    if (mPaymentMethodValueLD.getValue() != null && (mPaymentMethodValueLD.getValue().getPaymentMethod() == PaymentMethodEnum.confirm || (changePaymentEnabled.getValue() != null && !changePaymentEnabled.getValue()) || toggledMp)) {
                        boolean w = true;
                        if (mGpayEnabled && bookingResult.getOptions().getOnlineCheckout()) {
                            mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.google_pay));
                            lastPaymentType = PaymentType.online;
                        } else if (bookingResult.getOptions().getOnlineCheckout()) {
                            boolean done = false;
                            for (AvailableOnlinePaymentMethod paymentMethod : mPaymentMethods.getAvailableOnlinePaymentMethods()) {
                                if (paymentMethod.getName().equalsIgnoreCase("stripe") && !done && paymentMethod.getAvailableCreditCards() != null && paymentMethod.getAvailableCreditCards().size() > 0) {
                                    mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.credit_card, paymentMethod.getAvailableCreditCards().get(0)));
                                    lastPaymentType = PaymentType.online;
                                    done = true;
                                }
                            }
                            if (!done) {
                                if (bookingResult.getOptions().getPayAtVenue() && !bookingResult.getOptions().getOnlineCheckout()) {
                                    mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.cash));
                                    lastPaymentType = PaymentType.cash;
                                    w = false;
                                } else if (bookingResult.getOptions().getPayAtVenue()) {
                                    mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.cash));
                                    lastPaymentType = PaymentType.cash;
                                } else {
                                    mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.credit_card));
                                    lastPaymentType = PaymentType.online;
                                }
                            }
                        } else {
                            mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.cash));
                            lastPaymentType = PaymentType.cash;
                            w = false;
                        }
                        changePaymentEnabled.postValue(w);
                    }

                    // When pay-at-venue availability changes and cash is currently selected, the
                    // method moves to Google Pay, the first stripe card, or a bare credit_card, as
                    // long as online checkout is allowed. Without online checkout, cash is kept.
                    if (mOfflineEnabled != bookingResult.getOptions().getPayAtVenue()) {
                        mOfflineEnabled = bookingResult.getOptions().getPayAtVenue();
                        if (mPaymentMethodValueLD.getValue() != null && mPaymentMethodValueLD.getValue().getPaymentMethod() == PaymentMethodEnum.cash) {
                            if (mGpayEnabled && bookingResult.getOptions().getOnlineCheckout()) {
                                mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.google_pay));
                                lastPaymentType = PaymentType.online;
                            } else if (bookingResult.getOptions().getOnlineCheckout()){
                                boolean done = false;
                                for (AvailableOnlinePaymentMethod paymentMethod : mPaymentMethods.getAvailableOnlinePaymentMethods()) {
                                    if (paymentMethod.getName().equalsIgnoreCase("stripe") && !done && paymentMethod.getAvailableCreditCards() != null && paymentMethod.getAvailableCreditCards().size() > 0) {
                                        mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.credit_card, paymentMethod.getAvailableCreditCards().get(0)));
                                        lastPaymentType = PaymentType.online;
                                        done = true;
                                    }
                                }
                                if (!done) {
                                    mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.credit_card));
                                    lastPaymentType = PaymentType.online;
                                }
                            }
                        }
                    }

                    setPriceText();

                    // Consumes the toggle flag, so later unrelated updates do not re-pick the
                    // payment method.
                    toggledMp = false;

                    // Collects the names of applied promotions that are subscription bundles or
                    // VIP cards. A non-empty list triggers the sliding banner, once per booking
                    // update.
                    List<String> appliedMPs = new ArrayList<>();
                    if (bookingResult.getAppliedMarketingPromotions() != null) {
                        for (AppliableAppliedMarketingPromotion x : bookingResult.getAppliedMarketingPromotions()) {
                            if ((x.getMarketingPromotion().getSubscriptionBundle() || x.getMarketingPromotion().getVipCard())) {
                                appliedMPs.add(x.getMarketingPromotion().getName());
                            }
                        }
                    }

                    if (appliedMPs.size() > 0) {
                        showMpBar(appliedMPs);
                    }
                }
            }
        });

        mPaymentMethodValueLD.observe(getViewLifecycleOwner(), new Observer<PaymentMethodValue>() {
            @Override
            public void onChanged(PaymentMethodValue paymentMethodValue) {
                // Google Pay uses its own button container. Every other method shows the plain
                // continue button.
                if (paymentMethodValue.getPaymentMethod() == PaymentMethodEnum.google_pay) {
                    continueContainerShadow.setVisibility(View.GONE);
                    continueContainerGpayShadow.setVisibility(View.VISIBLE);
                } else {
                    continueContainerShadow.setVisibility(View.VISIBLE);
                    continueContainerGpayShadow.setVisibility(View.GONE);
                }
                // Cash maps to the cash type. Card, PayPal, Google Pay and confirm all count as
                // online.
                if (paymentMethodValue.getPaymentMethod() == PaymentMethodEnum.cash) {
                    lastPaymentType = PaymentType.cash;
                } else {
                    lastPaymentType = PaymentType.online;
                }
            }
        });

        return view;

    }

    private void showMpBar(List<String> appliedMPs) {
        // Builds the banner text and plays a slide animation. isReady defers the work until an
        // activity and context are available.
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity act, Context ctx) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // Elevation stays at zero while the bar slides in; setElevation exists only
                    // from Lollipop on.
                    mpBar.setElevation(0);
                }
                if (appliedMPs.size() > 0) {
                    SpannableStringBuilder s = new SpannableStringBuilder();
                    // Joins the names with commas in bold; for example, ["Gold", "Silver"] gives
                    // "Gold, Silver".
                    s.append(TextUtils.join(", ", appliedMPs));
                    s.setSpan(new CustomTypefaceSpan(FontKb.getInstance().BoldFont()), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // n marks where the bold names end, so the regular-font span starts there and
                    // covers the rest.
                    int n = s.length();

                    s.append(" ");

                    // Picks between two string resources by count: the first for more than one
                    // promotion, the second for exactly one.
                    if (appliedMPs.size() > 1) {
                        s.append(ctx.getString(com.evvovel.booking.R.string.applicati));
                    } else {
                        s.append(ctx.getString(com.evvovel.booking.R.string.applicato));
                    }
                    s.append(" ").append(ctx.getString(com.evvovel.booking.R.string.a_uno_o_piu_trattamenti));

                    s.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), n, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mpBarText.setText(s);

                    // Places the bar one full height above its slot, then animates translationY to
                    // 0 over 200ms so it slides down into view.
                    mpBar.setY(-mpBar.getHeight());
                    mpBar.setVisibility(View.VISIBLE);
                    mpBar.animate().setStartDelay(0).translationY(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                mpBar.setElevation(10);
                            }
                            // Raises elevation once shown, holds for 5000ms, then slides back up
                            // by its height over 200ms.
                            mpBar.animate().setStartDelay(5000).translationY(-mpBar.getHeight()).setDuration(200).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                        mpBar.setElevation(0);
                                    }
                                    // The ViewPropertyAnimator is reused by later animate() calls,
                                    // so the listener is cleared to keep this end callback from
                                    // firing again.
                                    mpBar.animate().setListener(null);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * With a coupon applied the subtotal shows the full total price; without one it shows the
     * discounted price. postValue lets this run from any thread.
     */
    private void updateSubtotal() {
        if (bookingResult != null) {
            if (currentPromoLD.getValue() != null && currentPromoLD.getValue().getPromo() != null) { // promo applied
                subtotalLD.postValue(NumberUtils.getCurrency(bookingResult.getTotalPrice(), currencyIsoCode));
            } else {
                subtotalLD.postValue(NumberUtils.getCurrency(bookingResult.getTotalDiscountedPrice(), currencyIsoCode));
            }
            // Only while editing with a positive replaced-appointment wallet amount, shown
            // negated: 15.0 becomes the currency text of -15.0. Otherwise null is posted.
            if (isEdit && bookingResult.getUsingReplacingAppointmentsWalletAmount() != null && bookingResult.getUsingReplacingAppointmentsWalletAmount() > 0) {
                alreadyPayedLD.postValue(NumberUtils.getCurrency(-bookingResult.getUsingReplacingAppointmentsWalletAmount(), currencyIsoCode));
            } else {
                alreadyPayedLD.postValue(null);
            }
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Handles the return from the PayPal web view. Approved finalizes the payment using the
        // confirm result and checkout id that booking stored in Glue before opening PayPal.
        // Success goes to paymentCompleted2; error, cancel or a request to reopen PayPal goes to
        // the failure screen.
        if (Glue.getInstance().lastPaypalState == PayPalState.approved) {
            mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.paypal));
            lastPaymentType = PaymentType.online;
            dialog = NoTextProgressDialog.show(getContext(), null, null);
            PaymentSupportStripe payment = new PaymentSupportStripe<>();
            payment.finalizePaypalPayment(Glue.getInstance().getLastBookingHandlerConfirmResult(getContext()), Glue.getInstance().getLastBookingCheckoutId(getContext()), new PaymentSupportStripeHandler() {
                @Override
                public void success(HTTPResultCodeResult result) {
                    dialog.dismiss();
                    paymentCompleted2(result);
                }

                @Override
                public void error() {
                    dialog.dismiss();
                    networkFailure();
                }

                @Override
                public void cancelled() {
                    dialog.dismiss();
                    networkFailure();
                }

                @Override
                public void openPaypal(BookingHandlerResultValue lastBookingConfirmResult, Integer lastCheckoutId, String clientId, String orderId) {
                    dialog.dismiss();
                    networkFailure();
                }

                @Override
                public void openPaypalEcommerce(CheckoutData lastCheckoutData, Integer lastCheckoutId, String clientId, String orderId) {

                }

                @Override
                public void openPaypalMarketingPromotion(MarketingPromotionsResult lastMarketingPromotionsResult, Integer lastCheckoutId, String clientId, String orderId) {

                }
            });

        } else if (Glue.getInstance().lastPaypalState == PayPalState.cancelled) {
            networkFailure();
        }
        // Resets the state so a later initView does not finalize or fail the same PayPal round
        // again.
        Glue.getInstance().lastPaypalState = PayPalState.none;

        updateList();

    }

    private void openCoupon() {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity act, Context ctx) {

                // Falls back to the result stored in Glue when the field is empty. The sheet opens
                // only if a result exists.
                if(bookingResult == null) {
                    bookingResult = Glue.getInstance().getLastBookingResult(ctx);
                }

                if(bookingResult != null) {
                    couponOpen = true;
                    // Hidden with GONE while the sheet is up. The keyboard listener leaves it
                    // hidden because couponOpen is true.
                    bottom.setVisibility(View.GONE);
                    sendAnalyticsStep(BookingTrack.InsertCouponStart);
                    // The sheet receives the venue id, a copy of the slots, an online flag (any
                    // selected method other than cash), the wallet flag (false when unset), the
                    // current coupon code or null, the edit flag and the promotion parameters.
                    CouponEditTextFragment couponEditTextFragment = CouponEditTextFragment.newInstance(bookingResult.getVenue().getId(), new ArrayList<>(lastSlots), mPaymentMethodValueLD.getValue() != null && mPaymentMethodValueLD.getValue().getPaymentMethod() != PaymentMethodEnum.cash, useWallet.getValue() != null ? useWallet.getValue() : false, currentPromoLD.getValue() == null || currentPromoLD.getValue().getPromo() == null || currentPromoLD.getValue().getPromo().getPromotion() == null ? null : currentPromoLD.getValue().getPromo().getPromotion().getCode(), isEdit, marketingPromotionsParameter);

                    couponEditTextFragment.setListener(new BottomSheetDialogBaseFragment.BottomSheetDialogBaseFragmentListener() {
                        @Override
                        public void onDismiss() {
                            // On dismiss the bar is restored unconditionally.
                            couponOpen = false;
                            bottom.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onClose() {
                            // On close the bar is restored only when the keyboard is down, using
                            // the same dp100 test. Otherwise the pre-draw listener restores it
                            // once the keyboard hides, since couponOpen is now false.
                            couponOpen = false;
                            if (getView() != null) {
                                Rect r = new Rect();
                                getView().getWindowVisibleDisplayFrame(r);
                                if (getView().getRootView().getHeight() - r.bottom > dp100) {
                                } else {
                                    bottom.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });

                    couponEditTextFragment.setValueListener(new BottomSheetDialogBaseValueFragment.BottomSheetDialogBaseValueFragmentListener<PromoResult>() {
                        @Override
                        public void onCloseWithValue(PromoResult value) {
                            // Results arriving after the fragment has detached are ignored.
                            // Otherwise the returned booking and coupon replace both the fields
                            // and the LiveData, the rows are rebuilt, and completion is logged.
                            if (getContext() != null) {
                                bookingResult = value.getBookingResult();
                                bookingResultLD.postValue(bookingResult);
                                currentPromo = value.getPromo();
                                currentPromoLD.postValue(value);
                                updateList();
                                sendAnalyticsStep(BookingTrack.InsertCouponCompleted);
                            }
                        }
                    });

                    couponEditTextFragment.setWrongPromoHandler(new CouponEditTextFragment.WrongPromoHandler() {
                        @Override
                        public void sendWrongCouponAnalytics(PromotionUsabilitiesResult errorPromo) {
                            sendAnalyticsStep(BookingTrack.InsertCouponError, errorPromo);
                        }
                    });

                    couponEditTextFragment.show(((FragmentActivity) act).getSupportFragmentManager(), "CouponEditTextFragment_sheet");
                }
            }
        });
    }

    private void openChangePaymentMethod() {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity act, Context ctx) {

                // Logs the payment options screen before the sheet opens.
                sendAnalyticsPaymentOptions();

                // The change sheet gets the current method, wallet flags, saved cards and
                // pay-at-venue flag. The sixth argument is false here and true in
                // openAddPaymentMethod, which is the only difference between the two sheets.
                BookingPaymentSelectionFragment booking3PaymentFragment = BookingPaymentSelectionFragment.newInstance(tempNewCard,
                        mPaymentMethodValueLD.getValue(),
                        mGpayEnabled, mPaypalEnabled,
                        mCreditCards, false, mOfflineEnabled,
                        useWallet.getValue() != null ? useWallet.getValue() : false, false, isEdit, marketingPromotionsParameter);

                booking3PaymentFragment.setValueListener(new BottomSheetDialogMListValueFragment.BottomSheetDialogBaseValueFragmentListener<PaymentMethodValue>() {
                    @Override
                    public void onCloseWithValue(PaymentMethodValue value) {
                        // Re-reads the booking result from Glue rather than from the returned
                        // value, then posts it and rebuilds the rows before applying the chosen
                        // method.
                        bookingResult = Glue.getInstance().getLastBookingResult(ctx);
                        bookingResultLD.postValue(bookingResult);
                        updateList();
                        // A newly entered card is remembered in tempNewCard for the next sheet.
                        // Either way the chosen method is posted.
                        if (value.getNewCreditCard() != null) {
                            tempNewCard = value.getNewCreditCard();
                            mPaymentMethodValueLD.postValue(value);
                        } else {
                            mPaymentMethodValueLD.postValue(value);
                        }
                    }
                });

                booking3PaymentFragment.show(((FragmentActivity) act).getSupportFragmentManager(), "BookingPaymentSelectionFragment_sheet");

            }
        });
    }

    private void sendAnalyticsStep(BookingTrack eventName) {
        // Overload for events that carry no failing coupon.
        sendAnalyticsStep(eventName, null);
    }

    /**
     * Builds the properties for a booking step event: one entry per appointment, a venue block,
     * the user id and a cart block, plus event-specific keys. Everything runs inside a catch-all,
     * so an analytics failure cannot interrupt the booking flow, and nothing is sent without a
     * context or a booking result.
     */
    private void sendAnalyticsStep(BookingTrack eventName, PromotionUsabilitiesResult eventPromo) {
        try {
            if (getContext() != null) {
                Properties properties = new Properties();
                properties.put("category", "booking");

                List<Properties> treatments = new ArrayList<>();
                List<VenueTreatment> vts = new BookingTrackCache().getBookingTrackCacheTreatments(getContext());

                if (bookingResult != null) {
                    Integer id;
                    int position = 0;

                    // Each entry starts with the treatment id, which the last cached venue
                    // treatment with a matching treatment id then replaces. Errors while scanning
                    // the cache, such as a null list, are swallowed and leave the treatment id in
                    // place.
                    for (AppointmentBooking treatment : bookingResult.getAppointments()) {
                        Properties treatmentTracking = new Properties();
                        VenueTreatment vt = null;
                        id = treatment.getTreatment().getId();
                        treatmentTracking.put("id", treatment.getTreatment().getId());
                        try {
                            for (VenueTreatment x : vts) {
                                if (x.getTreatmentId().equals(treatment.getTreatment().getId())) {
                                    id = x.getId();
                                    treatmentTracking.put("id", x.getId());
                                    vt = x;

                                }
                            }
                        } catch (Exception ignored) {
                        }
                        treatmentTracking.put("total_price", treatment.getTreatment().getPrice());
                        treatmentTracking.put("currency", currencyIsoCode);

                        // Uses the last promotion of the matched venue treatment. Its days map to
                        // 0 for Sunday through 6 for Saturday. It counts as applied when those
                        // days cover every day in the venue timetable, or when the booking date's
                        // weekday is among them.
                        if (vt != null && vt.getPromotions() != null && vt.getPromotions().size() > 0) {
                            Promotion p = vt.getPromotions().get(vt.getPromotions().size() - 1);
                            List<Integer> weekdays = new ArrayList<>();
                            if (p.getSunday()) weekdays.add(0);
                            if (p.getMonday()) weekdays.add(1);
                            if (p.getTuesday()) weekdays.add(2);
                            if (p.getWednesday()) weekdays.add(3);
                            if (p.getThursday()) weekdays.add(4);
                            if (p.getFriday()) weekdays.add(5);
                            if (p.getSaturday()) weekdays.add(6);

                            List<Integer> venueDays = new ArrayList<>();
                            for (TimeTable tt : mVenue.getTimeTable()) {
                                venueDays.add(tt.getDay());
                            }

                            boolean promotionApplied = false;
                            if (weekdays.containsAll(venueDays)) {
                                promotionApplied = true;
                            } else if (mDate != null && weekdays.contains(DateUtils.getCurrentDayOfWeek(mDate))) {
                                promotionApplied = true;
                            }
                            if (promotionApplied) {
                                // A percent discount multiplies the price by the percent amount as
                                // stored (40 × 0.2 gives 8.0). Any other type converts cents to
                                // units (1500 gives 15.0).
                                treatmentTracking.put("discount_price", p.getDiscountType().toLowerCase().equals("percent") ? (treatment.getTreatment().getPrice() * p.getDiscountPercentAmount()) : ((double) p.getDiscountAbsoluteAmountCents() / 100d));
                                treatmentTracking.put("promotion", true);
                            } else {
                                treatmentTracking.put("discount_price", null);
                                treatmentTracking.put("promotion", false);
                            }
                        } else {
                            treatmentTracking.put("discount_price", null);
                            treatmentTracking.put("promotion", false);
                        }
                        // Associated when some cached venue treatment names this one as its
                        // required treatment. associated_id keeps the id of the last such
                        // treatment, or null.
                        treatmentTracking.put("associated", false);
                        Integer optionalId = null;
                        for (VenueTreatment x : vts) {
                            if (x.getRequiredVenueTreatmentId() != null && x.getRequiredVenueTreatmentId().equals(id)) {
                                optionalId = x.getId();
                                treatmentTracking.put("associated", true);
                            }
                        }
                        treatmentTracking.put("associated_id", optionalId);
                        treatmentTracking.put("position", position);

                        // Only the final index is flagged. For example, with three appointments
                        // only position 2 gets true.
                        if (bookingResult.getAppointments().size() - 1 == position) { // last
                            treatmentTracking.put("last_added_treatment", true);
                        } else {
                            treatmentTracking.put("last_added_treatment", false);
                        }
                        treatmentTracking.put("click_from", "venuelisting");

                        treatments.add(treatmentTracking);

                        position++;
                    }

                    properties.put("treatments", treatments);

                    Properties venueTracking = new Properties();
                    venueTracking.put("id", mVenue.getId());
                    venueTracking.put("area", mVenue.getAreaId());
                    if (mVenue.getTypology() != null) {
                        venueTracking.put("category", mVenue.getTypology().getId());
                    } else {
                        venueTracking.put("category", null);
                    }

                    // Suggested when either featured level is above zero or the featured flag is
                    // set. Null levels and a null flag count as 0 and false.
                    int featuredLevelArea = 0;
                    int featuredLevelZone = 0;
                    boolean featured = false;
                    if (mVenue != null) {
                        if (mVenue.getFeaturedLevelArea() != null) {
                            featuredLevelArea = mVenue.getFeaturedLevelArea();
                        }
                        if (mVenue.getFeaturedLevelZone() != null) {
                            featuredLevelZone = mVenue.getFeaturedLevelZone();
                        }
                        if (mVenue.getFeatured() != null) {
                            featured = mVenue.getFeatured();
                        }
                    }

                    if (!(featuredLevelArea > 0 || featuredLevelZone > 0 || featured)) {
                        venueTracking.put("suggested", false);
                    } else {
                        venueTracking.put("suggested", true);
                    }
                    venueTracking.put("bookable", true);
                    venueTracking.put("reviews_count", mVenue.getReviewsCount());
                    venueTracking.put("reviews_score", mVenue.getAverageRating());
                    venueTracking.put("distance", GpsKb.getDistanceInMt(getContext(), mVenue.getLatitude(), mVenue.getLongitude(), null, null));
                    venueTracking.put("fav_venue", APIClientManager.getInstance().isVenueFavorite(getContext(), mVenue.getId()));
                    properties.put("venue", venueTracking);

                    try {
                        // The user id is sent only for a logged-in user. Any failure while reading
                        // the login yields null instead.
                        properties.put("user_id", UserSingleton.getInstance(getContext()).isLoggedIn() ? UserSingleton.getInstance(getContext()).getLastLogin().getUser().getId() : null);
                    } catch (Exception e) {
                        properties.put("user_id", null);
                    }

                    Properties cart = new Properties();
                    cart.put("total_revenue", bookingResult.getTotalPrice());
                    cart.put("currency", currencyIsoCode);
                    cart.put("discount_revenue", bookingResult.getTotalDiscountedPrice());
                    // Parses the start time as ISO 8601 with a zone offset and keeps only the date
                    // part. A missing or malformed value gives a null date.
                    FastDateFormat source = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssX");
                    FastDateFormat destination = FastDateFormat.getInstance("yyyy-MM-dd");
                    try {
                        cart.put("date", destination.format(source.parse(bookingResult.getStartTime())));
                    } catch (Exception e) {
                        cart.put("date", null);
                    }

                    cart.put("hour", bookingResult.getFormattedStartTime());
                    // The top-level hour key is left out for coupon-error and step-3 events; the
                    // cart always carries it.
                    if (eventName != BookingTrack.InsertCouponError && eventName != BookingTrack.Step3Completed) {
                        properties.put("hour", bookingResult.getFormattedStartTime());
                    }

                    cart.put("coupon", currentPromo != null ? currentPromo.getValid() : Boolean.FALSE);
                    // Payment option is reported only on step-3 completion, from lastPaymentType.
                    if (eventName == BookingTrack.Step3Completed) {
                        cart.put("payment_options", lastPaymentType == PaymentType.online ? "online_payment" : "venue_payment");
                    }

                    if (eventName == BookingTrack.InsertCouponError) {
                        // The failing coupon's message becomes the error type, and the coupon
                        // validity is repeated at the top level.
                        properties.put("error_type", eventPromo != null ? eventPromo.getMessage() : null);
                        properties.put("coupon", currentPromo != null ? currentPromo.getValid() : Boolean.FALSE);
                    }

                    properties.put("cart", cart);

                    UalaAnalytics analytics = new UalaAnalytics(getContext());
                    analytics.track(eventName.getValue(), properties);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the recap screen event with the same treatment, venue, user and cart blocks as
     * sendAnalyticsStep, plus a treatment count and without event-specific keys. With a null
     * booking result the loop throws and the catch drops the event.
     */
    private void sendAnalytics() {
        if (getContext() != null) {
            try {

                List<VenueTreatment> vts = new BookingTrackCache().getBookingTrackCacheTreatments(getContext());

                Properties properties = new Properties();
                properties.put("category", "booking");

                Integer id;
                List<Properties> treatments = new ArrayList<>();
                int position = 0;

                for (AppointmentBooking treatment : bookingResult.getAppointments()) {
                    Properties treatmentTracking = new Properties();
                    VenueTreatment vt = null;
                    id = treatment.getTreatment().getId();
                    treatmentTracking.put("id", treatment.getTreatment().getId());
                    try {
                        for (VenueTreatment x : vts) {
                            if (x.getTreatmentId().equals(treatment.getTreatment().getId())) {
                                id = x.getId();
                                treatmentTracking.put("id", x.getId());
                                vt = x;

                            }
                        }
                    } catch (Exception ignored) {
                    }
                    treatmentTracking.put("total_price", treatment.getTreatment().getPrice());
                    treatmentTracking.put("currency", currencyIsoCode);

                    if (vt != null && vt.getPromotions() != null && vt.getPromotions().size() > 0) {
                        Promotion p = vt.getPromotions().get(vt.getPromotions().size() - 1);
                        List<Integer> weekdays = new ArrayList<>();
                        if (p.getSunday()) weekdays.add(0);
                        if (p.getMonday()) weekdays.add(1);
                        if (p.getTuesday()) weekdays.add(2);
                        if (p.getWednesday()) weekdays.add(3);
                        if (p.getThursday()) weekdays.add(4);
                        if (p.getFriday()) weekdays.add(5);
                        if (p.getSaturday()) weekdays.add(6);

                        List<Integer> venueDays = new ArrayList<>();
                        for (TimeTable tt : mVenue.getTimeTable()) {
                            venueDays.add(tt.getDay());
                        }

                        boolean promotionApplied = false;
                        if (weekdays.containsAll(venueDays)) {
                            promotionApplied = true;
                        } else if (mDate != null && weekdays.contains(DateUtils.getCurrentDayOfWeek(mDate))) {
                            promotionApplied = true;
                        }
                        if (promotionApplied) {
                            treatmentTracking.put("discount_price", p.getDiscountType().toLowerCase().equals("percent") ? (treatment.getTreatment().getPrice() * p.getDiscountPercentAmount()) : ((double) p.getDiscountAbsoluteAmountCents() / 100d));
                            treatmentTracking.put("promotion", true);
                        } else {
                            treatmentTracking.put("discount_price", null);
                            treatmentTracking.put("promotion", false);
                        }
                    } else {
                        treatmentTracking.put("discount_price", null);
                        treatmentTracking.put("promotion", false);
                    }
                    treatmentTracking.put("associated", false);
                    Integer optionalId = null;
                    for (VenueTreatment x : vts) {
                        if (x.getRequiredVenueTreatmentId() != null && x.getRequiredVenueTreatmentId().equals(id)) {
                            optionalId = x.getId();
                            treatmentTracking.put("associated", true);
                        }
                    }
                    treatmentTracking.put("associated_id", optionalId);
                    treatmentTracking.put("position", position);

                    if (bookingResult.getAppointments().size() - 1 == position) { // last
                        treatmentTracking.put("last_added_treatment", true);
                    } else {
                        treatmentTracking.put("last_added_treatment", false);
                    }
                    treatmentTracking.put("click_from", "venuelisting");

                    treatments.add(treatmentTracking);

                    position++;
                }

                properties.put("treatments", treatments);

                Properties venueTracking = new Properties();
                venueTracking.put("id", mVenue.getId());
                venueTracking.put("area", mVenue.getAreaId());
                if (mVenue.getTypology() != null) {
                    venueTracking.put("category", mVenue.getTypology().getId());
                } else {
                    venueTracking.put("category", null);
                }

                int featuredLevelArea = 0;
                int featuredLevelZone = 0;
                boolean featured = false;
                if (mVenue != null) {
                    if (mVenue.getFeaturedLevelArea() != null) {
                        featuredLevelArea = mVenue.getFeaturedLevelArea();
                    }
                    if (mVenue.getFeaturedLevelZone() != null) {
                        featuredLevelZone = mVenue.getFeaturedLevelZone();
                    }
                    if (mVenue.getFeatured() != null) {
                        featured = mVenue.getFeatured();
                    }
                }

                if (!(featuredLevelArea > 0 || featuredLevelZone > 0 || featured)) {
                    venueTracking.put("suggested", false);
                } else {
                    venueTracking.put("suggested", true);
                }
                venueTracking.put("bookable", true);
                venueTracking.put("reviews_count", mVenue.getReviewsCount());
                venueTracking.put("reviews_score", mVenue.getAverageRating());
                venueTracking.put("distance", GpsKb.getDistanceInMt(getContext(), mVenue.getLatitude(), mVenue.getLongitude(), null, null));
                venueTracking.put("fav_venue", APIClientManager.getInstance().isVenueFavorite(getContext(), mVenue.getId()));
                properties.put("venue", venueTracking);

                try {
                    properties.put("user_id", UserSingleton.getInstance(getContext()).isLoggedIn() ? UserSingleton.getInstance(getContext()).getLastLogin().getUser().getId() : null);
                } catch (Exception e) {
                    properties.put("user_id", null);
                }

                Properties cart = new Properties();
                cart.put("total_revenue", bookingResult.getTotalPrice());
                cart.put("currency", currencyIsoCode);
                cart.put("discount_revenue", bookingResult.getTotalDiscountedPrice());
                FastDateFormat source = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssX");
                FastDateFormat destination = FastDateFormat.getInstance("yyyy-MM-dd");
                try {
                    cart.put("date", destination.format(source.parse(bookingResult.getStartTime())));
                } catch (Exception e) {
                    cart.put("date", null);
                }
                cart.put("hour", bookingResult.getFormattedStartTime());
                cart.put("coupon", currentPromo != null ? currentPromo.getValid() : Boolean.FALSE);
                properties.put("cart", cart);

                properties.put("treatments_count", bookingResult.getAppointments().size());

                UalaAnalytics analytics = new UalaAnalytics(getContext());
                analytics.screen("AppointmentRecap-Booking", properties);

            } catch (Exception ignored) {
            }
        }

    }

    private void continueClicked() {

        // Nothing happens without a selected method. A credit_card method with neither a new nor a
        // saved card opens the add-card sheet first; everything else proceeds to booking.
        PaymentMethodValue o = mPaymentMethodValueLD.getValue();
        if (o != null) {
            if (o.getPaymentMethod() == PaymentMethodEnum.credit_card && o.getNewCreditCard() == null && o.getCreditCard() == null) {
                openAddPaymentMethod();
            } else {
                booking(o);
            }
        }

    }

    /**
     * Same sheet as the change flow, with the sixth flag set to true. It does not reload the
     * booking result, only stores the returned method and any new card.
     */
    private void openAddPaymentMethod() {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity act, Context ctx) {
                sendAnalyticsPaymentOptions();

                BookingPaymentSelectionFragment booking3PaymentFragment = BookingPaymentSelectionFragment.newInstance(tempNewCard,
                        mPaymentMethodValueLD.getValue(),
                        mGpayEnabled, mPaypalEnabled, mCreditCards, true, mOfflineEnabled, useWallet.getValue() != null ? useWallet.getValue() : false, false, isEdit, marketingPromotionsParameter);

                booking3PaymentFragment.setValueListener(new BottomSheetDialogMListValueFragment.BottomSheetDialogBaseValueFragmentListener<PaymentMethodValue>() {
                    @Override
                    public void onCloseWithValue(PaymentMethodValue value) {
                        if (value.getNewCreditCard() != null) {
                            tempNewCard = value.getNewCreditCard();
                            mPaymentMethodValueLD.postValue(value);
                        } else {
                            mPaymentMethodValueLD.postValue(value);
                        }
                    }
                });

                booking3PaymentFragment.show(((FragmentActivity) act).getSupportFragmentManager(), "BookingPaymentSelectionFragment_sheet");

            }
        });
    }

    private void booking(final PaymentMethodValue pm) {

        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(OverlayViewSupportActivity o) {
                // Runs only when the hosting activity implements IBookingActivity and a method is
                // given.
                if (o instanceof IBookingActivity) {

                    if (pm != null) {

                        // The confirm result and coupon are stored in Glue before paying, so the
                        // PayPal return in initView and the later screens can read them.
                        Glue.getInstance().setLastBookingConfirmResult(getContext(), bookingResult);
                        Glue.getInstance().setLastPromotion(getContext(), currentPromo);

                        IBookingActivity activity = (IBookingActivity) o;

                        sendAnalyticsStep(BookingTrack.Step3Completed);
                        // Caches the booking, venue, coupon and date so later tracking can rebuild
                        // the same details.
                        new BookingTrackCache().setBookingTrackCacheValue(getContext(), new BookingTrackCacheValue(bookingResult, mVenue, currentPromo, mDate));

                        dialog = NoTextProgressDialog.show(getContext(), null, null);

                        // Client id of the last online method named "paypal", left empty when none
                        // is offered.
                        String clientId = "";
                        for (AvailableOnlinePaymentMethod paymentMethod : mPaymentMethods.getAvailableOnlinePaymentMethods()) {
                            if (paymentMethod.getName().equalsIgnoreCase("paypal")) {
                                clientId = paymentMethod.getClientId();
                            }
                        }
                        final PaymentSupportStripe payment = new PaymentSupportStripe<>();
                        // The request carries the method, wallet flag, slots, the coupon's
                        // promotion id or null, the venue country, the PayPal client id and the
                        // promotion parameters. The edit flag is passed last.
                        payment.booking(new PaymentSupportStripeParametersBooking(pm, useWallet.getValue(),
                                        lastSlots, currentPromo == null || currentPromo.getPromotion() == null ? null : currentPromo.getPromotion().getId(), mVenue.getCountry(), clientId, marketingPromotionsParameter),
                                (Activity) activity, new PaymentSupportStripeHandler() {
                                    @Override
                                    public void success(HTTPResultCodeResult result) {
                                        dialog.dismiss();
                                        paymentCompleted2(result);
                                    }

                                    @Override
                                    public void error() {
                                        dialog.dismiss();
                                        networkFailure();
                                    }

                                    @Override
                                    public void cancelled() {
                                        dialog.dismiss();
                                        networkFailure();
                                    }

                                    @Override
                                    public void openPaypal(BookingHandlerResultValue lastBookingHandlerConfirmResult, Integer lastBookingCheckoutId, String clientId, String orderId) {
                                        dialog.dismiss();
                                        Bundle b = new Bundle();
                                        Glue.getInstance().setLastBookingHandlerConfirmResult(getContext(), lastBookingHandlerConfirmResult);
                                        Glue.getInstance().setLastBookingCheckoutId(getContext(), lastBookingCheckoutId);
                                        b.putString("ARG_CLIENT_ID", clientId);
                                        b.putString("ARG_ORDER_ID", orderId);
                                        b.putString("ARG_CURRENCY", currencyIsoCode);
                                        modalFragment(com.evvovel.booking.R.id.payPalWebViewFragment, b);
                                    }

                                    @Override
                                    public void openPaypalEcommerce(CheckoutData lastCheckoutData, Integer lastCheckoutId, String clientId, String orderId) {

                                    }

                                    @Override
                                    public void openPaypalMarketingPromotion(MarketingPromotionsResult lastMarketingPromotionsResult, Integer lastCheckoutId, String clientId, String orderId) {

                                    }
                                }, isEdit);
                    }
                }
            }
        });
    }

    /**
     * Returns to the booking page, then opens the checkout failure modal. It requires an activity
     * implementing OnFragmentListener, and navigation errors are swallowed.
     */
    private void networkFailure() {
        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(OverlayViewSupportActivity o) {
                try {
                    if (o instanceof AppBaseFragment.OnFragmentListener) {
                        AppBaseFragment.OnFragmentListener activity = (AppBaseFragment.OnFragmentListener) o;
                        activity.goBackToBookingPage();
                        Bundle b = new Bundle();
                        b.putString("title", FragmentTitle.checkout_fail.name());
                        modalFragment(com.evvovel.booking.R.id.uala_checkout_fail_graph, b);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Navigates back to the first venue page or the account first, then opens the outcome modal.
     * The outcome comes from the result code stored in Glue, not from this result: 403 opens the
     * confirmation-request screen, 200 the success screen, and any other code, or a null result,
     * the failure screen.
     */
    private void paymentCompleted2(final HTTPResultCodeResult result) {
        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(OverlayViewSupportActivity o) {
                if (o instanceof AppBaseFragment.OnFragmentListener) {
                    AppBaseFragment.OnFragmentListener activity = (AppBaseFragment.OnFragmentListener) o;
                    activity.goBackToFirstVenuePageOrAccount();
                    if (result == null) {
                        networkFailure();
                    } else {
                        int lastBookingResultCode = Glue.getInstance().getLastBookingResultCode(getContext());
                        if (lastBookingResultCode == 403) {
                            Bundle b = new Bundle();
                            b.putString("title", FragmentTitle.confirmation_request.name());
                            modalFragment(com.evvovel.booking.R.id.confirmationRequestFragment, b);
                        } else if (lastBookingResultCode == 200) {
                            Bundle b = new Bundle();
                            b.putString("title", FragmentTitle.checkout_success.name());
                            modalFragment(com.evvovel.booking.R.id.uala_checkout_success_graph, b);
                        } else {
                            networkFailure();
                        }
                    }
                }
            }
        });
    }

    /**
     * Logs the payment options screen with whether online checkout is available. It is skipped
     * without a booking result or options.
     */
    private void sendAnalyticsPaymentOptions() {
        if (bookingResult != null && bookingResult.getOptions() != null) {
            Properties properties = new Properties();

            properties.put("online_payment_availabe", bookingResult.getOptions().getOnlineCheckout());

            UalaAnalytics analytics = new UalaAnalytics(getContext());
            analytics.screen("AppointmentPaymentOptions-Booking", properties);
        }
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {

        // Rebuilds only when a booking result exists; otherwise the previous rows are returned
        // unchanged. Row order: venue name, date and time, divider, treatments, subtotal, already
        // paid, divider, coupon, divider, payment, wallet, then subscription and VIP card rows.
        if (bookingResult != null) {

            mList.clear();

            mList.add(new AdapterDataBookingVenueName(mVenue.getName()));

            mList.add(new AdapterDataPadding(16));
            // The date row text joins the formatted date and start time with a comma and a space.
            mList.add(new AdapterDataBookingRecapDate(bookingResult.getFormattedDate() + ", " + bookingResult.getFormattedStartTime()));
            mList.add(new AdapterDataPadding(20));

            mList.add(new AdapterDataPadding(1, com.evvovel.booking.R.color.uala_light_grey));

            // Child appointments get no row, and a separator goes only between top-level ones:
            // three top-level appointments produce two separators.
            boolean first = true;
            for (AppointmentBooking t : bookingResult.getAppointments()) {
                if (t.getChild() == null || !t.getChild()) {
                    if (!first) {
                        mList.add(new AdapterDataAppointmentTreatmentSeparator());
                    } else {
                        first = false;
                    }
                    VenueTreatment vt = null;
                    // Takes the first venue treatment with the same treatment id, or null when
                    // none matches. Each row gets both LiveData holders so it can update without a
                    // list rebuild.
                    for (VenueTreatment v : mVenueTreatmentList) {
                        if (v.getTreatmentId().equals(t.getTreatment().getId())) {
                            vt = v;
                            break;
                        }
                    }
                    mList.add(
                            new AdapterDataBookingRecapTreatment(
                                    new AdapterDataBookingRecapTreatmentValue(
                                            t, currencyIsoCode, vt, currentPromoLD, bookingResultLD)));
                }
            }

            mList.add(new AdapterDataPadding(22));

            // Subtotal and already-paid rows observe their LiveData, which updateSubtotal fills.
            mList.add(new AdapterDataSubtotalRow(subtotalLD));
            mList.add(new AdapterDataAlreadyPayed(alreadyPayedLD));

            mList.add(new AdapterDataPadding(22));

            mList.add(new AdapterDataPadding(1, com.evvovel.booking.R.color.uala_light_grey));

            mList.add(new AdapterDataPromoBarRow(new PromoBarRowValue(currentPromoLD, bookingResultLD, currencyIsoCode, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCoupon();
                }
            })));

            mList.add(new AdapterDataPadding(1, com.evvovel.booking.R.color.uala_light_grey));

            mList.add(new AdapterDataPaymentBarRow(new PaymentBarRowValue(mPaymentMethodValueLD, changePaymentEnabled, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChangePaymentMethod();
                }
            })));

            mList.add(new AdapterDataWalletBarRow(new WalletBarRowValue(bookingResultLD, useWallet, mPaymentMethodValueLD, maxWalletUsage, currencyIsoCode, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleUseWallet();
                }
            })));

            // Splits appliable promotions into VIP card ids and subscription ids. A promotion
            // flagged as both lands in both lists, and each row is added only when its list is
            // non-empty.
            if (bookingResultLD.getValue() != null) {
                List<Integer> subscriptions = new ArrayList<>();
                List<Integer> vipCards = new ArrayList<>();
                for (AppliableAppliedMarketingPromotion m : bookingResultLD.getValue().getAppliableMarketingPromotions()) {
                    if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getVipCard() != null && m.getMarketingPromotion().getVipCard()) {
                        vipCards.add(m.getMarketingPromotion().getId());
                    }
                    if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getSubscriptionBundle() != null && m.getMarketingPromotion().getSubscriptionBundle()) {
                        subscriptions.add(m.getMarketingPromotion().getId());
                    }
                }
                if (subscriptions.size() > 0) {
                    mList.add(new AdapterDataSubscriptionBarRow(new MPBarRowValue(bookingResultLD, subscriptions, currencyIsoCode, new OnClickListenerWithValue<Integer>() {
                        @Override
                        public void onClick(View v) {
                            // With several subscriptions, this gathers the appliable subscription
                            // entries and the applied subscription id (the last match wins, -1
                            // when none). It opens the picker when more than one entry exists, or
                            // toggles the single one. A single subscription is toggled directly.
                            if (subscriptions.size() > 1) {
                                ArrayList<AppliableAppliedMarketingPromotion> mps = new ArrayList<>();
                                int selected = -1;
                                if (bookingResultLD.getValue() != null) {
                                    for (AppliableAppliedMarketingPromotion m : bookingResultLD.getValue().getAppliableMarketingPromotions()) {
                                        if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getSubscriptionBundle() != null && m.getMarketingPromotion().getSubscriptionBundle()) {
                                            mps.add(m);
                                        }
                                    }
                                    for(AppliableAppliedMarketingPromotion m : bookingResult.getAppliedMarketingPromotions()) {
                                        if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getSubscriptionBundle() != null && m.getMarketingPromotion().getSubscriptionBundle()) {
                                            selected = m.getMarketingPromotion().getId();
                                        }
                                    }
                                }
                                if (mps.size() > 1) {
                                    openSelectMP(mps, selected, false);
                                } else if (mps.size() == 1) {
                                    toggleMP(mps.get(0).getMarketingPromotion().getId());
                                }
                            } else {
                                toggleMP(subscriptions.get(0));
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Finds which of this row's subscriptions is currently applied. With
                            // several candidates, an applied one is toggled, which removes it in
                            // toggleMP; with none applied, the picker opens, or the only entry is
                            // toggled.
                            Integer selected = null;
                            if (bookingResult != null && bookingResult.getAppliedMarketingPromotions() != null) {
                                for (AppliableAppliedMarketingPromotion m : bookingResult.getAppliedMarketingPromotions()) {
                                    for (Integer i : subscriptions) {
                                        if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getSubscriptionBundle() != null && m.getMarketingPromotion().getSubscriptionBundle() && m.getMarketingPromotion().getId().equals(i)) {
                                            selected = i;
                                        }
                                    }
                                }
                            }
                            if (subscriptions.size() > 1) {
                                if (selected != null) {
                                    toggleMP(selected);
                                } else {
                                    ArrayList<AppliableAppliedMarketingPromotion> mps = new ArrayList<>();
                                    int selectedM = -1;
                                    if (bookingResultLD.getValue() != null) {
                                        for (AppliableAppliedMarketingPromotion m : bookingResultLD.getValue().getAppliableMarketingPromotions()) {
                                            if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getSubscriptionBundle() != null && m.getMarketingPromotion().getSubscriptionBundle()) {
                                                mps.add(m);
                                            }
                                        }
                                        for(AppliableAppliedMarketingPromotion m : bookingResultLD.getValue().getAppliedMarketingPromotions()) {
                                            if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getSubscriptionBundle() != null && m.getMarketingPromotion().getSubscriptionBundle()) {
                                                selectedM = m.getMarketingPromotion().getId();
                                            }
                                        }
                                    }
                                    if (mps.size() > 1) {
                                        openSelectMP(mps, selectedM, false);
                                    } else if (mps.size() == 1) {
                                        toggleMP(mps.get(0).getMarketingPromotion().getId());
                                    }
                                }
                            } else {
                                toggleMP(subscriptions.get(0));
                            }
                        }
                    })));
                }
                if (vipCards.size() > 0) {
                    mList.add(new AdapterDataVipCardBarRow(new MPBarRowValue(bookingResultLD, vipCards, currencyIsoCode, new OnClickListenerWithValue<Integer>() {
                        @Override
                        public void onClick(View v) {
                            // Same selection as for subscriptions, filtered on the VIP card flag,
                            // and the picker opens in VIP card mode.
                            if (vipCards.size() > 1) {
                                ArrayList<AppliableAppliedMarketingPromotion> mps = new ArrayList<>();
                                int selected = -1;
                                if (bookingResultLD.getValue() != null) {
                                    for (AppliableAppliedMarketingPromotion m : bookingResultLD.getValue().getAppliableMarketingPromotions()) {
                                        if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getVipCard() != null && m.getMarketingPromotion().getVipCard()) {
                                            mps.add(m);
                                        }
                                    }
                                    for(AppliableAppliedMarketingPromotion m : bookingResult.getAppliedMarketingPromotions()) {
                                        if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getVipCard() != null && m.getMarketingPromotion().getVipCard()) {
                                            selected = m.getMarketingPromotion().getId();
                                        }
                                    }
                                }
                                if (mps.size() > 1) {
                                    openSelectMP(mps, selected, true);
                                } else if (mps.size() == 1) {
                                    toggleMP(mps.get(0).getMarketingPromotion().getId());
                                }
                            } else {
                                toggleMP(vipCards.get(0));
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same rule as the second subscription listener, applied to VIP cards:
                            // an applied one is toggled, otherwise the picker opens or the only
                            // entry is toggled.
                            Integer selected = null;
                            if (bookingResult != null && bookingResult.getAppliedMarketingPromotions() != null) {
                                for (AppliableAppliedMarketingPromotion m : bookingResult.getAppliedMarketingPromotions()) {
                                    for (Integer i : vipCards) {
                                        if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getVipCard() != null && m.getMarketingPromotion().getVipCard() && m.getMarketingPromotion().getId().equals(i)) {
                                            selected = i;
                                        }
                                    }
                                }
                            }
                            if (vipCards.size() > 1) {
                                if (selected != null) {
                                    toggleMP(selected);
                                } else {
                                    ArrayList<AppliableAppliedMarketingPromotion> mps = new ArrayList<>();
                                    int selectedM = -1;
                                    if (bookingResultLD.getValue() != null) {
                                        for (AppliableAppliedMarketingPromotion m : bookingResultLD.getValue().getAppliableMarketingPromotions()) {
                                            if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getVipCard() != null && m.getMarketingPromotion().getVipCard()) {
                                                mps.add(m);
                                            }
                                        }
                                        for(AppliableAppliedMarketingPromotion m : bookingResultLD.getValue().getAppliedMarketingPromotions()) {
                                            if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getVipCard() != null && m.getMarketingPromotion().getVipCard()) {
                                                selectedM = m.getMarketingPromotion().getId();
                                            }
                                        }
                                    }
                                    if (mps.size() > 1) {
                                        openSelectMP(mps, selectedM, true);
                                    } else if (mps.size() == 1) {
                                        toggleMP(mps.get(0).getMarketingPromotion().getId());
                                    }
                                }
                            } else {
                                toggleMP(vipCards.get(0));
                            }
                        }
                    })));
                }
            }

        }

        // The price is redrawn on every list build, including the empty case.
        setPriceText();

        return mList;
    }

    private void openSelectMP(ArrayList<AppliableAppliedMarketingPromotion> mps, int selected, boolean isVipCard) {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity act, Context ctx) {

                // The picker receives the candidates and the applied id, -1 when none, and feeds
                // the chosen id to toggleMP.
                BookingMPSelectionFragment booking3PaymentFragment = BookingMPSelectionFragment.newInstance(currencyIsoCode, mps, selected, isVipCard);

                booking3PaymentFragment.setValueListener(new BottomSheetDialogMListValueFragment.BottomSheetDialogBaseValueFragmentListener<Integer>() {
                    @Override
                    public void onCloseWithValue(Integer value) {
                        toggleMP(value);
                    }
                });

                booking3PaymentFragment.show(((FragmentActivity) act).getSupportFragmentManager(), "BookingVipCardSelectionFragment_sheet");

            }
        });
    }

    /**
     * Turns one promotion on or off by recomputing the excluded ids and the requested
     * treatment-to-promotion map, then refetches the booking. The entry is found in the appliable
     * list and then in the applied list, with an applied match winning. An id found in neither
     * list does nothing.
     */
    private void toggleMP(Integer id) {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity act, Context ctx) {
                if (bookingResultLD.getValue() != null) {
                    AppliableAppliedMarketingPromotion mp = null;
                    for (AppliableAppliedMarketingPromotion m : bookingResult.getAppliableMarketingPromotions()) {
                        if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getId() != null && m.getMarketingPromotion().getId().equals(id)) {
                            mp = m;
                        }
                    }
                    for (AppliableAppliedMarketingPromotion m : bookingResult.getAppliedMarketingPromotions()) {
                        if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getId() != null && m.getMarketingPromotion().getId().equals(id)) {
                            mp = m;
                        }
                    }
                    if (mp != null) {
                        List<Integer> excludedIds = new ArrayList<>();
                        HashMap<Integer, Integer> pairs = new HashMap<>();

                        boolean handled = false;

                        // Case 1, the id is currently excluded. It is removed from the exclusions
                        // and requested for each of its treatments. Example: excluded [5, 7],
                        // toggling 5 gives excluded [7] plus a pair treatmentId→5 per treatment.
                        // pairs points at the parameter's own map here, so those puts change that
                        // map directly.
                        if (marketingPromotionsParameter != null && marketingPromotionsParameter.getExcluded_ids() != null && marketingPromotionsParameter.getExcluded_ids().contains(id)) {
                            for (Integer i : marketingPromotionsParameter.getExcluded_ids()) {
                                if (!i.equals(id)) {
                                    excludedIds.add(i);
                                }
                            }
                            if (marketingPromotionsParameter != null && marketingPromotionsParameter.getRequested_marketing_promotions() != null) {
                                pairs = marketingPromotionsParameter.getRequested_marketing_promotions();
                            }
                            for (TreatmentAMP t : mp.getTreatments()) {
                                pairs.put(t.getId(), mp.getMarketingPromotion().getId());
                            }
                            handled = true;
                        }

                        // Case 2, the id is currently requested. Its pairs are dropped, the others
                        // kept, and it is added to the exclusions. Example: pairs {10→5, 11→6},
                        // toggling 5 gives {11→6} and adds 5 to the excluded ids.
                        if (!handled && marketingPromotionsParameter != null && marketingPromotionsParameter.getRequested_marketing_promotions() != null && marketingPromotionsParameter.getRequested_marketing_promotions().containsValue(mp.getMarketingPromotion().getId())) {
                            for (Map.Entry<Integer, Integer> entry : marketingPromotionsParameter.getRequested_marketing_promotions().entrySet()) {
                                if (!entry.getValue().equals(mp.getMarketingPromotion().getId())) {
                                    pairs.put(entry.getKey(), entry.getValue());
                                }
                            }
                            if (marketingPromotionsParameter.getExcluded_ids() != null) {
                                excludedIds.addAll(marketingPromotionsParameter.getExcluded_ids());
                            }
                            excludedIds.add(mp.getMarketingPromotion().getId());
                            handled = true;
                        }

                        // Case 3, neither excluded nor requested. If the current result already
                        // applies it, it is excluded and the existing pairs are kept; otherwise it
                        // is requested for each of its treatments on top of the existing
                        // exclusions and pairs.
                        if (!handled) {
                            boolean eliminating = false;
                            if (bookingResultLD.getValue() != null) {
                                for (AppliableAppliedMarketingPromotion m : bookingResultLD.getValue().getAppliedMarketingPromotions()) {
                                    if (m.getMarketingPromotion() != null && m.getMarketingPromotion().getId().equals(mp.getMarketingPromotion().getId())) {
                                        eliminating = true;
                                    }
                                }
                            }
                            if (eliminating) {
                                if (marketingPromotionsParameter != null && marketingPromotionsParameter.getExcluded_ids() != null) {
                                    excludedIds.addAll(marketingPromotionsParameter.getExcluded_ids());
                                }
                                excludedIds.add(mp.getMarketingPromotion().getId());
                                if (marketingPromotionsParameter != null && marketingPromotionsParameter.getRequested_marketing_promotions() != null) {
                                    pairs = marketingPromotionsParameter.getRequested_marketing_promotions();
                                }
                            } else {
                                if (marketingPromotionsParameter != null && marketingPromotionsParameter.getExcluded_ids() != null) {
                                    excludedIds = marketingPromotionsParameter.getExcluded_ids();
                                }
                                if (marketingPromotionsParameter != null && marketingPromotionsParameter.getRequested_marketing_promotions() != null) {
                                    pairs = marketingPromotionsParameter.getRequested_marketing_promotions();
                                }
                                for (TreatmentAMP t : mp.getTreatments()) {
                                    pairs.put(t.getId(), mp.getMarketingPromotion().getId());
                                }
                            }
                        }

                        // Empty collections are sent as null, and both flags stay true as in the
                        // default parameter.
                        final MarketingPromotionsParameter newMarketingPromotionsParameter = new MarketingPromotionsParameter(true, true, excludedIds.size() > 0 ? excludedIds : null, pairs.size() > 0 ? pairs : null);
                        // The wallet flag is captured now, so the result is stored against the
                        // value the request was sent with.
                        final Boolean currentWallet = useWallet.getValue();
                        final NoTextProgressDialog dialog = NoTextProgressDialog.show(ctx, null, null);
                        final String errorString = ctx.getString(com.evvovel.booking.R.string.problemi_di_comunicazione);

                        List<Integer> replacingAppointmentsIds = null;
                        if (isEdit) {
                            replacingAppointmentsIds = Glue.getInstance().getCurrentEditingAppointmentsReplacingAppointmentsId(ctx);
                        }

                        // The online flag is true for any non-cash method. The wallet is requested
                        // only when the method is not cash, or not yet set, and the wallet is on.
                        // Replaced appointment ids go along when editing, with the selected
                        // bundle's promotion id when one is chosen.
                        com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(ctx).bookings(lastSlots, true, currentPromo == null || currentPromo.getPromotion() == null ? null : currentPromo.getPromotion().getId(), null, mPaymentMethodValueLD.getValue() != null && mPaymentMethodValueLD.getValue().getPaymentMethod() != PaymentMethodEnum.cash, ((mPaymentMethodValueLD.getValue() == null || mPaymentMethodValueLD.getValue().getPaymentMethod() != PaymentMethodEnum.cash) && currentWallet != null && currentWallet) ? true : false, replacingAppointmentsIds, BottomSheetGlue.mutableSelectedBundle.getValue() != null ? BottomSheetGlue.mutableSelectedBundle.getValue().getPromo().getId() : null, newMarketingPromotionsParameter,
                                new ResultsErrorListener<BookingResult, HTTPResultCodeResult>() {
                                    @Override
                                    public void onSuccess(final BookingResult result, final HTTPResultCodeResult code) {
                                        isReady(new ActivityContextCallable() {
                                            @Override
                                            public void call(Activity act, Context ctx) {
                                                // The new parameter is adopted only on success, so a
                                                // failed request leaves the previous exclusions and
                                                // pairs in force. toggledMp makes the observer
                                                // re-pick the payment method for the new result.
                                                marketingPromotionsParameter = newMarketingPromotionsParameter;
                                                Glue.getInstance().setLastBookingResult(ctx, result);
                                                Glue.getInstance().setLastBookingResultCode(ctx, code.getCode());
                                                toggledMp = true;
                                                bookingResult = result;
                                                bookingResultLD.postValue(result);
                                                mUseWallet = currentWallet != null && currentWallet;
                                                useWallet.postValue(currentWallet != null && currentWallet);
                                            }
                                        });
                                        // Dismissed outside isReady, so the dialog closes even
                                        // when no activity is available; errors from a dismiss
                                        // after teardown are ignored.
                                        try {
                                            dialog.dismiss();
                                        } catch (Exception ignored) {
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable t) {
                                        dialog.dismiss();
                                        // Failures publish a communication-error message on the
                                        // shared error subject, and the current result stays
                                        // unchanged.
                                        SysKb.errorSubject.onNext(errorString);
                                    }
                                }
                        );
                    }
                }
            }
        });
    }

    private void toggleUseWallet() {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity act, Context ctx) {
                final Boolean currentWallet = useWallet.getValue();
                // Null or false becomes true, and true becomes false.
                final boolean newUseWallet = !(currentWallet != null && currentWallet) ? true : false;

                final NoTextProgressDialog dialog = NoTextProgressDialog.show(ctx, null, null);
                final String errorString = ctx.getString(com.evvovel.booking.R.string.problemi_di_comunicazione);

                List<Integer> replacingAppointmentsIds = null;
                if (isEdit) {
                    replacingAppointmentsIds = Glue.getInstance().getCurrentEditingAppointmentsReplacingAppointmentsId(ctx);
                }

                // Same request as toggleMP, sent with the flipped wallet flag and the unchanged
                // promotion parameters; here the wallet flag is passed as is rather than gated on
                // the method not being cash.
                com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(ctx).bookings(lastSlots, true, currentPromo == null || currentPromo.getPromotion() == null ? null : currentPromo.getPromotion().getId(), null, mPaymentMethodValueLD.getValue() != null && mPaymentMethodValueLD.getValue().getPaymentMethod() != PaymentMethodEnum.cash, newUseWallet,
                        replacingAppointmentsIds, BottomSheetGlue.mutableSelectedBundle.getValue() != null ? BottomSheetGlue.mutableSelectedBundle.getValue().getPromo().getId() : null, marketingPromotionsParameter,
                        new ResultsErrorListener<BookingResult, HTTPResultCodeResult>() {
                            @Override
                            public void onSuccess(final BookingResult result, final HTTPResultCodeResult code) {

                                isReady(new ActivityContextCallable() {
                                    @Override
                                    public void call(Activity act, Context ctx) {
                                        Glue.getInstance().setLastBookingResult(ctx, result);
                                        Glue.getInstance().setLastBookingResultCode(ctx, code.getCode());
                                        bookingResult = result;
                                        bookingResultLD.postValue(bookingResult);
                                        // mUseWallet is kept in step so a recreated view seeds
                                        // useWallet with the value the server accepted.
                                        mUseWallet = newUseWallet;
                                        useWallet.postValue(newUseWallet);
                                    }
                                });

                                try {
                                    dialog.dismiss();
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                dialog.dismiss();
                                SysKb.errorSubject.onNext(errorString);
                            }
                        }
                );


            }
        });
    }

    /**
     * Shows the amount still to pay when it differs from the total, for example when a wallet or
     * promotions reduce it: total 50 and paid 35 shows 35. Otherwise it shows the total. Both
     * branches apply the same semibold font, 17sp size and black colour over the whole text, and
     * nothing happens before the view exists or without a result.
     */
    private void setPriceText() {
        if (priceView != null && bookingResult != null) {

            if (!bookingResult.getTotalPrice().equals(bookingResult.getTotalPaidAmount())) {
                SpannableStringBuilder price = new SpannableStringBuilder(com.evvovel.booking.utils.NumberUtils.getCurrency(bookingResult.getTotalPaidAmount(), currencyIsoCode));

                price.setSpan(new CustomTypefaceSpan("", StaticCache.getInstance(getContext()).SFUISemibold), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                price.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(17, getContext())), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                price.setSpan(new ForegroundColorSpan(StaticCache.getInstance(getContext()).uala_black), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(price);

            } else {
                SpannableStringBuilder price = new SpannableStringBuilder(com.evvovel.booking.utils.NumberUtils.getCurrency(bookingResult.getTotalPrice(), currencyIsoCode));

                price.setSpan(new CustomTypefaceSpan("", StaticCache.getInstance(getContext()).SFUISemibold), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                price.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(17, getContext())), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                price.setSpan(new ForegroundColorSpan(StaticCache.getInstance(getContext()).uala_black), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(price);
            }
        }
    }
}

/*
 * Shows the checkout recap for buying a gift card from a marketing promotion, and takes the
 * payment for it. onCreate reads the promotion, the payment methods and the wallet flags from the
 * arguments or from restored state, and collects the saved Stripe cards. onCreateView wires up the
 * buttons, writes a default payment method into mPaymentMethodValueLD, and observes that LiveData
 * to switch the continue shadow and lastPaymentType. initView finishes a PayPal payment on return
 * from the web flow, and getList builds the recap rows. Continue either opens card entry or hands
 * the chosen method to PaymentSupportStripe, whose handler leads to a success modal, a failure
 * modal or a PayPal web view.
 */
package com.evvovel.booking.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.evvovel.auth.R;
import com.evvovel.booking.androidx.adapter.data.PaymentBarRowValue;
import com.evvovel.booking.androidx.adapter.model.AdapterDataGiftCardRecap;
import com.evvovel.booking.androidx.adapter.model.AdapterDataPaymentBarRow;
import com.evvovel.booking.androidx.adapter.model.AdapterDataSubtotalRow;
import com.evvovel.booking.androidx.fragment.BookingPaymentSelectionFragment;
import com.evvovel.booking.androidx.fragment.support.PayPalState;
import com.evvovel.booking.androidx.fragment.support.PaymentSupportStripe;
import com.evvovel.booking.androidx.fragment.support.stripe.PaymentSupportStripeHandler;
import com.evvovel.booking.androidx.fragment.support.stripe.PaymentSupportStripeParametersMarketingPromotion;
import com.evvovel.booking.androidx.fragment.support.stripe.internal.BookingHandlerResultValue;
import com.evvovel.common.ui.loader.NoTextProgressDialog;
import com.evvovel.booking.androidx.support.PaymentType;
import com.evvovel.booking.component.data.CardData;
import com.evvovel.booking.component.data.PaymentMethodEnum;
import com.evvovel.booking.component.data.PaymentMethodValue;
import com.evvovel.booking.fragment.data.FragmentTitle;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableCreditCard;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableOnlinePaymentMethod;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;
import com.evvovel.booking.support.IBookingActivity;
import com.evvovel.booking.support.model.CheckoutData;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.ViewTreeObserverUtils;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.error.HTTPResultCodeResult;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogMListValueFragment;

import java.util.ArrayList;
import java.util.List;

public class GiftCardRecapFragment extends BridgeDefaultMListFragment {

    /**
     * Argument keys read once in onCreate; the caller fills them when it creates the fragment.
     */
    public static final String ARG_GPAY_ENABLED = "ARG_GPAY_ENABLED";
    public static final String ARG_PAYPAL_ENABLED = "ARG_PAYPAL_ENABLED";
    public static final String ARG_MARKETING_PROMOTIONS_RESULT = "ARG_MARKETING_PROMOTIONS_RESULT";
    public static final String ARG_PAYMENT_METHODS = "ARG_PAYMENT_METHODS";

    /**
     * These fields and tempNewCard are not private because the state helper reads and writes them
     * directly.
     */
    PaymentMethodsResponse mPaymentMethods;
    boolean mGpayEnabled;
    boolean mPaypalEnabled;

    MarketingPromotionsResult mMarketingPromotionsResult;

    /**
     * The selected payment method, shared by the payment bar row, both selection sheets,
     * continueClicked and the shadow observer.
     */
    private MutableLiveData<PaymentMethodValue> mPaymentMethodValueLD = new MutableLiveData<>();
    /**
     * Saved cards taken from payment methods named stripe; they are passed to the selection
     * sheets.
     */
    private ArrayList<AvailableCreditCard> mCreditCards = new ArrayList<>();

    /**
     * Reused by getList, which clears it and refills it on each call.
     */
    private List<AdapterDataGenericElement> mList = new ArrayList<>();
    /**
     * Set to true in onCreateView and handed to the payment bar row.
     */
    private MutableLiveData<Boolean> changePaymentEnabled = new MutableLiveData<>();

    /**
     * A card entered in a selection sheet, kept across recreation and passed back into later
     * sheets.
     */
    CardData tempNewCard;
    /**
     * The formatted subtotal shown by the subtotal row.
     */
    private MutableLiveData<String> subtotalLD = new MutableLiveData<>();

    private CardView bottom;
    private View closeButton, backButton;
    private TextView priceView;
    private View continueContainer;
    private View continueContainerShadow;

    private View continueContainerGpay;
    private View continueContainerGpayShadow;
    /**
     * A fixed currency used to format amounts and passed to the PayPal web view.
     */
    private String currencyIsoCode = "eur";

    private NoTextProgressDialog dialog;
    /**
     * 100dp converted to pixels, the height above which the screen is treated as covered by the
     * keyboard.
     */
    private int dp100;

    private PaymentType lastPaymentType;

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Computed here so the pre-draw listener never has to convert units on each frame.
        dp100 = SizeUtils.dipToPixelsInt(getContext(), 100);

        // Restores the saved fields first, so arguments take over on first creation. Because the
        // arguments are cleared below, a recreated fragment keeps the restored values instead.
        Bridge.restoreInstanceState(this, savedInstanceState);

        // Arguments are read only when the Bundle has at least one key. This is true only on first
        // creation, since the clear below empties it.
        if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            mMarketingPromotionsResult = getArguments().getParcelable(ARG_MARKETING_PROMOTIONS_RESULT);
            mPaymentMethods = getArguments().getParcelable(ARG_PAYMENT_METHODS);
            mGpayEnabled = getArguments().getBoolean(ARG_GPAY_ENABLED);
            mPaypalEnabled = getArguments().getBoolean(ARG_PAYPAL_ENABLED);
            // Clearing stops a later onCreate from overwriting restored state with the original
            // arguments.
            getArguments().clear();
        }
        // Rebuilt on each creation from mPaymentMethods, which must be set here by the arguments
        // or by restored state, because it is dereferenced without a check.
        mCreditCards = new ArrayList<>();
        for (AvailableOnlinePaymentMethod availableOnlinePaymentMethod : mPaymentMethods.getAvailableOnlinePaymentMethods()) {
            // Names are matched without regard to case, and a stripe method with a null card list
            // adds nothing.
            if (availableOnlinePaymentMethod.getName().equalsIgnoreCase("stripe") && availableOnlinePaymentMethod.getAvailableCreditCards() != null) {
                mCreditCards.addAll(availableOnlinePaymentMethod.getAvailableCreditCards());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog exists only after a payment has started, so it is null when the user never
        // paid.
        if (dialog != null) {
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
        return com.evvovel.booking.R.layout.uala_booking_fragment_marketing_promotion_recap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        closeButton = view.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        backButton = view.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        priceView = view.findViewById(com.evvovel.booking.R.id.row_booking_recap_price_text);

        continueContainer = view.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_continue_container);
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
        bottom.setCardElevation(SizeUtils.dipToPixels(getContext(), 27));

        // Runs before each draw while the view is attached. If the visible frame ends more than
        // 100dp above the bottom of the root view, the keyboard is assumed open and the bottom bar
        // is hidden. For example, root 2000px and r.bottom 1200px leave 800px, which exceeds 300px
        // at 3x density, so the bar becomes INVISIBLE.
        ViewTreeObserverUtils.addOnPreDrawListenerWhileAttached(view, new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                if (view.getRootView().getHeight() - r.bottom > dp100) {
                    // Keyboard is shown
                    if (bottom.getVisibility() != View.INVISIBLE) {
                        bottom.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Keyboard is hidden
                    if (bottom.getVisibility() != View.VISIBLE) {
                        bottom.setVisibility(View.VISIBLE);
                    }
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });

        // Price and subtotal depend only on the promotion, so they are filled once when the view
        // is created.
        setPriceText();
        updateSubtotal();

        if (lastPaymentType == null) {
            lastPaymentType = PaymentType.online;
        }

        changePaymentEnabled.setValue(true);
        // Google Pay wins when it is enabled. Otherwise the first saved card of a stripe method is
        // chosen. Failing both, an empty credit_card value is used, which makes continue open card
        // entry.
        if (mGpayEnabled) {
            mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.google_pay));
            lastPaymentType = PaymentType.online;
        } else {
            boolean set = false;
            for (AvailableOnlinePaymentMethod availableOnlinePaymentMethod : mPaymentMethods.getAvailableOnlinePaymentMethods()) {
                // The set flag keeps the first matching card even if later stripe methods also
                // have cards.
                if (availableOnlinePaymentMethod.getName().equalsIgnoreCase("stripe") && !set && availableOnlinePaymentMethod.getAvailableCreditCards() != null && availableOnlinePaymentMethod.getAvailableCreditCards().size() > 0) {
                    mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.credit_card, availableOnlinePaymentMethod.getAvailableCreditCards().get(0)));
                    lastPaymentType = PaymentType.online;
                    set = true;
                }
            }
            if (!set) {
                mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.credit_card));
                lastPaymentType = PaymentType.online;
            }
        }

        // Registered after the default is set. LiveData delivers its current value once the owner
        // is active, so the initial choice also updates the shadows and lastPaymentType.
        mPaymentMethodValueLD.observe(getViewLifecycleOwner(), new Observer<PaymentMethodValue>() {
            @Override
            public void onChanged(PaymentMethodValue paymentMethodValue) {
                // Only one of the two shadows is shown: the Google Pay one for google_pay, the
                // other for every other method.
                if (paymentMethodValue.getPaymentMethod() == PaymentMethodEnum.google_pay) {
                    continueContainerShadow.setVisibility(View.GONE);
                    continueContainerGpayShadow.setVisibility(View.VISIBLE);
                } else {
                    continueContainerShadow.setVisibility(View.VISIBLE);
                    continueContainerGpayShadow.setVisibility(View.GONE);
                }

                // Only cash counts as a cash payment; every other method counts as online.
                if (paymentMethodValue.getPaymentMethod() == PaymentMethodEnum.cash) {
                    lastPaymentType = PaymentType.cash;
                } else {
                    lastPaymentType = PaymentType.online;
                }
            }
        });

        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Glue is a shared singleton that records how the PayPal web flow ended. If the payment
        // was approved, it is finalized here with the confirm result and checkout id saved in
        // Glue.
        if (Glue.getInstance().lastPaypalState == PayPalState.approved) {
            mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.paypal));
            lastPaymentType = PaymentType.online;
            // The progress dialog stays up until the handler answers, and every callback dismisses
            // it.
            dialog = NoTextProgressDialog.show(getContext(), null, null);

            new PaymentSupportStripe<>().finalizePaypalPayment(
                    Glue.getInstance().getLastBookingHandlerConfirmResult(getContext()),
                    Glue.getInstance().getLastBookingCheckoutId(getContext()),
                    new PaymentSupportStripeHandler() {

                        // Only success leads to completion; the remaining callbacks are all
                        // treated as a failure.
                        @Override
                        public void success(final HTTPResultCodeResult code) {
                            dialog.dismiss();
                            paymentCompleted2(code);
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
                        public void openPaypalMarketingPromotion(MarketingPromotionsResult lastMarketingPromotionsResult, Integer lastCheckoutId, String clientId, String orderId) {
                            dialog.dismiss();
                            networkFailure();
                        }

                        @Override
                        public void openPaypal(BookingHandlerResultValue lastBookingConfirmResult, Integer lastCheckoutId, String clientId, String orderId) {
                            dialog.dismiss();
                            networkFailure();
                        }

                        @Override
                        public void openPaypalEcommerce(CheckoutData checkoutData, Integer lastCheckoutId, String clientId, String orderId) {
                            dialog.dismiss();
                            networkFailure();
                        }

                    });
        } else if (Glue.getInstance().lastPaypalState == PayPalState.cancelled) {
            // A cancelled PayPal flow goes straight to the failure path, with no dialog.
            networkFailure();
        }
        // Resetting the state stops the next initView from finalizing or failing a second time.
        Glue.getInstance().lastPaypalState = PayPalState.none;
        updateList();
    }

    private void openChangePaymentMethod() {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                // This matches openAddPaymentMethod except for the sixth argument, which is false
                // here and true there.
                BookingPaymentSelectionFragment bookingPaymentSelectionFragment = BookingPaymentSelectionFragment.newInstance(tempNewCard, mPaymentMethodValueLD.getValue(), mGpayEnabled, mPaypalEnabled, mCreditCards, false, false, false, true, false, null);
                bookingPaymentSelectionFragment.setValueListener(new BottomSheetDialogMListValueFragment.BottomSheetDialogBaseValueFragmentListener<PaymentMethodValue>() {
                    @Override
                    public void onCloseWithValue(PaymentMethodValue value) {
                        updateList();
                        // Both branches post the chosen value. A newly entered card is also kept
                        // in tempNewCard so the next sheet gets it back. postValue delivers on the
                        // main thread later, so observers run after this returns.
                        if (value.getNewCreditCard() != null) {
                            tempNewCard = value.getNewCreditCard();
                            mPaymentMethodValueLD.postValue(value);
                        } else {
                            mPaymentMethodValueLD.postValue(value);
                        }
                    }
                });
                bookingPaymentSelectionFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "BookingPaymentSelectionFragment_sheet");
            }
        });
    }

    private void continueClicked() {
        // A null selection makes the tap do nothing.
        PaymentMethodValue currentPaymentMethod = mPaymentMethodValueLD.getValue();
        if (currentPaymentMethod != null) {
            // A credit_card choice with neither a new card nor a saved card cannot be charged, so
            // card entry opens instead. Every other choice goes straight to booking.
            if (currentPaymentMethod.getPaymentMethod() == PaymentMethodEnum.credit_card && currentPaymentMethod.getNewCreditCard() == null && currentPaymentMethod.getCreditCard() == null) {
                openAddPaymentMethod();
            } else {
                booking(currentPaymentMethod);
            }
        }
    }

    private void openAddPaymentMethod() {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                BookingPaymentSelectionFragment bookingPaymentSelectionFragment = BookingPaymentSelectionFragment.newInstance(tempNewCard, mPaymentMethodValueLD.getValue(), mGpayEnabled, mPaypalEnabled, mCreditCards, true, false, false, true, false, null);
                bookingPaymentSelectionFragment.setValueListener(new BottomSheetDialogMListValueFragment.BottomSheetDialogBaseValueFragmentListener<PaymentMethodValue>() {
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
                bookingPaymentSelectionFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "BookingPaymentSelectionFragment_sheet");
            }
        });
    }


    private void booking(final PaymentMethodValue currentPaymentMethod) {
        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(OverlayViewSupportActivity value) {
                // Only hosts that implement IBookingActivity can book. For any other host, no
                // dialog is shown and nothing happens.
                if (value instanceof IBookingActivity) {
                    if (currentPaymentMethod != null) {
                        dialog = NoTextProgressDialog.show(getContext(), null, null);
                        // Takes the client id of the paypal method, with the last one winning when
                        // there are several. It stays an empty string when there is none.
                        String clientId = "";
                        for (AvailableOnlinePaymentMethod aopm : mPaymentMethods.getAvailableOnlinePaymentMethods()) {
                            if (aopm.getName().equalsIgnoreCase("paypal")) {
                                clientId = aopm.getClientId();
                            }
                        }
                        // The intersection cast passes the host as both an Activity and an
                        // IBookingActivity.
                        new PaymentSupportStripe<>().booking(new PaymentSupportStripeParametersMarketingPromotion(currentPaymentMethod, clientId, mMarketingPromotionsResult), (Activity & IBookingActivity) value, new PaymentSupportStripeHandler() {

                            @Override
                            public void success(final HTTPResultCodeResult code) {
                                dialog.dismiss();
                                paymentCompleted2(code);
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
                            public void openPaypalMarketingPromotion(MarketingPromotionsResult lastMarketingPromotionsResult, Integer lastCheckoutId, String clientId, String orderId) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putString("ARG_CLIENT_ID", clientId);
                                bundle.putString("ARG_ORDER_ID", orderId);
                                bundle.putString("ARG_CURRENCY", currencyIsoCode);
                                modalFragment(com.evvovel.booking.R.id.payPalWebViewFragment, bundle);
                            }

                            @Override
                            public void openPaypal(BookingHandlerResultValue lastBookingConfirmResult, Integer lastCheckoutId, String clientId, String orderId) {
                            }

                            @Override
                            public void openPaypalEcommerce(CheckoutData checkoutData, Integer lastCheckoutId, String clientId, String orderId) {
                            }

                        }, false);
                    }
                }
            }
        });
    }

    private void networkFailure() {
        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(OverlayViewSupportActivity value) {
                // First navigates back to the booking page, then opens the failure modal titled
                // with the checkout_fail name.
                if (value instanceof AppBaseFragment.OnFragmentListener) {

                    ((AppBaseFragment.OnFragmentListener) value).goBackToBookingPage();

                    Bundle bundle = new Bundle();
                    bundle.putString("title", FragmentTitle.checkout_fail.name());
                    modalFragment(com.evvovel.booking.R.id.uala_checkout_fail_graph, bundle);
                }
            }
        });
    }


    private void paymentCompleted2(final HTTPResultCodeResult code) {

        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(OverlayViewSupportActivity value) {

                // Navigation happens before the result is checked. A 200 code opens the success
                // modal with the promotion. A null code or any other code goes to networkFailure
                // instead.
                if (value instanceof AppBaseFragment.OnFragmentListener) {

                    ((AppBaseFragment.OnFragmentListener) value).goBackToFirstVenuePageOrAccount();

                    if (code != null && code.getCode() == 200) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ARG_VALUE", mMarketingPromotionsResult);
                        modalFragment(com.evvovel.booking.R.id.uala_gift_card_success_graph, bundle);
                    } else {
                        networkFailure();
                    }

                }

            }
        });
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        // With no promotion, the list is returned unchanged, which means empty unless an earlier
        // call filled it.
        if (mMarketingPromotionsResult != null) {
            mList.clear();

            // Rows in order are: recap card, info text, subtotal, a 1px light grey divider, and
            // the payment bar, separated by padding rows.
            mList.add(new AdapterDataPadding(15));
            mList.add(new AdapterDataGiftCardRecap(mMarketingPromotionsResult));
            mList.add(new AdapterDataPadding(15));

            mList.add(new AdapterDataText(
                    new TextValue(getString(com.evvovel.booking.R.string.giftcard_recap_info_text),
                            FontKb.getInstance().LightFont(),
                            3,
                            StaticCache.getInstance(getContext()).uala_grey,
                            it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(getContext(), 15.0f),
                            it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(getContext(), 15.0f),
                            0,
                            0,
                            null,
                            false,
                            13,
                            2
                    )));

            mList.add(new AdapterDataPadding(22));
            // The row gets the LiveData itself, so the value posted by updateSubtotal shows up
            // whenever it arrives.
            mList.add(new AdapterDataSubtotalRow(subtotalLD));
            mList.add(new AdapterDataPadding(22));
            mList.add(new AdapterDataPadding(1, com.evvovel.booking.R.color.uala_light_grey));

            // The bar shows mPaymentMethodValueLD, and tapping it opens the change-method sheet.
            mList.add(new AdapterDataPaymentBarRow(new PaymentBarRowValue(mPaymentMethodValueLD, changePaymentEnabled, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChangePaymentMethod();
                }
            })));

            mList.add(new AdapterDataPadding(22));
        }
        return mList;
    }

    private void setPriceText() {
        // priceView is null until onCreateView has found it, and without a promotion there is no
        // amount to show.
        if (priceView != null && mMarketingPromotionsResult != null) {
            // Converts cents to units before formatting, so 2500 becomes 25.0, formatted for eur.
            // The three spans below all cover the full text.
            SpannableStringBuilder spannable = new SpannableStringBuilder(NumberUtils.getCurrency((mMarketingPromotionsResult.getRedemptionAmountPossibleCents() / 100.0), currencyIsoCode));
            spannable.setSpan(new CustomTypefaceSpan(FontKb.getInstance().SemiboldFont()), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(17.0f, getContext())), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(com.evvovel.booking.utils.StaticCache.getInstance(getContext()).uala_black), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceView.setText(spannable);
        }
    }

    private void updateSubtotal() {
        if (mMarketingPromotionsResult != null) {
            // Uses the same cents-to-units amount as setPriceText, posted so the subtotal row's
            // observer receives it on the main thread.
            subtotalLD.postValue(NumberUtils.getCurrency((mMarketingPromotionsResult.getRedemptionAmountPossibleCents() / 100.0), currencyIsoCode));
        }

    }

}

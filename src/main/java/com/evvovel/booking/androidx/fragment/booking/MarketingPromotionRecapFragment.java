/*
 * Shows the purchase recap for a marketing promotion as a list: venue name, a recap row, a
 * subtotal and a payment bar, with a price label and continue buttons in a bottom card. onCreate
 * restores saved state, then on first creation reads and clears the arguments and collects saved
 * Stripe cards. onCreateView wires the buttons and hides the bottom card while the keyboard is
 * open. It also picks a default payment method into mPaymentMethodValueLD, a LiveData shared by
 * the payment bar row, the selection sheets and the continue button. initView completes a pending
 * PayPal approval. continueClicked either asks for a card or starts booking, whose callbacks lead
 * to the success screen, the failure screen or the PayPal web view.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.livefront.bridge.Bridge;
import com.evvovel.auth.R;
import com.evvovel.booking.androidx.adapter.data.PaymentBarRowValue;
import com.evvovel.booking.androidx.adapter.data.booking.MarketingPromotionRecapValue;
import com.evvovel.booking.androidx.adapter.model.AdapterDataBookingVenueName;
import com.evvovel.booking.androidx.adapter.model.AdapterDataPaymentBarRow;
import com.evvovel.booking.androidx.adapter.model.AdapterDataSubtotalRow;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataMarketingPromotionRecap;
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
import com.evvovel.booking.fragment.AppBaseFragment;
import com.evvovel.booking.fragment.data.FragmentTitle;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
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
import com.evvovel.common.model.singlevenue.SingleVenueResult;

import icepick.State;
import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogMListValueFragment;

import java.util.ArrayList;
import java.util.List;

public class MarketingPromotionRecapFragment extends BridgeDefaultMListFragment {
    
    /**
     * Argument keys a caller puts into the fragment's arguments; onCreate reads each of them once
     * and then clears the bundle.
     */
    public static final String ARG_GET_MARKETING_PROMOTIONS_RESULT = "ARG_GET_MARKETING_PROMOTIONS_RESULT";
    public static final String ARG_MARKETING_PROMOTIONS_RESULT = "ARG_MARKETING_PROMOTIONS_RESULT";
    public static final String ARG_PAYMENT_METHODS = "ARG_PAYMENT_METHODS";
    public static final String ARG_GPAY_ENABLED = "ARG_GPAY_ENABLED";
    public static final String ARG_PAYPAL_ENABLED = "ARG_PAYPAL_ENABLED";
    public static final String ARG_TYPE = "ARG_TYPE";
    public static final String ARG_VENUE = "ARG_VENUE";
    
    private View continueContainer;
    private View continueContainerGpay;
    private View continueContainerShadow;
    private View continueContainerGpayShadow;
    private View backButton;
    private View closeButton;
    /**
     * Card holding the price and continue buttons; the pre-draw listener hides it while the
     * on-screen keyboard is taller than dp100.
     */
    private CardView bottom;
    private TextView priceView;
    
    @State
    GetMarketingPromotionsResult getMarketingPromotionsResult;
    @State
    MarketingPromotionsResult mMarketingPromotionsResult;
    @State
    PaymentMethodsResponse mPaymentMethods;
    @State
    boolean mGpayEnabled;
    @State
    boolean mPaypalEnabled;
    /**
     * Selects what is shown: 2 makes the price and subtotal use the selling price instead of the
     * redemption amount, and 1 adds an info text under the recap row.
     */
    @State
    int type;
    @State
    SingleVenueResult venue;
    /**
     * Card the user entered in a selection sheet; it is passed back into every later sheet so the
     * entry can reappear there.
     */
    @State
    CardData tempNewCard;
    
    /**
     * Progress dialog shown during network calls; each handler callback dismisses it, and so does
     * onDestroy if the fragment goes away first.
     */
    private NoTextProgressDialog dialog;
    /**
     * Not persisted; it is recomputed in onCreateView and by the payment-method observer.
     */
    private PaymentType lastPaymentType;
    /**
     * Current payment selection, shared with the payment bar row and the selection sheets.
     * continueClicked reads it to decide what to do.
     */
    private MutableLiveData<PaymentMethodValue> mPaymentMethodValueLD = new MutableLiveData<>();
    /**
     * Saved cards of the Stripe methods, handed to the selection sheets; it is rebuilt in every
     * onCreate.
     */
    private ArrayList<AvailableCreditCard> mCreditCards = new ArrayList<>();
    
    /**
     * Keyboard threshold in pixels, computed once in onCreate and compared on every pre-draw.
     */
    private int dp100;
    
    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        dp100 = SizeUtils.dipToPixelsInt(getContext(), 100);
        
        // Restores the @State fields before the arguments are read. Because the arguments are
        // cleared after the first read, a recreated fragment finds an empty bundle and keeps these
        // restored values.
        Bridge.restoreInstanceState(this, savedInstanceState);
        
        if (getArguments() != null) {
            if (getArguments().keySet() != null) {
                if (getArguments().keySet().size() > 0) {
                    getMarketingPromotionsResult = getArguments().getParcelable(ARG_GET_MARKETING_PROMOTIONS_RESULT);
                    mMarketingPromotionsResult = getArguments().getParcelable(ARG_MARKETING_PROMOTIONS_RESULT);
                    mPaymentMethods = getArguments().getParcelable(ARG_PAYMENT_METHODS);
                    mGpayEnabled = getArguments().getBoolean(ARG_GPAY_ENABLED);
                    mPaypalEnabled = getArguments().getBoolean(ARG_PAYPAL_ENABLED);
                    type = getArguments().getInt(ARG_TYPE);
                    venue = getArguments().getParcelable(ARG_VENUE);
                    // Without this clear, a later onCreate would overwrite restored state with the
                    // original arguments.
                    getArguments().clear();
                }
            }
        }
        
        // Collects cards only from methods whose name equals "stripe" ignoring case and whose card
        // list is not null. For example, two such methods with 2 and 1 cards give 3 entries.
        // mPaymentMethods must be set at this point, either from the arguments or from restored
        // state.
        mCreditCards = new ArrayList<>();
        for (AvailableOnlinePaymentMethod onlinePaymentMethod : mPaymentMethods.getAvailableOnlinePaymentMethods()) {
            if (onlinePaymentMethod.getName().equalsIgnoreCase("stripe") && onlinePaymentMethod.getAvailableCreditCards() != null) {
                mCreditCards.addAll(onlinePaymentMethod.getAvailableCreditCards());
            }
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment's own state is saved first, then Bridge stores the @State fields, mirroring
        // the restore in onCreate.
        Bridge.saveInstanceState(this, outState);
    }
    
    @Override
    protected int getLayoutResourceId() {
        return com.evvovel.booking.R.layout.uala_booking_fragment_marketing_promotion_recap;
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        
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
        
        // The listener stays active while the view is attached. For example, with a root height of
        // 2000 px and a visible frame bottom of 1200 px, keypadHeight is 800, which is above
        // dp100, so the bottom card is hidden. Visibility is changed only when it differs, and
        // returning true lets the frame draw.
        ViewTreeObserverUtils.addOnPreDrawListenerWhileAttached(view, new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                
                int screenHeight = view.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;
                
                if (keypadHeight > dp100) {
                    if (bottom.getVisibility() != View.INVISIBLE) {
                        bottom.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (bottom.getVisibility() != View.VISIBLE) {
                        bottom.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            }
        });
        
        // The price label and the subtotal LiveData are filled before the list rows that use them
        // are built.
        setPriceText();
        updateSubtotal();
        
        // On first creation no type is set yet; each branch below overwrites it with online.
        if (lastPaymentType == null) {
            lastPaymentType = PaymentType.online;
        }
        // The payment bar row receives this LiveData through PaymentBarRowValue; it is set to true
        // each time the view is created.
        changePaymentEnabled.setValue(true);
        // The default selection is Google Pay when it is enabled. Otherwise it is the first saved
        // card of the first Stripe method that has cards. Failing both, it is a credit card with
        // no card attached, which continueClicked treats as needing a card to be added.
        if (mGpayEnabled) {
            mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.google_pay));
            lastPaymentType = PaymentType.online;
        } else {
            boolean continueOn = false;
            for (AvailableOnlinePaymentMethod onlinePaymentMethod : mPaymentMethods.getAvailableOnlinePaymentMethods()) {
                if (onlinePaymentMethod.getName().equalsIgnoreCase("stripe")) {
                    // continueOn stops later Stripe methods from replacing the card picked from
                    // the first one that has cards.
                    if (!continueOn) {
                        //The first one
                        if (onlinePaymentMethod.getAvailableCreditCards() != null && onlinePaymentMethod.getAvailableCreditCards().size() > 0) {
                            mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.credit_card, onlinePaymentMethod.getAvailableCreditCards().get(0)));
                            lastPaymentType = PaymentType.online;
                            continueOn = true;
                        }
                        
                    }
                }
            }
            if (!continueOn) {
                mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.credit_card));
                lastPaymentType = PaymentType.online;
            }
        }
        
        // Registered after the default is set, so the observer also receives that value once the
        // view lifecycle is active. It shows the Google Pay shadow only for google_pay and maps
        // cash to the cash type and every other method to online. The value is read without a null
        // check.
        mPaymentMethodValueLD.observe(getViewLifecycleOwner(), new Observer<PaymentMethodValue>() {
            @Override
            public void onChanged(@Nullable PaymentMethodValue paymentMethodValue) {
                if (paymentMethodValue.getPaymentMethod() == PaymentMethodEnum.google_pay) {
                    continueContainerShadow.setVisibility(View.GONE);
                    continueContainerGpayShadow.setVisibility(View.VISIBLE);
                } else {
                    continueContainerShadow.setVisibility(View.VISIBLE);
                    continueContainerGpayShadow.setVisibility(View.GONE);
                }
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
        
        // The PayPal result is held in the Glue singleton. On approval, PayPal is selected and the
        // payment is finalized with the stored confirm result and checkout id; on cancellation,
        // the failure screen is shown.
        if (Glue.getInstance().lastPaypalState == PayPalState.approved) {
            mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.paypal));
            lastPaymentType = PaymentType.online;
            dialog = NoTextProgressDialog.show(getContext(), null, null);
            // Here only success leads forward; every other callback, including any request to open
            // PayPal again, closes the dialog and shows the failure screen.
            new PaymentSupportStripe<>().finalizePaypalPayment(Glue.getInstance().getLastBookingHandlerConfirmResult(getContext()), Glue.getInstance().getLastBookingCheckoutId(getContext()), new PaymentSupportStripeHandler() {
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
                public void openPaypal(BookingHandlerResultValue results, Integer checkoutId, String paypalClientID, String orderID) {
                    dialog.dismiss();
                    networkFailure();
                }
                
                @Override
                public void openPaypalMarketingPromotion(MarketingPromotionsResult results, Integer checkoutId, String paypalClientID, String orderID) {
                    dialog.dismiss();
                    networkFailure();
                }
                
                @Override
                public void openPaypalEcommerce(CheckoutData checkoutData, Integer checkoutId, String paypalClientID, String orderID) {
                    dialog.dismiss();
                    networkFailure();
                }
                
            });
        } else if (Glue.getInstance().lastPaypalState == PayPalState.cancelled) {
            networkFailure();
        }
        // Reset so that a later initView does not finalize or fail the same PayPal result a second
        // time.
        Glue.getInstance().lastPaypalState = PayPalState.none;
        
        // Rebuilds the rows through getList.
        updateList();
    }
    
    /**
     * Opens the selection sheet with the current selection, tempNewCard and the saved cards. It
     * differs from openAddPaymentMethod only in the sixth argument being false and in calling
     * updateList when the sheet closes.
     */
    private void openChangePaymentMethod() {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                BookingPaymentSelectionFragment bookingPaymentSelectionFragment = BookingPaymentSelectionFragment.newInstance(tempNewCard, mPaymentMethodValueLD.getValue(), mGpayEnabled, mPaypalEnabled, mCreditCards, false, false, false, true, false, null);
                bookingPaymentSelectionFragment.setValueListener(new BottomSheetDialogMListValueFragment.BottomSheetDialogBaseValueFragmentListener<PaymentMethodValue>() {
                    @Override
                    public void onCloseWithValue(PaymentMethodValue value) {
                        updateList();
                        if (value.getNewCreditCard() != null) {
                            tempNewCard = value.getNewCreditCard();
                            // postValue applies the value later on the main thread, where the
                            // observer updates the shadows and lastPaymentType. Both branches post
                            // the value; only a new card also replaces tempNewCard.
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
    
    /**
     * Does nothing while no selection exists. A credit card with neither a new nor a saved card
     * opens the add-card sheet; every other selection goes to booking.
     */
    private void continueClicked() {
        PaymentMethodValue value = mPaymentMethodValueLD.getValue();
        if (value != null) {
            if (value.getPaymentMethod() == PaymentMethodEnum.credit_card && value.getNewCreditCard() == null && value.getCreditCard() == null) {
                openAddPaymentMethod();
            } else {
                booking(value);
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
    
    /**
     * Runs only when a base activity is present and implements IBookingActivity. The progress
     * dialog is shown before the request and dismissed by each handler callback that does
     * something.
     */
    private void booking(final PaymentMethodValue currentPaymentMethod) {
        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(OverlayViewSupportActivity value) {
                if (value instanceof IBookingActivity) {
                    if (currentPaymentMethod == null) {
                        return;
                    }
                    dialog = NoTextProgressDialog.show(getContext(), null, null);
                    String paypalClientId = "";
                    // If several methods are named "paypal", the last one's client id wins; with
                    // none, the id stays an empty string.
                    for (AvailableOnlinePaymentMethod onlinePaymentMethod : mPaymentMethods.getAvailableOnlinePaymentMethods()) {
                        if (onlinePaymentMethod.getName().equalsIgnoreCase("paypal")) {
                            paypalClientId = onlinePaymentMethod.getClientId();
                        }
                    }
                    // The activity is cast to the intersection type the booking call takes. The
                    // promotion result travels inside the parameters object together with the
                    // chosen method and the PayPal client id.
                    new PaymentSupportStripe<>().booking(new PaymentSupportStripeParametersMarketingPromotion(currentPaymentMethod, paypalClientId, mMarketingPromotionsResult), (Activity & IBookingActivity) value, new PaymentSupportStripeHandler() {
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
                        public void openPaypal(BookingHandlerResultValue results, Integer checkoutId, String paypalClientID, String orderID) {
                        }
                        
                        @Override
                        public void openPaypalMarketingPromotion(MarketingPromotionsResult results, Integer checkoutId, String paypalClientID, String orderID) {
                            dialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("ARG_CLIENT_ID", paypalClientID);
                            bundle.putString("ARG_ORDER_ID", orderID);
                            // Always the fixed currencyIsoCode field, the same one used for the
                            // price text.
                            bundle.putString("ARG_CURRENCY", currencyIsoCode);
                            
                            // Opens the PayPal web view; on return, initView reads the resulting
                            // state from Glue.
                            modalFragment(com.evvovel.booking.R.id.payPalWebViewFragment, bundle);
                        }
                        
                        @Override
                        public void openPaypalEcommerce(CheckoutData checkoutData, Integer checkoutId, String paypalClientID, String orderID) {
                        }
                        
                    }, false);
                }
            }
        });
    }
    
    /**
     * First navigates back to the booking page through the activity listener, then opens the
     * checkout-failure modal with the checkout_fail title. It does nothing if the activity lacks
     * that listener.
     */
    private void networkFailure() {
        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(OverlayViewSupportActivity value) {
                if (value instanceof AppBaseFragment.OnFragmentListener) {
                    ((AppBaseFragment.OnFragmentListener) value).goBackToBookingPage();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", FragmentTitle.checkout_fail.name());
                    modalFragment(com.evvovel.booking.R.id.uala_checkout_fail_graph, bundle);
                }
            }
        });
    }
    
    /**
     * Navigates back to the first venue page or to the account, then opens the success modal only
     * for code 200. A null result or any other code leads to networkFailure.
     */
    private void paymentCompleted2(final HTTPResultCodeResult code) {
        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(OverlayViewSupportActivity value) {
                if (value instanceof AppBaseFragment.OnFragmentListener) {
                    ((AppBaseFragment.OnFragmentListener) value).goBackToFirstVenuePageOrAccount();
                    
                    if (code != null) {
                        if (code.getCode() == 200) {
                            Bundle bundle = new Bundle();
                            // The success screen receives both promotion results, the type and the
                            // venue under these keys.
                            bundle.putParcelable("ARG_VALUE", mMarketingPromotionsResult);
                            bundle.putParcelable("ARG_VALUE_2", getMarketingPromotionsResult);
                            bundle.putInt("ARG_TYPE", type);
                            bundle.putParcelable("ARG_VENUE", venue);
                            modalFragment(com.evvovel.booking.R.id.uala_gift_card_success_graph, bundle);
                        } else {
                            networkFailure();
                        }
                    } else {
                        networkFailure();
                    }
                }
            }
        });
    }
    
    private MutableLiveData<Boolean> changePaymentEnabled = new MutableLiveData<>();
    
    /**
     * Fixed currency used for every formatted amount and sent to the PayPal web view.
     */
    private String currencyIsoCode = "eur";
    
    /**
     * Does nothing until the view exists and the promotion result is set. Cents are divided by 100
     * before formatting; for example, 2550 becomes 25.5 and is formatted in eur. Type 2 uses the
     * selling price and every other type the redemption amount.
     */
    private void setPriceText() {
        if (priceView != null) {
            if (mMarketingPromotionsResult != null) {
                SpannableStringBuilder spannableStringBuilder;
                if (type == 2) {
                    spannableStringBuilder = new SpannableStringBuilder(NumberUtils.getCurrency(Double.valueOf((double) mMarketingPromotionsResult.getSellingPriceCents() / 100), currencyIsoCode));
                } else {
                    spannableStringBuilder = new SpannableStringBuilder(NumberUtils.getCurrency(Double.valueOf((double) mMarketingPromotionsResult.getRedemptionAmountPossibleCents() / 100), currencyIsoCode));
                }
                CustomTypefaceSpan span = new CustomTypefaceSpan(FontKb.getInstance().SemiboldFont());
                // All three spans cover the whole string, from 0 to its length: a semibold font, a
                // 17sp size and a black color.
                spannableStringBuilder.setSpan(span, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(17, getContext())), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(com.evvovel.booking.utils.StaticCache.getInstance(getContext()).uala_black), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(spannableStringBuilder);
            }
        }
    }
    
    /**
     * Formatted subtotal, observed by the subtotal row built in getList.
     */
    private MutableLiveData<String> subtotalLD = new MutableLiveData<>();
    private List<AdapterDataGenericElement> mList = new ArrayList<>();
    
    /**
     * Uses the same price choice as setPriceText. postValue lets the subtotal row receive the text
     * after the row is built.
     */
    private void updateSubtotal() {
        if (mMarketingPromotionsResult != null) {
            if (type == 2) {
                subtotalLD.postValue(NumberUtils.getCurrency((double) mMarketingPromotionsResult.getSellingPriceCents().intValue() / 100, currencyIsoCode));
            } else {
                subtotalLD.postValue(NumberUtils.getCurrency((double) mMarketingPromotionsResult.getRedemptionAmountPossibleCents().intValue() / 100, currencyIsoCode));
            }
        }
    }
    
    /**
     * With no promotion result, mList is returned unchanged, which is empty on first use.
     * Otherwise it is cleared and refilled, so repeated updateList calls do not duplicate rows.
     * venue must be non-null here. The recap row is built from getMarketingPromotionsResult, while
     * the prices come from mMarketingPromotionsResult.
     */
    @Override
    protected List<AdapterDataGenericElement> getList() {
        if (mMarketingPromotionsResult != null) {
            
            mList.clear();
            
            mList.add(new AdapterDataBookingVenueName(venue.getName()));
            
            mList.add(new AdapterDataPadding(16));
            
            // A 1-unit high row in light grey acts as a divider.
            mList.add(new AdapterDataPadding(1, com.evvovel.booking.R.color.uala_light_grey));
            
            mList.add(new AdapterDataPadding(15));
            
            // Only type 1 adds the info text below the recap row; every other type shows the recap
            // row alone.
            if (type == 1) {
                
                mList.add(new AdapterDataMarketingPromotionRecap(new MarketingPromotionRecapValue(getMarketingPromotionsResult, currencyIsoCode, type)));
                
                mList.add(new AdapterDataPadding(15));
                
                final AdapterDataText mText = new AdapterDataText(new TextValue(getString(com.evvovel.booking.R.string.vip_card_info), FontKb.getInstance().LightFont(), 3, StaticCache.getInstance(getContext()).uala_grey, it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(getContext(), 15), it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(getContext(), 15), 0, 0, null, false, 13, 2));
                
                mList.add(mText);
            } else {
                
                mList.add(new AdapterDataMarketingPromotionRecap(new MarketingPromotionRecapValue(getMarketingPromotionsResult, currencyIsoCode, type)));
                
                mList.add(new AdapterDataPadding(15));
            }
            
            mList.add(new AdapterDataPadding(22));
            
            mList.add(new AdapterDataSubtotalRow(subtotalLD));
            
            mList.add(new AdapterDataPadding(22));
            
            mList.add(new AdapterDataPadding(1, com.evvovel.booking.R.color.uala_light_grey));
            
            // The bar shares the selection LiveData, so it reflects every posted choice; tapping
            // it opens the change-payment sheet.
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
    
}

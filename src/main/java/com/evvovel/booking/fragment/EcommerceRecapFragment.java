/*
 * Shows an order recap for a cart: a list of item rows, a subtotal, an optional shipping choice
 * and a payment bar, plus a bottom card with the total and continue buttons. Input arrives once in
 * the fragment arguments and then lives in @State fields that Bridge saves and restores. The
 * chosen shipping option and payment method are held in LiveData: views observe them to refresh
 * the price, the subtotal and the button shadows, and bottom-sheet pickers post new values into
 * them. Continue either opens card entry or passes the method to PaymentSupportStripe, whose
 * callbacks lead to success or failure screens through modalFragment and the host activity's
 * listener. A PayPal return is finished in initView through Glue's lastPaypalState.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.livefront.bridge.Bridge;
import com.evvovel.auth.R;
import com.evvovel.booking.androidx.adapter.data.PaymentBarRowValue;
import com.evvovel.booking.androidx.adapter.data.ShippingOptionRecapValue;
import com.evvovel.booking.androidx.adapter.model.AdapterDataCartItemRecap;
import com.evvovel.booking.androidx.adapter.model.AdapterDataCartSeparator;
import com.evvovel.booking.androidx.adapter.model.AdapterDataPaymentBarRow;
import com.evvovel.booking.androidx.adapter.model.AdapterDataShippingOptionRecap;
import com.evvovel.booking.androidx.adapter.model.AdapterDataSubtotalRow;
import com.evvovel.booking.androidx.fragment.BookingPaymentSelectionFragment;
import com.evvovel.booking.androidx.fragment.ecommerce.EcommerceShippingSelectionFragment;
import com.evvovel.booking.androidx.fragment.support.PayPalState;
import com.evvovel.booking.androidx.fragment.support.PaymentSupportStripe;
import com.evvovel.booking.androidx.fragment.support.stripe.PaymentSupportStripeHandler;
import com.evvovel.booking.androidx.fragment.support.stripe.PaymentSupportStripeParametersEcommerce;
import com.evvovel.booking.androidx.fragment.support.stripe.internal.BookingHandlerResultValue;
import com.evvovel.common.ui.loader.NoTextProgressDialog;
import com.evvovel.booking.androidx.support.PaymentType;
import com.evvovel.booking.component.data.CardData;
import com.evvovel.booking.component.data.PaymentMethodEnum;
import com.evvovel.booking.component.data.PaymentMethodValue;
import com.evvovel.booking.fragment.data.FragmentTitle;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.net.RESTClient.model.ecommerce.Cart;
import com.evvovel.booking.net.RESTClient.model.ecommerce.ShippingOption;
import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableCreditCard;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableOnlinePaymentMethod;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;
import com.evvovel.booking.support.IBookingActivity;
import com.evvovel.booking.support.model.CheckoutData;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.booking.utils.ViewTreeObserverUtils;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.model.error.HTTPResultCodeResult;

import icepick.State;
import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogMListValueFragment;

import java.util.ArrayList;
import java.util.List;

public class EcommerceRecapFragment extends BridgeDefaultMListFragment  {
    public static final String ARG_CART = "ARG_CART";
    public static final String ARG_CHECKOUT_DATA = "ARG_CHECKOUT_DATA";
    public static final String ARG_PAYMENT_METHODS = "ARG_PAYMENT_METHODS";
    public static final String ARG_GPAY_ENABLED = "ARG_GPAY_ENABLED";
    public static final String ARG_PAYPAL_ENABLED = "ARG_PAYPAL_ENABLED";
    public static final String ARG_SHIPPPING_OPTION = "ARG_SHIPPPING_OPTION";

    @State PaymentMethodsResponse mPaymentMethods;
    @State boolean mGpayEnabled;
    @State boolean mPaypalEnabled;
    @State Cart mCart;
    @State CheckoutData mCheckoutData;
    @State CardData tempNewCard;
    @State ArrayList<ShippingOption> mShippingOption;

    /**
     * Holds the payment method in use: it is seeded in onCreateView, observed there to toggle the
     * button shadows, and replaced by the selection sheets and the PayPal return.
     */
    private MutableLiveData<PaymentMethodValue> mPaymentMethodValueLD = new MutableLiveData<>();
    /**
     * Holds the chosen shipping option: the default option is set in onCreateView, and the
     * shipping sheet posts new picks. It may hold null when no option is marked default.
     */
    private MutableLiveData<ShippingOption> mShippingOptionLD = new MutableLiveData<>();
    /**
     * Saved cards gathered in onCreate from the "stripe" payment methods and passed to the payment
     * selection sheet.
     */
    private ArrayList<AvailableCreditCard> mCreditCards = new ArrayList<>();
    /**
     * A single list that getList clears and refills on each call rather than replacing.
     */
    private List<AdapterDataGenericElement> mList = new ArrayList<>();
    /**
     * Set to cash only when the observed method is cash; every other method sets it to online.
     */
    private PaymentType lastPaymentType;
    private CardView bottom;
    private View continueContainerShadow;
    private View continueContainerGpayShadow;
    /**
     * Passed to the payment bar row. In this class it is only ever set to true.
     */
    private MutableLiveData<Boolean> changePaymentEnabled = new MutableLiveData<>();
    private TextView title;
    private TextView priceView;
    private View closeButton;
    /**
     * 100dp converted to pixels: the height above which the covered screen area counts as an open
     * soft keyboard.
     */
    private int dp100;
    /**
     * Progress dialog shown while a payment call runs. Each handler callback dismisses it, and
     * onDestroy dismisses it if it is still set.
     */
    private NoTextProgressDialog dialog;
    private View continueContainer;
    /**
     * Formatted total text that the subtotal row observes, so the row updates without the list
     * being rebuilt.
     */
    private MutableLiveData<String> subtotalLD = new MutableLiveData<>();
    private View continueContainerGpay;
    private View backButton;

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Computed here because the conversion needs the context, and the pre-draw listener reads
        // it on every frame.
        dp100 = SizeUtils.dipToPixelsInt(getContext(), 100f);
        // On the first creation there is no saved state and the arguments below fill the fields.
        // Clearing the arguments at the end means that on recreation the check below fails, so the
        // restored values are kept.
        Bridge.restoreInstanceState(this, savedInstanceState);
        if(getArguments()!=null && getArguments().keySet()!=null && getArguments().keySet().size()>0) {
            mCart = getArguments().getParcelable(ARG_CART);
            mCheckoutData = getArguments().getParcelable(ARG_CHECKOUT_DATA);
            mPaymentMethods = getArguments().getParcelable(ARG_PAYMENT_METHODS);
            mGpayEnabled = getArguments().getBoolean(ARG_GPAY_ENABLED);
            mPaypalEnabled = getArguments().getBoolean(ARG_PAYPAL_ENABLED);
            mShippingOption = getArguments().getParcelableArrayList(ARG_SHIPPPING_OPTION);
            getArguments().clear();
        }
        mCreditCards = new ArrayList<>();
        // Needs mPaymentMethods to be set here, either from the arguments or from restored state.
        // The match is case-insensitive, so "Stripe" and "STRIPE" both count, and methods with a
        // null card list are skipped.
        for(AvailableOnlinePaymentMethod m:mPaymentMethods.getAvailableOnlinePaymentMethods()) {
            if(m.getName().equalsIgnoreCase("stripe") && m.getAvailableCreditCards() != null) {
                mCreditCards.addAll(m.getAvailableCreditCards());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(dialog!=null) dialog.dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore call in onCreate: the @State fields are handed to Bridge here.
        Bridge.saveInstanceState(this, outState);
    }

    @Override
    protected int getLayoutResourceId() {
        return com.evvovel.booking.R.layout.uala_booking_fragment_ecommerce_recap;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater,container,savedInstanceState);
        closeButton = v.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is told of the cancel only if it implements OnFragmentListener, but
                // goBack runs in every case.
                getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                    @Override
                    public void apply(@it.matteocorradin.tsupportlibrary.NonNull OverlayViewSupportActivity value) {
                        if(value instanceof AppBaseFragment.OnFragmentListener) {
                            ((AppBaseFragment.OnFragmentListener) value).cancelEcommerce();
                        }
                    }
                });
                goBack();
            }
        });

        backButton = v.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        priceView = v.findViewById(com.evvovel.booking.R.id.row_booking_recap_price_text);

        continueContainer = v.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_continue_container);
        continueContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked();
            }
        });

        continueContainerGpay = v.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_continue_container_gpay);
        continueContainerGpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueClicked();
            }
        });

        continueContainerShadow = v.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_continue_container_shadow);
        continueContainerGpayShadow = v.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_continue_container_shadow_gpay);

        title = v.findViewById(com.evvovel.booking.R.id.fragment_booking_recap_title);
        title.setTypeface(FontKb.getInstance().RegularFont());
        // Picks the singular string for exactly one item and the plural otherwise: 1 gives "(1
        // <singular>)", 3 gives "(3 <plural>)". Needs mCart to be set.
        int articoli = mCart.getItems().size();
        title.setText(getString(com.evvovel.booking.R.string.riepilogo_ordine)+" ("+articoli+" "+getString(articoli==1?com.evvovel.booking.R.string.articolo:com.evvovel.booking.R.string.articoli)+")");

        bottom = v.findViewById(com.evvovel.booking.R.id.bottom);
        bottom.setCardElevation(SizeUtils.dipToPixels(getContext(),27f));
        // Detects the soft keyboard on each pre-draw pass. The visible frame's bottom is compared
        // with the root height: with a 2000px root and r.bottom at 1200, keypadHeight is 800. That
        // exceeds dp100 (300px at 3x density), so the bottom card is hidden.
        ViewTreeObserverUtils.addOnPreDrawListenerWhileAttached(v, new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Rect r = new Rect();
                v.getWindowVisibleDisplayFrame(r);
                int screenHeight = v.getRootView().getHeight();

                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > dp100) {
                    // keyboard is opened
                    if (bottom.getVisibility() != View.INVISIBLE) {
                        bottom.setVisibility(View.INVISIBLE);
                    }
                }
                else {
                    // keyboard is closed
                    if (bottom.getVisibility() != View.VISIBLE) {
                        bottom.setVisibility(View.VISIBLE);
                    }
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });

        // If several options are marked default, the last one wins; if none is, the value stays
        // null. mShippingOption must be non-null here.
        ShippingOption s = null;
        for(ShippingOption o:mShippingOption) {
            if(o.getDefault()) {
                s = o;
            }
        }
        // setValue runs synchronously on the main thread, so the price and subtotal calls just
        // below already see the chosen option.
        mShippingOptionLD.setValue(s);
        setPriceText();
        updateSubtotal();

        if(lastPaymentType==null) {
            lastPaymentType = PaymentType.online;
        }
        changePaymentEnabled.setValue(true);
        // The first method is Google Pay when it is enabled. Otherwise it is the first card of the
        // first stripe method that has cards. Failing both, it is a credit_card value with no
        // card, which makes continueClicked open card entry instead of paying.
        if(mGpayEnabled) {
            mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.google_pay));
            lastPaymentType = PaymentType.online;
        } else {
            boolean fatto = false;
            for(AvailableOnlinePaymentMethod m: mPaymentMethods.getAvailableOnlinePaymentMethods()) {
                if(m.getName().equalsIgnoreCase("stripe")) {
                    // fatto stops later stripe entries from replacing the first card that was
                    // found.
                    if(!fatto && m.getAvailableCreditCards() != null && m.getAvailableCreditCards().size()>0) {
                        mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.credit_card,m.getAvailableCreditCards().get(0)));
                        lastPaymentType = PaymentType.online;
                        fatto = true;
                    }
                }
            }
            if(!fatto) {
                mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.credit_card));
                lastPaymentType = PaymentType.online;
            }
        }

        // Bound to the view lifecycle, so the observer goes away with the view. It also fires once
        // with the current value when the view starts, which computes the price again.
        mShippingOptionLD.observe(getViewLifecycleOwner(), new Observer<ShippingOption>() {
            @Override
            public void onChanged(ShippingOption shippingOption) {
                setPriceText();
                updateSubtotal();
            }
        });

        mPaymentMethodValueLD.observe(getViewLifecycleOwner(), new Observer<PaymentMethodValue>() {
            @Override
            public void onChanged(PaymentMethodValue paymentMethodValue) {
                // Only one of the two shadows is visible at a time: the Google Pay one for
                // google_pay and the standard one for every other method.
                if(paymentMethodValue.getPaymentMethod()== PaymentMethodEnum.google_pay) {
                    continueContainerShadow.setVisibility(View.GONE);
                    continueContainerGpayShadow.setVisibility(View.VISIBLE);
                } else {
                    continueContainerShadow.setVisibility(View.VISIBLE);
                    continueContainerGpayShadow.setVisibility(View.GONE);
                }

                if(paymentMethodValue.getPaymentMethod()== PaymentMethodEnum.cash) {
                    lastPaymentType = PaymentType.cash;
                } else {
                    lastPaymentType = PaymentType.online;
                }
            }
        });

        return v;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // A PayPal approval returned to this screen: PayPal is selected, and the payment is
        // finalized with the confirm result and checkout id stored in Glue. Every callback other
        // than success is treated as a failure, including the openPaypal variants.
        if(Glue.getInstance().lastPaypalState==PayPalState.approved) {
            mPaymentMethodValueLD.setValue(new PaymentMethodValue(PaymentMethodEnum.paypal));
            lastPaymentType = PaymentType.online;

            dialog = NoTextProgressDialog.show(getContext(), null,null);
            new PaymentSupportStripe<>().finalizePaypalPayment(Glue.getInstance().getLastBookingHandlerConfirmResult(getContext()), Glue.getInstance().getLastBookingCheckoutId(getContext()), new PaymentSupportStripeHandler() {
                @Override
                public void success(HTTPResultCodeResult code) {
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
                public void openPaypal(BookingHandlerResultValue lastBookingConfirmResult, Integer lastCheckoutId, String clientId, String orderId) {
                    dialog.dismiss();
                    networkFailure();
                }

                @Override
                public void openPaypalMarketingPromotion(MarketingPromotionsResult lastMarketingPromotionsResult, Integer lastCheckoutId, String clientId, String orderId) {
                    dialog.dismiss();
                    networkFailure();
                }

                @Override
                public void openPaypalEcommerce(CheckoutData checkoutData, Integer lastCheckoutId, String clientId, String orderId) {
                    dialog.dismiss();
                    networkFailure();
                }
            });

        } else if (Glue.getInstance().lastPaypalState==PayPalState.cancelled) {
            networkFailure();
        }
        // The state is reset to none so that a later initView does not finalize or fail the same
        // PayPal result again.
        Glue.getInstance().lastPaypalState = PayPalState.none;

        updateList();
    }
    private void openChangePaymentMethod() {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                // Opens the picker with the current card, the current method and the saved cards.
                // It differs from openAddPaymentMethod only in the sixth argument, false here and
                // true there.
                BookingPaymentSelectionFragment f = BookingPaymentSelectionFragment.newInstance(tempNewCard,mPaymentMethodValueLD.getValue(),mGpayEnabled,mPaypalEnabled,mCreditCards,false,false,false,true,false,null);
                f.setValueListener(new BottomSheetDialogMListValueFragment.BottomSheetDialogBaseValueFragmentListener<PaymentMethodValue>() {
                    @Override
                    public void onCloseWithValue(PaymentMethodValue value) {
                        // postValue delivers the value later on the main thread, so observers see
                        // the new method after this callback returns.
                        updateList();
                        if (value.getNewCreditCard() != null) {
                            // A newly entered card is kept in tempNewCard, a @State field, so the
                            // next time the picker opens it is offered again, even after
                            // recreation.
                            tempNewCard = value.getNewCreditCard();
                            mPaymentMethodValueLD.postValue(value);
                        } else {
                            mPaymentMethodValueLD.postValue(value);
                        }
                    }
                });
                f.show(((FragmentActivity) activity).getSupportFragmentManager(), "BookingPaymentSelectionFragment_sheet");
            }
        });
    }
    private void continueClicked() {
        PaymentMethodValue pm = mPaymentMethodValueLD.getValue();
        if(pm!=null) {
            // A credit_card choice with neither a new card nor a saved card cannot be charged, so
            // card entry opens first. This is the case for the fallback value set in onCreateView.
            // A null method does nothing.
            if(pm.getPaymentMethod()== PaymentMethodEnum.credit_card && pm.getNewCreditCard()==null && pm.getCreditCard()==null) {
                openAddPaymentMethod();
            } else {
                booking(pm);
            }
        }

    }
    private void openAddPaymentMethod() {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                BookingPaymentSelectionFragment f = BookingPaymentSelectionFragment.newInstance(tempNewCard,mPaymentMethodValueLD.getValue(),mGpayEnabled,mPaypalEnabled,mCreditCards,true,false,false,true,false,null);
                f.setValueListener(new BottomSheetDialogMListValueFragment.BottomSheetDialogBaseValueFragmentListener<PaymentMethodValue>() {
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
                f.show(((FragmentActivity) activity).getSupportFragmentManager(), "BookingPaymentSelectionFragment_sheet");
            }
        });
    }
    private void booking(final PaymentMethodValue currentPaymentMethod) {
        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(@it.matteocorradin.tsupportlibrary.NonNull OverlayViewSupportActivity value) {
                // Payment only starts when the host activity implements IBookingActivity.
                // Otherwise nothing happens and no dialog is shown.
                if(value instanceof IBookingActivity && currentPaymentMethod!=null) {
                    dialog = NoTextProgressDialog.show(getContext(), null,null);

                    // Stays empty when there is no paypal method. If there are several, the client
                    // id of the last one is used.
                    String clientId = "";
                    for(AvailableOnlinePaymentMethod m: mPaymentMethods.getAvailableOnlinePaymentMethods()) {
                        if(m.getName().equalsIgnoreCase("paypal")) {
                            clientId = m.getClientId();
                        }
                    }

                    // Copies the selected option's id into the checkout data before sending, which
                    // needs a non-null shipping value.
                    mCheckoutData.setShipping_option_id(mShippingOptionLD.getValue().getId());

                    // The intersection cast lets the same activity be passed as both Activity and
                    // IBookingActivity.
                    new PaymentSupportStripe<>().booking(new PaymentSupportStripeParametersEcommerce(currentPaymentMethod,clientId,mCheckoutData) ,(Activity & IBookingActivity) value, new PaymentSupportStripeHandler() {
                        @Override
                        public void success(HTTPResultCodeResult code) {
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
                        public void openPaypal(BookingHandlerResultValue lastBookingConfirmResult, Integer lastCheckoutId, String clientId, String orderId) {

                        }

                        @Override
                        public void openPaypalMarketingPromotion(MarketingPromotionsResult lastMarketingPromotionsResult, Integer lastCheckoutId, String clientId, String orderId) {

                        }

                        @Override
                        public void openPaypalEcommerce(CheckoutData checkoutData, Integer lastCheckoutId, String clientId, String orderId) {
                            // Opens the PayPal web view with the client id, the order id and the
                            // checkout currency. initView reacts to Glue's lastPaypalState when it
                            // is approved or cancelled.
                            dialog.dismiss();

                            Bundle b = new Bundle();
                            b.putString("ARG_CLIENT_ID",clientId);
                            b.putString("ARG_ORDER_ID",orderId);
                            b.putString("ARG_CURRENCY",mCheckoutData.getCurrencyIsoCode());
                            modalFragment(com.evvovel.booking.R.id.payPalWebViewFragment,b);
                        }
                    },false);
                }
            }
        });
    }
    private void networkFailure() {
        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(@it.matteocorradin.tsupportlibrary.NonNull OverlayViewSupportActivity value) {
                // The failure screen only opens when the activity implements OnFragmentListener.
                // The activity is told first, and the fail graph then opens titled with the
                // checkout_fail name.
                if(value instanceof AppBaseFragment.OnFragmentListener) {
                    ((AppBaseFragment.OnFragmentListener) value).failEcommerce();
                    Bundle b = new Bundle();
                    b.putString("title", FragmentTitle.checkout_fail.name());
                    modalFragment(com.evvovel.booking.R.id.uala_ecommerce_fail_graph,b);
                }
            }
        });
    }
    private void paymentCompleted2(final HTTPResultCodeResult code) {
        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(@NonNull OverlayViewSupportActivity value) {
                if(value instanceof AppBaseFragment.OnFragmentListener) {
                    AppBaseFragment.OnFragmentListener f = (AppBaseFragment.OnFragmentListener) value;
                    // Only a non-null result with code 200 counts as success. A null result or any
                    // other code, for example 201 or 500, takes the failure path, and
                    // networkFailure also calls failEcommerce before opening the fail screen.
                    if(code!=null && code.getCode()==200) {
                        f.successEcommerce();
                        Bundle b = new Bundle();
                        modalFragment(com.evvovel.booking.R.id.uala_ecommerce_success_graph,b);
                    } else {
                        f.failEcommerce();
                        networkFailure();
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    protected List<AdapterDataGenericElement> getList() {
        // With no cart, the previous list comes back unchanged.
        if(mCart!=null) {
            mList.clear();
            mList.add(new AdapterDataPadding(13));
            // Each item is wrapped in 7.5 paddings, and separators go only between items. Two
            // items give: 13, 7.5, A, 7.5, separator, 7.5, B, 7.5.
            for(int i = 0;i<mCart.getItems().size();i++) {
                mList.add(new AdapterDataPadding(7.5));
                mList.add(new AdapterDataCartItemRecap(mCart.getItems().get(i)));
                mList.add(new AdapterDataPadding(7.5));

                if(i!=mCart.getItems().size()-1) {
                    mList.add(new AdapterDataCartSeparator());
                }
            }
            // A padding of height 1 in light grey acts as the divider line.
            mList.add(new AdapterDataPadding(1, com.evvovel.booking.R.color.uala_light_grey));
            mList.add(new AdapterDataPadding(17));
            mList.add(new AdapterDataSubtotalRow(subtotalLD));
            mList.add(new AdapterDataPadding(17));
            // The shipping row, with a divider above and below, appears only when an options list
            // exists. Otherwise one divider separates the subtotal from the payment bar.
            if(mShippingOption!=null) {
                mList.add(new AdapterDataPadding(1, com.evvovel.booking.R.color.uala_light_grey));
                mList.add(new AdapterDataShippingOptionRecap(new ShippingOptionRecapValue(mShippingOptionLD,mCheckoutData.getCurrencyIsoCode(),new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isReady(new ActivityContextCallable() {
                            @Override
                            public void call(Activity activity, Context context) {
                                openShippingSelection();
                            }
                        });
                    }
                })));
                mList.add(new AdapterDataPadding(1, com.evvovel.booking.R.color.uala_light_grey));
            } else {
                mList.add(new AdapterDataPadding(1, com.evvovel.booking.R.color.uala_light_grey));
            }
            // The payment bar is bound to the method LiveData and the enabled flag, so a new
            // payment choice updates the row without the list being rebuilt.
            mList.add(new AdapterDataPaymentBarRow(new PaymentBarRowValue(mPaymentMethodValueLD,changePaymentEnabled,new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    openChangePaymentMethod();

                }
            })));
            mList.add(new AdapterDataPadding(22));
        }
        return mList;
    }

    private void openShippingSelection() {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                // The sheet needs a support fragment manager, so nothing opens for other activity
                // types.
                if(activity instanceof FragmentActivity) {
                    // Preselects the current option by id, which needs a non-null shipping value.
                    EcommerceShippingSelectionFragment f = EcommerceShippingSelectionFragment.newInstance(mShippingOptionLD.getValue().getId(),mShippingOption,mCheckoutData.getCurrencyIsoCode());

                    f.setValueListener(new BottomSheetDialogMListValueFragment.BottomSheetDialogBaseValueFragmentListener<ShippingOption>() {
                        @Override
                        public void onCloseWithValue(ShippingOption value) {
                            // The posted value triggers the observer from onCreateView, which
                            // refreshes the price text and the subtotal.
                            mShippingOptionLD.postValue(value);
                        }
                    });
                    f.show(((FragmentActivity) activity).getSupportFragmentManager(), "EcommerceShippingSelectionFragment_sheet");
                }
            }
        });

    }
    private void setPriceText() {
        // priceView is only set once onCreateView has run, so earlier calls do nothing.
        if(this.priceView!=null && mCart!=null) {

            double shipping = 0;
            // Shipping is added only when an options list exists, and then the selected value must
            // be non-null. A cart total of 40.00 plus shipping of 5.50 gives 45.50, formatted in
            // the checkout currency.
            if(mShippingOption!=null) {
                shipping = mShippingOptionLD.getValue().getPrice();
            }

            SpannableStringBuilder sb = new SpannableStringBuilder(NumberUtils.getCurrency(mCart.getTotalPrice()+shipping,mCheckoutData.getCurrencyIsoCode()));
            // All three spans cover the whole string: semibold font, 17sp size and black color.
            sb.setSpan (new CustomTypefaceSpan(FontKb.getInstance().SemiboldFont()), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan (new AbsoluteSizeSpan(SizeUtils.spToPixels(17f,getContext())), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(StaticCache.getInstance(getContext()).uala_black), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceView.setText(sb);
        }
    }
    private void updateSubtotal() {
        // Uses the same sum as setPriceText and posts it as formatted text. Because of postValue,
        // the subtotal row gets it asynchronously on the main thread.
        if(mCart!=null) {
            double shipping = 0;
            if(mShippingOption!=null) {
                shipping = mShippingOptionLD.getValue().getPrice();
            }
            subtotalLD.postValue(NumberUtils.getCurrency(mCart.getTotalPrice()+shipping,mCheckoutData.getCurrencyIsoCode()));
        }
    }
}

/*
 * Shows a full-screen bottom sheet for choosing how to pay, with a first step listing the enabled
 * methods and saved cards and a second step holding a card entry form. onCreate reads the
 * arguments built by newInstance into @State fields once and then clears the arguments, so after
 * recreation the restored fields are kept. getList builds the rows according to the step2 flag,
 * and gotoStep1 and gotoStep2 flip that flag, animate the top bar and rebuild the list. LiveData
 * observers validate the four card inputs and combine their results into cardReadyVisible, which
 * gates the save button. Every choice passes through select, which sends a new bookings request
 * when the choice moves to or away from cash, and then select2 notifies the listeners and
 * dismisses.
 */
package com.evvovel.booking.androidx.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.braintreepayments.cardform.utils.DateValidator;
import com.livefront.bridge.Bridge;
import com.stripe.android.CardUtils;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.CardInputValue;
import com.evvovel.booking.androidx.adapter.data.EditTextValue;
import com.evvovel.booking.androidx.adapter.data.PaymentSelectionValue;
import com.evvovel.booking.androidx.adapter.data.SaveButtonValue;
import com.evvovel.booking.androidx.adapter.data.SavePaymentValue;
import com.evvovel.booking.androidx.adapter.model.AdapterDataAddPayment;
import com.evvovel.booking.androidx.adapter.model.AdapterDataCardInput;
import com.evvovel.booking.androidx.adapter.model.AdapterDataPaymentSelection;
import com.evvovel.booking.androidx.adapter.model.AdapterDataSafePayment;
import com.evvovel.booking.androidx.adapter.model.AdapterDataSaveButton;
import com.evvovel.booking.androidx.adapter.model.AdapterDataSavePayment;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.common.ui.loader.NoTextProgressDialog;
import com.evvovel.booking.component.data.CardBrand;
import com.evvovel.booking.component.data.CardData;
import com.evvovel.booking.component.data.PaymentMethodEnum;
import com.evvovel.booking.component.data.PaymentMethodValue;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.kb.SysKb;
import com.evvovel.booking.net.RESTClient.APIClientManager;
import com.evvovel.booking.net.RESTClient.model.parameter.MarketingPromotionsParameter;
import com.evvovel.booking.net.RESTClient.model.result.PromotionUsabilitiesResult;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.Slot;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableCreditCard;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.model.error.HTTPResultCodeResult;
import com.evvovel.common.net.ResultsErrorListener;

import icepick.State;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogMListValueFragment;

import java.util.ArrayList;
import java.util.List;

public class BookingPaymentSelectionFragment extends BottomSheetDialogMListValueFragment<PaymentMethodValue> {

    /**
     * Found in initView: container's top margin is animated between the steps, and back returns to
     * step 1.
     */
    private View top2, container, back;
    private EditTextValue cardNumber, cvv, expire, cardHolderName;
    /**
     * Latest validation result for each input, written by its observer; cardReadyVisible is
     * recomputed as the AND of all four whenever any of them changes.
     */
    private boolean currentCardStatus, currentCvvStatus, currentExpireStatus, currentCardHolderStatus;
    private boolean step2 = false;
    private TextView title, title2;

    /**
     * Set from the typed card number; the CVV check reads it, and it is passed to the card input
     * row.
     */
    private MutableLiveData<CardBrand> cardBrand = new MutableLiveData<>();
    /**
     * Becomes true once the card number is valid; it is handed to the CVV, expiry and holder
     * inputs and to the save-payment and safe-payment rows.
     */
    private MutableLiveData<Boolean> cardDataVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> savePayment = new MutableLiveData<>();
    private MutableLiveData<Boolean> trigger = new MutableLiveData<>();
    /**
     * Gates the save button; true only when all four inputs pass their checks.
     */
    private MutableLiveData<Boolean> cardReadyVisible = new MutableLiveData<>();

    /**
     * Argument keys used only between newInstance and the first onCreate.
     */
    private static final String ARG_VALUE = "ARG_VALUE";
    private static final String ARG_TEMP_NEW_CARD = "ARG_TEMP_NEW_CARD";
    private static final String ARG_IS_MARKETING_PROMOTION = "ARG_IS_MARKETING_PROMOTION";
    private static final String ARG_GPAY_ENABLED = "ARG_GPAY_ENABLED";
    private static final String ARG_CREDIT_CARDS = "ARG_CREDIT_CARDS";
    private static final String ARG_PAYPAL_ENABLED = "ARG_PAYPAL_ENABLED";
    private static final String ARG_OPEN_STEP2 = "ARG_OPEN_STEP2";
    private static final String ARG_OFFLINE_ENABLED = "ARG_OFFLINE_ENABLED";
    private static final String ARG_USE_WALLET = "ARG_USE_WALLET";
    private static final String ARG_IS_EDIT = "ARG_IS_EDIT";
    private static final String ARG_MP = "ARG_MP";

    /**
     * Saved and restored through Bridge by the generated injector, so these values survive
     * recreation after the arguments have been cleared.
     */
    @State PaymentMethodValue current;
    @State boolean useWallet;
    @State boolean isMarketingPromotion;
    @State boolean mGpayEnabled;
    @State boolean mPaypalEnabled;
    @State boolean mOpenStep2;
    @State boolean mOfflineEnabled;
    @State ArrayList<AvailableCreditCard> mCreditCards;
    @State CardData tempNewCard;
    @State boolean isEdit;
    @State MarketingPromotionsParameter marketingPromotionsParameter;

    /**
     * Packs every option into the arguments bundle; onCreate unpacks them under the same keys.
     */
    public static BookingPaymentSelectionFragment newInstance(CardData tempNewCard, PaymentMethodValue paymentMethod, boolean gpayEnabled, boolean paypalEnabled, ArrayList<AvailableCreditCard> creditCards, boolean openStep2, boolean offlineEnabled, boolean useWallet, boolean isMarketingPromotion, boolean isEdit, MarketingPromotionsParameter marketingPromotionsParameter) {
        BookingPaymentSelectionFragment fragment = new BookingPaymentSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_VALUE, paymentMethod);
        bundle.putParcelable(ARG_TEMP_NEW_CARD, tempNewCard);
        bundle.putBoolean(ARG_IS_MARKETING_PROMOTION,isMarketingPromotion);
        bundle.putBoolean(ARG_GPAY_ENABLED, gpayEnabled);
        bundle.putParcelableArrayList(ARG_CREDIT_CARDS, creditCards);
        bundle.putBoolean(ARG_PAYPAL_ENABLED, paypalEnabled);
        bundle.putBoolean(ARG_OPEN_STEP2, openStep2);
        bundle.putBoolean(ARG_OFFLINE_ENABLED, offlineEnabled);
        bundle.putBoolean(ARG_USE_WALLET, useWallet);
        bundle.putBoolean(ARG_IS_EDIT, isEdit);
        bundle.putParcelable(ARG_MP, marketingPromotionsParameter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the saved fields before the arguments are read. On a first creation the
        // arguments then overwrite the fields.
        Bridge.restoreInstanceState(this, savedInstanceState);

        // After the first pass the arguments are empty, so on recreation this block is skipped and
        // the restored @State values stand.
        if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            current = getArguments().getParcelable(ARG_VALUE);
            tempNewCard=getArguments().getParcelable(ARG_TEMP_NEW_CARD);
            isMarketingPromotion=getArguments().getBoolean(ARG_IS_MARKETING_PROMOTION);
            mGpayEnabled=getArguments().getBoolean(ARG_GPAY_ENABLED);
            mCreditCards=getArguments().getParcelableArrayList(ARG_CREDIT_CARDS);
            mPaypalEnabled = getArguments().getBoolean(ARG_PAYPAL_ENABLED);
            mOpenStep2 = getArguments().getBoolean(ARG_OPEN_STEP2);
            mOfflineEnabled = getArguments().getBoolean(ARG_OFFLINE_ENABLED);
            useWallet = getArguments().getBoolean(ARG_USE_WALLET);
            isEdit = getArguments().getBoolean(ARG_IS_EDIT);
            marketingPromotionsParameter = getArguments().getParcelable(ARG_MP);

            // Clearing stops a later onCreate from overwriting restored state with the original
            // arguments.
            getArguments().clear();
        }

        // Without a current method no row can be marked as selected. The rest of onCreate still
        // runs after dismiss is called.
        if (current == null) {
            dismiss();
        }

        // Only the card number input receives trigger. The other three receive cardDataVisible, so
        // they follow the validity of the card number.
        this.cardNumber = new EditTextValue("", "1234 5678 9012 3456", new MutableLiveData<>(), new MutableLiveData<>(), EditTextValue.EditTextType.CARD_NUMBER, null, trigger);
        this.cvv = new EditTextValue("", "123", new MutableLiveData<>(), new MutableLiveData<>(), EditTextValue.EditTextType.CVV, cardDataVisible,null);
        this.expire = new EditTextValue("", "01/22", new MutableLiveData<>(), new MutableLiveData<>(), EditTextValue.EditTextType.EXPIRE_DATE, cardDataVisible,null);
        this.cardHolderName = new EditTextValue("", getString(R.string.placeholder_card_holder), new MutableLiveData<>(), new MutableLiveData<>(), EditTextValue.EditTextType.TEXT, cardDataVisible,null);

        // The brand is unknown until digits are typed, and saving the card starts switched on.
        this.cardBrand.setValue(CardBrand.UNKNOWN);
        this.savePayment.setValue(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bridge.saveInstanceState(this, outState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_fragment_booking_payment_selection;
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    /**
     * Wires the views and the input observers, then builds the first list, or opens step 2
     * directly when mOpenStep2 is set.
     */
    protected void initView(View view) {
        super.initView(view);

        container = view.findViewById(R.id.container);

        view.findViewById(R.id.background_view).setOnClickListener(v -> {
            dismiss();
        });

        this.title = view.findViewById(R.id.title);
        this.title2 = view.findViewById(R.id.title2);

        top2 = view.findViewById(R.id.top2);

        this.title.setTypeface(FontKb.getInstance().SemiboldFont());
        this.title2.setTypeface(FontKb.getInstance().SemiboldFont());

        // Starts on step 1, with the step-2 header hidden and the main title shown.
        top2.setVisibility(View.INVISIBLE);
        title.setVisibility(View.VISIBLE);

        back = view.findViewById(R.id.back);
        back.setOnClickListener(v -> {
            hideSoftInputBase();
            gotoStep1();
        });

        // Both flags start false, so the extra inputs and the save button stay off until the
        // inputs are validated.
        this.cardDataVisible.setValue(false);
        this.cardReadyVisible.setValue(false);

        // For each card number value this guesses the brand with Stripe's CardUtils, checks the
        // number's validity and posts the results. Values are posted, so they reach observers on a
        // later main-thread pass.
        this.cardNumber.getValue().observe(getViewLifecycleOwner(), cardNumber -> {
            if (cardNumber != null) {
                this.cardBrand.postValue(CardBrand.fromString(CardUtils.getPossibleCardBrand(cardNumber).name()));
                boolean check = CardUtils.isValidCardNumber(cardNumber);
                cardDataVisible.postValue(check);
                this.cardNumber.getStatus().postValue(check ? EditTextValue.Status.OK : EditTextValue.Status.KO);
                this.currentCardStatus = check;
                cardReadyVisible.postValue(currentCardStatus && currentCvvStatus && currentExpireStatus && currentCardHolderStatus);
            }
        });

        this.cvv.getValue().observe(getViewLifecycleOwner(), cvv -> {
            if (cvv != null) {
                // The expected CVV length is 4 for American Express and 3 otherwise, so "1234"
                // passes only when the brand is AMERICAN_EXPRESS. The brand is read when the CVV
                // changes.
                boolean check = this.cardBrand.getValue() == CardBrand.AMERICAN_EXPRESS ? cvv.length() == 4 : cvv.length() == 3;
                this.cvv.getStatus().postValue(check ? EditTextValue.Status.OK : EditTextValue.Status.KO);
                this.currentCvvStatus = check;
                cardReadyVisible.postValue(currentCardStatus && currentCvvStatus && currentExpireStatus && currentCardHolderStatus);
            }
        });
        this.expire.getValue().observe(getViewLifecycleOwner(), exp -> {
            if (exp != null) {
                // Expects MM/YY. For "07/27", the length is 5, the month is "07" and the year is
                // "27", and both are passed to DateValidator. The length test runs first, so
                // substring never goes out of range.
                boolean check = exp.length() == 5 && DateValidator.isValid(exp.substring(0, 2), exp.substring(3, 5));
                this.expire.getStatus().postValue(check ? EditTextValue.Status.OK : EditTextValue.Status.KO);
                this.currentExpireStatus = check;
                cardReadyVisible.postValue(currentCardStatus && currentCvvStatus && currentExpireStatus && currentCardHolderStatus);
            }
        });
        this.cardHolderName.getValue().observe(getViewLifecycleOwner(), name -> {
            if (name != null) {
                // Any non-empty holder name counts as valid.
                boolean check = name.length() > 0;
                this.cardHolderName.getStatus().postValue(check ? EditTextValue.Status.OK : EditTextValue.Status.KO);
                this.currentCardHolderStatus = check;
                cardReadyVisible.postValue(currentCardStatus && currentCvvStatus && currentExpireStatus && currentCardHolderStatus);
            }
        });

        if (mOpenStep2) gotoStep2(true);

        updateList();
    }

    /**
     * Step 2 gives the card form, the save toggle, the safe-payment note, the save button and
     * padding. Step 1 gives one row per enabled method plus an add-payment row. With no current
     * method on step 1 the list is empty.
     */
    @Override
    protected List<AdapterDataGenericElement> getList() {
        List<AdapterDataGenericElement> list = new ArrayList<>();
        if (step2) {
            list.add(new AdapterDataCardInput(new CardInputValue(cardNumber, cvv, expire, cardHolderName, cardBrand)));
            list.add(new AdapterDataSavePayment(new SavePaymentValue(v -> {
                // A null savePayment counts as false, so the first tap turns it on.
                boolean value = this.savePayment.getValue() != null ? this.savePayment.getValue() : false;
                this.savePayment.postValue(!value);
            }, savePayment,cardDataVisible)));
            list.add(new AdapterDataSafePayment(cardDataVisible));
            list.add(new AdapterDataSaveButton(new SaveButtonValue(v -> {
                hideSoftInputBase();
                // Builds a credit-card method from the current text of the four inputs and the
                // save flag. The button is enabled through cardReadyVisible.
                select(new PaymentMethodValue(PaymentMethodEnum.credit_card, new CardData(this.cardNumber.getValue().getValue(), this.cvv.getValue().getValue(), this.expire.getValue().getValue(), this.cardHolderName.getValue().getValue(), this.savePayment.getValue() != null ? this.savePayment.getValue() : false)));
            },cardReadyVisible)));
            list.add(new AdapterDataPadding(320));
        } else if (current != null) {
            if (mGpayEnabled) {
                list.add(new AdapterDataPaymentSelection(new PaymentSelectionValue(v -> {
                    select(new PaymentMethodValue(PaymentMethodEnum.google_pay));
                }, new PaymentMethodValue(PaymentMethodEnum.google_pay), current.getPaymentMethod() == PaymentMethodEnum.google_pay)));
            }

            if (mOfflineEnabled) {
                list.add(new AdapterDataPaymentSelection(new PaymentSelectionValue(v -> {
                    select(new PaymentMethodValue(PaymentMethodEnum.cash));
                }, new PaymentMethodValue(PaymentMethodEnum.cash), current.getPaymentMethod() == PaymentMethodEnum.cash)));
            }

            if (tempNewCard!=null) {
                list.add(new AdapterDataPaymentSelection(new PaymentSelectionValue(v -> {
                    select(new PaymentMethodValue(PaymentMethodEnum.credit_card, tempNewCard));
                }, new PaymentMethodValue(PaymentMethodEnum.credit_card, tempNewCard), current.getPaymentMethod() == PaymentMethodEnum.credit_card && current.getCreditCard()==null)));
            }

            // mCreditCards is iterated directly, so it must be non-null whenever step 1 is built.
            for (AvailableCreditCard creditCard : mCreditCards) {
                list.add(new AdapterDataPaymentSelection(new PaymentSelectionValue(v -> {
                    select(new PaymentMethodValue(PaymentMethodEnum.credit_card, creditCard));
                }, new PaymentMethodValue(PaymentMethodEnum.credit_card, creditCard), current.getPaymentMethod() == PaymentMethodEnum.credit_card && current.getCreditCard()!=null && current.getCreditCard().equals(creditCard))));
            }

            if (mPaypalEnabled) {
                list.add(new AdapterDataPaymentSelection(new PaymentSelectionValue(v -> {
                    select(new PaymentMethodValue(PaymentMethodEnum.paypal));
                }, new PaymentMethodValue(PaymentMethodEnum.paypal), current.getPaymentMethod() == PaymentMethodEnum.paypal)));
            }

            // Not forced, so the back arrow stays visible and the user can return to the list.
            list.add(new AdapterDataAddPayment(v->{gotoStep2(false);}));
        }
        return list;
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    /**
     * Linearly interpolates the container's top margin from "from" to "to" over 300 ms, setting
     * the layout params on each frame. For a move from 134 to 80 the margin is 134 − 54 × 0.5 =
     * 107 at the halfway point, taking these as the px values.
     */
    private void animateTopBar(int from,int to) {
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                final RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) container.getLayoutParams();

                p.topMargin = (int) (from - (from - (to)) * interpolatedTime);
                container.setLayoutParams(p);
            }
        };

        a.setDuration(300);
        container.startAnimation(a);
    }

    private void gotoStep1() {
        isReady((activity,context)->{
            // Both margins are converted from dp to pixels for the current screen density; step 1
            // places the container at 134 dp.
            int top80 = SizeUtils.dipToPixelsInt(context, 80);
            int top134 = SizeUtils.dipToPixelsInt(context, 134);

            animateTopBar(top80, top134);

            title.setVisibility(View.VISIBLE);
            top2.setVisibility(View.INVISIBLE);

            step2 = false;

            updateList();
        });
    }

    /**
     * Performs the reverse of gotoStep1, moving the container up to 80 dp. When forced, the sheet
     * was opened straight into the form, so back is hidden. The second callback passed to isReady
     * calls goBack only in the forced case.
     */
    private void gotoStep2(boolean forced) {
        isReady((activity,context)->{
            int top80 = SizeUtils.dipToPixelsInt(context, 80);
            int top134 = SizeUtils.dipToPixelsInt(context, 134);

            animateTopBar(top134, top80);

            title.setVisibility(View.INVISIBLE);
            if (forced) back.setVisibility(View.INVISIBLE);
            top2.setVisibility(View.VISIBLE);

            step2 = true;

            updateList();

            // Posted after the list is rebuilt, so the card number input receives it once the form
            // rows exist.
            trigger.postValue(true);
        }, ()->{
            if (forced) {
                goBack();
            }
        });
    }

    /**
     * Closes right away when a marketing promotion is active or when the chosen method and current
     * are on the same side of cash. Otherwise, for example moving from cash to google_pay, a new
     * bookings request is sent first. Relies on current being non-null, and does nothing without a
     * context.
     */
    private void select(PaymentMethodValue v) {
        Context context=getContext();
        if (context!=null) {
            if (isMarketingPromotion) {
                select2(v);
            } else if (v.getPaymentMethod() == PaymentMethodEnum.cash && current.getPaymentMethod() == PaymentMethodEnum.cash) {
                select2(v);
            } else if (v.getPaymentMethod() != PaymentMethodEnum.cash && current.getPaymentMethod() != PaymentMethodEnum.cash) {
                select2(v);
            } else {
                // Switching to or from cash needs a new booking request before closing
                List<Slot> slots = Glue.getInstance().getLastSlots(getContext());
                PromotionUsabilitiesResult lastPromotion = Glue.getInstance().getLastPromotion(getContext());
                final NoTextProgressDialog dialog = NoTextProgressDialog.show(getContext(), null, null);
                final String errorString = getContext().getString(R.string.problemi_di_comunicazione);
                // Appointments being replaced are sent only while an existing booking is edited.
                List<Integer> appointmentsIdToCancel = isEdit ? Glue.getInstance().getCurrentEditingAppointmentsReplacingAppointmentsId(getContext()) : null;
                // Sends the last slots, the last promotion id if there is one, whether the method
                // is non-cash, useWallet only for non-cash methods, the selected bundle promo id
                // if one is set, and the marketing parameters.
                APIClientManager.getInstance(context).bookings(slots, true, lastPromotion != null && lastPromotion.getPromotion() != null ? lastPromotion.getPromotion().getId() : null, null, v.getPaymentMethod() != PaymentMethodEnum.cash, v.getPaymentMethod() != PaymentMethodEnum.cash ? useWallet : false, appointmentsIdToCancel, BottomSheetGlue.mutableSelectedBundle != null && BottomSheetGlue.mutableSelectedBundle.getValue() != null ? BottomSheetGlue.mutableSelectedBundle.getValue().getPromo().getId() : null, marketingPromotionsParameter, new ResultsErrorListener<BookingResult, HTTPResultCodeResult>() {
                    @Override
                    public void onSuccess(BookingResult result, HTTPResultCodeResult code) {
                        // The booking result and code are stored before select2 so that listeners
                        // reacting to the close can read them.
                        Glue.getInstance().setLastBookingResult(getContext(), result);
                        Glue.getInstance().setLastBookingResultCode(getContext(), code.getCode());
                        dialog.dismiss();
                        select2(v);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Reports the message loaded before the request, then closes both the
                        // dialog and the sheet. Exceptions from dismissing are ignored.
                        SysKb.errorSubject.onNext(errorString);
                        try {
                            dialog.dismiss();
                            dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
    }

    /**
     * Delivers the chosen value, then the close event, then dismisses, but only while attached to
     * a context. An exception from dismiss is ignored.
     */
    private void select2(PaymentMethodValue v) {
        if (getContext() != null) {
            if (valueListener != null) valueListener.onCloseWithValue(v);
            if (listener != null) listener.onClose();
            try {
                dismiss();
            } catch (Exception e) {

            }
        }
    }
}

/*
 * Runs a two-step phone flow: the user edits a number with a country prefix, the number is saved
 * to the profile and, when verification is requested, an SMS code is sent and then confirmed. All
 * screen state lives in MutableLiveData fields that are handed to the list rows built by getList,
 * so the rows and the fragment work on the same value objects. The single action button calls
 * action, which picks the step from the State value, and server callbacks move between steps
 * through goToState. When the flow started from a booking, a successful save or confirmation ends
 * in performBooking, which fetches payment methods, books the selected slots and opens the booking
 * recap.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.segment.analytics.Properties;
import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.data.AlreadyUsedPhoneValue;
import com.evvovel.auth.adapter.data.PhoneValue;
import com.evvovel.auth.adapter.data.PhoneVerifyCodeValue;
import com.evvovel.auth.adapter.data.SmsCodeValue;
import com.evvovel.auth.adapter.data.TwoActiveValue;
import com.evvovel.auth.adapter.model.AdapterDataAlreadyUsedPhone;
import com.evvovel.auth.adapter.model.AdapterDataPhoneEdit;
import com.evvovel.auth.adapter.model.AdapterDataPhoneVerifyCode;
import com.evvovel.auth.adapter.model.AdapterDataPhoneVerifyRequest;
import com.evvovel.auth.adapter.model.AdapterDataSmsCode;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.auth.net.model.SessionsCallResult;
import com.evvovel.auth.net.model.error.PhoneError;
import com.evvovel.auth.support.IAuthActivity;
import com.evvovel.booking.analytics.BookingTrackCache;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.booking.fragment.data.BookingFromLoginData;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.net.RESTClient.model.parameter.MarketingPromotionsParameter;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableOnlinePaymentMethod;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;
import com.evvovel.booking.support.IBookingActivity;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.analytics.AnalyticsError;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.error.HTTPResultCodeResult;
import com.evvovel.common.model.error.registrations.ErrorRegistrationsResult;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.NoTextProgressDialog;

import io.michaelrocks.libphonenumber.android.PhoneNumberMatch;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class PhoneVerifyFragment extends BridgeDefaultMListFragment {

    /**
     * Keys read from the fragment arguments in onCreate. The caller fills them, and they are
     * cleared after the first read.
     */
    public static final String ARG_CURRENT_PHONE = "ARG_CURRENT_PHONE";
    public static final String ARG_SHOULD_VERIFY = "ARG_SHOULD_VERIFY";
    public static final String ARG_IS_REGISTRATION = "ARG_IS_REGISTRATION";
    public static final String ARG_FROM_BOOKING = "ARG_FROM_BOOKING";
    public static final String ARG_FROM_ECOMMERCE = "ARG_FROM_ECOMMERCE";
    public static final String ARG_VENUE_CURRENCY = "ARG_VENUE_CURRENCY";

    /**
     * Copied from the arguments once and kept in the saved instance state. argShouldVerify decides
     * whether saving the number leads to an SMS check, argFromBooking whether success ends in a
     * booking, and argIsRegistration whether the first submit starts by itself.
     */
    @icepick.State String argPhone;
    @icepick.State boolean argShouldVerify;
    @icepick.State boolean argIsRegistration;
    @icepick.State boolean argFromBooking;
    @icepick.State boolean argFromEcommerce;

    private View topbarBack;
    private TextView topbarTitle;
    private TextView actionButtonText;
    private RelativeLayout actionButton;
    /**
     * Stops action from starting a second request while one is running. It is set when a request
     * starts and cleared by networkError, by the code-sent callback and by the already-used
     * branch.
     */
    private boolean isLoading = false;
    /**
     * Current step. Its observer in onViewCreated maps each state to the rows' visibility values,
     * the back button's visibility and the button label.
     */
    private MutableLiveData<State> stateMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> editVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> verifyVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldVerify = new MutableLiveData<>();
    private MutableLiveData<Boolean> phoneFocusTrigger = new MutableLiveData<>();
    private MutableLiveData<String> phoneCodeVerify = new MutableLiveData<>();
    private MutableLiveData<String> phone = new MutableLiveData<>();
    private MutableLiveData<String> phone_prefix = new MutableLiveData<>();
    private MutableLiveData<PhoneValue.Status> phoneStatus = new MutableLiveData<>();
    /**
     * Seconds shown in the code row: posted as 40 when a code is sent, then 39 down to 0, one per
     * second.
     */
    private MutableLiveData<Long> countdown = new MutableLiveData<>();
    private MutableLiveData<String> smsCode = new MutableLiveData<>();
    private MutableLiveData<Boolean> smsCodeTrigger = new MutableLiveData<>();
    private MutableLiveData<Boolean> alreadyUsedPhone = new MutableLiveData<>();
    /**
     * Phone error parsed from the server's error body, shown by the already-used row together with
     * alreadyUsedPhone.
     */
    private MutableLiveData<PhoneError> alreadyUsedPhoneError = new MutableLiveData<>();
    @icepick.State String currencyIsoCode;
    /**
     * Dialog closed by dismissCurrentDialog; performBooking stores its dialog here just before
     * dismissing it.
     */
    private NoTextProgressDialog currentDialog;
    /**
     * Number parser and validator, created once in onCreate and used by onViewCreated and
     * isPhoneValid.
     */
    private PhoneNumberUtil util = null;

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutResourceId() {
        // Picks the dark layout only when the library-wide style is dark.
        return UALAAuth.style == UALAStyle.dark ? R.layout.uala_auth_fragment_phone_verify_dark : R.layout.uala_auth_fragment_phone_verify;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (util == null) {
            util = PhoneNumberUtil.createInstance(getContext());
        }
        // Arguments are read only when the bundle has at least one key, and are then cleared, so a
        // later onCreate with the same arguments object leaves the fields as they are. Missing
        // flags read as false and missing strings as null.
        if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            argPhone = getArguments().getString(ARG_CURRENT_PHONE);
            argShouldVerify = getArguments().getBoolean(ARG_SHOULD_VERIFY);
            argIsRegistration = getArguments().getBoolean(ARG_IS_REGISTRATION);
            argFromBooking = getArguments().getBoolean(ARG_FROM_BOOKING);
            argFromEcommerce = getArguments().getBoolean(ARG_FROM_ECOMMERCE);
            currencyIsoCode = getArguments().getString(ARG_VENUE_CURRENCY);
            getArguments().clear();
        }
    }

    private void dismissCurrentDialog() {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topbarBack = view.findViewById(R.id.topbar_back);
        topbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        actionButton = view.findViewById(R.id.fragment_phone_verify_button);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action();
            }
        });
        topbarTitle = view.findViewById(R.id.topbar_title);
        actionButtonText = view.findViewById(R.id.fragment_phone_verify_button_text);
        // Set to edit before the observer is attached, so the observer's first delivery lays out
        // the edit step.
        stateMutableLiveData.setValue(State.edit);
        stateMutableLiveData.observe(getViewLifecycleOwner(), new Observer<State>() {
            @Override
            public void onChanged(State state) {
                // Each state toggles the shared visibility values the rows read. Entering verify
                // also fires smsCodeTrigger and hides the back button, so while verify shows, the
                // code row's click listener is what returns to edit.
                switch (state) {
                    case verify:
                        alreadyUsedPhone.postValue(false);
                        editVisible.postValue(false);
                        verifyVisible.postValue(true);
                        smsCodeTrigger.postValue(true);
                        topbarBack.setVisibility(View.INVISIBLE);
                        actionButtonText.setText(R.string.conferma_pin);
                        break;
                    case edit:
                        alreadyUsedPhone.postValue(false);
                        editVisible.postValue(true);
                        verifyVisible.postValue(false);
                        topbarBack.setVisibility(View.VISIBLE);
                        actionButtonText.setText(R.string.conferma_telefono);
                        break;
                    default:
                        break;
                }
                actionButtonText.setVisibility(View.VISIBLE);
            }
        });
        // Set directly here as well as posted by the observer, so editVisible already holds true
        // when updateList builds the rows.
        editVisible.setValue(true);
        shouldVerify.setValue(argShouldVerify);
        updateList();

        // The default prefix comes from the device locale: a country such as "IT" that matches a
        // supported region gives its calling code, 39. With no match or a zero code, the prefix
        // stays empty.
        String country_code = "";
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(getContext());
        Set<String> supportedRegions = phoneNumberUtil.getSupportedRegions();

        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        for (String iso : supportedRegions) {
            if (country.equalsIgnoreCase(iso)) {
                try {
                    int code = phoneNumberUtil.getCountryCodeForRegion(iso);
                    if(code != 0) {
                        country_code = code + "";
                    }
                } catch (Exception e) {
                }
            }
        }

        // An existing number is split into prefix and national part. findNumbers gets no default
        // region, so only a number written with its own country code is matched; for example "+1
        // 650 253 0000" gives the national form "(650) 253-0000", stored as "(650)253-0000" with
        // prefix "1". With no match, the field is empty and the locale prefix stays.
        if (argPhone != null) {
            Iterable<PhoneNumberMatch> numbers = util.findNumbers(argPhone, null);
            if (numbers.iterator().hasNext()) {
                PhoneNumberMatch next = numbers.iterator().next();
                String format = util.format(next.number(), PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replace(" ", "");
                phone.setValue(format);
                if (next.number().hasCountryCode()) {
                    country_code = next.number().getCountryCode() + "";
                }
            } else {
                phone.setValue("");
            }
        } else {
            phone.setValue("");
        }
        phone_prefix.setValue(country_code);

        // The observers are attached after the initial values are set, so the first delivery
        // computes the status for the preset number. Any later edit to the number or prefix also
        // hides the already-used notice.
        phone.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                alreadyUsedPhone.postValue(false);
                checkPhoneValid();
            }
        });
        phone_prefix.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                alreadyUsedPhone.postValue(false);
                checkPhoneValid();
            }
        });

        // During registration the first submit runs at once, which sends a request only if the
        // preset number is already valid. Otherwise the phone field is asked to take focus.
        if (this.argIsRegistration) {
            action();
        } else {
            phoneFocusTrigger.postValue(true);
        }
    }

    /**
     * Sets the status row value. A valid number gives OK. An invalid number gives NONE while the
     * status is still NONE or unset, and KO once it has been anything else. Typing digit by digit
     * therefore shows nothing until the number first becomes valid, and deleting a digit after
     * that shows KO.
     */
    private void checkPhoneValid() {
        if (phone.getValue() != null) {
            if (isPhoneValid()) {
                phoneStatus.postValue(PhoneValue.Status.OK);
            } else {
                if (phoneStatus.getValue() == PhoneValue.Status.NONE | phoneStatus.getValue() == null) {
                    phoneStatus.postValue(PhoneValue.Status.NONE);
                } else {
                    phoneStatus.postValue(PhoneValue.Status.KO);
                }
            }
        }
    }

    /**
     * Valid only when the prefix is all digits, is a calling code the library knows, and the
     * number parses and validates for that code's main region. For example, prefix "39" maps to
     * region "IT" and the number is parsed as an Italian national number. An empty or null prefix,
     * an unknown code or a parse exception gives false.
     */
    private boolean isPhoneValid() {
        if (phone.getValue() != null) {
            String countryCode = phone_prefix.getValue();
            try {
                if (StringUtils.isNumeric(countryCode)) {
                    Integer phoneCode = Integer.parseInt(countryCode);
                    ArrayList<Integer> supportedCallingCodes = new ArrayList<>(util.getSupportedCallingCodes());
                    if (supportedCallingCodes.contains(phoneCode)) {
                        String iso = util.getRegionCodeForCountryCode(phoneCode);
                        Phonenumber.PhoneNumber phoneNumber = util.parse(phone.getValue(), iso);
                        if (util.isValidNumber(phoneNumber)) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Runs the step that matches the current state, and does nothing without a context or while a
     * request is loading. The message strings are read while a context exists, and the callbacks
     * use these copies.
     */
    private void action() {
        if (getContext() == null || isLoading) return;
        final String problemi_di_comunicazione = getString(R.string.problemi_di_comunicazione);
        final String codice_non_valido = getString(R.string.sms_codice_non_valido);
        // Edit step: the full number, "+" plus prefix plus national part (for example "+39" +
        // "3331234567"), is saved to the profile. Prefix and number are captured first, so later
        // edits don't change what the callbacks send.
        if (stateMutableLiveData.getValue() == State.edit && isPhoneValid()) {
            final String country_code_verify = phone_prefix.getValue();
            final String phone_verify = phone.getValue();
            isLoading = true;
            final Context applicationContext = getContext();
            final NoTextProgressDialog dialog = NoTextProgressDialog.show(applicationContext, null, null);
            APIClientManager.getInstance().updateProfilePhone(applicationContext, "+" + country_code_verify + phone_verify, new ResultsErrorListener<ProfileResult, ErrorRegistrationsResult>() {

                @Override
                public void onSuccess(ProfileResult profileResult, ErrorRegistrationsResult errorRegistrationsResult) {
                    FragmentActivity fragmentActivity = getActivity();
                    // Results that arrive after the fragment is detached are ignored.
                    if (!isAdded() || fragmentActivity == null) return;
                    if (profileResult != null) {
                        trackPhoneInsertCompleted();
                        // With verification requested, a code is sent to the same full number. The
                        // code row shows the phone value taken from the saved profile.
                        if (argShouldVerify) {
                            final String phone_verify_code_ok = profileResult.getPhone();
                            APIClientManager.getInstance().confirmationRequest3(applicationContext, "+" + country_code_verify + phone_verify, new ResultsListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    isLoading = false;
                                    dialog.dismiss();
                                    countdown.postValue(40l);
                                    phoneCodeVerify.postValue(phone_verify_code_ok);
                                    // interval emits ticks 0, 1, 2 and so on, and take(40) stops
                                    // after 40 of them, so 39 minus the tick posts 39 down to 0
                                    // after the initial 40.
                                    Observable.interval(1, TimeUnit.SECONDS).take(40).subscribe(new io.reactivex.Observer<Long>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Long aLong) {
                                            Long value = 39 - aLong;
                                            countdown.postValue(value);
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                                    // The step switches to verify only after the code request
                                    // succeeds; a failure keeps the edit step.
                                    goToState(State.verify);
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    networkError(problemi_di_comunicazione);
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // Without verification the flow ends here: booking continues in
                            // performBooking, otherwise the screen closes.
                            if (argFromBooking) {
                                performBooking(dialog);
                            } else {
                                dialog.dismiss();
                                goBack();
                            }
                        }
                    } else if (errorRegistrationsResult == null) {
                        networkError(getString(R.string.problemi_di_comunicazione));
                        dialog.dismiss();
                    } else {
                        // Any non-empty phone error list marks the number as already used. Entries
                        // that Gson decoded as untyped maps are re-serialised and read as
                        // PhoneError. With several entries, only the last posted value is certain
                        // to reach observers.
                        boolean phoneAlreadyUsed = false;
                        if (errorRegistrationsResult.getErrors() != null) {
                            if (errorRegistrationsResult.getErrors().getPhone() != null) {
                                if (errorRegistrationsResult.getErrors().getPhone().size() > 0) {
                                    for (Object item : errorRegistrationsResult.getErrors().getPhone()) {
                                        if (item instanceof LinkedTreeMap) {
                                            Gson gson = new Gson();
                                            String map = gson.toJson(item);
                                            PhoneError phoneError = gson.fromJson(map, PhoneError.class);
                                            alreadyUsedPhoneError.postValue(phoneError);
                                        }
                                    }
                                    phoneAlreadyUsed = true;
                                }
                            }
                        }
                        // Already used: the notice row is shown and the step is kept. Otherwise
                        // the server's error text is reported, or the generic message if it sent
                        // none.
                        String errorString = problemi_di_comunicazione;
                        if (phoneAlreadyUsed) {
                            alreadyUsedPhone.postValue(true);
                            sendPhoneInUseTrack();
                            isLoading = false;
                            goToState(stateMutableLiveData.getValue());
                        } else {
                            if (errorRegistrationsResult.getErrorString() == null) {
                                errorString = problemi_di_comunicazione;
                            } else {
                                errorString = errorRegistrationsResult.getErrorString();
                            }
                            networkError(errorString);
                        }
                        // The dialog is closed in every error branch, including the already-used
                        // one.
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    networkError(problemi_di_comunicazione);
                    dialog.dismiss();
                }
            });
        }
        // Verify step: only a code of exactly 5 characters is sent; shorter or longer input makes
        // the button do nothing.
        if (stateMutableLiveData.getValue() == State.verify && smsCode.getValue() != null && smsCode.getValue().length() == 5) {
            isLoading = true;
            final NoTextProgressDialog dialog = NoTextProgressDialog.show(getContext(), null, null);
            APIClientManager.getInstance().confirmations(getContext(), smsCode.getValue(), new ResultsListener<SessionsCallResult>() {
                @Override
                public void onSuccess(SessionsCallResult sessionsCallResult) {
                    // A null session result counts as an invalid code and is tracked with an
                    // "expired" error. A failure is tracked with the throwable's message.
                    if (sessionsCallResult != null) {
                        trackPhoneCheckCodeCompleted(null);
                        if (argFromBooking) {
                            performBooking(dialog);
                        } else {
                            dialog.dismiss();
                            goBack();
                        }
                    } else {
                        trackPhoneCheckCodeCompleted(new AnalyticsError(true, "expired"));
                        networkError(codice_non_valido);
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    trackPhoneCheckCodeCompleted(new AnalyticsError(true, throwable.getMessage()));
                    networkError(problemi_di_comunicazione);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Creates the booking held in the booking glue data once the phone step has succeeded. The
     * progress dialog is dismissed at once through currentDialog. The activity must be an
     * IAuthActivity, and with no saved booking data it only returns to the booking page. Otherwise
     * the venue's payment methods are fetched, readiness to pay is checked, the last selected
     * slots are booked and, on success, the result is stored and the recap screen opened.
     */
    private void performBooking(final NoTextProgressDialog dialog) {
        if (getContext() == null) return;
        currentDialog = dialog;
        dismissCurrentDialog();

        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(OverlayViewSupportActivity genericActivity) {
                if (genericActivity instanceof IAuthActivity) {
                    IAuthActivity activity = (IAuthActivity) genericActivity;
                    BookingFromLoginData bookingFromLoginData = Glue.getInstance().getBookingFromLoginData(genericActivity);
                    if (bookingFromLoginData != null) {

                        // Each callback step re-enters through isReady and getBaseActivity before
                        // it touches the activity. A payment-methods failure cancels the dialog,
                        // reports the generic error and returns to the booking page.
                        com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(genericActivity).paymentMethods(bookingFromLoginData.getmVenue().getId(), new ResultsListener<PaymentMethodsResponse>() {
                            @Override
                            public void onSuccess(PaymentMethodsResponse paymentMethodsResponse) {
                                isReady((readyActivity, readyContext) -> {
                                    getBaseActivity().ifPresent(genericActivity1 -> {
                                        if (genericActivity1 instanceof IBookingActivity) {
                                            String stripeToken = null;
                                            boolean paypalEnabled = false;
                                            PaymentMethodsResponse finalPaymentMethodsResponse = paymentMethodsResponse; // object to be passed to the booking recap
                                            // A missing response or list is replaced by an empty
                                            // response, so the recap gets a non-null methods
                                            // object either way. If several methods match a name,
                                            // the last key found wins.
                                            if (paymentMethodsResponse != null && paymentMethodsResponse.getAvailableOnlinePaymentMethods() != null) {
                                                // searching the stripe publishable key into the available payment methods returned from the call
                                                for (AvailableOnlinePaymentMethod method : paymentMethodsResponse.getAvailableOnlinePaymentMethods()) {
                                                    // Names are compared ignoring case: the first
                                                    // literal yields the publishable key passed to
                                                    // isReadyToPay, and the second only turns on the
                                                    // flag.
                                                    if (method.getName().equalsIgnoreCase("stripe")) {
                                                        stripeToken = method.getPublishableKey();
                                                    }
                                                    if (method.getName().equalsIgnoreCase("paypal")) {
                                                        paypalEnabled = true;
                                                    }
                                                }
                                            } else {
                                                finalPaymentMethodsResponse = new PaymentMethodsResponse();
                                                finalPaymentMethodsResponse.setAvailableOnlinePaymentMethods(new ArrayList<>());
                                            }
                                            String finalStripeToken = stripeToken;
                                            boolean finalPaypalEnabled = paypalEnabled;
                                            PaymentMethodsResponse recapPaymentMethodsResponse = finalPaymentMethodsResponse;
                                            ((IBookingActivity) genericActivity1).isReadyToPay(finalStripeToken, task -> {
                                                // the task result tells whether Google Pay is enabled
                                                isReady((genericActivity2, context2) -> {
                                                    // Books the last selected slots. The online-payment
                                                    // flag is passed both as is and with null read as
                                                    // false. The promo id comes from the bundle selected
                                                    // in the bottom sheet, or is null when none is
                                                    // selected.
                                                    com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(context2).bookings(Glue.getInstance().getLastSlots(context2),
                                                            true,
                                                            null,
                                                            null,
                                                            bookingFromLoginData.getmVenue().getAcceptsOnlinePayments(),
                                                            bookingFromLoginData.getmVenue().getAcceptsOnlinePayments() != null ? bookingFromLoginData.getmVenue().getAcceptsOnlinePayments() : false,
                                                            null,
                                                            BottomSheetGlue.mutableSelectedBundle.getValue() != null ? BottomSheetGlue.mutableSelectedBundle.getValue().getPromo().getId() : null,
                                                            new MarketingPromotionsParameter(true, true, null, null),
                                                            new ResultsErrorListener<BookingResult, HTTPResultCodeResult>() {
                                                                @Override
                                                                public void onSuccess(BookingResult bookingResult, HTTPResultCodeResult httpResultCodeResult) {
                                                                    // On success the result and its HTTP code are stored
                                                                    // in the glue, the recap arguments are assembled,
                                                                    // the activity returns to the booking page and the
                                                                    // recap opens as a modal on top of it.
                                                                    isReady(new ActivityContextCallable() {
                                                                        @Override
                                                                        public void call(Activity genericActivity, Context context) {
                                                                            dialog.cancel();
                                                                            Glue.getInstance().setLastBookingResult(context, bookingResult);
                                                                            Glue.getInstance().setLastBookingResultCode(context, httpResultCodeResult.getCode());
                                                                            new BookingTrackCache().setBookingTrackCacheTreatments(context2, bookingFromLoginData.getSelectedVenueTreatments());
                                                                            Bundle data = new Bundle();
                                                                            // Recap arguments: venue currency, venue, date, the
                                                                            // payment methods object and the two payment flags.
                                                                            // The venue treatment list is stored in the glue
                                                                            // instead.
                                                                            data.putString(ARG_VENUE_CURRENCY, bookingFromLoginData.getmVenue().getCurrencyIsoCode());
                                                                            data.putParcelable("ARG_VENUE", bookingFromLoginData.getmVenue());
                                                                            data.putSerializable("ARG_DATE", bookingFromLoginData.getSelectedDate());
                                                                            // for online checkouts
                                                                            data.putParcelable("ARG_PAYMENT_METHODS", recapPaymentMethodsResponse);
                                                                            // The readiness flag is true only when the task
                                                                            // succeeded with a non-null result, otherwise false.
                                                                            data.putBoolean("ARG_GPAY_ENABLED", (task.isSuccessful() && task.getResult() != null) ? task.getResult() : false);
                                                                            data.putBoolean("ARG_PAYPAL_ENABLED", finalPaypalEnabled);
                                                                            Glue.getInstance().setLastVT(readyContext, bookingFromLoginData.getmVenueTreatmentList());
                                                                            ((IAuthActivity) genericActivity1).goBackToBookingPage();
                                                                            modalFragment(com.evvovel.booking.R.id.bookingRecapFragment, data);
                                                                        }
                                                                    });
                                                                }

                                                                @Override
                                                                public void onFailure(Throwable e) {
                                                                    // A booking failure reports the generic message and
                                                                    // returns to the booking page; the dialog was
                                                                    // already dismissed at the start of performBooking.
                                                                    networkFailure();
                                                                    ((IAuthActivity) genericActivity1).goBackToBookingPage();
                                                                }
                                                            });
                                                });
                                            });
                                        }
                                    });
                                });
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                isReady((readyActivity, readyContext) -> {
                                    dialog.cancel();
                                    networkFailure();
                                    activity.goBackToBookingPage();
                                });
                            }
                        });
                    } else {
                        activity.goBackToBookingPage();
                    }
                }
            }
        });
    }

    /**
     * Pushes the booking module's generic message to the shared error subject without changing the
     * step.
     */
    private void networkFailure() {
        String errorMessage = getString(com.evvovel.booking.R.string.problemi_di_comunicazione);
        ErrorKb.errorSubject.onNext(errorMessage);
    }

    /**
     * Sends the number-in-use event with the user's email and full number. Any exception, such as
     * missing login data, is caught and no event is sent.
     */
    private void sendPhoneInUseTrack() {
        try {
            Properties properties = new Properties();
            properties.put("referral_booking", (argFromBooking) ? "Booking" : "Account");
            properties.put("category", "login");
            properties.put("referral_view", "bookingconfirm");
            String mail = UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail();
            if (mail != null) {
                Properties user_properties = new Properties();
                user_properties.put("mail", mail);
                user_properties.put("phone", "+" + phone_prefix.getValue() + phone.getValue());
                properties.put("user", user_properties);
            }
            UalaAnalytics analytics = new UalaAnalytics(getContext());
            analytics.track("PhoneInUse", properties);
        } catch (Exception e) {

        }
    }

    /**
     * Same payload as sendPhoneInUseTrack plus the action name, sent when the user acts on the
     * in-use notice.
     */
    private void sendPhoneInUseActionTrack(String contactus) {
        try {
            Properties properties = new Properties();
            properties.put("referral_booking", (argFromBooking) ? "Booking" : "Account");
            properties.put("category", "login");
            properties.put("referral_view", "bookingconfirm");
            properties.put("action", contactus);
            String mail = UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail();
            if (mail != null) {
                Properties user_properties = new Properties();
                user_properties.put("mail", mail);
                user_properties.put("phone", "+" + phone_prefix.getValue() + phone.getValue());
                properties.put("user", user_properties);
            }
            UalaAnalytics analytics = new UalaAnalytics(getContext());
            analytics.track("PhoneInUse-Action", properties);
        } catch (Exception e) {

        }
    }

    /**
     * Clears the loading flag so the button works again, and reports the message through the
     * shared error subject.
     */
    private void networkError(String errorString) {
        isLoading = false;
        ErrorKb.errorSubject.onNext(errorString);
        goToState(stateMutableLiveData.getValue());
    }

    /**
     * Only a real change scrolls the list to the top and posts the new state; because the state is
     * posted, its observer runs on a later main-thread pass.
     */
    private void goToState(State state) {
        if (stateMutableLiveData.getValue() != state) {
            scrollToTop();
            stateMutableLiveData.postValue(state);
        }
    }

    /**
     * Scrolls to the first row 300 ms later; if the list has no layout manager, nothing happens.
     */
    private void scrollToTop() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }, 300);
    }

    /**
     * Every exit through goBack, including the success paths that close the screen, sends the exit
     * event before hiding the keyboard and leaving.
     */
    @Override
    public void goBack() {
        Properties properties = new Properties();
        properties.put("referral_booking", (argFromBooking) ? "Booking" : "Account");
        properties.put("category", "login");
        properties.put("exit_from", "Login-Step0");
        UalaAnalytics analytics = new UalaAnalytics(getContext());
        analytics.track("LoginExit", properties);
        hideSoftInputBase();
        super.goBack();
    }

    /**
     * The rows hold the shared LiveData objects, so the fragment's later setValue and postValue
     * calls change the values the rows were given. Order: padding, verify request, phone edit,
     * code display, SMS code input, already-used notice, padding.
     */
    @Override
    protected List<AdapterDataGenericElement> getList() {
        List<AdapterDataGenericElement> list = new ArrayList<>();
        list.add(new AdapterDataPadding(20));
        list.add(new AdapterDataPhoneVerifyRequest(new TwoActiveValue(editVisible, shouldVerify)));
        list.add(new AdapterDataPhoneEdit(new PhoneValue(phone, phone_prefix, phoneStatus, editVisible, phoneFocusTrigger)));
        // The code row's click tracks the change action and returns to the edit step.
        list.add(new AdapterDataPhoneVerifyCode(new PhoneVerifyCodeValue(phoneCodeVerify, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackPhoneCheckCodeAction();
                goToState(State.edit);
            }
        }, countdown, verifyVisible)));
        list.add(new AdapterDataSmsCode(new SmsCodeValue(smsCode, verifyVisible, smsCodeTrigger)));
        // The in-use notice's click tracks the contact action and opens an email compose intent to
        // a fixed recipient.
        list.add(new AdapterDataAlreadyUsedPhone(new AlreadyUsedPhoneValue(null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPhoneInUseActionTrack("contactus");
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@mail.example"});
                startActivity(intent);
            }
        }, alreadyUsedPhone, alreadyUsedPhoneError)));
        list.add(new AdapterDataPadding(20));
        return list;
    }

    /**
     * Tracks a successful profile phone save; user details are added only when the last login has
     * an email.
     */
    private void trackPhoneInsertCompleted() {
        try {
            Properties properties = new Properties();
            properties.put("referral_booking", (argFromBooking) ? "Booking" : "Account");
            properties.put("category", "login");
            String mail = UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail();
            if (mail != null) {
                Properties user_properties = new Properties();
                user_properties.put("mail", mail);
                user_properties.put("phone", "+" + phone_prefix.getValue() + phone.getValue());
                properties.put("user", user_properties);
            }
            UalaAnalytics analytics = new UalaAnalytics(getContext());
            analytics.track("PhoneInsert-Completed", properties);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the completed event when error is null, otherwise the error event with the error
     * attached. Exceptions are caught, as in the other tracking methods.
     */
    private void trackPhoneCheckCodeCompleted(AnalyticsError error) {
        try {
            Properties properties = new Properties();
            properties.put("referral_booking", (argFromBooking) ? "Booking" : "Account");
            properties.put("category", "login");
            String mail = UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail();
            if (mail != null) {
                Properties user_properties = new Properties();
                user_properties.put("mail", mail);
                user_properties.put("phone", "+" + phone_prefix.getValue() + phone.getValue());
                properties.put("user", user_properties);
            }
            if (error == null) {
                UalaAnalytics analytics = new UalaAnalytics(getContext());
                analytics.track("PhoneCheckCode-Completed", properties);
            } else {
                properties.put("error", error);
                UalaAnalytics analytics = new UalaAnalytics(getContext());
                analytics.track("PhoneCheckCode-Error", properties);
            }
            properties.put("error", error);
        } catch (Exception e) {

        }
    }

    /**
     * Tracks the user choosing to change the number from the code row.
     */
    private void trackPhoneCheckCodeAction() {
        try {
            Properties properties = new Properties();
            properties.put("referral_booking", (argFromBooking) ? "Booking" : "Account");
            properties.put("category", "login");
            String mail = UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail();
            if (mail != null) {
                Properties user_properties = new Properties();
                user_properties.put("mail", mail);
                user_properties.put("phone", "+" + phone_prefix.getValue() + phone.getValue());
                properties.put("user", user_properties);
            }
            properties.put("action", "change");
            UalaAnalytics analytics = new UalaAnalytics(getContext());
            analytics.track("PhoneCheckCode-Action", properties);
        } catch (Exception e) {

        }
    }

    /**
     * The two steps of the screen: edit for entering the number, verify for entering the SMS code.
     */
    enum State {edit, verify}
}

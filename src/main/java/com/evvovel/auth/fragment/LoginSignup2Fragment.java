/*
 * Runs an email-first login and signup screen as a four-state machine held in
 * stateMutableLiveData. The first submit looks up the email and moves to login or signup according
 * to the returned mode. After that, the same button submits credentials, a registration or a
 * password reset, depending on the state. The rows of the list are built once in getList and
 * follow shared LiveData flags, which the state observer resets on every transition. After a
 * successful login or signup, the fragment opens a follow-up screen or reports success to the host
 * activity; when opened from booking, it instead fetches payment methods and creates the booking.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionSet;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.segment.analytics.Properties;
import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.data.ActiveValue;
import com.evvovel.auth.adapter.data.AlreadyUsedEmailValue;
import com.evvovel.auth.adapter.data.AlreadyUsedPhoneValue;
import com.evvovel.auth.adapter.data.ConsentValue;
import com.evvovel.auth.adapter.data.EditTextTransitionNameValue;
import com.evvovel.auth.adapter.data.EditTextTransitionValue;
import com.evvovel.auth.adapter.data.EditTextValue;
import com.evvovel.auth.adapter.data.PhoneValue;
import com.evvovel.auth.adapter.data.PrivacyValue;
import com.evvovel.auth.adapter.data.TextActiveValue;
import com.evvovel.auth.adapter.data.TextWrongValue;
import com.evvovel.auth.adapter.model.AdapterDataAlreadyUsedEmail;
import com.evvovel.auth.adapter.model.AdapterDataAlreadyUsedPhone;
import com.evvovel.auth.adapter.model.AdapterDataEditText;
import com.evvovel.auth.adapter.model.AdapterDataEditTextTransitionActive;
import com.evvovel.auth.adapter.model.AdapterDataLoginSignupEmailRecoveryPopup;
import com.evvovel.auth.adapter.model.AdapterDataLoginSignupEmailWrong;
import com.evvovel.auth.adapter.model.AdapterDataLoginSignupPrivacy;
import com.evvovel.auth.adapter.model.AdapterDataPhoneEdit;
import com.evvovel.auth.adapter.model.AdapterDataSignupBlackCenteredText;
import com.evvovel.auth.adapter.model.AdapterDataSignupConsent;
import com.evvovel.auth.adapter.model.AdapterDataSignupGreyText;
import com.evvovel.auth.adapter.model.AdapterDataSignupGreyUnderlinedText;
import com.evvovel.auth.adapter.model.AdapterDataSignupTextMedium15;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.model.AccountLookupParameter;
import com.evvovel.auth.net.model.AccountLookupResponse;
import com.evvovel.auth.net.model.SessionsCallResult;
import com.evvovel.auth.net.model.error.PhoneError;
import com.evvovel.auth.support.IAuthActivity;
import com.evvovel.booking.analytics.BookingTrackCache;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.booking.fragment.data.BookingFromLoginData;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.net.RESTClient.APIClientManager;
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
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.kb.UrlKb;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.model.error.HTTPResultCodeResult;
import com.evvovel.common.model.error.registrations.ErrorRegistrationsResult;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.NoTextProgressDialog;
import com.evvovel.common.utils.IntentUtils;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.Validation;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.transition.TextResize;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Extends a list fragment base whose recyclerView is filled from getList when updateList is called
 * at the end of onViewCreated; goBack is overridden so that the back arrow first steps back
 * through the states.
 */
public class LoginSignup2Fragment extends BridgeDefaultMListFragment {

    /**
     * Screen modes. start asks only for the email; login adds the password; signup adds name, a
     * new password and, when fromBooking, the phone; recupero_password sends a reset email. goBack
     * from any mode other than start returns to start.
     */
    enum State {
        start, login, signup, recupero_password
    }

    /**
     * Controls the phone-in-use row. It is set false on every state change and on every edit of
     * the number or prefix, and set true only by a registration error about the phone.
     */
    private MutableLiveData<Boolean> alreadyUsedPhone = new MutableLiveData<>();
    /**
     * Server phone error shown by the phone-in-use row. It is posted once for each map-shaped
     * entry in the registration error, so when there are several entries the last one is shown.
     */
    private MutableLiveData<PhoneError> alreadyUsedPhoneError = new MutableLiveData<>();
    /**
     * Set true when the signup re-lookup finds that the email already belongs to an account; its
     * row lets the user jump to login.
     */
    private MutableLiveData<Boolean> registrationAlreadyExists = new MutableLiveData<>();

    /**
     * Shows the confirmation popup after a reset email has been requested successfully; every
     * state change sets it false.
     */
    private MutableLiveData<Boolean> recuperoPasswordRequestedVisible = new MutableLiveData<>();
    private TextView topbarTitle;

    /**
     * Each EditTextValue holds the label, the hint, a text LiveData and a status LiveData for one
     * input row; the observers in onViewCreated validate the text and write the status.
     */
    private EditTextValue emailTextValue;
    private EditTextValue passwordTextValue;
    private EditTextValue signupPasswordTextValue;
    private EditTextValue nomeCognomeTextValue;

    /**
     * Error flags. Null means the field has not been submitted since the last state change, so the
     * text observers skip live validation. A failed submit sets a flag true, and from then on each
     * edit can clear it. Each state case resets to null the flags it lists.
     */
    private MutableLiveData<Boolean> emailWrong = new MutableLiveData<>();
    private MutableLiveData<Boolean> phoneWrong = new MutableLiveData<>();
    private MutableLiveData<Boolean> passwordWrong = new MutableLiveData<>();
    /**
     * Shown when the server rejects the login credentials; any later edit of the password posts
     * null here.
     */
    private MutableLiveData<Boolean> passwordWrongLogin = new MutableLiveData<>();
    /**
     * Reflects the lookup's password-reset-required answer and drives its own message row under
     * the password.
     */
    private MutableLiveData<Boolean> passwordResetRequired = new MutableLiveData<>();
    private MutableLiveData<Boolean> signupPasswordWrong = new MutableLiveData<>();
    private MutableLiveData<Boolean> nomeCognomeWrong = new MutableLiveData<>();

    /**
     * Current screen mode. It is first set in onViewCreated and after that changed only through
     * goToState, which posts asynchronously.
     */
    private MutableLiveData<State> stateMutableLiveData = new MutableLiveData<>();

    /**
     * Visibility flags that the rows observe. In start all three are false; each of the other
     * states sets exactly its own flag true and the other two false.
     */
    private MutableLiveData<Boolean> loginVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> signupVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> recuperoPasswordVisible = new MutableLiveData<>();

    /**
     * Consent toggles, shown only when fromBooking. A null value counts as false, both when
     * toggling and when it is sent with the registration.
     */
    private MutableLiveData<Boolean> marketingValue = new MutableLiveData<>();
    private MutableLiveData<Boolean> profilazioneValue = new MutableLiveData<>();

    /**
     * Focus requests, posted true when the matching field should take input: email on view
     * creation and on entering recovery, password on entering login or after a rejected login,
     * name after the scroll in signup.
     */
    private MutableLiveData<Boolean> emailFocusTrigger = new MutableLiveData<>();
    private MutableLiveData<Boolean> nomeCognomeFocusTrigger = new MutableLiveData<>();
    private MutableLiveData<Boolean> passwordFocusTrigger = new MutableLiveData<>();
    private MutableLiveData<Boolean> phoneFocusTrigger = new MutableLiveData<>();

    /**
     * Digits of the number without the prefix. Registration and tracking send "+" + prefix +
     * number; for example, prefix "44" and number "7700900123" give "+447700900123".
     */
    private MutableLiveData<String> phone = new MutableLiveData<>();
    /**
     * Calling code without the plus, for example "39". It is filled from the device locale in
     * onViewCreated when it is still null.
     */
    private MutableLiveData<String> phone_prefix = new MutableLiveData<>();
    /**
     * Null or NONE means the phone has not been judged. checkPhoneValid keeps an invalid number at
     * NONE until a signup submit has set KO.
     */
    private MutableLiveData<PhoneValue.Status> phoneStatus = new MutableLiveData<>();

    private RelativeLayout actionButton;
    private TextView actionButtonText;

    /**
     * Guards action() against repeated presses. It is set true before the first lookup and before
     * the reset request, and cleared by their callbacks or by networkError.
     */
    private boolean isLoading = false;

    /**
     * Assigned only in performBooking, which stores the dialog it receives here.
     */
    private NoTextProgressDialog currentDialog;

    /**
     * Dismisses the last dialog stored by performBooking, if there is one.
     */
    private void dismissCurrentDialog(){
        if(currentDialog != null){
            currentDialog.dismiss();
        }
    }

    /**
     * Transition names for the email row's title, field and separator. It reads the static fields
     * declared below; these are initialised when the class loads, before any instance field, so
     * the names are already set.
     */
    private EditTextTransitionNameValue emailTransitionValue = new EditTextTransitionNameValue(
            textTitleTransitionName,
            editTextTransitionName,
            separatorTransitionName
    );

    /**
     * Result of the most recent account lookup. Signup registers only when it reports mode
     * "signup" for exactly the email now typed; otherwise signup looks the email up again first.
     */
    private AccountLookupResponse lastCheckedEmail = null;

    /**
     * Shared-element transition names. titleTransitionName goes on the top bar title in
     * onViewCreated; the other three reach the email row through emailTransitionValue.
     */
    public static String titleTransitionName = "title";
    public static String textTitleTransitionName = "textTitleTransitionName";
    public static String editTextTransitionName = "editTextTransitionName";
    public static String separatorTransitionName = "separatorTransitionName";

    @Override
    protected int getLayoutResourceId() {
        // Chooses the dark layout only when the global auth style is dark.
        return UALAAuth.style == UALAStyle.dark ? R.layout.uala_auth_fragment_login_signup_2_dark : R.layout.uala_auth_fragment_login_signup_2;
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    /**
     * Argument keys read once in onCreate. ARG_VENUE_CURRENCY is reused as a key in the recap
     * bundle built by performBooking.
     */
    public static final String ARG_FROM_BOOKING = "ARG_FROM_BOOKING";
    public static final String ARG_FROM_ECOMMERCE = "ARG_FROM_ECOMMERCE";
    public static final String ARG_VENUE_CURRENCY = "ARG_VENUE_CURRENCY";
    public static final String ARG_FROM_FAVORITE = "ARG_FROM_FAVORITE";

    /**
     * Marked for the Icepick injector so the values survive re-creation after onCreate has cleared
     * the arguments. fromFavorite has no such mark, so on a re-created fragment it keeps its
     * default of false.
     */
    @icepick.State
    boolean fromBooking, fromEcommerce;

    private boolean fromFavorite;

    @icepick.State
    String currencyIsoCode;

    /**
     * Created in onCreate on first use and read by isPhoneValid.
     */
    private PhoneNumberUtil util = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the arguments only when at least one key is present, then clears them. A
        // re-created fragment therefore skips this block and keeps the restored values.
        if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            fromBooking = getArguments().getBoolean(ARG_FROM_BOOKING);
            fromEcommerce = getArguments().getBoolean(ARG_FROM_ECOMMERCE);
            fromFavorite = getArguments().getBoolean(ARG_FROM_FAVORITE);
            currencyIsoCode = getArguments().getString(ARG_VENUE_CURRENCY);
            getArguments().clear();
        }

        if (util == null) {
            util = PhoneNumberUtil.createInstance(getContext());
        }

        // Shared-element enter transition: text resizing on API 21 and later, plus bound and
        // transform changes, all over 300 ms.
        TransitionSet enter = new TransitionSet();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            enter.addTransition(new TextResize());
        }
        enter.addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .setDuration(300);
        setSharedElementEnterTransition(enter);

        // Holds the enter transition until the list exists; the recyclerView.post in onViewCreated
        // starts it again after the first layout pass.
        postponeEnterTransition();

        // The email row is built with null where the other rows get a visibility flag; its focus
        // trigger is posted at the end of onViewCreated.
        emailTextValue = new EditTextValue(
                getString(R.string.inserisci_la_tua_email),
                getString(R.string.signup_email_hint),
                new MutableLiveData<String>(),
                new MutableLiveData<EditTextValue.Status>(),
                EditTextValue.EditTextType.EMAIL,
                null,
                emailFocusTrigger
        );

        // Login password row, tied to loginVisible and to the trigger posted on entering login.
        passwordTextValue = new EditTextValue(
                getString(R.string.element_fragment_profile_account_password_old_text),
                "",
                new MutableLiveData<String>(),
                new MutableLiveData<EditTextValue.Status>(),
                EditTextValue.EditTextType.PASSWORD,
                loginVisible,
                passwordFocusTrigger
        );
        // Signup password row, tied to signupVisible. It uses the constructor without a focus
        // trigger.
        signupPasswordTextValue = new EditTextValue(
                getString(R.string.scegli_una_password),
                getString(R.string.password_tip),
                new MutableLiveData<String>(),
                new MutableLiveData<EditTextValue.Status>(),
                EditTextValue.EditTextType.PASSWORD,
                signupVisible
        );

        // Full-name row. It is later split at the first space into first name and last name.
        nomeCognomeTextValue = new EditTextValue(
                getString(R.string.signup_namesurname),
                getString(R.string.signup_namesurname_hint),
                new MutableLiveData<String>(),
                new MutableLiveData<EditTextValue.Status>(),
                EditTextValue.EditTextType.TEXT,
                signupVisible,
                nomeCognomeFocusTrigger
        );
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The top-bar back arrow goes through goBack, so from login, signup or recovery it returns
        // to start instead of leaving the screen.
        view.findViewById(R.id.topbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        actionButton = view.findViewById(R.id.fragment_login_signup_2_button);
        // Every press goes to action(), which branches on the current state.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action();
            }
        });

        topbarTitle = view.findViewById(R.id.topbar_title);
        // Gives the title the shared name so it takes part in the enter transition.
        ViewCompat.setTransitionName(topbarTitle, titleTransitionName);

        actionButtonText = view.findViewById(R.id.fragment_login_signup_phone_login_button_text);


        // Editing the email while in login drops back to start, because the looked-up mode may not
        // fit the new address. The validity check below runs only after a submit has made
        // emailWrong non-null.
        emailTextValue.getValue().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(stateMutableLiveData.getValue()!=null&&stateMutableLiveData.getValue()== State.login)
                    goToState(State.start);
                if (emailWrong.getValue() == null)
                    return;else
                {
                    boolean shouldShowWrongBool = !Validation.isValidEmail(emailTextValue.getValue().getValue());

                    // Clears the error as soon as the email becomes valid, but never sets it; only
                    // a failed submit sets it true.
                    if(emailWrong.getValue()&&!shouldShowWrongBool)
                        emailWrong.postValue(false);

                    // Status follows validity on every edit, so the field mark changes while the
                    // user types.
                    emailTextValue.getStatus().postValue(shouldShowWrongBool ? EditTextValue.Status.KO : EditTextValue.Status.OK);
                }
            }
        });
        // Greys the action button while the email error is shown. When the flag is false or null
        // it restores black text on white with the dark style, or on yellow otherwise.
        emailWrong.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    actionButtonText.setTextColor(StaticCache.getInstance(
                            getContext()
                    ).uala_button_disabled);

                    actionButton.setBackgroundColor(StaticCache.getInstance(
                            getContext()
                    ).uala_button_disabled_background);
                } else {
                    actionButtonText.setTextColor(StaticCache.getInstance(
                            getContext()
                    ).uala_black);

                    actionButton.setBackgroundColor(UALAAuth.style == UALAStyle.dark?StaticCache.getInstance(
                            getContext()
                    ).white:StaticCache.getInstance(
                            getContext()
                    ).uala_yellow);
                }
            }
        });


        nomeCognomeTextValue.getValue().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Live checking starts only after a signup submit has set nomeCognomeWrong.
                if (nomeCognomeWrong.getValue() == null)
                    return;

                String value = nomeCognomeTextValue.getValue().getValue();

                boolean isValid = true;

                // Valid means there is a space that is not the first character and at least one
                // character after it. "Ann Lee" passes (space at 3, length 7 > 4); "Ann " (length
                // 4, not > 4) and " Lee" (space at 0) fail. The empty if-branch leaves isValid
                // true.
                if (value != null && value.length() > 0 && value.indexOf(" ") > 0 && value.length() > value.indexOf(" ") + 1) {
                } else
                    isValid = false;

                // Only clears the error once the name becomes valid; it never raises it.
                if(nomeCognomeWrong.getValue()&&isValid)
                    nomeCognomeWrong.postValue(false);

                nomeCognomeTextValue.getStatus().postValue(isValid ? EditTextValue.Status.OK : EditTextValue.Status.KO);

            }
        });

        passwordTextValue.getValue().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Validation starts after either a failed submit or a rejected login, whichever
                // flag is non-null.
                if (passwordWrong.getValue() == null && passwordWrongLogin.getValue() == null)
                    return;

                // Any non-empty text counts as valid here; no length or strength rule is applied.
                boolean isValid = passwordTextValue.getValue().getValue() != null && passwordTextValue.getValue().getValue().length() > 0;

                if(passwordWrong.getValue()!=null&&passwordWrong.getValue()&&isValid)
                    passwordWrong.postValue(false);

                passwordTextValue.getStatus().postValue(isValid ? EditTextValue.Status.OK : EditTextValue.Status.KO);
                // Any edit hides the wrong-credentials message by posting null.
                passwordWrongLogin.postValue(null);
            }
        });

        signupPasswordTextValue.getValue().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Live checking waits until a signup submit has set signupPasswordWrong.
                if (signupPasswordWrong.getValue() == null)
                    return;

                boolean isValid = signupPasswordTextValue.getValue().getValue() != null && signupPasswordTextValue.getValue().getValue().length() > 0;

                if(signupPasswordWrong.getValue()&&isValid)
                    signupPasswordWrong.postValue(false);

                signupPasswordTextValue.getStatus().postValue(isValid ? EditTextValue.Status.OK : EditTextValue.Status.KO);
            }
        });

        // Set synchronously before observing, so when the observer becomes active its first call
        // sees start and resets every row.
        stateMutableLiveData.setValue(State.start);

        // Each case resets the other modes' flags and inputs, sets the title and the button label,
        // and sends a screen view. Writes through postValue reach the rows on a later main-loop
        // pass, while setText calls apply at once.
        stateMutableLiveData.observe(getViewLifecycleOwner(), new Observer<State>() {
            @Override
            public void onChanged(State state) {
                switch (state) {
                    case start:
                        // Clears the login password, the signup name and the signup password, and
                        // sets every error flag and the phone status back to null so that
                        // validation waits for the next submit. The email text is kept.
                        sendAnalytics("Login-Step1");
                        recuperoPasswordRequestedVisible.postValue(false);
                        alreadyUsedPhone.postValue(false);
                        registrationAlreadyExists.postValue(false);
                        topbarTitle.setText(R.string.registrati_o_accedi);
                        loginVisible.postValue(false);
                        signupVisible.postValue(false);
                        recuperoPasswordVisible.postValue(false);
                        passwordTextValue.getValue().postValue(null);

                        nomeCognomeTextValue.getValue().postValue(null);
                        signupPasswordTextValue.getValue().postValue(null);

                        nomeCognomeTextValue.getValue().postValue(null);
                        signupPasswordTextValue.getValue().postValue(null);

                        nomeCognomeWrong.postValue(null);
                        signupPasswordWrong.postValue(null);
                        passwordWrong.postValue(null);
                        passwordWrongLogin.postValue(null);
                        phoneWrong.postValue(null);
                        phoneStatus.postValue(null);

                        actionButtonText.setText(R.string.continua);
                        break;
                    // Keeps the email, clears the signup-only inputs and their flags, and asks for
                    // focus on the password.
                    case login:
                        sendAnalytics("SignIn");
                        recuperoPasswordRequestedVisible.postValue(false);
                        alreadyUsedPhone.postValue(false);
                        registrationAlreadyExists.postValue(false);
                        topbarTitle.setText(R.string.accedi_title);
                        loginVisible.postValue(true);
                        signupVisible.postValue(false);
                        recuperoPasswordVisible.postValue(false);

                        nomeCognomeTextValue.getValue().postValue(null);
                        signupPasswordTextValue.getValue().postValue(null);
                        nomeCognomeWrong.postValue(null);
                        signupPasswordWrong.postValue(null);

                        actionButtonText.setText(R.string.accedi);
                        passwordFocusTrigger.postValue(true);

                        passwordWrong.postValue(null);
                        passwordWrongLogin.postValue(null);
                        phoneWrong.postValue(null);
                        phoneStatus.postValue(null);
                        break;
                    // Clears the login password but keeps any name and signup password already
                    // typed. Their status is reset to NONE.
                    case signup:
                        sendAnalytics("SignUp");
                        recuperoPasswordRequestedVisible.postValue(false);
                        alreadyUsedPhone.postValue(false);
                        registrationAlreadyExists.postValue(false);
                        topbarTitle.setText(R.string.crea_account);
                        loginVisible.postValue(false);
                        signupVisible.postValue(true);
                        recuperoPasswordVisible.postValue(false);
                        passwordTextValue.getValue().postValue(null);
                        passwordWrong.postValue(null);


                        nomeCognomeTextValue.getStatus().postValue(EditTextValue.Status.NONE);
                        signupPasswordTextValue.getStatus().postValue(EditTextValue.Status.NONE);

                        actionButtonText.setText(R.string.registrati);

                        passwordWrong.postValue(null);
                        passwordWrongLogin.postValue(null);
                        phoneWrong.postValue(null);
                        phoneStatus.postValue(null);
                        break;
                    // Keeps the email and focuses it, since that is the only input in recovery.
                    case recupero_password:
                        sendAnalytics("Forgot-Password");
                        recuperoPasswordRequestedVisible.postValue(false);
                        alreadyUsedPhone.postValue(false);
                        registrationAlreadyExists.postValue(false);
                        topbarTitle.setText(R.string.recupero_password);
                        loginVisible.postValue(false);
                        signupVisible.postValue(false);
                        recuperoPasswordVisible.postValue(true);
                        emailFocusTrigger.postValue(true);

                        nomeCognomeTextValue.getValue().postValue(null);
                        signupPasswordTextValue.getValue().postValue(null);
                        nomeCognomeWrong.postValue(null);
                        signupPasswordWrong.postValue(null);

                        actionButtonText.setText(R.string.reimposta_la_password);

                        passwordWrong.postValue(null);
                        passwordWrongLogin.postValue(null);
                        phoneWrong.postValue(null);
                        phoneStatus.postValue(null);
                        break;
                }
                // Shows the button label again after every state change.
                actionButtonText.setVisibility(View.VISIBLE);
            }
        });

        // Seeds an empty number so that isPhoneValid and checkPhoneValid see a non-null value.
        if(phone.getValue()==null)
            phone.postValue("");

        // With no prefix yet, it takes the calling code of the supported region whose code matches
        // the locale's country, ignoring case; for example, country "IT" gives 39. A code of 0, no
        // match or an exception leaves the prefix null.
        if(phone_prefix.getValue()==null)
        {
            PhoneNumberUtil pnu = PhoneNumberUtil.createInstance(this.getContext());

            Set<String> iso = pnu.getSupportedRegions();
            String country = Locale.getDefault().getCountry();

            for(String isoItem : iso)
            {
                if(country.equalsIgnoreCase(isoItem))
                {
                    try {
                        int code = pnu.getCountryCodeForRegion(isoItem);
                        if (code != 0)
                            phone_prefix.postValue(code + "");
                    }catch (Exception e){

                    }
                }
            }

        }

        // Any edit of the number or the prefix hides the in-use row and revalidates the phone.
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

        // Builds the rows and, once the list has had a layout pass, starts the enter transition
        // that onCreate postponed.
        updateList();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                startPostponedEnterTransition();
            }
        });

        emailFocusTrigger.postValue(true);
    }

    /**
     * Sends a screen view whose referral_booking is the boolean fromBooking, whereas the track
     * events send a label for it.
     */
    private void sendAnalytics(String s) {
        Properties properties = new Properties();
        properties.put("referral_booking", (Boolean)fromBooking);
        new UalaAnalytics(getContext()).screen(
                s,
                properties
        );
    }

    /**
     * Finishes a login or signup that started from booking. It needs an IAuthActivity host and
     * booking data from Glue; without that data it goes straight back to the booking page.
     * Otherwise it fetches the venue's payment methods, checks readiness to pay through
     * IBookingActivity, creates the booking, stores the result and opens the recap as a modal.
     * Each async step goes through isReady before touching the UI.
     */
    private void performBooking(NoTextProgressDialog dialogo) {
        if(getContext()!=null) {

            // Takes over the caller's progress dialog and dismisses it at once; the later
            // callbacks still call cancel on the same dialog object.
            currentDialog = dialogo;

            dismissCurrentDialog();

            getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                @Override
                public void apply(OverlayViewSupportActivity obj) {
                    if (obj instanceof IAuthActivity) {
                        BookingFromLoginData bookingFromLoginData = Glue.getInstance().
                                getBookingFromLoginData(obj);
                        if(bookingFromLoginData!=null) {
                            APIClientManager.getInstance(obj).paymentMethods(
                                    bookingFromLoginData.getmVenue().getId(), new ResultsListener<PaymentMethodsResponse>() {
                                        @Override
                                        public void onSuccess(PaymentMethodsResponse paymentMethodsResponse) {
                                            isReady(new ActivityContextCallable() {
                                                @Override
                                                public void call(Activity readyActivity, Context readyContext) {
                                                    getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                                        @Override
                                                        public void apply(OverlayViewSupportActivity obj) {
                                                            if (obj instanceof IBookingActivity) {


                                                                String stripePublic = null;
                                                                boolean payPalEnabled = false;
                                                                PaymentMethodsResponse localPaymentMethodsResponse = null;

                                                                // Scans the methods by case-insensitive name. One
                                                                // name supplies the publishable key passed to
                                                                // isReadyToPay; the other only turns on the second
                                                                // payment flag. With no list, an empty response is
                                                                // built, so the recap bundle always gets a non-null
                                                                // object.
                                                                if(paymentMethodsResponse!=null&&paymentMethodsResponse.getAvailableOnlinePaymentMethods()!=null) {
                                                                    localPaymentMethodsResponse = paymentMethodsResponse;
                                                                    for (AvailableOnlinePaymentMethod paymentMethod : paymentMethodsResponse.getAvailableOnlinePaymentMethods()) {
                                                                        if (paymentMethod.getName().equalsIgnoreCase("stripe")) {
                                                                            stripePublic = paymentMethod.getPublishableKey();
                                                                        }
                                                                        if (paymentMethod.getName().equalsIgnoreCase("paypal")) {
                                                                            payPalEnabled = true;
                                                                        }
                                                                    }
                                                                }else
                                                                {
                                                                    localPaymentMethodsResponse = new PaymentMethodsResponse();
                                                                    localPaymentMethodsResponse.setAvailableOnlinePaymentMethods(new ArrayList<AvailableOnlinePaymentMethod>());
                                                                }

                                                                // Final copies so the nested callbacks can capture
                                                                // them.
                                                                final PaymentMethodsResponse finalPaymentMethodsResponse = localPaymentMethodsResponse;
                                                                final boolean finalPayPalEnabled = payPalEnabled;



                                                                ((IBookingActivity) obj).isReadyToPay(stripePublic, new OnCompleteListener<Boolean>() {
                                                                    @Override
                                                                    public void onComplete(Task<Boolean> task) {
                                                                        isReady(new ActivityContextCallable() {
                                                                            @Override
                                                                            public void call(Activity bookingActivity, Context bookingContext) {
                                                                                // Sends the last slots from Glue and the venue's
                                                                                // online-payment flag, with null treated as false in
                                                                                // the second flag argument. It adds the promo id of
                                                                                // the selected bundle when one is selected.
                                                                                APIClientManager.getInstance(bookingContext).bookings(
                                                                                        Glue.getInstance().getLastSlots(
                                                                                                bookingContext
                                                                                        ),
                                                                                        true,
                                                                                        null,
                                                                                        null,
                                                                                        bookingFromLoginData.getmVenue().getAcceptsOnlinePayments(),
                                                                                        bookingFromLoginData.getmVenue().getAcceptsOnlinePayments()!=null?bookingFromLoginData.getmVenue().getAcceptsOnlinePayments():false,
                                                                                        null,
                                                                                        BottomSheetGlue.mutableSelectedBundle.getValue() != null ? BottomSheetGlue.mutableSelectedBundle.getValue().getPromo().getId() : null,
                                                                                        new MarketingPromotionsParameter(true,true,null,null),
                                                                                        new ResultsErrorListener<BookingResult, HTTPResultCodeResult>() {
                                                                                            @Override
                                                                                            public void onSuccess(final BookingResult result, final HTTPResultCodeResult code) {
                                                                                                isReady(new ActivityContextCallable() {
                                                                                                    @Override
                                                                                                    public void call(Activity callbackActivity, Context callbackContext) {
                                                                                                        // On success it cancels the dialog, stores the
                                                                                                        // booking result and HTTP code in Glue, and caches
                                                                                                        // the treatments for tracking. It then returns to
                                                                                                        // the booking page and opens the recap modal.
                                                                                                        dialogo.cancel();
                                                                                                        Glue.getInstance().setLastBookingResult(callbackContext, result);
                                                                                                        Glue.getInstance().setLastBookingResultCode(callbackContext, code.getCode());

                                                                                                        new BookingTrackCache().setBookingTrackCacheTreatments(bookingContext, bookingFromLoginData.getSelectedVenueTreatments());


                                                                                                        final Bundle bundle = new Bundle();
                                                                                                        bundle.putString(ARG_VENUE_CURRENCY, bookingFromLoginData.getmVenue().getCurrencyIsoCode());
                                                                                                        bundle.putParcelable("ARG_VENUE", bookingFromLoginData.getmVenue());
                                                                                                        bundle.putSerializable("ARG_DATE", bookingFromLoginData.getSelectedDate());
                                                                                                        bundle.putParcelable("ARG_PAYMENT_METHODS", finalPaymentMethodsResponse);
                                                                                                        // True only when the task succeeded and its result
                                                                                                        // is non-null and true.
                                                                                                        bundle.putBoolean("ARG_GPAY_ENABLED", task.isSuccessful()&&task.getResult()!=null&&task.getResult());
                                                                                                        bundle.putBoolean("ARG_PAYPAL_ENABLED", finalPayPalEnabled);

                                                                                                        Glue.getInstance().setLastVT(readyContext, bookingFromLoginData.getmVenueTreatmentList());
                                                                                                        ((IAuthActivity)obj).goBackToBookingPage();
                                                                                                        modalFragment(com.evvovel.booking.R.id.bookingRecapFragment, bundle);
                                                                                                    }
                                                                                                });
                                                                                            }

                                                                                            @Override
                                                                                            public void onFailure(final Throwable t) {
                                                                                                {
                                                                                                    // Shows the communication error and returns to the
                                                                                                    // booking page; isLoading and the state are left
                                                                                                    // unchanged.
                                                                                                    networkFailure();
                                                                                                    ((IAuthActivity)obj).goBackToBookingPage();
                                                                                                }
                                                                                            }
                                                                                        });
                                                                            }
                                                                        });
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFailure(final Throwable t) {
                                            isReady(new ActivityContextCallable() {
                                                @Override
                                                public void call(Activity callbackActivity, Context callbackContext) {
                                                    // A failed payment-method request cancels the
                                                    // dialog, shows the error and returns to the booking
                                                    // page.
                                                    dialogo.cancel();
                                                    networkFailure();
                                                    ((IAuthActivity)obj).goBackToBookingPage();
                                                }
                                            });
                                        }
                                    });
                        }else
                        {
                            ((IAuthActivity)obj).goBackToBookingPage();
                        }
                    }
                }
            });
        }
    }

    /**
     * Publishes the booking module's communication error text to the shared error subject. Unlike
     * networkError, it leaves isLoading and the state alone.
     */
    private void networkFailure() {
        final String errorString = getString(com.evvovel.booking.R.string.problemi_di_comunicazione);
        ErrorKb.errorSubject.onNext(errorString);
    }

    /**
     * Handler for the action button. goToState only posts, so the state cannot change between the
     * four checks and at most one block runs per press. It returns while detached or while
     * isLoading is set.
     */
    private void action() {
        if (getContext() == null)
            return;

        if (isLoading)
            return;

        // Generic message used by every failure path of this press.
        final String errorString = getString(R.string.problemi_di_comunicazione);
        getContext().getString(R.string.resetpassword_ok_text);

        // An invalid email only raises the error. A valid one starts the lookup that picks login
        // or signup.
        if (stateMutableLiveData.getValue() == State.start) { // Richiede la richiesta di Mode
            String email = emailTextValue.getValue().getValue();
            if (Validation.isValidEmail(email)) {
                emailTextValue.getStatus().postValue(EditTextValue.Status.OK);
                emailWrong.postValue(false);
                isLoading = true;
                com.evvovel.auth.net.APIClientManager.getInstance().accountLookup(getContext(), new AccountLookupParameter(email), new ResultsListener<AccountLookupResponse>() {
                    @Override
                    public void onSuccess(AccountLookupResponse result) {
                        // The lookup result is stored in lastCheckedEmail even when it has no
                        // mode.
                        isLoading = false;

                        lastCheckedEmail = result;

                        // A null result, or one without a mode, is treated as a communication
                        // error.
                        if (result != null && result.getMode() != null) {

                            Properties properties = new Properties();
                            // Label: "Booking" when fromBooking, else "Favourite" when
                            // fromFavorite, else "Account"; the same rule is used by every track
                            // call below.
                            properties.put("referral_booking", fromBooking ? "Booking" : fromFavorite ? "Favourite" : "Account");
                            properties.put("category", "login");
                            Properties properties2 = new Properties();
                            properties2.put("mail", result.getEmail());

                            // Only an exact "login" mode leads to login; any other mode leads to
                            // signup.
                            if (result.getMode().equals("login")) {

                                properties2.put("new", false);
                                goToState(State.login);
                            } else {
                                properties2.put("new", true);
                                goToState(State.signup);
                            }
                            passwordResetRequired.postValue(result.getPasswordResetRequired());

                            properties.put("user", properties2);

                            new UalaAnalytics(getContext()).track(
                                    "LoginStep1-Completed",
                                    properties
                            );
                        } else {
                            networkError(errorString);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        networkError(errorString);
                    }
                });
            } else {
                emailWrong.postValue(true);
            }
        }

        // Checks both fields and flags all invalid ones before sending anything.
        if (stateMutableLiveData.getValue() == State.login) { // Richiede login
            boolean error = false;
            String email = emailTextValue.getValue().getValue();

            if (Validation.isValidEmail(email)) {
                emailTextValue.getStatus().postValue(EditTextValue.Status.OK);
            } else {
                emailWrong.postValue(true);
                emailTextValue.getStatus().postValue(EditTextValue.Status.KO);
                error = true;
            }

            String password = passwordTextValue.getValue().getValue();
            if (password != null && password.length() > 0) {
                passwordTextValue.getStatus().postValue(EditTextValue.Status.OK);
            } else {
                passwordWrong.postValue(true);
                passwordTextValue.getStatus().postValue(EditTextValue.Status.KO);
                error = true;
            }

            if (!error) {
                // The progress dialog is shown here, but isLoading is not set for this request.
                final NoTextProgressDialog dialog = NoTextProgressDialog.show(this.getContext(), null, null);

                com.evvovel.auth.net.APIClientManager.getInstance().sessions(getContext(), email, password, new ResultsErrorListener<SessionsCallResult, ErrorResult>() {
                    @Override
                    public void onSuccess(SessionsCallResult result, ErrorResult errorResult) {
                        // A non-null result means the session was created. The branch then reads
                        // the stored last login from UserSingleton.
                        if (result != null) {
                            trackSignInCompleted(result, null);

                            getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                @Override
                                public void apply(OverlayViewSupportActivity obj) {
                                    if (obj instanceof IAuthActivity) {
                                        hideSoftInputBase();


                                        // An email ending with the fixed domain suffix opens the
                                        // follow-up email screen as a registration without
                                        // verification. Other users go on to booking, or success
                                        // is reported to the host in its e-commerce or standard
                                        // form.
                                        if (UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail() != null && UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail().toLowerCase().endsWith("@facebook.com")) {
                                            dialog.dismiss();
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("ARG_FROM_ECOMMERCE", fromEcommerce);
                                            bundle.putBoolean("ARG_FROM_BOOKING", fromBooking);
                                            bundle.putBoolean("ARG_IS_REGISTRATION", true);
                                            bundle.putBoolean("ARG_SHOULD_VERIFY", false);
                                            bundle.putString("ARG_CURRENT_PHONE", "");
                                            bundle.putString("ARG_VENUE_CURRENCY", currencyIsoCode);
                                            showFragment(R.id.facebookEmailFragment, bundle);
                                        } else {
                                            if(fromBooking) {
                                                // performBooking takes over the dialog from here.
                                                performBooking(dialog);
                                            }else
                                            {
                                                dialog.dismiss();
                                                if(fromEcommerce) {
                                                    ((IAuthActivity)obj).successLoginShowProfilationEcommerce(false, null);
                                                }else
                                                {
                                                    ((IAuthActivity)obj).successLoginShowProfilation(false, null);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            // With an error body, the password is marked wrong and the credentials
                            // message is shown; with no body, a communication error is shown.
                            // goToState with the current state leaves the state unchanged.
                            passwordFocusTrigger.postValue(true);

                            if (errorResult != null) {
                                isLoading = false;
                                goToState(stateMutableLiveData.getValue());
                                passwordWrongLogin.postValue(true);
                                passwordTextValue.getStatus().postValue(EditTextValue.Status.KO);
                            } else {
                                networkError(errorString);
                            }

                            // The analytics error code falls back to "500" when the body gives
                            // none.
                            trackSignInCompleted(null, new AnalyticsError(true, errorResult != null && errorResult.getError() != null ? errorResult.getError() : "500"));
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        trackSignInCompleted(null, new AnalyticsError(true, t.getMessage()));
                        networkError(errorString);

                        dialog.dismiss();
                    }
                });

            }
        }

        // Validates every field before any request, so one press flags all the wrong fields
        // together.
        if (stateMutableLiveData.getValue() == State.signup) { // Richiede signup vero e proprio
            boolean error = false;
            String email = emailTextValue.getValue().getValue();

            if (Validation.isValidEmail(email)) {
                emailTextValue.getStatus().postValue(EditTextValue.Status.OK);
            } else {
                emailWrong.postValue(true);
                emailTextValue.getStatus().postValue(EditTextValue.Status.KO);
                error = true;
            }
            String password = signupPasswordTextValue.getValue().getValue();
            if (password != null && password.length() > 0) {
                signupPasswordTextValue.getStatus().postValue(EditTextValue.Status.OK);
            } else {
                signupPasswordWrong.postValue(true);
                signupPasswordTextValue.getStatus().postValue(EditTextValue.Status.KO);
                error = true;
            }

            //Phone section
            if(fromBooking) {
                // The phone is checked only when fromBooking. Setting KO with setValue makes it
                // visible at once, so the checkPhoneValid call keeps KO instead of falling back to
                // NONE.
                if (!isPhoneValid()) {
                    phoneWrong.postValue(true);
                    phoneStatus.setValue(PhoneValue.Status.KO);
                    checkPhoneValid();
                    error = true;
                }
            }


            // Splits at the first space: "Ann Marie Lee" gives first name "Ann" and last name
            // "Marie Lee". The same rule as the live name check decides validity.
            String nomeCognome = nomeCognomeTextValue.getValue().getValue();

            String firstName = "";
            String lastName = "";

            if (nomeCognome != null && nomeCognome.length() > 0 && nomeCognome.indexOf(" ") > 0 && nomeCognome.length() > nomeCognome.indexOf(" ") + 1) {
                 firstName = nomeCognome.substring(0, nomeCognome.indexOf(" "));
                 lastName = nomeCognome.substring(nomeCognome.indexOf(" ")+1);
                nomeCognomeTextValue.getStatus().postValue(EditTextValue.Status.OK);
            } else {
                nomeCognomeWrong.postValue(true);
                nomeCognomeTextValue.getStatus().postValue(EditTextValue.Status.KO);
                error = true;
            }

            if (!error) {

                // Registers only when the last lookup reported mode "signup" for exactly this
                // email; otherwise it looks the email up again first.
                if (lastCheckedEmail == null || !lastCheckedEmail.getMode().equals("signup") || !lastCheckedEmail.getEmail().equals(email)) {
                    final NoTextProgressDialog dialog = NoTextProgressDialog.show(this.getContext(), null, null);

                    com.evvovel.auth.net.APIClientManager.getInstance().accountLookup(getContext(), new AccountLookupParameter(email), new ResultsListener<AccountLookupResponse>() {
                        @Override
                        public void onSuccess(AccountLookupResponse result) {

                            isLoading = false;
                            // As in the first lookup, a response without a mode is treated as a
                            // network error.
                            if (result == null || result.getMode() == null) {
                                networkError(errorString);
                                dialog.dismiss();
                                return;
                            }
                            // Stored before action() is re-entered, so the re-entry passes the
                            // check above and goes on to registration.
                            lastCheckedEmail = result;
                            // Mode "login" means the email already has an account, so the row
                            // offering login is shown instead of registering.
                            if (result.getMode().equals("login")) { // Caso in cui l'utente cerca di fare signup con un account già esistente
                                trackSignUpCompletedLookup(result, new AnalyticsError(true, "Email già utilizzata"));
                                registrationAlreadyExists.postValue(true);
                            } else { //Ripete l'azione con l'email appena verificata
                                // Any other mode runs the whole signup validation again with the
                                // email just checked.
                                action();
                            }
                            passwordResetRequired.postValue(result.getPasswordResetRequired());

                            dialog.dismiss();

                        }

                        @Override
                        public void onFailure(Throwable t) {
                            networkError(errorString);
                            dialog.dismiss();
                        }
                    });
                } else { //Email già verificata per la registrazione
                    // One-element array so the anonymous callbacks can clear the flag; it is set
                    // false whenever performBooking takes over the dialog.
                    final boolean[] shouldDismiss = new boolean[1];
                    shouldDismiss[0] = true;

                    final NoTextProgressDialog dialog = NoTextProgressDialog.show(this.getContext(), null, null);

                    // Read before the request so the same prefix and number go into the request
                    // and into the follow-up bundles.
                    String prefix = phone_prefix.getValue();
                    String phoneNumber = phone.getValue();

                    // The phone is sent as "+" + prefix + number only when fromBooking, and as an
                    // empty string otherwise; null consent values are sent as false.
                    com.evvovel.auth.net.APIClientManager.getInstance().registrations(getContext(), email, firstName, lastName, fromBooking ? "+"+prefix+phoneNumber : "", password, marketingValue.getValue() != null ? marketingValue.getValue() : false, profilazioneValue.getValue() != null ? profilazioneValue.getValue() : false, new ResultsErrorListener<SessionsCallResult, ErrorRegistrationsResult>() {
                        @Override
                        public void onSuccess(SessionsCallResult result, ErrorRegistrationsResult errorRegistrationsResult) {
                            if (result != null) {
                                trackSignUpCompleted(result, null);

                                // Same domain-suffix check as after login; it chooses the
                                // follow-up email screen.
                                final boolean isFacebookEmail = UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail() != null && UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail().toLowerCase().endsWith("@facebook.com");

                                if (fromBooking) {
                                    {
                                        if(getView()!=null) {
                                            // Reads the new user's verification state and phone
                                            // from the last login stored in UserSingleton.
                                            final boolean isUnconfirmed = UserSingleton.getInstance(getContext()).getLastLogin().getUser().getState().equals("unconfirmed");
                                            // && binds tighter than ||, so this is true for a null
                                            // phone, a blank phone, or a phone equal to the fixed
                                            // literal.
                                            final boolean hasToAddPhone = UserSingleton.getInstance(getContext()).getLastLogin().getUser().getPhone() != null && UserSingleton.getInstance(getContext()).getLastLogin().getUser().getPhone().trim().equals("") || UserSingleton.getInstance(getContext()).getLastLogin().getUser().getPhone() != null && UserSingleton.getInstance(getContext()).getLastLogin().getUser().getPhone().trim().equals("0123456") || UserSingleton.getInstance(getContext()).getLastLogin().getUser().getPhone() == null;
                                            if (!fromBooking) {
                                                final NavController nav = Navigation.findNavController(getView());
                                                boolean popped = true;
                                                // Toglie dallo stack le schermate di login/signup
                                                while (popped) {
                                                    NavDestination nd = nav.getCurrentDestination();
                                                    popped = nd != null && (nd.getId() == R.id.loginSignupFragment || nd.getId() == R.id.loginSignup2Fragment) && nav.popBackStack();
                                                }
                                            }

                                            // This screen receives the entered phone and, as the
                                            // verify flag, whether the user is still unconfirmed.
                                            if (isFacebookEmail) {
                                                Bundle bundle = new Bundle();
                                                bundle.putBoolean("ARG_FROM_ECOMMERCE", fromEcommerce);
                                                bundle.putBoolean("ARG_FROM_BOOKING", fromBooking);
                                                bundle.putBoolean("ARG_IS_REGISTRATION", true);
                                                bundle.putBoolean("ARG_SHOULD_VERIFY", isUnconfirmed);
                                                bundle.putString("ARG_CURRENT_PHONE", "+"+prefix+phoneNumber);
                                                bundle.putString("ARG_VENUE_CURRENCY", currencyIsoCode);
                                                showFragment(R.id.facebookEmailFragment, bundle);
                                            } else
                                            {
                                                // A confirmed user with a usable phone goes straight
                                                // to booking. Otherwise the phone verification graph
                                                // opens with the entered number and the verify flag.
                                                if (!hasToAddPhone && !isUnconfirmed) {
                                                    getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                                        @Override
                                                        public void apply(OverlayViewSupportActivity obj) {
                                                            if (obj instanceof IAuthActivity) {

                                                                hideSoftInputBase();

                                                                if(fromBooking)
                                                                {
                                                                    shouldDismiss[0] = false;
                                                                    performBooking(dialog);
                                                                }else
                                                                {
                                                                    if (fromEcommerce) {
                                                                        ((IAuthActivity) obj).successLoginShowProfilationEcommerce(false, null);
                                                                    } else {
                                                                        ((IAuthActivity) obj).successLoginShowProfilation(false, null);
                                                                    }
                                                                }

                                                            }
                                                        }
                                                    });

                                                } else {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putBoolean("ARG_FROM_ECOMMERCE", fromEcommerce);
                                                    bundle.putBoolean("ARG_FROM_BOOKING", fromBooking);
                                                    bundle.putBoolean("ARG_IS_REGISTRATION", true);
                                                    bundle.putBoolean("ARG_SHOULD_VERIFY", isUnconfirmed);
                                                    bundle.putString("ARG_CURRENT_PHONE", "+"+prefix+phoneNumber);
                                                    bundle.putString("ARG_VENUE_CURRENCY", currencyIsoCode);
                                                    showFragment(R.id.uala_phone_verify_graph, bundle);
                                                }
                                            }
                                        }else
                                        {
                                            // With no view, the unconfirmed and phone checks are
                                            // skipped and booking starts directly unless the email
                                            // has the fixed suffix.
                                            getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                                @Override
                                                public void apply(OverlayViewSupportActivity obj) {
                                                    if (obj instanceof IAuthActivity) {
                                                        hideSoftInputBase();

                                                        if (isFacebookEmail) {
                                                            Bundle bundle = new Bundle();
                                                            bundle.putBoolean("ARG_FROM_ECOMMERCE", fromEcommerce);
                                                            bundle.putBoolean("ARG_FROM_BOOKING", fromBooking);
                                                            bundle.putBoolean("ARG_IS_REGISTRATION", true);
                                                            bundle.putBoolean("ARG_SHOULD_VERIFY", false);
                                                            bundle.putString("ARG_CURRENT_PHONE", "+"+prefix+phoneNumber);
                                                            bundle.putString("ARG_VENUE_CURRENCY", currencyIsoCode);
                                                            showFragment(R.id.facebookEmailFragment, bundle);
                                                        } else if (fromBooking) {
                                                            shouldDismiss[0] = false;
                                                            performBooking(dialog);
                                                        } else {
                                                            if (fromEcommerce) {
                                                                ((IAuthActivity) obj).successLoginShowProfilationEcommerce(false, null);
                                                            } else {
                                                                ((IAuthActivity) obj).successLoginShowProfilation(false, null);
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    // Outside booking there is no phone step: it opens the
                                    // follow-up email screen or reports success to the host.
                                    getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                        @Override
                                        public void apply(OverlayViewSupportActivity obj) {
                                            if (obj instanceof IAuthActivity) {

                                                hideSoftInputBase();

                                                if (isFacebookEmail) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putBoolean("ARG_FROM_ECOMMERCE", fromEcommerce);
                                                    bundle.putBoolean("ARG_FROM_BOOKING", fromBooking);
                                                    bundle.putBoolean("ARG_IS_REGISTRATION", true);
                                                    bundle.putBoolean("ARG_SHOULD_VERIFY", false);
                                                    bundle.putString("ARG_CURRENT_PHONE", "+"+prefix+phoneNumber);
                                                    bundle.putString("ARG_VENUE_CURRENCY", currencyIsoCode);
                                                    showFragment(R.id.facebookEmailFragment, bundle);
                                                } else if (fromBooking) {
                                                    shouldDismiss[0] = false;
                                                    performBooking(dialog);
                                                } else {
                                                    if (fromEcommerce) {
                                                        ((IAuthActivity) obj).successLoginShowProfilationEcommerce(false, null);
                                                    } else {
                                                        ((IAuthActivity) obj).successLoginShowProfilation(false, null);
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            } else {
                                // With no error body, this counts as a communication failure
                                // tracked as "500".
                                if (errorRegistrationsResult == null) {
                                    trackSignUpCompleted(null, new AnalyticsError(true, "500"));
                                    networkError(errorString);
                                } else {
                                    trackSignUpCompleted(null, new AnalyticsError(true, errorRegistrationsResult.getErrorString()));

                                    boolean alreadyInUseError = false;

                                    // Any phone entry marks the phone as in use. Each map-shaped
                                    // entry is turned back into JSON with Gson and read as a
                                    // PhoneError before being posted.
                                    if (errorRegistrationsResult.getErrors() != null && errorRegistrationsResult.getErrors().getPhone() != null && errorRegistrationsResult.getErrors().getPhone().size() > 0) {
                                        alreadyInUseError = true;

                                        for(Object phoneError : errorRegistrationsResult.getErrors().getPhone()) {
                                            if(phoneError instanceof LinkedTreeMap){
                                                Gson gson = new Gson();
                                                PhoneError pe = gson.fromJson(gson.toJson(phoneError), PhoneError.class);
                                                alreadyUsedPhoneError.postValue(pe);
                                            }
                                        }
                                    }

                                    boolean alreadyInUseErrorMail = false;

                                    // Email errors are considered only when there is no phone
                                    // error.
                                    if (!alreadyInUseError) {

                                        if (errorRegistrationsResult.getErrors() != null && errorRegistrationsResult.getErrors().getEmail() != null && errorRegistrationsResult.getErrors().getEmail().size() > 0) {
                                            alreadyInUseErrorMail = true;
                                        }
                                    }

                                    // A name error comes from the full-name, first-name or
                                    // last-name error lists, checked in that order.
                                    boolean nameError = (errorRegistrationsResult.getErrors() != null && errorRegistrationsResult.getErrors().getTempFullName() != null && errorRegistrationsResult.getErrors().getTempFullName().size() > 0);

                                    if (!nameError) {
                                        nameError = (errorRegistrationsResult.getErrors() != null && errorRegistrationsResult.getErrors().getFirstName() != null && errorRegistrationsResult.getErrors().getFirstName().size() > 0);
                                        if (!nameError) {
                                            nameError = (errorRegistrationsResult.getErrors() != null && errorRegistrationsResult.getErrors().getLastName() != null && errorRegistrationsResult.getErrors().getLastName().size() > 0);
                                        }
                                    }

                                    // One error is shown, in this order: phone in use, email,
                                    // name. If none applies, the server's message is shown, or the
                                    // generic one when the server gives none.
                                    if (alreadyInUseError) {
                                        alreadyUsedPhone.postValue(true);

                                        sendPhoneInUseTrack();

                                        isLoading = false;
                                        goToState(stateMutableLiveData.getValue());
                                    } else if (alreadyInUseErrorMail) {
                                        emailTextValue.getStatus().postValue(EditTextValue.Status.KO);
                                        emailWrong.postValue(true);

                                        isLoading = false;
                                        goToState(stateMutableLiveData.getValue());
                                    } else if (nameError) {
                                        nomeCognomeTextValue.getStatus().postValue(EditTextValue.Status.KO);
                                        nomeCognomeWrong.postValue(true);

                                        isLoading = false;
                                        goToState(stateMutableLiveData.getValue());
                                    } else
                                        networkError(errorRegistrationsResult.getErrorString() == null ? errorString : errorRegistrationsResult.getErrorString());
                                }
                            }

                            // Dismisses the dialog unless performBooking has taken it over.
                            if (shouldDismiss[0])
                                dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            trackSignUpCompleted(null, new AnalyticsError(true, t.getMessage()));
                            networkError(errorString);

                            dialog.dismiss();
                        }
                    });
                }
            }
        }


        // Sends a reset email for a valid address; an invalid one only raises the email error.
        if (stateMutableLiveData.getValue() == State.recupero_password) { // Richiede il reset della password
            String email = emailTextValue.getValue().getValue();
            if (Validation.isValidEmail(email)) {
                emailTextValue.getStatus().postValue(EditTextValue.Status.OK);
                emailWrong.postValue(false);
                isLoading = true;
                final NoTextProgressDialog dialog = NoTextProgressDialog.show(this.getContext(), null, null);
                hideSoftInputBase();
                com.evvovel.auth.net.APIClientManager.getInstance().password(getContext(), email, new ResultsListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        trackSignInForgotPasswordComplete(null);

                        isLoading = false;
                        dialog.dismiss();
                        sendAnalytics("Forgot-Password-Complete");
                        // Shows the confirmation popup and hides the recovery explanation text,
                        // staying in the recovery state.
                        recuperoPasswordRequestedVisible.postValue(true);
                        recuperoPasswordVisible.postValue(false);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        trackSignInForgotPasswordComplete(new AnalyticsError(true, t.getMessage()));
                        networkError(errorString);
                        dialog.dismiss();
                    }
                });
            } else {
                emailWrong.postValue(true);
            }
        }

    }

    /**
     * Tracks a signup that stopped because the email already exists. It builds the user block from
     * the lookup email, the typed name and the phone. As a side effect it also marks a well-formed
     * name OK. Any exception is caught, so tracking cannot interrupt the flow.
     */
    private void trackSignUpCompletedLookup(final AccountLookupResponse result, AnalyticsError error) {
        try {
            String nomeCognome = nomeCognomeTextValue.getValue().getValue();

            String firstName = "";
            String lastName = "";

            if (nomeCognome != null && nomeCognome.length() > 0 && nomeCognome.indexOf(" ") > 0 && nomeCognome.length() > nomeCognome.indexOf(" ") + 1) {
                firstName = nomeCognome.substring(0, nomeCognome.indexOf(" "));
                lastName = nomeCognome.substring(nomeCognome.indexOf(" ") + 1);
                nomeCognomeTextValue.getStatus().postValue(EditTextValue.Status.OK);
            }

            String prefix = phone_prefix.getValue();
            String phoneNumber = phone.getValue();

            Properties properties = new Properties();
            properties.put("referral_booking", fromBooking ? "Booking" : fromFavorite ? "Favourite" : "Account");
            properties.put("category", "login");
            if (result != null && result.getEmail() != null) {
                Properties properties2 = new Properties();
                properties2.put("mail", result.getEmail());
                // The phone is added only when both the prefix and the number are non-empty.
                if (prefix != null && !prefix.equals("") && phoneNumber != null && !phoneNumber.equals(""))
                    properties2.put("phone", "+" + prefix + phoneNumber);
                properties2.put("name", firstName);
                properties2.put("surname", lastName);
                properties.put("user", properties2);
            }

            if (error == null) {
                new UalaAnalytics(getContext()).track(
                        "SignUp-Completed",
                        properties
                );
            } else {
                properties.put("error", error);
                new UalaAnalytics(getContext()).track(
                        "SignUp-Error",
                        properties
                );
            }
            properties.put("error", error);
        }catch (Exception e){}
    }

    /**
     * Tracks the end of a password reset request with the typed email; error is null on success
     * and is sent either way.
     */
    private void trackSignInForgotPasswordComplete(AnalyticsError error) {
        try {
            Properties properties = new Properties();
            properties.put("referral_booking", fromBooking ? "Booking" : fromFavorite ? "Favourite" : "Account");
            properties.put("category", "login");
            if (emailTextValue.getValue().getValue() != null) {
                Properties properties2 = new Properties();
                properties2.put("mail", emailTextValue.getValue().getValue());
                properties.put("user", properties2);
            }

            properties.put("error", error);

            new UalaAnalytics(getContext()).track(
                    "SignInForgotPasswordComplete",
                    properties
            );
        }catch (Exception e){}
    }

    /**
     * Tracks that registration was refused because the phone is already in use, from the signup
     * view, with the typed email and phone.
     */
    private void sendPhoneInUseTrack() {
        try {
            Properties properties = new Properties();
            properties.put("referral_booking", fromBooking ? "Booking" : fromFavorite ? "Favourite" : "Account");
            properties.put("category", "login");
            properties.put("referral_view", "signup");
            if (emailTextValue.getValue().getValue() != null) {
                Properties properties2 = new Properties();
                properties2.put("mail", emailTextValue.getValue().getValue());
                properties2.put("phone", "+" + phone_prefix.getValue() + phone.getValue());
                properties.put("user", properties2);
            }

            new UalaAnalytics(getContext()).track(
                    "PhoneInUse",
                    properties
            );
        }catch (Exception e){}
    }

    /**
     * Tracks which button the user chose in the phone-in-use row, passed as action.
     */
    private void sendPhoneInUseActionTrack(String action) {
        try {
            Properties properties = new Properties();
            properties.put("referral_booking", fromBooking ? "Booking" : fromFavorite ? "Favourite" : "Account");
            properties.put("category", "login");
            properties.put("referral_view", "signup");
            properties.put("action", action);
            if (emailTextValue.getValue().getValue() != null) {
                Properties properties2 = new Properties();
                properties2.put("mail", emailTextValue.getValue().getValue());
                properties2.put("phone", "+" + phone_prefix.getValue() + phone.getValue());
                properties.put("user", properties2);
            }

            new UalaAnalytics(getContext()).track(
                    "PhoneInUse-Action",
                    properties
            );
        }catch (Exception e){

        }
    }

    /**
     * Clears isLoading and publishes the message to the shared error subject. goToState with the
     * current state leaves the state as it is.
     */
    private void networkError(String errorString) {
        isLoading = false;
        ErrorKb.errorSubject.onNext(errorString);
        goToState(stateMutableLiveData.getValue());
    }

    /**
     * Does nothing when the target equals the current value. Otherwise it schedules the scroll and
     * posts the new state, which applies on a later main-loop pass.
     */
    private void goToState(State state) {
        if (stateMutableLiveData.getValue() != state) {
            scrollToTop();
            stateMutableLiveData.postValue(state);
        }
    }

    /**
     * Waits 300 ms, the same length as the enter transition, then scrolls to the first row. If the
     * state has become signup by then, it focuses the name field.
     */
    private void scrollToTop() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                if(layoutManager!=null)
                    layoutManager.scrollToPositionWithOffset(0, 0);

                if(stateMutableLiveData.getValue()!=null&&stateMutableLiveData.getValue()==State.signup)
                    nomeCognomeFocusTrigger.postValue(true);
            }
        }, 300);
    }

    /**
     * From start, or before any state is set, it hides the keyboard, tracks the exit and leaves
     * through the base goBack. From any other state it tracks which screen was left and returns to
     * start.
     */
    @Override
    public void goBack() {
        if (stateMutableLiveData.getValue() == null || stateMutableLiveData.getValue() == State.start) {
            hideSoftInputBase();

            {
                Properties properties = new Properties();
                properties.put("referral_booking", fromBooking ? "Booking" : fromFavorite ? "Favourite" : "Account");
                properties.put("category", "login");
                properties.put("exit_from", "Login-Step1");

                new UalaAnalytics(getContext()).track(
                        "LoginExit",
                        properties
                );
            }

            super.goBack();
        } else {
            {
                Properties properties = new Properties();
                properties.put("referral_booking", fromBooking ? "Booking" : fromFavorite ? "Favourite" : "Account");
                properties.put("category", "login");

                switch (stateMutableLiveData.getValue()) {
                    case login:
                        properties.put("exit_from", "SignIn");
                        break;
                    case signup:
                        properties.put("exit_from", "SignUp");
                        break;
                    case recupero_password:
                        properties.put("exit_from", "Forgot-Password");
                        break;
                }

                new UalaAnalytics(getContext()).track(
                        "LoginExit",
                        properties
                );
            }

            goToState(State.start);
        }
    }

    /**
     * Rows in a fixed order. Each row's visibility or content follows its LiveData, so the list is
     * not rebuilt on state changes. Phone and consent rows exist only when fromBooking, which is
     * already fixed when onViewCreated builds the list.
     */
    @Override
    protected List<AdapterDataGenericElement> getList() {
        ArrayList<AdapterDataGenericElement> list = new ArrayList<>();

        // Top padding of 30 before the first row.
        list.add(new AdapterDataPadding(30));

        //Nessun problema... email recupero password
        list.add(new AdapterDataSignupBlackCenteredText(new TextActiveValue(getString(R.string.nessun_problema_lo_risolveremo_in_un_istante_inserisci_l_indirizzo_email_usato_per_registrarti_ti_manderemo_una_email_con_tutte_le_istruzioni), recuperoPasswordVisible)));

        //Nome e cognome
        list.add(new AdapterDataEditText(nomeCognomeTextValue));
        list.add(new AdapterDataLoginSignupEmailWrong(new TextWrongValue(getString(R.string.nome_cognome_valido), nomeCognomeWrong)));

        //Popup della notifica di email di recupero password inviata
        list.add(new AdapterDataLoginSignupEmailRecoveryPopup(new ActiveValue(recuperoPasswordRequestedVisible)));

        //Email (editText)
        list.add(new AdapterDataEditTextTransitionActive(new EditTextTransitionValue(
                emailTransitionValue == null ? null : emailTextValue,
                emailTransitionValue
        )));

        //email già usata
        list.add(new AdapterDataAlreadyUsedEmail(new AlreadyUsedEmailValue(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The already-exists row tracks the bounce and switches to login, keeping the
                // typed email.
                trackSignUpSignInBounce();
                goToState(State.login);
            }
        }, registrationAlreadyExists)));

        list.add(new AdapterDataLoginSignupEmailWrong(new TextWrongValue(getString(R.string.per_favore_inserisci_un_indirizzo_email_valido), emailWrong)));

        if(fromBooking) {
            //Numero di telefono
            list.add(new AdapterDataPhoneEdit(new PhoneValue(phone, phone_prefix, phoneStatus, signupVisible, phoneFocusTrigger)));
            // Phone-in-use row. The first button tracks and calls goBack, which returns from
            // signup to start; the second opens an email composer addressed to the contact address
            // from resources.
            list.add(new AdapterDataAlreadyUsedPhone(new AlreadyUsedPhoneValue(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendPhoneInUseActionTrack("signinbounce");
                    goBack();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendPhoneInUseActionTrack("contactus");
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    // A bare mailto: data URI with ACTION_SENDTO lets only email apps handle the
                    // intent.
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_contatto)});

                    startActivity(emailIntent);
                }
            }, alreadyUsedPhone, alreadyUsedPhoneError)));
            list.add(new AdapterDataSignupTextMedium15(new TextActiveValue(getString(R.string.riceverai_un_sms_per_confermare_la_prenotazione), signupVisible)));
            list.add(new AdapterDataLoginSignupEmailWrong(new TextWrongValue(getString(R.string.numero_telefono_valido), phoneWrong)));
        }

        //Password (editText)
        list.add(new AdapterDataEditText(passwordTextValue));
        // Three separate message rows under the password: empty password, credentials rejected by
        // the server, and password reset required.
        list.add(new AdapterDataLoginSignupEmailWrong(new TextWrongValue(getString(R.string.password_non_valida), passwordWrong)));
        list.add(new AdapterDataLoginSignupEmailWrong(new TextWrongValue(getString(R.string.password_non_corretta), passwordWrongLogin)));
        list.add(new AdapterDataLoginSignupEmailWrong(new TextWrongValue(getString(R.string.password_reset_required), passwordResetRequired)));


        // hai dimenticato la password
        list.add(new AdapterDataSignupGreyUnderlinedText(new TextActiveValue(getString(R.string.password_dimenticata), loginVisible, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackSignInForgotPasswordButton();
                goToState(State.recupero_password);
            }
        })));

        // scegli una password
        list.add(new AdapterDataEditText(signupPasswordTextValue));
        list.add(new AdapterDataLoginSignupEmailWrong(new TextWrongValue(getString(R.string.password_non_valida), signupPasswordWrong)));
        list.add(new AdapterDataSignupGreyText(new TextActiveValue(getString(R.string.password_difficile), signupVisible)));


        //Privacy
        list.add(new AdapterDataLoginSignupPrivacy(new PrivacyValue(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openUrl(LoginSignup2Fragment.this, UrlKb.getTOSUrl());
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openUrl(LoginSignup2Fragment.this, UrlKb.getPrivacyUrl());
            }
        }
                , signupVisible)));

        //Consensi
        if(fromBooking){
            list.add(new AdapterDataSignupConsent(new ConsentValue(getString(R.string.signup_tos_2), marketingValue, signupVisible, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the value, treating null as false, so the first tap sets true.
                    marketingValue.postValue(!(marketingValue.getValue() == null ? false : marketingValue.getValue()));
                }
            })));
            list.add(new AdapterDataSignupConsent(new ConsentValue(getString(R.string.signup_tos_3), profilazioneValue, signupVisible, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    profilazioneValue.postValue(!(profilazioneValue.getValue() == null ? false : profilazioneValue.getValue()));
                }
            })));
        }

        return list;
    }

    /**
     * Tracks the jump from the already-exists row to login, with the typed email when there is
     * one.
     */
    private void trackSignUpSignInBounce() {
        try {
            Properties properties = new Properties();
            properties.put("referral_booking", fromBooking ? "Booking" : fromFavorite ? "Favourite" : "Account");
            properties.put("category", "login");
            String email = emailTextValue.getValue().getValue();
            if (email != null) {
                Properties properties2 = new Properties();
                properties2.put("mail", email);
                properties.put("user", properties2);
            }

            new UalaAnalytics(getContext()).track(
                    "SignUp-SignInBounce",
                    properties
            );
        }catch (Exception e){}
    }

    /**
     * Tracks the tap on the forgot-password link, with the typed email when there is one.
     */
    private void trackSignInForgotPasswordButton() {
        try {
            Properties properties = new Properties();
            properties.put("referral_booking", fromBooking ? "Booking" : fromFavorite ? "Favourite" : "Account");
            properties.put("category", "login");
            String email = emailTextValue.getValue().getValue();
            if (email != null) {
                Properties properties2 = new Properties();
                properties2.put("mail", email);
                properties.put("user", properties2);
            }

            new UalaAnalytics(getContext()).track(
                    "SignInForgotPasswordButton",
                    properties
            );
        }catch (Exception e){}
    }

    /**
     * Sends "SignIn-Completed" with the user's mail and id when there is no error, or
     * "SignIn-Error" carrying the error otherwise.
     */
    private void trackSignInCompleted(SessionsCallResult result, AnalyticsError error) {
        try {
            Properties properties = new Properties();
            properties.put("referral_booking", fromBooking ? "Booking" : fromFavorite ? "Favourite" : "Account");
            properties.put("category", "login");
            if (result != null && result.getUser() != null) {
                Properties properties2 = new Properties();
                properties2.put("mail", result.getUser().getEmail());
                properties2.put("id", result.getUser().getId());

                properties.put("user", properties2);
            }

            if (error == null) {
                new UalaAnalytics(getContext()).track(
                        "SignIn-Completed",
                        properties
                );
            } else {
                properties.put("error", error);
                new UalaAnalytics(getContext()).track(
                        "SignIn-Error",
                        properties
                );
            }
        }catch (Exception e){}
    }

    /**
     * Like trackSignInCompleted, but the user block also includes phone, first name and last name,
     * and the events are "SignUp-Completed" or "SignUp-Error".
     */
    private void trackSignUpCompleted(SessionsCallResult result, AnalyticsError error) {
        try {
            Properties properties = new Properties();
            properties.put("referral_booking", fromBooking ? "Booking" : fromFavorite ? "Favourite" : "Account");
            properties.put("category", "login");
            if (result != null && result.getUser() != null) {
                Properties properties2 = new Properties();
                properties2.put("mail", result.getUser().getEmail());
                properties2.put("id", result.getUser().getId());
                properties2.put("phone", result.getUser().getPhone());
                properties2.put("name", result.getUser().getFirstName());
                properties2.put("surname", result.getUser().getLastName());

                properties.put("user", properties2);
            }

            if (error == null) {
                new UalaAnalytics(getContext()).track(
                        "SignUp-Completed",
                        properties
                );
            } else {
                properties.put("error", error);
                new UalaAnalytics(getContext()).track(
                        "SignUp-Error",
                        properties
                );
            }
        }catch (Exception e){}
    }

    /**
     * Sets a valid phone to OK. An invalid one stays NONE while the status is NONE or null, so no
     * mark appears before a submit, and stays KO once a submit has set KO. phoneWrong changes only
     * after a submit has made it non-null: null when valid, true when not.
     */
    private void checkPhoneValid()
    {
        boolean isPhonePrefixValid = isPhoneValid();

        if(phone.getValue()==null)
            return;else
        {
            phoneStatus.postValue(isPhonePrefixValid?PhoneValue.Status.OK:phoneStatus.getValue()==PhoneValue.Status.NONE|phoneStatus.getValue()==null? PhoneValue.Status.NONE: PhoneValue.Status.KO);

            if(phoneWrong.getValue()!=null)
            {
                if(isPhonePrefixValid)
                    phoneWrong.postValue(null);else
                    phoneWrong.postValue(true);

            }
        }
    }

    /**
     * The prefix must be all digits and one of the supported calling codes. The number is then
     * parsed for the main region of that code and checked; for example, prefix "39" parses as
     * region IT. A null or empty prefix, a non-numeric prefix, an unknown code, a null phone or a
     * parse error all return false.
     */
    private boolean isPhoneValid() {
        if(phone.getValue()!=null)
        {
            String prefix = phone_prefix.getValue();
            try {
                if(StringUtils.isNumeric(prefix))
                {
                    Integer code = Integer.parseInt(prefix);

                    // Copies the supported-code set into a list on every call just to test
                    // membership.
                    if(new ArrayList<>(util.getSupportedCallingCodes()).contains(code))
                    {
                        Phonenumber.PhoneNumber pn = util.parse(phone.getValue(), util.getRegionCodeForCountryCode(code));
                        return util.isValidNumber(pn);
                    }else
                        return false;
                }else
                    return false;
            }catch (Exception e)
            {
                return false;
            }
        }else
        {
            return false;
        }
    }

}

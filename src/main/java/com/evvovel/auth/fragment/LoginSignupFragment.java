/*
 * Shows the first login/signup step as a list with a Facebook button and an email entry, and
 * routes the user onward once signed in. Facebook results arrive on a shared subject subscribed in
 * onCreate. The token is exchanged for a session, and on a 401 it falls back to registration or a
 * profile step; the user is then routed by email, phone and confirmation state.
 * facebookMutableData marks a Facebook attempt in progress and blocks both entry points until it
 * is reset. When opened from booking, a login fetches payment methods, checks pay readiness,
 * creates the booking and opens the recap.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionSet;

import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.segment.analytics.Properties;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.data.EditTextTransitionNameValue;
import com.evvovel.auth.adapter.data.EditTextTransitionReturnValue;
import com.evvovel.auth.adapter.data.EditTextTransitionValue;
import com.evvovel.auth.adapter.data.EditTextValue;
import com.evvovel.auth.adapter.data.LoginFacebookValue;
import com.evvovel.auth.adapter.holder.ViewHolderLoginSignupTitle;
import com.evvovel.auth.adapter.model.AdapterDataEditTextTransitionPassive;
import com.evvovel.auth.adapter.model.AdapterDataLoginFacebook;
import com.evvovel.auth.adapter.model.AdapterDataLoginSignupSmallCentered;
import com.evvovel.auth.adapter.model.AdapterDataLoginSignupTitle;
import com.evvovel.auth.component.ChangeLocaleBadge;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.model.facebook.FacebookLoginResult;
import com.evvovel.auth.model.facebook.FacebookLoginStatus;
import com.evvovel.auth.net.model.SessionsCallResult;
import com.evvovel.auth.support.IAuthActivity;
import com.evvovel.booking.R;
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
import com.evvovel.common.kb.LocaleKb;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.model.error.HTTPResultCodeResult;
import com.evvovel.common.model.error.registrations.ErrorRegistrationsResult;
import com.evvovel.common.net.ResultsCodeErrorListener;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.NoTextProgressDialog;

import icepick.State;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.adapter.utils.OnClickListenerWithValue;
import it.matteocorradin.tsupportlibrary.transition.TextResize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.grandcentrix.tray.AppPreferences;

public class LoginSignupFragment extends BridgeDefaultMListFragment {
    /**
     * True while a Facebook login is in flight. loginFacebook and goEmail act only when it is null
     * or false, and facebookCancel and facebookNetworkError post false to release it; the same
     * LiveData is also handed to the Facebook list row.
     */
    private MutableLiveData<Boolean> facebookMutableData = new MutableLiveData<>();
    /**
     * Second flag handed to the Facebook row: onViewCreated posts true on a freshly inflated view,
     * posts false then true after 300 ms on a reused one, and goEmail posts false before
     * navigating away.
     */
    private MutableLiveData<Boolean> facebookVisibility = new MutableLiveData<>();

    /**
     * Set from ARG_FROM_BOOKING; when true a successful login resumes the booking through
     * performBooking, and the existing-account path does not pop the login screens.
     */
    @State
    boolean fromBooking;

    /**
     * Selects the ecommerce variants of the activity's success and profile callbacks.
     */
    @State
    boolean fromEcommerce;

    /**
     * Only affects the referral label in analytics: Booking wins over Favourite, and Account is
     * used when neither flag is set.
     */
    @State
    boolean fromFavorite;

    /**
     * Venue currency forwarded under ARG_VENUE_CURRENCY to each screen opened from here; null when
     * the argument is absent.
     */
    @State
    String currencyIsoCode;

    /**
     * Facebook result subscription, tied to the fragment instance rather than its view: made in
     * onCreate and disposed in onDestroy.
     */
    private Disposable facebookDisposable;
    /**
     * Locale trigger subscription, replaced on every onViewCreated and disposed in onDestroy.
     */
    private Disposable localeDisposable;

    /**
     * Argument keys read in onCreate and written again into the bundles this fragment passes to
     * the screens it opens.
     */
    public final static String ARG_FROM_FAVORITE = "ARG_FROM_FAVORITE";
    public final static String ARG_FROM_ECOMMERCE = "ARG_FROM_ECOMMERCE";
    public final static String ARG_FROM_BOOKING = "ARG_FROM_BOOKING";
    public final static String ARG_VENUE_CURRENCY = "ARG_VENUE_CURRENCY";
    private ChangeLocaleBadge changeLocale;
    /**
     * Dialog handed to performBooking; both shown callers pass null.
     */
    private NoTextProgressDialog currentDialog;

    public LoginSignupFragment() {
    }

    /**
     * Dismisses the stored dialog when present and, in every case, posts false to release the
     * Facebook in-flight flag.
     */
    private void dismissCurrentDialog() {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        facebookCancel();
    }

    /**
     * recreated is true when onCreateView inflated a new view and false when it returned the
     * cached one in old; onViewCreated uses it to choose between building the list and only
     * toggling the Facebook row.
     */
    private boolean recreated = true;
    private View old = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when the bundle has at least one key; a missing individual key
        // yields false or null.
        if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            fromBooking = getArguments().getBoolean(ARG_FROM_BOOKING);
            fromEcommerce = getArguments().getBoolean(ARG_FROM_ECOMMERCE);
            fromFavorite = getArguments().getBoolean(ARG_FROM_FAVORITE);
            currencyIsoCode = getArguments().getString(ARG_VENUE_CURRENCY);
        }
        // Subscribed once per fragment instance, not per view; every emitted result goes through
        // handleFacebookResult.
        facebookDisposable = UserSingleton.facebookLoginSubject.subscribe(new Consumer<FacebookLoginResult>() {
            @Override
            public void accept(FacebookLoginResult facebookLoginResult) throws Exception {
                handleFacebookResult(facebookLoginResult);
            }
        });
    }

    /**
     * Completes a pending booking after login. It fetches the venue's payment methods, asks the
     * booking activity whether it is ready to pay with the key found, creates the booking, stores
     * the result in Glue and opens the recap modal. Each network failure reports a communication
     * error and sends the activity back to the booking page. Nothing happens without a context,
     * and only an IAuthActivity host proceeds.
     */
    private void performBooking(NoTextProgressDialog dialog) {
        if (getContext() == null) return;
        // The dialog is stored and dismissed straight away, which also releases the Facebook
        // in-flight flag before any network call starts.
        currentDialog = dialog;
        dismissCurrentDialog();
        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(OverlayViewSupportActivity context) {
                if (context instanceof IAuthActivity) {
                    final BookingFromLoginData bookingFromLoginData = Glue.getInstance().getBookingFromLoginData(context);
                    // Without saved booking data there is nothing to book, so the user goes
                    // straight back to the booking page.
                    if (bookingFromLoginData != null) {
                        APIClientManager.getInstance(context).paymentMethods(bookingFromLoginData.getmVenue().getId(), new ResultsListener<PaymentMethodsResponse>() {
                            @Override
                            public void onSuccess(final PaymentMethodsResponse paymentMethodsResponse) {
                                // Each asynchronous reply is handled inside isReady, which hands
                                // the step an Activity and a Context to work with.
                                isReady(new ActivityContextCallable() {
                                    @Override
                                    public void call(Activity activityR, Context contextR) {
                                        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                            @Override
                                            public void apply(OverlayViewSupportActivity bookingActivity) {
                                                // Only a host that is also an IBookingActivity can
                                                // check pay readiness; for any other host nothing
                                                // further is done.
                                                if (bookingActivity instanceof IBookingActivity) {
                                                    String stripeKey = null;
                                                    boolean isPaypal = false;
                                                    // A null response or a null method list is replaced
                                                    // by a response holding an empty list, so the recap
                                                    // always receives a non-null payment-methods parcel.
                                                    final PaymentMethodsResponse finalPaymentMethodsResponse = paymentMethodsResponse != null && paymentMethodsResponse.getAvailableOnlinePaymentMethods() != null ? paymentMethodsResponse : new PaymentMethodsResponse();
                                                    if (paymentMethodsResponse != null && paymentMethodsResponse.getAvailableOnlinePaymentMethods() != null) {
                                                        // Names are matched case-insensitively. The last
                                                        // "stripe" entry's publishable key wins, and any
                                                        // "paypal" entry sets isPaypal. Example: [Stripe
                                                        // with key k1, PAYPAL] gives stripeKey k1 and
                                                        // isPaypal true; an empty list leaves null and
                                                        // false.
                                                        for (AvailableOnlinePaymentMethod item : paymentMethodsResponse.getAvailableOnlinePaymentMethods()) {
                                                            if (item.getName().equalsIgnoreCase("stripe")) {
                                                                stripeKey = item.getPublishableKey();
                                                            }
                                                            if (item.getName().equalsIgnoreCase("paypal")) {
                                                                isPaypal = true;
                                                            }
                                                        }
                                                    } else {
                                                        finalPaymentMethodsResponse.setAvailableOnlinePaymentMethods(new ArrayList<AvailableOnlinePaymentMethod>());
                                                    }
                                                    // Copied into a final local so the nested anonymous
                                                    // listeners can read it; a null stripeKey is passed
                                                    // on unchanged.
                                                    final boolean finalPaypalEnabled = isPaypal;
                                                    ((IBookingActivity) bookingActivity).isReadyToPay(stripeKey, new OnCompleteListener<Boolean>() {
                                                        @Override
                                                        public void onComplete(@NonNull final Task<Boolean> task) {
                                                            isReady(new ActivityContextCallable() {
                                                                @Override
                                                                public void call(Activity activityFinal, final Context contextFinal) {
                                                                    // Creates the booking for the last selected slots.
                                                                    // The venue's online-payment flag is passed once as
                                                                    // it is and once with null turned into false. The
                                                                    // promo id comes from the selected bundle only when
                                                                    // one is set, otherwise null.
                                                                    APIClientManager.getInstance(contextFinal).bookings(Glue.getInstance().getLastSlots(contextFinal), true, null, null, bookingFromLoginData.getmVenue().getAcceptsOnlinePayments(), bookingFromLoginData.getmVenue().getAcceptsOnlinePayments() != null ? bookingFromLoginData.getmVenue().getAcceptsOnlinePayments() : false, null, BottomSheetGlue.mutableSelectedBundle.getValue() != null ? BottomSheetGlue.mutableSelectedBundle.getValue().getPromo().getId() : null, new MarketingPromotionsParameter(true, true, null, null), new ResultsErrorListener<BookingResult, HTTPResultCodeResult>() {
                                                                        @Override
                                                                        public void onSuccess(final BookingResult bookingResult, final HTTPResultCodeResult code) {
                                                                            isReady(new ActivityContextCallable() {
                                                                                @Override
                                                                                public void call(Activity activity, final Context contextInner) {
                                                                                    // The dialog is cancelled only when one was given.
                                                                                    if (dialog != null) {
                                                                                        dialog.cancel();
                                                                                    }
                                                                                    // The result and its HTTP code go into Glue before
                                                                                    // any navigation, so they are in place when the
                                                                                    // recap opens.
                                                                                    Glue.getInstance().setLastBookingResult(contextInner, bookingResult);
                                                                                    Glue.getInstance().setLastBookingResultCode(contextInner, code.getCode());
                                                                                    BookingTrackCache bookingTrackCache = new BookingTrackCache();
                                                                                    bookingTrackCache.setBookingTrackCacheTreatments(contextFinal, bookingFromLoginData.getSelectedVenueTreatments());
                                                                                    Bundle bundle = new Bundle();
                                                                                    bundle.putString(ARG_VENUE_CURRENCY, bookingFromLoginData.getmVenue().getCurrencyIsoCode());
                                                                                    bundle.putParcelable("ARG_VENUE", bookingFromLoginData.getmVenue());
                                                                                    bundle.putSerializable("ARG_DATE", bookingFromLoginData.getSelectedDate());
                                                                                    bundle.putParcelable("ARG_PAYMENT_METHODS", finalPaymentMethodsResponse);
                                                                                    // True only when the readiness task succeeded and
                                                                                    // returned true; a failed task or a null result
                                                                                    // gives false.
                                                                                    bundle.putBoolean("ARG_GPAY_ENABLED", task.isSuccessful() && task.getResult() != null && task.getResult() == true);
                                                                                    bundle.putBoolean("ARG_PAYPAL_ENABLED", finalPaypalEnabled);
                                                                                    // Stores the venue treatment list. The activity then
                                                                                    // returns to the booking page before the recap opens
                                                                                    // as a modal with the bundle built above.
                                                                                    Glue.getInstance().setLastVT(contextR, bookingFromLoginData.getmVenueTreatmentList());
                                                                                    ((IAuthActivity) bookingActivity).goBackToBookingPage();
                                                                                    modalFragment(R.id.bookingRecapFragment, bundle);
                                                                                }
                                                                            });
                                                                        }

                                                                        @Override
                                                                        public void onFailure(final Throwable t) {
                                                                            // A failed booking call reports a communication
                                                                            // error and returns to the booking page.
                                                                            networkFailure();
                                                                            ((IAuthActivity) bookingActivity).goBackToBookingPage();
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
                                // A failed payment-methods call cancels any dialog, reports the
                                // communication error and returns to the booking page.
                                isReady(new ActivityContextCallable() {
                                    @Override
                                    public void call(Activity activity, Context readyContext) {
                                        if (dialog != null) {
                                            dialog.cancel();
                                        }
                                        networkFailure();
                                        ((IAuthActivity) context).goBackToBookingPage();
                                    }
                                });
                            }
                        });
                    } else {
                        ((IAuthActivity) context).goBackToBookingPage();
                    }
                }
            }
        });
    }

    /**
     * Pushes the localized communication error onto the shared error subject; nothing is sent when
     * the fragment has no context.
     */
    private void networkFailure() {
        if (getContext() != null) {
            String errorNetwork = getContext().getString(R.string.problemi_di_comunicazione);
            ErrorKb.errorSubject.onNext(errorNetwork);
        }
    }

    /**
     * Disposes both subscriptions so neither subject keeps calling into a destroyed fragment; the
     * null checks cover a fragment destroyed before its first view was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (facebookDisposable != null) {
            facebookDisposable.dispose();
        }
        if (localeDisposable != null) {
            localeDisposable.dispose();
        }
    }

    /**
     * Routes a Facebook result by status. An ok result exchanges the access token for a session.
     * An error tracks LoginFb-Error and shows a communication error, and any other status only
     * releases the in-flight flag.
     */
    private void handleFacebookResult(final FacebookLoginResult facebookLoginResult) {

        if (facebookLoginResult.getStatus().equals(FacebookLoginStatus.ok)) {
            // A non-null session result means an existing account was found; a null result leaves
            // the decision to the HTTP code.
            com.evvovel.auth.net.APIClientManager.getInstance().facebookConnections(getContext(), facebookLoginResult.getLoginResult().getAccessToken().getToken(), new ResultsCodeErrorListener<SessionsCallResult, ErrorResult>() {
                @Override
                public void onSuccess(final SessionsCallResult sessionsCallResult, final ErrorResult errorResult, final Integer code) {
                    FragmentActivity refActivity = getActivity();
                    // The reply can arrive after the fragment was detached; in that case nothing
                    // runs and the in-flight flag is left unchanged.
                    if (isAdded() && refActivity != null) {
                        if (sessionsCallResult != null) {
                            // Navigation needs the view; without one the attempt is cancelled and
                            // the flag released.
                            if (getView() != null) {
                                final View finalView = getView();
                                // Analytics is wrapped so a failure while building or sending the
                                // event cannot stop the routing that follows.
                                try {
                                    Properties extra = new Properties();
                                    extra.put("referral_booking", fromBooking ? "Booking" : (fromFavorite ? "Favourite" : "Account"));
                                    extra.put("category", "login");
                                    if (sessionsCallResult.getUser() != null) {
                                        Properties user = new Properties();
                                        user.put("mail", sessionsCallResult.getUser().getEmail());
                                        user.put("id", sessionsCallResult.getUser().getId());
                                        user.put("phone", sessionsCallResult.getUser().getPhone());
                                        user.put("name", sessionsCallResult.getUser().getFirstName());
                                        user.put("surname", sessionsCallResult.getUser().getLastName());
                                        extra.put("user", user);
                                    }
                                    UalaAnalytics analytics = new UalaAnalytics(getContext());
                                    analytics.track("LoginFb-Completed", extra);
                                } catch (Exception e) {
                                }
                                // The session call is expected to have stored the login; when
                                // UserSingleton reports no login, the attempt ends as a network
                                // error.
                                if (UserSingleton.getInstance(getContext()).isLoggedIn()) {
                                    // An email ending in @facebook.com, compared in lower case,
                                    // marks an account that must supply a real email; a null email
                                    // counts as false.
                                    boolean isFacebookEmail = UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail() != null && UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail().toLowerCase().endsWith("@facebook.com");
                                    boolean shouldVerify = UserSingleton.getInstance(getContext()).getLastLogin().getUser().getState().equals("unconfirmed");
                                    // The phone counts as empty when it is null, blank after
                                    // trimming, or equal to the literal "0123456" after trimming.
                                    boolean emptyPhone = true;
                                    if (UserSingleton.getInstance(getContext()).getLastLogin().getUser().getPhone() != null) {
                                        emptyPhone = UserSingleton.getInstance(getContext()).getLastLogin().getUser().getPhone().trim().equals("");
                                        if (UserSingleton.getInstance(getContext()).getLastLogin().getUser().getPhone().trim().equals("0123456")) {
                                            emptyPhone = true;
                                        }
                                    }
                                    // Outside booking, every login screen on top of the back stack
                                    // is popped. Example: a stack of home, loginSignupFragment and
                                    // loginSignup2Fragment pops twice and stops at home; a pop
                                    // that returns false also ends the loop.
                                    if (!fromBooking) {
                                        boolean alive = true;
                                        NavController navController = Navigation.findNavController(finalView);
                                        do {
                                            final NavDestination dest = navController.getCurrentDestination();
                                            if (dest != null && (dest.getId() == com.evvovel.auth.R.id.loginSignupFragment || dest.getId() == com.evvovel.auth.R.id.loginSignup2Fragment)) {
                                                alive = navController.popBackStack();
                                            } else {
                                                alive = false;
                                            }
                                        }
                                        while (alive);
                                    }
                                    // The Facebook-email case takes priority over phone and
                                    // confirmation state. It opens as a registration with
                                    // verification off and an empty current phone.
                                    if (isFacebookEmail) {
                                        Bundle data = new Bundle();
                                        data.putBoolean(ARG_FROM_ECOMMERCE, fromEcommerce);
                                        data.putBoolean(ARG_FROM_BOOKING, fromBooking);
                                        data.putBoolean("ARG_IS_REGISTRATION", true);
                                        data.putBoolean("ARG_SHOULD_VERIFY", false);
                                        data.putString("ARG_CURRENT_PHONE", "");
                                        data.putString(ARG_VENUE_CURRENCY, currencyIsoCode);
                                        showFragment(com.evvovel.auth.R.id.facebookEmailFragment, data);
                                    } else {
                                        // A missing phone or an unconfirmed account diverts to
                                        // phone verification only when booking; outside booking
                                        // the login completes anyway.
                                        if (emptyPhone || shouldVerify) {
                                            if (fromBooking) {
                                                Bundle data = new Bundle();
                                                data.putBoolean(ARG_FROM_ECOMMERCE, fromEcommerce);
                                                data.putBoolean(ARG_FROM_BOOKING, fromBooking);
                                                data.putBoolean("ARG_SHOULD_VERIFY", shouldVerify);
                                                data.putString(ARG_VENUE_CURRENCY, currencyIsoCode);
                                                showFragment(com.evvovel.auth.R.id.uala_phone_verify_graph, data);
                                                facebookCancel();
                                                return;
                                            }
                                        }
                                        // Final step: booking resumes through performBooking with
                                        // no dialog. Otherwise the activity's ecommerce or plain
                                        // success callback runs and the in-flight flag is
                                        // released.
                                        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                            @Override
                                            public void apply(OverlayViewSupportActivity context) {
                                                if (context instanceof IAuthActivity) {
                                                    if (fromBooking) {
                                                        performBooking(null);
                                                    } else {
                                                        if (fromEcommerce) {
                                                            ((IAuthActivity) context).successLoginEcommerce();
                                                        } else {
                                                            ((IAuthActivity) context).successLogin();
                                                        }
                                                        facebookCancel();
                                                    }
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    facebookNetworkError();
                                }
                            } else {
                                facebookCancel();
                            }
                        } else {
                            // A null session with code 401 leads to one of two paths. When
                            // booking, an account is registered at once; otherwise the activity
                            // moves to the profile step with the token. Any other code is a
                            // network error.
                            if (code == 401) {
                                if (fromBooking) {
                                    com.evvovel.auth.net.APIClientManager.getInstance().registrations(getContext(), facebookLoginResult.getLoginResult().getAccessToken().getToken(), false, false, new ResultsErrorListener<SessionsCallResult, ErrorRegistrationsResult>() {
                                        @Override
                                        public void onSuccess(final SessionsCallResult sessionsCallResult, ErrorRegistrationsResult errorRegistrationsResult) {
                                            // Registration counts as successful only when a
                                            // context exists and a login was stored. Otherwise
                                            // LoginFb-Error is tracked with the registration error
                                            // string, or an empty one, and a network error is
                                            // shown.
                                            if (getContext() != null && UserSingleton.getInstance(getContext()).isLoggedIn()) {
                                                try {
                                                    Properties extra = new Properties();
                                                    extra.put("referral_booking", fromBooking ? "Booking" : (fromFavorite ? "Favourite" : "Account"));
                                                    extra.put("category", "login");
                                                    if (sessionsCallResult.getUser() != null) {
                                                        Properties user = new Properties();
                                                        user.put("mail", sessionsCallResult.getUser().getEmail());
                                                        user.put("id", sessionsCallResult.getUser().getId());
                                                        user.put("phone", sessionsCallResult.getUser().getPhone());
                                                        user.put("name", sessionsCallResult.getUser().getFirstName());
                                                        user.put("surname", sessionsCallResult.getUser().getLastName());
                                                        // Same event name as the existing-account path, with
                                                        // new set to true for the just-registered user.
                                                        user.put("new", true);
                                                        extra.put("user", user);
                                                    }
                                                    UalaAnalytics analytics = new UalaAnalytics(getContext());
                                                    analytics.track("LoginFb-Completed", extra);
                                                } catch (Exception e) {
                                                }
                                                // With a view, the same routing as the
                                                // existing-account path runs. The login screens are
                                                // popped unconditionally here, because this branch
                                                // is reached only when fromBooking is true.
                                                if (getView() != null) {
                                                    boolean alive = true;
                                                    NavController navController = Navigation.findNavController(getView());
                                                    do {
                                                        final NavDestination dest = navController.getCurrentDestination();
                                                        if (dest != null && (dest.getId() == com.evvovel.auth.R.id.loginSignupFragment || dest.getId() == com.evvovel.auth.R.id.loginSignup2Fragment)) {
                                                            alive = navController.popBackStack();
                                                        } else {
                                                            alive = false;
                                                        }
                                                    }
                                                    while (alive);
                                                    // Phone, confirmation and Facebook-email checks
                                                    // repeat the existing-account rules against the
                                                    // newly stored login.
                                                    boolean shouldVerify = UserSingleton.getInstance(getContext()).getLastLogin().getUser().getState().equals("unconfirmed");
                                                    boolean emptyPhone = true;
                                                    if (UserSingleton.getInstance(getContext()).getLastLogin().getUser().getPhone() != null) {
                                                        emptyPhone = UserSingleton.getInstance(getContext()).getLastLogin().getUser().getPhone().trim().equals("");
                                                        if (UserSingleton.getInstance(getContext()).getLastLogin().getUser().getPhone().trim().equals("0123456")) {
                                                            emptyPhone = true;
                                                        }
                                                    }
                                                    boolean isFacebookEmail = UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail() != null && UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail().toLowerCase().endsWith("@facebook.com");
                                                    if (isFacebookEmail) {
                                                        Bundle data = new Bundle();
                                                        data.putBoolean(ARG_FROM_ECOMMERCE, fromEcommerce);
                                                        data.putBoolean(ARG_FROM_BOOKING, fromBooking);
                                                        data.putBoolean("ARG_IS_REGISTRATION", true);
                                                        data.putBoolean("ARG_SHOULD_VERIFY", false);
                                                        data.putString("ARG_CURRENT_PHONE", "");
                                                        data.putString(ARG_VENUE_CURRENCY, currencyIsoCode);
                                                        showFragment(com.evvovel.auth.R.id.facebookEmailFragment, data);
                                                    } else {
                                                        // As fromBooking is always true here, a missing
                                                        // phone or an unconfirmed account always diverts to
                                                        // phone verification.
                                                        if (emptyPhone || shouldVerify) {
                                                            Bundle data = new Bundle();
                                                            data.putBoolean(ARG_FROM_ECOMMERCE, fromEcommerce);
                                                            data.putBoolean(ARG_FROM_BOOKING, fromBooking);
                                                            data.putBoolean("ARG_SHOULD_VERIFY", shouldVerify);
                                                            data.putString(ARG_VENUE_CURRENCY, currencyIsoCode);
                                                            showFragment(com.evvovel.auth.R.id.uala_phone_verify_graph, data);
                                                            facebookCancel();
                                                            return;
                                                        }
                                                        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                                            @Override
                                                            public void apply(OverlayViewSupportActivity context) {
                                                                if (context instanceof IAuthActivity) {
                                                                    if (fromBooking) {
                                                                        performBooking(null);
                                                                    } else {
                                                                        if (fromEcommerce) {
                                                                            ((IAuthActivity) context).successLoginEcommerce();
                                                                        } else {
                                                                            ((IAuthActivity) context).successLogin();
                                                                        }
                                                                        facebookCancel();
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    }
                                                } else {
                                                    // Without a view the activity's success callback
                                                    // runs directly, and the booking is not resumed.
                                                    getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                                        @Override
                                                        public void apply(OverlayViewSupportActivity context) {
                                                            if (context instanceof IAuthActivity) {
                                                                if (fromEcommerce) {
                                                                    ((IAuthActivity) context).successLoginEcommerce();
                                                                } else {
                                                                    ((IAuthActivity) context).successLogin();
                                                                }
                                                            }
                                                        }
                                                    });
                                                    facebookCancel();
                                                }
                                            } else {
                                                try {
                                                    Properties extra = new Properties();
                                                    extra.put("referral_booking", fromBooking ? "Booking" : (fromFavorite ? "Favourite" : "Account"));
                                                    extra.put("category", "login");
                                                    // A null registration error is sent as an empty
                                                    // message.
                                                    extra.put("error", new AnalyticsError(true, errorRegistrationsResult != null ? errorRegistrationsResult.getErrorString() : ""));
                                                    UalaAnalytics analytics = new UalaAnalytics(getContext());
                                                    analytics.track("LoginFb-Error", extra);
                                                } catch (Exception e) {
                                                }
                                                facebookNetworkError();
                                            }
                                        }

                                        // A failed registration call tracks the throwable's
                                        // message as LoginFb-Error and shows the network error.
                                        @Override
                                        public void onFailure(Throwable t) {
                                            try {
                                                Properties extra = new Properties();
                                                extra.put("referral_booking", fromBooking ? "Booking" : (fromFavorite ? "Favourite" : "Account"));
                                                extra.put("category", "login");
                                                extra.put("error", new AnalyticsError(true, t.getMessage()));
                                                UalaAnalytics analytics = new UalaAnalytics(getContext());
                                                analytics.track("LoginFb-Error", extra);
                                            } catch (Exception e) {
                                            }
                                            facebookNetworkError();
                                        }
                                    });
                                } else {
                                    // A 401 outside booking hands the Facebook token to the
                                    // activity's profile step, using the ecommerce variant when
                                    // fromEcommerce is set.
                                    getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                        @Override
                                        public void apply(OverlayViewSupportActivity context) {
                                            if (context instanceof IAuthActivity) {
                                                if (fromEcommerce) {
                                                    ((IAuthActivity) context).successLoginShowProfilationEcommerce(true, facebookLoginResult.getLoginResult().getAccessToken().getToken());
                                                } else {
                                                    ((IAuthActivity) context).successLoginShowProfilation(true, facebookLoginResult.getLoginResult().getAccessToken().getToken());
                                                }
                                            }
                                        }
                                    });
                                    facebookCancel();
                                }
                            } else {
                                facebookNetworkError();
                            }
                        }
                    }
                }

                // A failed session call shows the communication error and releases the in-flight
                // flag.
                @Override
                public void onFailure(Throwable t) {
                    facebookNetworkError();
                }
            });
        } else if (facebookLoginResult.getStatus().equals(FacebookLoginStatus.error)) {
            // The Facebook exception's text is sent as the error reason.
            try {
                Properties extra = new Properties();
                extra.put("referral_booking", fromBooking ? "Booking" : (fromFavorite ? "Favourite" : "Account"));
                extra.put("category", "login");
                extra.put("error", new AnalyticsError(true, facebookLoginResult.getFacebookException().toString()));
                UalaAnalytics analytics = new UalaAnalytics(getContext());
                analytics.track("LoginFb-Error", extra);
            } catch (Exception e) {
            }
            facebookNetworkError();
        } else {
            // Every status other than ok and error only releases the in-flight flag.
            facebookCancel();
        }
    }


    /**
     * Uses the auth module's string resource, while networkFailure uses the booking one. The
     * in-flight flag is reset even when there is no context.
     */
    private void facebookNetworkError() {
        if (getContext() != null) {
            String errorNetwork = getContext().getString(com.evvovel.auth.R.string.problemi_di_comunicazione);
            ErrorKb.errorSubject.onNext(errorNetwork);
        }
        facebookMutableData.postValue(false);
    }

    /**
     * postValue hands the value to the main thread, so getValue does not show false until that
     * delivery has run.
     */
    private void facebookCancel() {
        facebookMutableData.postValue(false);
    }


    /**
     * The view is inflated once and kept in old. Later calls on the same instance return it
     * unchanged, so the existing list and adapter are reused.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (old == null) {
            old = super.onCreateView(inflater, container, savedInstanceState);
            recreated = true;
        } else {
            recreated = false;
        }
        // The return transition resizes text on API 21 and up, and animates bounds and transforms
        // over 300 ms; goEmail swaps it for a plain ChangeBounds before navigating.
        TransitionSet set = new TransitionSet();
        if (Build.VERSION.SDK_INT >= 21) {
            set.addTransition(new TextResize());
        }
        set.addTransition(new ChangeBounds())
           .addTransition(new ChangeTransform())
           .setDuration(300);
        setSharedElementReturnTransition(set);

        // The screen event sends referral_booking as the raw boolean, unlike the tracked events,
        // which send a label.
        Properties extra = new Properties();
        extra.put("referral_booking", fromBooking);
        UalaAnalytics analytics = new UalaAnalytics(getContext());
        analytics.screen("Login-Step0", extra);
        // The back callback is bound to the view lifecycle, so it goes away with the view and is
        // added again on each onCreateView. If adding it throws, for example with no activity,
        // only the top-bar back button remains.
        try {
            getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    goBack();
                }
            });
        } catch (Exception e) {
        }
        return old;
    }

    @Override
    protected int getLayoutResourceId() {
        // The dark style picks the dark layout; every other style uses the default one.
        if (UALAAuth.style == UALAStyle.dark) {
            return com.evvovel.auth.R.layout.uala_auth_fragment_login_2019_dark;
        }
        return com.evvovel.auth.R.layout.uala_auth_fragment_login_2019;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(com.evvovel.auth.R.id.topbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The badge shows the current configuration's locale. Tapping it opens the language sheet
        // with this fragment set as its parent.
        changeLocale = (ChangeLocaleBadge) view.findViewById(com.evvovel.auth.R.id.changeLocale);
        Configuration newConfig = new Configuration(getContext().getResources().getConfiguration());
        changeLocale.setData(newConfig.locale);
        changeLocale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        if (activity instanceof FragmentActivity) {
                            SelectLanguageFragment fragment = SelectLanguageFragment.newInstance();
                            fragment.parent = LoginSignupFragment.this;
                            fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "SelectLanguageFragment_sheet");
                        }
                    }
                });
            }
        });
        // The badge is hidden for single-language setups, but the locale subscription below is
        // still made.
        if (!UALAAuth.isMultilanguage) {
            changeLocale.setVisibility(View.GONE);
        }
        // onViewCreated can run more than once per instance, so the previous locale subscription
        // is disposed before a new one replaces it.
        if (localeDisposable != null) {
            localeDisposable.dispose();
        }
        // Each locale trigger rebuilds the list, so its strings are read again, and refreshes the
        // badge; the emitted Boolean is ignored.
        localeDisposable = LocaleKb.localeTriggerSubject.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean state) throws Exception {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context readyContext) {
                        updateList();
                        Configuration newConfig = new Configuration(readyContext.getResources().getConfiguration());
                        changeLocale.setData(newConfig.locale);
                    }
                });
            }
        });
        // A new view builds the list and shows the Facebook row at once. A reused view already
        // holds its list, so only the Facebook flag is posted false and, after one 300 ms tick,
        // true again.
        if (recreated) {
            updateList();
            facebookVisibility.postValue(true);
        } else {
            facebookVisibility.postValue(false);
            // interval combined with take(1) emits once after 300 ms and then completes; only
            // onComplete does anything.
            Observable.interval(300, TimeUnit.MILLISECONDS).take(1).subscribe(new Observer<Long>() {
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
                    if (facebookVisibility != null) {
                        facebookVisibility.postValue(true);
                    }
                }
            });
        }
        // The enter transition is held until a runnable posted to the RecyclerView runs, after its
        // queued layout, so the shared-element views exist when the transition starts.
        postponeEnterTransition();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                startPostponedEnterTransition();
            }
        });
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return com.evvovel.auth.R.id.list;
    }

    /**
     * Order matters: index 0 is padding and index 1 is the title, which goEmail looks up by child
     * position. Tapping the email row does not edit here; it calls goEmail with the row's views.
     */
    @Override
    protected List<AdapterDataGenericElement> getList() {
        List<AdapterDataGenericElement> res = new ArrayList<>();
        res.add(new AdapterDataPadding(65));
        res.add(new AdapterDataLoginSignupTitle(getString(com.evvovel.auth.R.string.registrati_o_accedi)));
        res.add(new AdapterDataPadding(5));
        res.add(new AdapterDataLoginFacebook(new LoginFacebookValue(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFacebook();
            }
        }, facebookMutableData, facebookVisibility)));
        res.add(new AdapterDataLoginSignupSmallCentered(getString(com.evvovel.auth.R.string.oppure_lower)));
        res.add(new AdapterDataPadding(30));
        // The three transition names are LoginSignup2Fragment's constants, so these views pair
        // with the matching views on the next screen.
        res.add(new AdapterDataEditTextTransitionPassive(
                new EditTextTransitionValue(
                        new EditTextValue(getString(com.evvovel.auth.R.string.inserisci_la_tua_email), getString(com.evvovel.auth.R.string.signup_email_hint), null, null, EditTextValue.EditTextType.EMAIL),
                        new OnClickListenerWithValue<EditTextTransitionReturnValue>() {
                            @Override
                            public void onClick(View v) {
                                goEmail(getValue());
                            }
                        },
                        new EditTextTransitionNameValue(LoginSignup2Fragment.textTitleTransitionName, LoginSignup2Fragment.editTextTransitionName, LoginSignup2Fragment.separatorTransitionName)
                )));
        res.add(new AdapterDataPadding(22));
        return res;
    }

    /**
     * Starts a Facebook login asking for public_profile and email, but only when no attempt is in
     * flight. The result comes back through the subject subscribed in onCreate.
     */
    private void loginFacebook() {
        if ((facebookMutableData.getValue() != null && !facebookMutableData.getValue()) || facebookMutableData.getValue() == null) {
            facebookMutableData.postValue(true);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
            }
        }
    }

    /**
     * Opens the second login step with shared-element transitions, forwarding all four flags. It
     * is ignored while a Facebook login is in flight.
     */
    private void goEmail(EditTextTransitionReturnValue returnValue) {
        if ((facebookMutableData.getValue() != null && !facebookMutableData.getValue()) || facebookMutableData.getValue() == null) {
            facebookVisibility.postValue(false);
            Bundle data = new Bundle();
            data.putBoolean(ARG_FROM_ECOMMERCE, fromEcommerce);
            data.putBoolean(ARG_FROM_BOOKING, fromBooking);
            data.putBoolean(ARG_FROM_FAVORITE, fromFavorite);
            data.putString(ARG_VENUE_CURRENCY, currencyIsoCode);
            // For this navigation a single 300 ms ChangeBounds replaces the richer return
            // transition set in onCreateView.
            setSharedElementReturnTransition(new ChangeBounds().setDuration(300));
            FragmentNavigator.Extras.Builder builder = new FragmentNavigator.Extras.Builder();
            try {
                // Child 1 is the title only while the first two list items are on screen. A wrong
                // cast or a missing child throws inside the try, and the title is then left out of
                // the shared elements.
                ViewHolderLoginSignupTitle holder = (ViewHolderLoginSignupTitle) recyclerView.getChildViewHolder(recyclerView.getChildAt(1));
                TextView titleView = holder.text;
                ViewCompat.setTransitionName(titleView, LoginSignup2Fragment.titleTransitionName);
                builder.addSharedElement(titleView, LoginSignup2Fragment.titleTransitionName);
            } catch (Exception e) {
            }
            // The tapped row's views get the destination's names and are registered under the same
            // names in the extras; both steps are needed for the pairing.
            ViewCompat.setTransitionName(returnValue.getEditText(), LoginSignup2Fragment.editTextTransitionName);
            ViewCompat.setTransitionName(returnValue.getTitle(), LoginSignup2Fragment.textTitleTransitionName);
            ViewCompat.setTransitionName(returnValue.getSeparator(), LoginSignup2Fragment.separatorTransitionName);

            builder.addSharedElement(returnValue.getEditText(), LoginSignup2Fragment.editTextTransitionName)
                    .addSharedElement(returnValue.getTitle(), LoginSignup2Fragment.textTitleTransitionName)
                    .addSharedElement(returnValue.getSeparator(), LoginSignup2Fragment.separatorTransitionName);
            if (getView() != null) {
                NavController controller = Navigation.findNavController(getView());
                // The next screen fades in, this screen's exit plays the nothing animation, and
                // popping back slides the next screen out to the bottom.
                NavOptions.Builder optionsBuilder = new NavOptions.Builder()
                        .setEnterAnim(com.evvovel.auth.R.anim.fade_in_fast)
                        .setExitAnim(it.matteocorradin.tsupportlibrary.R.anim.nothing)
                        .setPopExitAnim(it.matteocorradin.tsupportlibrary.R.anim.slide_out_bottom);
                NavOptions options = optionsBuilder.build();
                controller.navigate(com.evvovel.auth.R.id.loginSignup2Fragment, data, options, builder.build());
            }
        }
    }

    /**
     * Clears two preference keys, tracks the exit, then lets the base class perform the
     * navigation.
     */
    @Override
    public void goBack() {
        // A failure while clearing preferences is ignored, so leaving still proceeds.
        try {
            AppPreferences preferences = new AppPreferences(getContext());
            preferences.remove("OPEN_PROFILE");
            preferences.remove("OPEN_GIFT_CARD");
        } catch (Exception e) {
        }
        // The exit is tracked as LoginExit from Login-Step0 with the same referral label as the
        // other events.
        Properties extra = new Properties();
        extra.put("referral_booking", fromBooking ? "Booking" : (fromFavorite ? "Favourite" : "Account"));
        extra.put("category", "login");
        extra.put("exit_from", "Login-Step0");
        UalaAnalytics analytics = new UalaAnalytics(getContext());
        analytics.track("LoginExit", extra);
        super.goBack();
    }
}

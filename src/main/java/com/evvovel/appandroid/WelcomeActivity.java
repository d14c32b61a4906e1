/*
 * Hosts the app's main screen: a navigation host with an embedded Flutter fragment, a sliding
 * error banner, Facebook login callbacks, periodic location lookups and Google Pay or card payment
 * delegation. Android lifecycle callbacks, permission results, new intents and back presses are
 * forwarded to the Flutter fragment found under the nav host, when there is one. Login, logout and
 * e-commerce callbacks from the auth and booking modules rewrite the navigation back stack,
 * usually by popping until a known destination and then navigating. The isActive flag, set from
 * the whole process's start and stop events, gates both error display and the 10-second location
 * poll.
 */
package com.evvovel.appandroid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.wallet.PaymentsClient;
import com.evvovel.appb2b.ualamultivenue.fragment.LoadingFragment;
import com.evvovel.appb2b.ualamultivenue.fragment.OverlayMyFlutterFragment;
import com.evvovel.booking.androidx.fragment.ecommerce.support.SDKPrivate;
import com.evvovel.auth.R;
import com.evvovel.auth.fragment.support.pager.AccountPagerValueEnum;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.model.facebook.FacebookLoginResult;
import com.evvovel.auth.model.facebook.FacebookLoginStatus;
import com.evvovel.auth.support.IAuthActivity;
import com.evvovel.booking.androidx.fragment.ecommerce.MyFlutterFragment;
import com.evvovel.booking.androidx.fragment.ecommerce.glue.FlutterGlue;
import com.evvovel.booking.androidx.fragment.support.stripe.PaymentSupportStripeParameters;
import com.evvovel.booking.androidx.fragment.support.stripe.internal.PaymentInternalHandler;
import com.evvovel.booking.component.UalaToolbarComponent;
import com.evvovel.booking.fragment.AppBaseFragment;
import com.evvovel.auth.UALAAuth;
import com.evvovel.booking.support.DefaultBookingActivitySupport;
import com.evvovel.booking.support.IBookingActivity;
import com.evvovel.booking.support.PayWithGoogleHandler;
import com.evvovel.common.activity.LocationOverlayViewSupportActivity;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.GpsKb;
import com.yayandroid.locationmanager.configuration.DefaultProviderConfiguration;
import com.yayandroid.locationmanager.configuration.GooglePlayServicesConfiguration;
import com.yayandroid.locationmanager.configuration.LocationConfiguration;
import com.yayandroid.locationmanager.configuration.PermissionConfiguration;

import io.flutter.embedding.android.FlutterFragment;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the single activity behind the auth and booking modules: they call the IAuthActivity and
 * IBookingActivity methods here, and each one drives the NavController of my_nav_host_fragment.
 */
public class WelcomeActivity extends LocationOverlayViewSupportActivity implements IAuthActivity, LifecycleObserver, AppBaseFragment.OnFragmentListener, IBookingActivity {

    /**
     * Container returned to the superclass through overlayContainerView(); assigned in onCreate,
     * so it is null before then.
     */
    private RelativeLayout overlayContainerView;
    /**
     * True between the process-wide ON_START and ON_STOP events, so it reflects whether the app as
     * a whole is in the foreground, not only this activity.
     */
    private boolean isActive = false;
    private LinearLayout errorBar;
    private TextView errorText;
    /**
     * FIFO queue of errors waiting for the banner; showError() always takes index 0 and removes
     * it.
     */
    private List<String> errorList = new ArrayList<String>();
    /**
     * Set while a banner is sliding in, waiting or sliding out, so only one error is on screen at
     * a time.
     */
    private boolean isShowingError = false;
    private Disposable errorDisposable;
    /**
     * Subscription to the 10-second location poll; disposed in onDestroy.
     */
    private Disposable disposable;

    /**
     * Registered on ProcessLifecycleOwner in onCreate, so this runs when the last activity of the
     * app stops, not when this one does.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
        isActive = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForegrounded() {
        isActive = true;
    }

    @Override
    public void onBackStackChanged() {
    }

    @Override
    public void onLocationFailed(int type) {
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Null when the nav host holds no OverlayMyFlutterFragment, in which case only the
        // activity's own handling runs.
        FlutterFragment flutterFragment = getCurrentFlutterFragment();
        if (flutterFragment != null) {
            flutterFragment.onPostResume();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FlutterFragment flutterFragment = getCurrentFlutterFragment();
        if (flutterFragment != null) {
            flutterFragment.onNewIntent(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // When a Flutter fragment is present the back press goes only to Flutter and super is
        // skipped, so the navigation back stack is not popped here.
        FlutterFragment flutterFragment = getCurrentFlutterFragment();
        if (flutterFragment != null) {
            flutterFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        // Forward permission results to the Flutter fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FlutterFragment flutterFragment = getCurrentFlutterFragment();
        if (flutterFragment != null) {
            flutterFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onUserLeaveHint() {
        // Does not call super; the hint is only passed on to the Flutter fragment, if any.
        FlutterFragment flutterFragment = getCurrentFlutterFragment();
        if (flutterFragment != null) {
            flutterFragment.onUserLeaveHint();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        FlutterFragment flutterFragment = getCurrentFlutterFragment();
        if (flutterFragment != null) {
            flutterFragment.onTrimMemory(level);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bookingActivitySupport is created before the layout so the payment delegates below and
        // onActivityResult can use it once onCreate has run.
        super.onCreate(savedInstanceState);
        bookingActivitySupport = new DefaultBookingActivitySupport(this);
        setContentView(R.layout.activity_main);
        this.overlayContainerView = findViewById(R.id.activity_main_overlay_container);
        this.errorBar = findViewById(R.id.activity_main_error_bar);
        this.errorText = findViewById(R.id.activity_main_error_text);
        this.errorText.setTypeface(FontKb.getInstance().LightFont());
        // Errors published while the app is in the background are dropped rather than queued,
        // because accept only forwards them when isActive is true.
        errorDisposable = ErrorKb.errorSubject.subscribe(new Consumer<String>() {
            @Override
            public void accept(String error) throws Exception {
                if (isActive) {
                    showError(error);
                }
            }
        });



        ProcessLifecycleOwner.get().getLifecycle().addObserver(this); //mi iscrivo alla lista degli observer dei cambiamenti di stato

        // The same callbackManager must receive onActivityResult, which is how the Facebook SDK
        // delivers the login result to the callback registered below.
        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Each Facebook outcome is turned into a FacebookLoginResult and pushed to
                        // UserSingleton.facebookLoginSubject, so auth screens learn the result by
                        // subscribing rather than through this activity.
                        UserSingleton.facebookLoginSubject.onNext(new FacebookLoginResult(FacebookLoginStatus.ok, loginResult));
                    }

                    @Override
                    public void onCancel() {
                        UserSingleton.facebookLoginSubject.onNext(new FacebookLoginResult(FacebookLoginStatus.cancel));
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // An error carries a null login result together with the exception.
                        UserSingleton.facebookLoginSubject.onNext(new FacebookLoginResult(FacebookLoginStatus.error, null, exception));
                    }
                });
        // One immediate attempt, then the interval below retries every 10 seconds; with
        // keepTracking(false) in getLocationConfiguration each attempt is a single fix, so the
        // poll is what keeps the location fresh.
        getLocationIfPermitted();
        // Observable.interval emits on RxJava's computation scheduler by default, which is why
        // getLocationIfPermitted posts its work to the main looper.
        disposable = Observable.interval(10, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                if (isActive)
                    getLocationIfPermitted();
            }
        });


        // Started with the application context so the engine is not tied to this activity
        // instance.
        SDKPrivate.initFlutterEngine(this.getApplicationContext());
    }

    /**
     * Looks only at the direct children of the nav host and returns the inner FlutterFragment of
     * the first OverlayMyFlutterFragment it meets; returns null if the nav host is missing or
     * holds no such child, and every forwarding method above checks for that null.
     */
    MyFlutterFragment getCurrentFlutterFragment() {
        Fragment navHostFragment = getSupportFragmentManager()
                .findFragmentById(R.id.my_nav_host_fragment);
        if (navHostFragment != null) {
            for (Fragment childFragment : navHostFragment.getChildFragmentManager().getFragments()) {
                if (childFragment instanceof OverlayMyFlutterFragment) {
                    OverlayMyFlutterFragment overlayMyFlutterFragment = (OverlayMyFlutterFragment) childFragment;
                    return overlayMyFlutterFragment.getFlutterFragment();
                }
            }
        }
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ProcessLifecycleOwner lives as long as the process, so without removing the observer it
        // would keep calling into, and holding, a destroyed activity.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        if (errorDisposable != null) {
            errorDisposable.dispose();
        }
        // Stops the location poll; otherwise it would keep calling getLocationIfPermitted on this
        // destroyed activity every 10 seconds.
        if(disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Queues the error and starts the banner only when none is showing; a running banner picks the
     * queued error up when it finishes.
     */
    private void showError(String error) {
        errorList.add(error);
        if (!isShowingError) {
            showError();
        }
    }

    /**
     * Shows the oldest queued error and chains itself: slide in for 200 ms, stay 5000 ms, slide
     * out for 200 ms, then call itself again. For example, three errors arriving together appear
     * one after another, each on screen for about 5.4 seconds, and the chain stops when the queue
     * is empty.
     */
    private void showError() {
        if (errorList.size() > 0 && !isShowingError) {
            isShowingError = true;
            errorText.setText(errorList.get(0));
            errorList.remove(0);
            // Starts the bar one full height above its resting place so animating translationY to
            // 0 slides it down into view.
            errorBar.setY(-errorBar.getHeight());
            errorBar.setVisibility(View.VISIBLE);
            errorBar.animate().setStartDelay(0).translationY(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    errorBar.animate().setStartDelay(5000).translationY(-errorBar.getHeight()).setDuration(200).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Cleared before the recursive call, because showError() returns at
                            // once while isShowingError is true.
                            isShowingError = false;
                            showError();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected RelativeLayout overlayContainerView() {
        return this.overlayContainerView;
    }

    @Override
    public boolean onSupportNavigateUp() {
        return Navigation.findNavController(this, R.id.my_nav_host_fragment).navigateUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
        // A booking token left in preferences is consumed exactly once. It is copied to UALAAuth and
        // removed synchronously with commit, so a later resume does not handle it again.
        String bookingToken = p.getString("bookingToken", "");
        // An empty string, the default when the key is absent, means no token is waiting.
        if (!bookingToken.equalsIgnoreCase("")) {
            UALAAuth.bookingTokenPush = bookingToken;
            p.edit().remove("bookingToken").commit();

            Fragment navHostFragment = getSupportFragmentManager()
                    .findFragmentById(R.id.my_nav_host_fragment);
            // getPrimaryNavigationFragment gives the current destination of the nav host; null
            // when the nav host is missing, and null is not a LoadingFragment, so navigation still
            // happens.
            Fragment currentDestinationFragment = navHostFragment != null ? navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment() : null;
            // While LoadingFragment is on screen the stack is left alone; the token stays in
            // UALAAuth.bookingTokenPush for later use, as preferences no longer hold it.
            if (!(currentDestinationFragment instanceof LoadingFragment)) {
                goToToolbarPosition(UalaToolbarComponent.ToolbarPosition.account);
            }
        }
    }

    /**
     * Does nothing unless the user is logged in. Otherwise it makes sure an
     * OverlayMyFlutterFragment is on top, falling back to the account screen, and then opens the
     * terms graph when the profile step is missing.
     */
    @Override
    public void successLogin() {
        if(UserSingleton.getInstance(this).isLoggedIn()) {
            NavController navController = Navigation.findNavController(this, R.id.my_nav_host_fragment);
            boolean isTopFlutterFragment = false;
            NavDestination destination = navController.getCurrentDestination();
            // If the overlay is not already on top, the loop pops one entry at a time and stops at
            // the first overlay it reaches or when popBackStack returns false because nothing more
            // can be popped.
            if(destination != null && ((FragmentNavigator.Destination)destination).getClassName().equalsIgnoreCase(OverlayMyFlutterFragment.class.getCanonicalName())){
                isTopFlutterFragment = true;
            } else {
                while (navController.popBackStack()) {
                    destination = navController.getCurrentDestination();
                    if(destination != null && ((FragmentNavigator.Destination)destination).getClassName().equalsIgnoreCase(OverlayMyFlutterFragment.class.getCanonicalName())){
                        isTopFlutterFragment = true;
                        break;
                    }
                }
            }
            // Reached when popping emptied the stack without meeting the overlay, so the account
            // screen becomes the new destination.
            if(!isTopFlutterFragment) {
                navController.navigate(com.evvovel.barakasalon.android.R.id.appAccountFragment, null);
            }
            // Missing means profilationRequestedAt is null or only whitespace; a value such as "
            // " counts as missing after trim().
            boolean profilationMissing = UserSingleton.getInstance(this).getLastLogin().getUser().getProfilationRequestedAt() == null || UserSingleton.getInstance(this).getLastLogin().getUser().getProfilationRequestedAt().trim().equals("");
            if (profilationMissing) {
                Bundle bundle = new Bundle();
                // The terms graph slides up from the bottom and slides back down when popped,
                // while the screen underneath keeps still.
                NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.slide_in_bottom).setExitAnim(R.anim.nothing).
                        setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                        .setPopExitAnim(R.anim.slide_out_bottom).build();
                navController.navigate(R.id.uala_tos_graph, bundle, navOptions);
            }
        }
    }

    /**
     * Unlike successLogin, this leaves non-auth screens in place: it only removes the login
     * screens stacked on top, returning the user to the e-commerce screen that asked for login,
     * then applies the same profile check.
     */
    @Override
    public void successLoginEcommerce() {
        if(UserSingleton.getInstance(this).isLoggedIn()) {
            NavController navController = Navigation.findNavController(this, R.id.my_nav_host_fragment);
            boolean doPop = true;
            while (doPop) {
                NavDestination destination = navController.getCurrentDestination();
                // Pops only destinations whose class name contains "com.evvovel.auth",
                // case-insensitively. It stops at the first other destination, or when popping
                // fails.
                doPop = (destination != null && ((FragmentNavigator.Destination) destination).getClassName().toLowerCase().contains("com.evvovel.auth")) ? navController.popBackStack() : false;
            }
            boolean profilationMissing = (UserSingleton.getInstance(this).getLastLogin().getUser().getProfilationRequestedAt() == null || UserSingleton.getInstance(this).getLastLogin().getUser().getProfilationRequestedAt().trim().equals(""));
            if (profilationMissing) {
                Bundle bundle = new Bundle();
                NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.slide_in_bottom).setExitAnim(R.anim.nothing).
                        setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                        .setPopExitAnim(R.anim.slide_out_bottom).build();
                navController.navigate(R.id.uala_tos_graph, bundle, navOptions);
            }
        }
    }

    /**
     * Runs when the user is logged in or a Facebook token is given, even if not yet logged in.
     * Stack handling matches successLogin, but whether the terms graph opens depends on
     * showProfilation, and the token is passed to it under ARG_FACEBOOK_TOKEN, where it may be
     * null.
     */
    @Override
    public void successLoginShowProfilation(boolean showProfilation, String facebookToken) {
        if (UserSingleton.getInstance(this).isLoggedIn() || facebookToken != null) {
            NavController navController = Navigation.findNavController(this, R.id.my_nav_host_fragment);
            boolean isTopFlutterFragment = false;
            NavDestination destination = navController.getCurrentDestination();
            if(destination != null && ((FragmentNavigator.Destination)destination).getClassName().equalsIgnoreCase(OverlayMyFlutterFragment.class.getCanonicalName())){
                isTopFlutterFragment = true;
            } else {
                while (navController.popBackStack()) {
                    destination = navController.getCurrentDestination();
                    if(destination != null && ((FragmentNavigator.Destination)destination).getClassName().equalsIgnoreCase(OverlayMyFlutterFragment.class.getCanonicalName())){
                        isTopFlutterFragment = true;
                        break;
                    }
                }
            }
            if(!isTopFlutterFragment) {
                navController.navigate(com.evvovel.barakasalon.android.R.id.appAccountFragment, null);
            }
            if (showProfilation) {
                Bundle bundle = new Bundle();
                bundle.putString("ARG_FACEBOOK_TOKEN", facebookToken);
                NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.slide_in_bottom).setExitAnim(R.anim.nothing).
                        setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                        .setPopExitAnim(R.anim.slide_out_bottom).build();
                navController.navigate(R.id.uala_tos_graph, bundle, navOptions);
            }
        }
    }

    /**
     * Same as successLoginShowProfilation, except that only destinations whose class name contains
     * com.evvovel.auth are popped, as in successLoginEcommerce, with no fallback to the account
     * screen.
     */
    @Override
    public void successLoginShowProfilationEcommerce(boolean showProfilation, String facebookToken) {
        if (UserSingleton.getInstance(this).isLoggedIn() || facebookToken != null) {
            NavController navController = Navigation.findNavController(this, R.id.my_nav_host_fragment);
            boolean doPop = true;
            while (doPop) {
                NavDestination destination = navController.getCurrentDestination();
                // Stops at the first destination outside the auth module, or when popBackStack
                // returns false.
                doPop = (destination != null && ((FragmentNavigator.Destination) destination).getClassName().toLowerCase().contains("com.evvovel.auth")) ?
                        navController.popBackStack() : false;
            }
            if (showProfilation) {
                Bundle bundle = new Bundle();
                bundle.putString("ARG_FACEBOOK_TOKEN", facebookToken);
                NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.slide_in_bottom).setExitAnim(R.anim.nothing).
                        setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                        .setPopExitAnim(R.anim.slide_out_bottom).build();
                navController.navigate(R.id.uala_tos_graph, bundle, navOptions);
            }
        }
    }

    /**
     * Pops everything that can be popped and then opens the home screen, so back from home does
     * not return to logged-in screens.
     */
    @Override
    public void goHomeFromLogout() {
        NavController navController = Navigation.findNavController(this, R.id.my_nav_host_fragment);
        if(navController.popBackStack()) {
            while (navController.popBackStack()) {
            }
        }
        navController.navigate(com.evvovel.barakasalon.android.R.id.homeFragment, null);
    }

    /**
     * Does nothing when a user is already logged in. ARG_FROM_BOOKING is set to true here as well
     * as in openLoginFromBooking.
     */
    @Override
    public void openLogin() {
        UserSingleton userSingleton = UserSingleton.getInstance(this);
        if (!userSingleton.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_FROM_BOOKING", true);
            NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.slide_in_bottom).setExitAnim(R.anim.nothing).
                    setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.anim.slide_out_bottom).build();
            Navigation.findNavController(this, R.id.my_nav_host_fragment).navigate(com.evvovel.barakasalon.android.R.id.uala_auth_graph, bundle, navOptions);
        }
    }

    @Override
    public void openLoginFromBooking(String venueCurrencyIsoCode) {
        UserSingleton userSingleton = UserSingleton.getInstance(this);
        if (!userSingleton.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_FROM_BOOKING", true);
            // The venue currency travels to the auth graph alongside the booking flag; the value
            // is passed as given, including null.
            bundle.putString("ARG_VENUE_CURRENCY", venueCurrencyIsoCode);
            NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.slide_in_bottom).setExitAnim(R.anim.nothing).
                    setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.anim.slide_out_bottom).build();
            Navigation.findNavController(this, R.id.my_nav_host_fragment).navigate(com.evvovel.barakasalon.android.R.id.uala_auth_graph, bundle, navOptions);
        }
    }

    @Override
    public void goBackToFirstVenuePageOrAccount() {
        NavController navController = Navigation.findNavController(this, R.id.my_nav_host_fragment);
        // Empties the back stack so the account screen becomes the only reachable destination.
        while (navController.popBackStack()) {
        }
        navController.navigate(com.evvovel.barakasalon.android.R.id.appAccountFragment, null);
    }

    /**
     * Behaves like goBackToFirstVenuePageOrAccount: it clears the stack and opens
     * appAccountFragment. onResume relies on this to reach the account screen.
     */
    @Override
    public void goToToolbarPosition(UalaToolbarComponent.ToolbarPosition toolbarPosition) {
        NavController navController = Navigation.findNavController(this, R.id.my_nav_host_fragment);
        while (navController.popBackStack()) {
        }
        navController.navigate(com.evvovel.barakasalon.android.R.id.appAccountFragment, null);
    }

    /**
     * Unlike getLocationIfPermitted, this calls getLocation directly, without checking permission
     * or whether location is enabled, and without posting to the main looper.
     */
    @Override
    public void requestGps() {
        getLocation();
    }

    /**
     * Pops login screens and booking screens until the top is something else. Class names are
     * lowercased on both sides, so the checks ignore case. Booking2020Fragment and
     * BookingRecapFragment are the booking screens it stops at; for example, a stack ending in
     * Booking2020Fragment, then another booking screen, then a login screen pops twice and stops
     * on Booking2020Fragment.
     */
    @Override
    public void goBackToBookingPage() {
        NavController navController = Navigation.findNavController(this, R.id.my_nav_host_fragment);
        boolean doPop = true;
        while (doPop) {
            NavDestination destination = navController.getCurrentDestination();
            if (destination != null && ((FragmentNavigator.Destination)destination).getClassName().toLowerCase().contains("com.evvovel.auth")) {
                navController.popBackStack();
            } else if (destination != null
                    && ((FragmentNavigator.Destination)destination).getClassName().toLowerCase().contains("com.evvovel.booking".toLowerCase())
                    && !((FragmentNavigator.Destination)destination).getClassName().toLowerCase().contains("com.evvovel.booking.androidx.fragment.booking.Booking2020Fragment".toLowerCase())
                    && !((FragmentNavigator.Destination)destination).getClassName().toLowerCase().contains("com.evvovel.booking.fragment.BookingRecapFragment".toLowerCase())) {
                navController.popBackStack();
            } else {
                doPop = false;
            }
        }
    }

    /**
     * Returns to the Flutter overlay and tells it to go home. If the overlay is already on top it
     * returns without sending goHome; otherwise it pops until the overlay appears or nothing more
     * can be popped.
     */
    @Override
    public void successEcommerce(){
        NavController navController = Navigation.findNavController(this, R.id.my_nav_host_fragment);
        NavDestination destination = navController.getCurrentDestination();
        // Already on the Flutter overlay: nothing to do
        if (destination != null && ((FragmentNavigator.Destination) destination).getClassName().equalsIgnoreCase(OverlayMyFlutterFragment.class.getCanonicalName())) {
            return;
        }
        while (navController.popBackStack()) {
            destination = navController.getCurrentDestination();
            if (destination != null && ((FragmentNavigator.Destination) destination).getClassName().equalsIgnoreCase(OverlayMyFlutterFragment.class.getCanonicalName())) {
                break;
            }
        }

        // When no Flutter fragment can be found, the request is left in FlutterGlue.goHome so it
        // can be acted on later, instead of being lost.
        MyFlutterFragment flutterFragment = getCurrentFlutterFragment();
        if (flutterFragment != null) {
            flutterFragment.invoke("goHome", null);
        } else {
            FlutterGlue.goHome = true;
        }

    }

    @Override
    public void failEcommerce(){}

    /**
     * Leaves the back stack as it is and only asks Flutter to go home, using the same
     * FlutterGlue.goHome fallback as successEcommerce.
     */
    @Override
    public void cancelEcommerce() {
        MyFlutterFragment flutterFragment = getCurrentFlutterFragment();
        if (flutterFragment != null) {
            flutterFragment.invoke("goHome", null);
        } else {
            FlutterGlue.goHome = true;
        }
    }

    /**
     * Publishes a fix only when it differs from GpsKb.lastLocation; the first fix always
     * publishes. For example, with lastLocation at (45.0, 9.0), a new fix of (45.0, 9.0) emits
     * nothing, while (45.1, 9.0) updates lastLocation and is sent on locationSubject. Coordinates
     * are compared as exact doubles.
     */
    @Override
    public void onLocationChanged(Location location) {
        LatLng newLocation = new LatLng(location.getLatitude(), location.getLongitude());
        if (GpsKb.lastLocation != null) {
            if (GpsKb.lastLocation.latitude != location.getLatitude() ||
                    GpsKb.lastLocation.longitude != location.getLongitude()) {
                GpsKb.lastLocation = newLocation;
                GpsKb.locationSubject.onNext(newLocation);
            }

        } else {
            GpsKb.lastLocation = newLocation;
            GpsKb.locationSubject.onNext(newLocation);
        }
    }

    /**
     * keepTracking(false) asks for single fixes rather than continuous updates. Google Play
     * Services is configured first and default providers as the fallback, with
     * onboarding_gps_detail as the message shown when GPS is needed.
     */
    @Override
    public LocationConfiguration getLocationConfiguration() {
        return new LocationConfiguration.Builder()
                .keepTracking(false)
                .askForPermission(new PermissionConfiguration.Builder()
                        .build())
                .useGooglePlayServices(new GooglePlayServicesConfiguration.Builder()
                        .build())
                .useDefaultProviders(new DefaultProviderConfiguration.Builder()
                        .gpsMessage(getString(R.string.onboarding_gps_detail))
                        .build())
                .build();
    }

    /**
     * Created in onCreate; onActivityResult dereferences it, so it must be set before any activity
     * result arrives.
     */
    CallbackManager callbackManager;

    /**
     * The result goes to the Facebook callback manager and to the booking support, so both login
     * and payment flows started from this activity receive their results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        bookingActivitySupport.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts to the main looper because the 10-second poll calls this from a background thread. The
     * permission and location-enabled checks run each time, so the poll asks for a location only
     * once both hold.
     */
    public void getLocationIfPermitted() {
        final WelcomeActivity ctx = this;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (GpsKb.hasGpsPermission(ctx) && GpsKb.isLocationEnabled(ctx)) {
                    try {
                        // Any exception from getLocation is caught and discarded, so a failed
                        // attempt ends only this attempt and the next poll tries again.
                        ctx.getLocation();
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Pushes the account screen on top of the current stack without clearing it; the target page
     * goes in ARG_GO_TO as a serialized AccountPagerValueEnum.
     */
    @Override
    public void goToAccountPage(AccountPagerValueEnum page) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_GO_TO", page);
        NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.slide_in_bottom).setExitAnim(R.anim.nothing).
                setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.slide_out_bottom).build();
        Navigation.findNavController(this, R.id.my_nav_host_fragment).navigate(com.evvovel.barakasalon.android.R.id.appAccountFragment, bundle, navOptions);
    }

    /**
     * Created in onCreate; the payment methods below and onActivityResult delegate to it
     * unchanged.
     */
    private DefaultBookingActivitySupport bookingActivitySupport;

    @Override
    public PaymentsClient getPaymentsClient() {
        return bookingActivitySupport.getPaymentsClient();
    }


    @Override
    public void isReadyToPay(String publishableKey, OnCompleteListener<Boolean> completeListener) {
        bookingActivitySupport.isReadyToPay(publishableKey, completeListener);
    }

    @Override
    public void payWithGoogle(String venueCountry, String publishableKey, String clientSecret, PayWithGoogleHandler handler) {
        bookingActivitySupport.payWithGoogle(venueCountry, publishableKey, clientSecret, handler);
    }

    @Override
    public void payWithCreditCard(final PaymentSupportStripeParameters stripeParameters, final String publishableKey, final String clientSecret, final PaymentInternalHandler<Void, Exception> handler){
        bookingActivitySupport.payWithCreditCard(stripeParameters, publishableKey, clientSecret, handler);
    }

}

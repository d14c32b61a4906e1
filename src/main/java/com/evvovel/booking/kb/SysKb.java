/*
 * Holds app-wide static state and helpers for the booking module. It keeps preference flags in one
 * private SharedPreferences file and tracks the current area and the last known location. RxJava
 * subjects let screens publish and receive reload, Facebook login, orientation, error and location
 * events. It also formats distances. The distance methods read lastLocation and fall back to the
 * area coordinates held in DataCache, so setting lastLocation changes every distance computed
 * afterwards. Nothing here needs an instance: all members are static or nested types.
 */
package com.evvovel.booking.kb;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.evvovel.booking.data.DataCache;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.SizeUtils;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.text.DecimalFormat;

public class SysKb {

    private static String SHARED_PREFERENCE = "ualaSharedPreference";
    private static String FIRST_LAUNCH_KEY = "FIRST_LAUNCH_KEY";

    /**
     * Key for the flag that isUpdate reads and then sets; a different key string would make
     * isUpdate report false once more on every device.
     */
    private static String UPDATE_KEY = "UPDATE240518";

    public static final int MIN_PASSWORD_LENGTH = 7;
    public static String area = "";
    /**
     * Last known user location; the distance methods measure from it when it is non-null.
     */
    public static LatLng lastLocation = null;
    /**
     * PublishSubjects deliver only to observers subscribed when onNext is called; earlier events
     * are not replayed to later subscribers.
     */
    public static final PublishSubject<String> reloadSubject = PublishSubject.create();
    public static final PublishSubject<FacebookLoginResult> facebookLoginSubject = PublishSubject.create();
    public static final PublishSubject<Orientation> orientationSubject = PublishSubject.create();
    /** The same subject as ErrorKb's, so booking errors reach WelcomeActivity's error bar. */
    public static final PublishSubject<String> errorSubject = com.evvovel.common.kb.ErrorKb.errorSubject;
    /**
     * Unlike the subjects above, a BehaviorSubject replays its latest location to each new
     * subscriber, so a screen opened later still gets the last fix.
     */
    public static final BehaviorSubject<LatLng> locationSubject = BehaviorSubject.create();
    public static String onesignal_player_id = "";
    public static String bookingTokenPush = "";
    public static String venueSlugDeeplink = null;

    /**
     * Returns true until setFirstLaunch has been called, because a missing key falls back to the
     * default true.
     */
    public static boolean isFirstLaunch(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE);
        return sharedPref.getBoolean(FIRST_LAUNCH_KEY, true);
    }

    public static void setFirstLaunch(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(FIRST_LAUNCH_KEY, false);
        // commit writes synchronously, so any later isFirstLaunch call, even in a new process,
        // already reads false.
        editor.commit();
    }

    /**
     * Reads the flag and then sets it, so only the first call on a device returns false and every
     * later call returns true.
     */
    public static boolean isUpdate(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE);
        boolean isUpdate = sharedPref.getBoolean(UPDATE_KEY, false);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(UPDATE_KEY, true);
        editor.commit();
        return isUpdate;
    }

    public static boolean hasGpsPermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationEnabled(Context context) {
        // From API 19, location counts as enabled only in high-accuracy mode; battery-saving or
        // device-only modes return false, as does a missing setting.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // Before API 19, any non-empty list of allowed providers counts as enabled.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * A null argument is ignored, so area keeps its previous value.
     */
    public static void setArea(String area_) {
        if (area_ != null)
            area = area_;
    }

    /**
     * The context argument is not used; the static field is returned as is.
     */
    public static String getArea(Context context) {
        return area;
    }

    /**
     * Picks a map zoom for the circle radius plus a 2000 m margin: each doubling of that sum above
     * 500 m lowers zoom 16 by one. For example, radius 2000 gives 4000/500 = 8, log2 8 = 3, zoom
     * 13, and radius 0 gives 4, zoom 14. The int cast truncates toward zero, and a null circle
     * returns 0.
     */
    public static int getZoomLevel(Circle circle) {
        int zoomLevel = 0;
        if (circle != null) {
            double radius = circle.getRadius() + 2000;
            double scale = radius / 500;
            zoomLevel = (int) (16 - Math.log(scale) / Math.log(2));
        }
        return zoomLevel;
    }

    /**
     * One static pool that RecyclerViews can share through setRecycledViewPool so view holders are
     * reused across lists; it lives as long as the process.
     */
    public static RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();

    /**
     * DecimalFormat is not thread-safe, so each thread gets its own instance; this one keeps one
     * decimal place, turning 3.46 into 3.5.
     */
    private static final ThreadLocal < DecimalFormat > decimalFormat1 =
        new ThreadLocal < DecimalFormat > () {
        @Override
        protected DecimalFormat initialValue() {
            return new DecimalFormat("0.0");
        }
    };

    /**
     * Whole-number format used from 100 km up, turning 123.6 into 124.
     */
    private static final ThreadLocal < DecimalFormat > decimalFormat2 =
        new ThreadLocal < DecimalFormat > () {
        @Override
        protected DecimalFormat initialValue() {
            return new DecimalFormat("#");
        }
    };

    public enum Orientation {
        up,
        down,
        left,
        right
    }

    public enum FacebookLoginStatus {
        ok,
        cancel,
        error
    }

    /**
     * Carries one Facebook login outcome through facebookLoginSubject; the shorter constructors
     * leave loginResult and facebookException null, so readers should check status before using
     * them.
     */
    public static class FacebookLoginResult {

        private final FacebookLoginStatus status;
        private final LoginResult loginResult;
        private final FacebookException facebookException;

        public FacebookLoginResult(FacebookLoginStatus status, LoginResult loginResult, FacebookException facebookException) {
            this.status = status;
            this.loginResult = loginResult;
            this.facebookException = facebookException;
        }

        public FacebookLoginResult(FacebookLoginStatus status, LoginResult loginResult) {
            this(status, loginResult, null);
        }

        public FacebookLoginResult(FacebookLoginStatus status) {
            this(status, null, null);
        }

        public FacebookLoginStatus getStatus() {
            return status;
        }

        public LoginResult getLoginResult() {
            return loginResult;
        }

        public FacebookException getFacebookException() {
            return facebookException;
        }
    }

    /**
     * Builds text such as "3.5km". The number is shown in the first typeface, the "km" suffix in
     * the second, and the whole string at fontSizeSp sp. Distance is measured from lastLocation if
     * it is set, otherwise from the cached listing area's coordinates. It returns an empty string
     * when the target or both origins are missing.
     */
    public static CharSequence getDistanceString(final Typeface SFUISemibold, final Typeface SFUILight, final Context context,
        Double latitude_, Double longitude_, int fontSizeSp) {
        Double distance;
        // lastLocation is read once into a local so the null check and the distance call see the
        // same value even if the static field is replaced meanwhile.
        LatLng uLocation = lastLocation;
        if (latitude_ != null && longitude_ != null) {
            if (uLocation != null) {
                // computeDistanceBetween returns metres along the sphere; dividing by 1000 gives
                // kilometres.
                distance =  SphericalUtil.computeDistanceBetween(uLocation, new LatLng(latitude_, longitude_)) / 1000;
            }  else if (DataCache.getInstance().getListingData() != null && DataCache.getInstance().getListingData().getArea() != null &&
                DataCache.getInstance().getListingData().getArea().getCoords() != null && DataCache.getInstance().getListingData().getArea().getCoords().getLatitude() != null &&
                DataCache.getInstance().getListingData().getArea().getCoords().getLongitude() != null) {
                distance =  SphericalUtil.computeDistanceBetween(DataCache.getInstance().getListingData().getArea().getCoords().getLatLng(),
                    new LatLng(latitude_, longitude_)) / 1000;

            }
            else {
                distance = null;
            }
        }
        else
            distance = null;

        if (distance != null) {
            String sDistance = "";
            // Below 100 km one decimal is kept; from 100 km the value is rounded to a whole
            // number. For example, 12.34 gives "12.3km" and 250.7 gives "251km".
            if (distance < 100) {
                DecimalFormat decimalFormat1_ = decimalFormat1.get();
                if (decimalFormat1_ != null)
                    sDistance = decimalFormat1_.format(distance);
            }
            else {
                DecimalFormat decimalFormat2_ = decimalFormat2.get();
                if (decimalFormat2_ != null)
                    sDistance = decimalFormat2_.format(distance);
            }

            String text = sDistance + "km";

            final SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

            CustomTypefaceSpan font1 = new CustomTypefaceSpan("", SFUISemibold);
            // The two typeface spans meet at sDistance.length(), so the number and the km suffix
            // never overlap; exclusive bounds keep text inserted at either edge unstyled.
            spannableString.setSpan(font1, 0, sDistance.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            CustomTypefaceSpan font2 = new CustomTypefaceSpan("", SFUILight);
            spannableString.setSpan(font2, sDistance.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The size is converted from sp to pixels here because the one-argument
            // AbsoluteSizeSpan constructor takes pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.spToPixels(fontSizeSp, context));
            spannableString.setSpan(sizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        }
        else {
            return "";
        }
    }

    /**
     * Builds the same styled distance text as getDistanceString by the same steps, with the same
     * fallback origin and the same empty-string result when no distance can be measured.
     */
    public static CharSequence getDistance(final Typeface SFUISemibold, final Typeface SFUILight, final Context context,
        Double latitude_, Double longitude_, int fontSizeSp) {
        Double distance;
        LatLng uLocation = lastLocation;
        if (latitude_ != null && longitude_ != null) {
            if (uLocation != null) {
                distance =  SphericalUtil.computeDistanceBetween(uLocation, new LatLng(latitude_, longitude_)) / 1000;
            } else if (DataCache.getInstance().getListingData() != null && DataCache.getInstance().getListingData().getArea() != null &&
                DataCache.getInstance().getListingData().getArea().getCoords() != null && DataCache.getInstance().getListingData().getArea().getCoords().getLatitude() != null &&
                DataCache.getInstance().getListingData().getArea().getCoords().getLongitude() != null) {
                distance =  SphericalUtil.computeDistanceBetween(DataCache.getInstance().getListingData().getArea().getCoords().getLatLng(),
                    new LatLng(latitude_, longitude_)) / 1000;
            }
            else {
                distance = null;
            }
        }
        else
            distance = null;

        if (distance != null) {
            String sDistance = "";
            if (distance < 100) {
                DecimalFormat decimalFormat1_ = decimalFormat1.get();
                if (decimalFormat1_ != null)
                    sDistance = decimalFormat1_.format(distance);
            }
            else {
                DecimalFormat decimalFormat2_ = decimalFormat2.get();
                if (decimalFormat2_ != null)
                    sDistance = decimalFormat2_.format(distance);
            }

            String text = sDistance + "km";

            final SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

            CustomTypefaceSpan font1 = new CustomTypefaceSpan("", SFUISemibold);
            spannableString.setSpan(font1, 0, sDistance.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            CustomTypefaceSpan font2 = new CustomTypefaceSpan("", SFUILight);
            spannableString.setSpan(font2, sDistance.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.spToPixels(fontSizeSp, context));
            spannableString.setSpan(sizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        }
        else {
            return "";
        }
    }
}

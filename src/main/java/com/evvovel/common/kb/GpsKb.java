/*
 * Keeps the last known device location and turns it into distances and distance labels for places.
 * Location is shared through a subject and through a static field, and the distance methods read
 * the field, so it must be set before device-based distances work. The plain distance methods
 * measure from the device when it is known, permitted and enabled, and otherwise from a supplied
 * center point; the booking variants use a given position or the device. Labels show one decimal
 * below 100 km and whole numbers above, using per-thread formatters.
 */
package com.evvovel.common.kb;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.evvovel.common.R;

import io.reactivex.subjects.BehaviorSubject;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

import java.text.DecimalFormat;

public class GpsKb {
    /**
     * Shared stream of location updates; each new subscriber first receives the latest one.
     */
    public static final BehaviorSubject<LatLng> locationSubject = BehaviorSubject.create();
    /**
     * Null means no known position, which makes the distance methods fall back to a center point
     * or return no result.
     */
    public static LatLng lastLocation = null;

    /**
     * Only fine location is checked, so an app holding just coarse permission counts as not
     * granted.
     */
    public static boolean hasGpsPermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("deprecation")
    public static boolean isLocationEnabled(Context ctx) {
        // From KitKat on, a mode that is not high accuracy returns false, and a missing setting is
        // logged and treated as disabled. Older devices count as enabled when any location
        // provider is listed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only high accuracy mode counts as enabled
            try {
                int mode = Settings.Secure.getInt(ctx.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return mode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String mode = Settings.Secure.getString(ctx.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(mode);
        }
    }

    /**
     * DecimalFormat is not safe to share between threads, so each thread gets its own. Pattern 0.0
     * uses the default locale's separator and rounds half-even: 12.345 becomes 12.3 and 0.04
     * becomes 0.0.
     */
    private static final ThreadLocal<DecimalFormat> oneDecimalFormat = new ThreadLocal<DecimalFormat>() {
        @Override
        protected DecimalFormat initialValue() {
            return new DecimalFormat("0.0");
        }
    };

    /**
     * Pattern # drops the fraction with half-even rounding, so 123.6 becomes 124.
     */
    private static final ThreadLocal<DecimalFormat> wholeNumberFormat = new ThreadLocal<DecimalFormat>() {
        @Override
        protected DecimalFormat initialValue() {
            return new DecimalFormat("#");
        }
    };

    /**
     * Returns null instead of a coordinate when no location is known; getLastLng does the same for
     * longitude.
     */
    public static Double getLastLat() {
        return GpsKb.lastLocation != null ? GpsKb.lastLocation.latitude : null;
    }

    public static Double getLastLng() {
        return GpsKb.lastLocation != null ? GpsKb.lastLocation.longitude : null;
    }

    /**
     * Returns the distance to a place as km text, or an empty string when the place has no
     * coordinates or no origin is usable. The device is the origin only when a location is known,
     * permission is granted and location is enabled. Otherwise the center is used and a
     * from-center string resource is appended. Example: 2345.6 m from the device gives 2.3456 km
     * and the text 2.3 km.
     */
    public static CharSequence getDistanceString(Context context, Double latitude, Double longitude, Double centerLat, Double centerLng) {
        LatLng location = GpsKb.lastLocation;
        Double distance = null;
        boolean isDistanceFromCenter = false;
        if (latitude != null && longitude != null) {
            if (location != null && GpsKb.hasGpsPermission(context) && GpsKb.isLocationEnabled(context)) {
                // computeDistanceBetween returns metres; dividing by 1000 gives km.
                distance = SphericalUtil.computeDistanceBetween(location, new LatLng(latitude, longitude)) / 1000;
            } else if (centerLat != null && centerLng != null) {
                isDistanceFromCenter = true;
                distance = SphericalUtil.computeDistanceBetween(new LatLng(centerLat, centerLng), new LatLng(latitude, longitude)) / 1000;
            }
        }
        if (distance != null) {
            String distanceString = "";
            // The threshold is in km: 99.96 stays in this branch and prints as 100.0, while values
            // of 100 and above lose the decimal.
            if (distance < 100) {
                DecimalFormat decimalFormat = oneDecimalFormat.get();
                if (decimalFormat != null) {
                    distanceString = decimalFormat.format(distance);
                }
            } else {
                DecimalFormat decimalFormat = wholeNumberFormat.get();
                if (decimalFormat != null) {
                    distanceString = decimalFormat.format(distance);
                }
            }
            return distanceString + (isDistanceFromCenter ? " km " + context.getString(R.string.di_distanza_dal_centro) : " km");
        } else {
            return "";
        }
    }

    /**
     * Builds a styled distance label, or null when nothing can be measured. The origin is the
     * given position if present, otherwise the last device location, without checking permission
     * or settings. The number and the unit get separate typefaces, and the whole text gets one
     * absolute size converted from sp to pixels.
     */
    public static CharSequence getDistanceStringBooking(Typeface first, Typeface second, Context context, Double latitude, Double longitude, LatLng position, int textSize) {
        LatLng location = GpsKb.lastLocation;
        Double distance = null;
        if (latitude != null && longitude != null) {
            if(position!=null){
                distance = SphericalUtil.computeDistanceBetween(position, new LatLng(latitude, longitude)) / 1000;
            } else if (location != null) {
                distance = SphericalUtil.computeDistanceBetween(location, new LatLng(latitude, longitude)) / 1000;
            }
        }
        if (distance != null) {
            String distanceString = "";
            if (distance < 100) {
                DecimalFormat decimalFormat = oneDecimalFormat.get();
                if (decimalFormat != null) {
                    distanceString = decimalFormat.format(distance);
                }
            } else {
                DecimalFormat decimalFormat = wholeNumberFormat.get();
                if (decimalFormat != null) {
                    distanceString = decimalFormat.format(distance);
                }
            }
            // There is no space before the unit, as in 2.3km, so the unit span starts exactly at
            // distanceString.length().
            String text=distanceString+"km";
            SpannableStringBuilder ssb=new SpannableStringBuilder(text);
            // number in the first typeface, unit in the second
            CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan("", first);
            ssb.setSpan(customTypefaceSpan, 0, distanceString.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            CustomTypefaceSpan customTypefaceSpan1 = new CustomTypefaceSpan("", second);
            ssb.setSpan(customTypefaceSpan1, distanceString.length(), ssb.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The size span covers the whole text, so the number and unit share one size and
            // differ only in typeface.
            ssb.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(textSize, context)), 0, ssb.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ssb;
        } else {
            return null;
        }
    }

    /**
     * Uses the same origin choice and number format as the typeface variant above, but the whole
     * km text is set in FontKb's regular font.
     */
    public static CharSequence getDistanceStringBooking(Context context, Double latitude, Double longitude, LatLng position, int textSize) {
        LatLng location = GpsKb.lastLocation;
        Double distance = null;
        if (latitude != null && longitude != null) {
            if(position!=null){
                distance = SphericalUtil.computeDistanceBetween(position, new LatLng(latitude, longitude)) / 1000;
            } else if (location != null) {
                distance = SphericalUtil.computeDistanceBetween(location, new LatLng(latitude, longitude)) / 1000;
            }
        }
        if (distance != null) {
            String distanceString = "";
            if (distance < 100) {
                DecimalFormat decimalFormat = oneDecimalFormat.get();
                if (decimalFormat != null) {
                    distanceString = decimalFormat.format(distance);
                }
            } else {
                DecimalFormat decimalFormat = wholeNumberFormat.get();
                if (decimalFormat != null) {
                    distanceString = decimalFormat.format(distance);
                }
            }
            distanceString=distanceString+"km";
            SpannableStringBuilder ssb=new SpannableStringBuilder(distanceString);
            CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan("", FontKb.getInstance().RegularFont());
            ssb.setSpan(customTypefaceSpan, 0, ssb.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(textSize, context)), 0, ssb.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            return  ssb;
        } else {
            return null;
        }
    }

    /**
     * Returns the raw distance in km, without rounding, using the same origin rules as
     * getDistanceString. Returns null when the distance cannot be measured.
     */
    public static Double getDistance(Context context, Double latitude, Double longitude, Double centerLat, Double centerLng) {
        LatLng location = GpsKb.lastLocation;
        Double distance = null;
        if (latitude != null && longitude != null) {
            if (location != null && GpsKb.hasGpsPermission(context) && GpsKb.isLocationEnabled(context)) {
                distance = SphericalUtil.computeDistanceBetween(location, new LatLng(latitude, longitude)) / 1000;
            } else if (centerLat != null && centerLng != null) {
                distance = SphericalUtil.computeDistanceBetween(new LatLng(centerLat, centerLng), new LatLng(latitude, longitude)) / 1000;
            }
        }
        return distance;
    }

    /**
     * Same as getDistance, but in metres, because there is no division by 1000.
     */
    public static Double getDistanceInMt(Context context, Double latitude, Double longitude, Double centerLat, Double centerLng) {
        LatLng location = GpsKb.lastLocation;
        Double distance = null;
        if (latitude != null && longitude != null) {
            if (location != null && GpsKb.hasGpsPermission(context) && GpsKb.isLocationEnabled(context)) {
                distance = SphericalUtil.computeDistanceBetween(location, new LatLng(latitude, longitude));
            } else if (centerLat != null && centerLng != null) {
                distance = SphericalUtil.computeDistanceBetween(new LatLng(centerLat, centerLng), new LatLng(latitude, longitude));
            }
        }
        return distance;
    }

    /**
     * Gives the same result as getDistance: km from the device first, then from the center,
     * otherwise null.
     */
    public static Double getDistanceBetween(Context context, Double latitude, Double longitude, Double centerLat, Double centerLng) {
        LatLng location = GpsKb.lastLocation;
        Double distance = null;
        if (latitude != null && longitude != null) {
            if (location != null && GpsKb.hasGpsPermission(context) && GpsKb.isLocationEnabled(context)) {
                distance = SphericalUtil.computeDistanceBetween(location, new LatLng(latitude, longitude)) / 1000;
            } else if (centerLat != null && centerLng != null) {
                distance = SphericalUtil.computeDistanceBetween(new LatLng(centerLat, centerLng), new LatLng(latitude, longitude)) / 1000;
            }
        }
        return distance;
    }

}

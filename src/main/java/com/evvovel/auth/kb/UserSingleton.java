/*
 * Holds the signed-in session and the last profile in memory and mirrors each to private
 * SharedPreferences as Gson JSON, so they survive restarts. The first getInstance call loads both
 * from preferences, and every setter rewrites the stored JSON with a synchronous commit. The
 * Authorization header, display names, analytics traits and the marketing-popup decision are all
 * derived from these two cached objects. The profile locale is pushed into UrlKb whenever a
 * non-null profile is set, and it is reset on logout.
 */
package com.evvovel.auth.kb;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.segment.analytics.Traits;
import com.evvovel.auth.model.facebook.FacebookLoginResult;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.auth.net.model.SessionsCallResult;
import com.evvovel.common.kb.GpsKb;
import com.evvovel.common.kb.UrlKb;

import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UserSingleton {
    private static final UserSingleton ourInstance = new UserSingleton();
    /**
     * Shared stream of Facebook login outcomes; as a PublishSubject it delivers only to
     * subscribers present when an item is emitted and replays nothing.
     */
    public static final PublishSubject<FacebookLoginResult> facebookLoginSubject = PublishSubject.create();

    private static String SHARED_PREFERENCE = "UALA-Auth";
    private static String LOGIN_PREF = "login";
    private static String PROFILE_PREF = "PROFILE_PREF";
    private static String LAST_MRK_ASK = "LAST_MRK_ASK";

    private SessionsCallResult lastLogin;
    private ProfileResult lastProfile;

    /**
     * Set after the first load so preferences are read once per process; later getInstance calls
     * return the cached state whatever ctx is passed.
     */
    private boolean init = false;

    private UserSingleton() {
    }

    public static UserSingleton getInstance(Context ctx) {
        if (!ourInstance.init) {
            SharedPreferences prefs = ctx.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE);

            // After logout or a null setter the stored text is the JSON literal null, which Gson
            // reads back as null, so lastLogin stays null in that case too.
            if (prefs.getString(LOGIN_PREF, null) != null) {
                ourInstance.lastLogin = new Gson().fromJson(prefs.getString(LOGIN_PREF, ""), SessionsCallResult.class);
            }
            if (prefs.getString(PROFILE_PREF, null) != null) {
                ourInstance.lastProfile = new Gson().fromJson(prefs.getString(PROFILE_PREF, ""), ProfileResult.class);
            }
            ourInstance.init = true;
        }

        return ourInstance;
    }

    public boolean isLoggedIn() {
        return (lastLogin != null && lastLogin.getAuthToken() != null);
    }

    /**
     * The locale is reset to the device language first, because setLastProfileResult only updates
     * UrlKb for a non-null profile.
     */
    public void logout(Context ctx) {
        UrlKb.setLocale(Locale.getDefault().getLanguage());
        setLastLogin(ctx, null);
        setLastProfileResult(ctx, null);
    }

    public void setLastLogin(Context ctx, SessionsCallResult val) {
        lastLogin = val;

        SharedPreferences.Editor editor = ctx.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
        String json = new Gson().toJson(val);
        editor.putString(LOGIN_PREF, json);
        editor.commit();
    }


    public SessionsCallResult getLastLogin() {
        return lastLogin;
    }

    /**
     * Builds the Authorization header value: token abc gives Token token="abc". When logged out it
     * returns an empty string.
     */
    public String getAuthToken() {
        if (isLoggedIn()) {
            return "Token token=\"" + lastLogin.getAuthToken() + "\"";
        }

        return "";
    }

    /**
     * Joins the first and last name with one space and drops the last name when it is null. It
     * returns an empty string when there is no session or no first name.
     */
    public String getName() {
        if (isLoggedIn() && getLastLogin() != null && getLastLogin().getUser() != null && getLastLogin().getUser().getFirstName() != null) {
            if (getLastLogin().getUser().getLastName() != null) {
                return getLastLogin().getUser().getFirstName() + " " + getLastLogin().getUser().getLastName();
            }
            return getLastLogin().getUser().getFirstName();
        }

        return "";
    }

    /**
     * Returns only the first name, prefixed by a space: first name A gives " A". Otherwise it
     * returns an empty string.
     */
    public String getNameHome() {
        if (isLoggedIn() && getLastLogin() != null && getLastLogin().getUser() != null && getLastLogin().getUser().getFirstName() != null) {
            return " " + getLastLogin().getUser().getFirstName();
        }

        return "";
    }


    /**
     * Adds coordinates only when location is on and both lat and lng are known. The country lookup
     * swallows any exception so the traits are still returned. When logged out the result is an
     * empty Traits.
     */
    public Traits getTraits(Context ctx) {
        if (isLoggedIn() && getLastLogin() != null && getLastLogin().getUser() != null) {
            Traits traits = new Traits();

            traits.putEmail(getLastLogin().getUser().getEmail());
            traits.putName(getName());
            traits.putPhone(getLastLogin().getUser().getPhone());

            if (GpsKb.isLocationEnabled(ctx) && GpsKb.getLastLat() != null && GpsKb.getLastLng() != null) {
                traits.putValue("lat", GpsKb.getLastLat());
                traits.putValue("lng", GpsKb.getLastLng());
            }

            try {
                traits.putValue("country", ctx.getResources().getConfiguration().locale.getCountry());
            } catch (Exception e) {
                //nothing
            }

            traits.putValue("hasGeoloc", GpsKb.hasGpsPermission(ctx));
            traits.putValue("hasPush", NotificationManagerCompat.from(ctx).areNotificationsEnabled());

            return traits;
        }

        return new Traits();
    }

    /**
     * Copies five profile fields onto the cached user in place and saves it. profileResult must be
     * non-null and the session must carry a user; nothing happens when logged out.
     */
    public void setLastLoginFromProfile(Context ctx, ProfileResult profileResult) {
        if (isLoggedIn()) {
            SessionsCallResult lastLogin = getLastLogin();

            lastLogin.getUser().setEmail(profileResult.getEmail());
            lastLogin.getUser().setFirstName(profileResult.getFirstName());
            lastLogin.getUser().setLastName(profileResult.getLastName());
            lastLogin.getUser().setPhone(profileResult.getPhone());
            lastLogin.getUser().setState(profileResult.getState());

            this.lastLogin = lastLogin;

            SharedPreferences.Editor editor = ctx.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
            String json = new Gson().toJson(lastLogin);
            editor.putString(LOGIN_PREF, json);
            editor.commit();
        }
    }

    /**
     * The key is per user, e.g. LAST_MRK_ASK_42, and with no stored time the default 0 passes the
     * 60-day check. The result is true only when the last ask is more than 60 days old and none of
     * the three opt-ins is true; isTrue counts a null opt-in as false.
     */
    public boolean shouldShowMarketingPopup(Context ctx) {
        if (isLoggedIn() && lastProfile != null) {
            SharedPreferences prefs = ctx.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE);
            long lastTime = prefs.getLong(LAST_MRK_ASK + "_" + lastLogin.getUser().getId(), 0);
            long currentTime = new Date().getTime();

            return (lastTime + (TimeUnit.DAYS.toMillis(60)) < currentTime)
                    && !isTrue(lastProfile.getShouldReceiveMarketingEmailNotifications())
                    && !isTrue(lastProfile.getShouldReceiveMarketingPushNotifications())
                    && !isTrue(lastProfile.getShouldReceiveMarketingSmsNotifications());
        }

        return false;
    }

    /**
     * Stores the current time under the per-user key, which keeps shouldShowMarketingPopup false
     * for the next 60 days.
     */
    public void setTimeNotShowMarketingPopup(Context ctx) {
        if (isLoggedIn()) {
            SharedPreferences prefs = ctx.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE);
            String key = LAST_MRK_ASK + "_" + lastLogin.getUser().getId();
            SharedPreferences.Editor editor;
            editor = prefs.edit();

            editor.putLong(key, new Date().getTime());
            editor.commit();
        }
    }

    private boolean isTrue(Boolean val) {
        return (val != null) ? val : false;
    }

    /**
     * A null profile leaves the UrlKb locale untouched and is saved as JSON null.
     */
    public void setLastProfileResult(Context ctx, ProfileResult lastProfile) {
        if(lastProfile != null) {
            UrlKb.setLocale(lastProfile.getLocale());
        }

        this.lastProfile = lastProfile;

        SharedPreferences.Editor editor = ctx.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
        String json = new Gson().toJson(lastProfile);
        editor.putString(PROFILE_PREF, json);
        editor.commit();
    }

    public ProfileResult getLastProfile() {
        return lastProfile;
    }


}

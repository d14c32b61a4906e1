/*
 * Fans each screen, event and identify call out to up to four analytics backends: Segment, Yandex
 * Metrica, a HiAnalyticsInstanceInterface and Firebase. The static initialize call sets the flags
 * and backend references shared by all instances and must run first, or the calls reach nothing.
 * Each instance holds only the Context used for Segment and for device facts. Every backend is
 * reached in its own try block with an empty catch, so a failing backend is skipped silently and
 * the ones after it still run. Property maps are turned into Bundles by toBundle for the interface
 * backend.
 */
package com.evvovel.common.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.segment.analytics.Analytics;
import com.segment.analytics.Options;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;
import com.evvovel.common.kb.GpsKb;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class UalaAnalytics {

    /**
     * A null context turns off the Segment calls; identify and identifyNotLogged still read it for
     * device facts.
     */
    private Context context;
    /**
     * Set once Segment is built and never cleared, so later initialize calls cannot rebuild it.
     */
    private static boolean active;
    /**
     * Only set inside the Segment branch, so Yandex needs both Segment keys as well as its own.
     */
    private static boolean yandex;
    /**
     * Replaced on every initialize call, so passing null there turns these backends off.
     */
    private static HiAnalyticsInstanceInterface mHiAnalyticsInstance;
    private static FirebaseAnalytics mFirebaseAnalytics;

    public UalaAnalytics(Context context) {
        this.context = context;
    }

    public void screen(String screenName) {
        screen(screenName, null);
    }

    public void screen(String screenName, Properties properties) {
        if (active && context != null)
            try {
                Analytics.with(context).screen(screenName, properties);
            } catch (Exception e) {
            }
        if (yandex)
            try {
                // The caller's map itself gains the screenName entry; with null properties Yandex
                // gets the event with a null map.
                if(properties != null)
                    properties.put("screenName", screenName);
                YandexMetrica.reportEvent(screenName, properties);
            } catch (Exception e) {
            }
        if (mHiAnalyticsInstance != null)
            try {
                // A new map stands in for null so the interface backend always gets screenName,
                // and the screen name is also used as the event name.
                Properties properties1 = (properties == null) ? new Properties() : properties;
                properties1.put("screenName", screenName);
                Bundle bundle = toBundle(properties1);
                mHiAnalyticsInstance.onEvent(screenName, bundle);
            } catch (Exception e) {
            }
    }



    public void track(String event) {
        track(event, null);
    }

    /**
     * Unlike screen, properties are passed on unchanged and no screenName key is added; null
     * properties reach the interface backend as a null Bundle.
     */
    public void track(String event, Properties properties) {
        if (active && context != null)
            try {
                Analytics.with(context).track(event, properties);
            } catch (Exception e) {
            }
        if (yandex)
            try {
                YandexMetrica.reportEvent(event, properties);
            } catch (Exception e) {
            }
        if (mHiAnalyticsInstance != null)
            try {
                if (properties != null) {
                    Bundle bundle = toBundle(properties);
                    mHiAnalyticsInstance.onEvent(event, bundle);
                } else {
                    mHiAnalyticsInstance.onEvent(event, null);
                }
            } catch (Exception e) {
            }
    }

    /**
     * Sends the user id, traits and device facts to every active backend; Segment gets id, traits
     * and options as given, while the others build their own profile.
     */
    public void identify(String id, Traits traits, Options options) {
        if (active && context != null)
            try {
                Analytics.with(context).identify(id, traits, options);
            } catch (Exception e) {
            }
        if (yandex)
            try {
                UserProfile.Builder builder = UserProfile.newBuilder()
                        .apply(Attribute.name().withValue(traits.name()))
                        .apply(Attribute.customString("userId").withValue(id))
                        .apply(Attribute.customString("email").withValue(traits.email()))
                        .apply(Attribute.customString("phone").withValue(traits.phone()));

                // Coordinates are only sent when both are known, so a lone latitude is never
                // reported.
                if (GpsKb.getLastLat() != null && GpsKb.getLastLng() != null) {
                    builder.apply(Attribute.customNumber("lat").withValue(GpsKb.getLastLat()));
                    builder.apply(Attribute.customNumber("lng").withValue(GpsKb.getLastLng()));
                }

                // The nested try means a failure reading the country only drops that attribute,
                // not the whole profile.
                try {
                    String country = context.getResources().getConfiguration().locale.getCountry();
                    builder.apply(Attribute.customString("country").withValue(country));
                } catch (Exception e) {
                }

                // notificationsEnabled and hasPush carry the same notification check.
                builder.apply(Attribute.notificationsEnabled().withValue(NotificationManagerCompat.from(context).areNotificationsEnabled()));
                builder.apply(Attribute.customBoolean("hasGeoloc").withValue(GpsKb.hasGpsPermission(context)));
                builder.apply(Attribute.customBoolean("hasPush").withValue(NotificationManagerCompat.from(context).areNotificationsEnabled()));

                YandexMetrica.setUserProfileID(id);
                YandexMetrica.reportUserProfile(builder.build());
            } catch (Exception e) {
            }
        if (mHiAnalyticsInstance != null)
            try {
                // Here traits are null-checked; every value goes to the interface backend as a
                // string, so a latitude of 45.5 becomes "45.5".
                if (traits != null) {
                    mHiAnalyticsInstance.setUserProfile("email", traits.email());
                    mHiAnalyticsInstance.setUserProfile("phone", traits.phone());
                }

                if (GpsKb.getLastLat() != null && GpsKb.getLastLng() != null) {
                    mHiAnalyticsInstance.setUserProfile("lat", String.valueOf(GpsKb.getLastLat()));
                    mHiAnalyticsInstance.setUserProfile("lng", String.valueOf(GpsKb.getLastLng()));
                }

                try {
                    String country = context.getResources().getConfiguration().locale.getCountry();
                    mHiAnalyticsInstance.setUserProfile("country", country);
                } catch (Exception e) {
                }

                mHiAnalyticsInstance.setUserProfile("hasGeoloc", String.valueOf(GpsKb.hasGpsPermission(context)));
                mHiAnalyticsInstance.setUserProfile("hasPush", String.valueOf(NotificationManagerCompat.from(context).areNotificationsEnabled()));
                // userId is stored both as a profile value and as the backend's user id.
                mHiAnalyticsInstance.setUserProfile("userId", id);
                mHiAnalyticsInstance.setUserId(id);
            } catch (Exception e) {
            }

        //FIREBASE
        if (mFirebaseAnalytics != null) {
            try {
                if (traits != null) {
                    mFirebaseAnalytics.setUserProperty("email", traits.email());
                    mFirebaseAnalytics.setUserProperty("phone", traits.phone());
                }

                if (GpsKb.getLastLat() != null && GpsKb.getLastLng() != null) {
                    mFirebaseAnalytics.setUserProperty("lat", String.valueOf(GpsKb.getLastLat()));
                    mFirebaseAnalytics.setUserProperty("lng", String.valueOf(GpsKb.getLastLng()));
                }

                mFirebaseAnalytics.setUserProperty("hasGeoloc", String.valueOf(GpsKb.hasGpsPermission(context)));
                mFirebaseAnalytics.setUserProperty("hasPush", String.valueOf(NotificationManagerCompat.from(context).areNotificationsEnabled()));
                mFirebaseAnalytics.setUserProperty("userId", id);
                mFirebaseAnalytics.setUserId(id);
                // Country is read last and without its own try, so if it fails all the properties
                // above are already set.
                String country = context.getResources().getConfiguration().locale.getCountry();
                mFirebaseAnalytics.setUserProperty("country", country);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reports device facts without any identity, for a user who is not logged in. Segment gets
     * nothing, and only the Firebase properties include a country.
     */
    public void identifyNotLogged() {
        if (yandex)
            try {
                UserProfile.Builder builder = UserProfile.newBuilder();

                if (GpsKb.getLastLat() != null && GpsKb.getLastLng() != null) {
                    builder.apply(Attribute.customNumber("lat").withValue(GpsKb.getLastLat()));
                    builder.apply(Attribute.customNumber("lng").withValue(GpsKb.getLastLng()));
                }

                builder.apply(Attribute.notificationsEnabled().withValue(NotificationManagerCompat.from(context).areNotificationsEnabled()));
                builder.apply(Attribute.customBoolean("hasGeoloc").withValue(GpsKb.hasGpsPermission(context)));
                builder.apply(Attribute.customBoolean("hasPush").withValue(NotificationManagerCompat.from(context).areNotificationsEnabled()));

                YandexMetrica.reportUserProfile(builder.build());
            } catch (Exception e) {
            }

        if (mHiAnalyticsInstance != null)
            try {
                if (GpsKb.getLastLat() != null && GpsKb.getLastLng() != null) {
                    mHiAnalyticsInstance.setUserProfile("lat", String.valueOf(GpsKb.getLastLat()));
                    mHiAnalyticsInstance.setUserProfile("lng", String.valueOf(GpsKb.getLastLng()));
                }

                mHiAnalyticsInstance.setUserProfile("hasGeoloc", String.valueOf(GpsKb.hasGpsPermission(context)));
                mHiAnalyticsInstance.setUserProfile("hasPush", String.valueOf(NotificationManagerCompat.from(context).areNotificationsEnabled()));
            } catch (Exception e) {
            }

        //FIREBASE
        if (mFirebaseAnalytics != null) {
            try {
                if (GpsKb.getLastLat() != null && GpsKb.getLastLng() != null) {
                    mFirebaseAnalytics.setUserProperty("lat", String.valueOf(GpsKb.getLastLat()));
                    mFirebaseAnalytics.setUserProperty("lng", String.valueOf(GpsKb.getLastLng()));
                }

                mFirebaseAnalytics.setUserProperty("hasGeoloc", String.valueOf(GpsKb.hasGpsPermission(context)));
                mFirebaseAnalytics.setUserProperty("hasPush", String.valueOf(NotificationManagerCompat.from(context).areNotificationsEnabled()));
                String country = context.getResources().getConfiguration().locale.getCountry();
                mFirebaseAnalytics.setUserProperty("country", country);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reports the static Segment flag, the same for every instance.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Segment and Yandex are set up only on the first call with a non-null Segment key and URL; a
     * Yandex key alone does nothing. The interface and Firebase references are assigned on every
     * call whatever the flags.
     */
    public static void initialize(Application application, Context context, String segmentWriteKey, String segmentUrl, String yandexApiKey, HiAnalyticsInstanceInterface mHiAnalyticsInstance, FirebaseAnalytics mFirebaseAnalytics) {
        if (!active && segmentWriteKey != null && segmentUrl != null) {
            Analytics analytics = new Analytics.Builder(context, segmentWriteKey)
                    .trackApplicationLifecycleEvents() // Enable this to record certain application events automatically!
                    .connectionFactory(new UalaConnectionFactory(segmentUrl))
                    .build();
            // The built client becomes the singleton that Analytics.with returns in the calls
            // above.
            Analytics.setSingletonInstance(analytics);
            active = true;
            if (yandexApiKey != null) {
                YandexMetricaConfig configYandex = YandexMetricaConfig.newConfigBuilder(yandexApiKey).build();
                YandexMetrica.activate(context, configYandex);
                // Activity auto tracking takes the Application rather than a context.
                YandexMetrica.enableActivityAutoTracking(application);
                UalaAnalytics.yandex = true;
            }
        }
        UalaAnalytics.mHiAnalyticsInstance = mHiAnalyticsInstance;
        UalaAnalytics.mFirebaseAnalytics = mFirebaseAnalytics;
    }

    /**
     * Copies a map into a Bundle by value type for the interface backend. Keys are cast to String,
     * so any other key type throws ClassCastException, which the callers' catch blocks absorb.
     */
    public final Bundle toBundle(Map map) {
        Bundle bundle = new Bundle();

        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Order matters: String is Serializable, so CharSequence and Parcelable are checked
            // before the Serializable fallback, which takes Integer, Long, Double and Boolean.
            // Example: {"screenName":"Home","count":3} gives putCharSequence for screenName and
            // putSerializable for count.
            if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Byte) value).byteValue());
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof Character) {
                bundle.putChar(key, ((Character) value).charValue());
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Float) value).floatValue());
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                // Null values and types matching none of these are dropped without error.
                bundle.putSerializable(key, (Serializable) value);
            }
        }

        return bundle;
    }


}

/*
 * Sets up the image pipeline, then builds the shared configuration objects from string resources
 * and hands them to each module's static initializer. Last, it applies any stored language to the
 * default locale and to the app's resources. A single FirebaseAnalytics instance is created here
 * and given both to the shared module and to booking's static field, so both use the same object.
 */
package com.evvovel.barakasalon.android;

import android.app.Application;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenueConfig;
import com.evvovel.auth.UALAAuth;
import com.evvovel.booking.UALABooking;
import com.evvovel.common.UALACommon;
import com.evvovel.common.kb.Config;
import com.evvovel.common.kb.LocaleKb;
import com.evvovel.common.kb.UrlKb;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.net.NetConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

/**
 * Starts the app's modules, in the order their callers need: Fresco before any layout, the shared
 * module (fonts, state, analytics, network settings) before any API client, then multivenue, auth
 * and booking. The server's address and the venue group come from res/values/settings.xml; the
 * system property "baraka.host" overrides the address (tests start the server on a free port).
 */
public class BarakaSalonApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The pipeline uses buffer memory chunks with native code disabled. Null is passed where a
        // drawee configuration could go.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Each analytics key goes through setting(), so an empty string resource reaches Config as
        // null rather than as a blank key.
        Config config = new Config(this, setting(R.string.segment_write_key), setting(R.string.segment_url),
                setting(R.string.yandex_api_key));
        // The network values are read with getString directly, so an empty resource here reaches
        // NetConfig as an empty string, unlike the keys above.
        NetConfig netConfig = new NetConfig(System.getProperty("baraka.host", getString(R.string.server_host)),
                getString(R.string.server_language), getString(R.string.server_user_agent), getString(R.string.server_auth));
        UALACommon.initialize(this, this, config, netConfig, null, firebaseAnalytics);
        UALAMultivenue.initialize(new UALAMultivenueConfig(UALAStyle.light));
        UALAAuth.initialize(getString(R.string.venue_group), true, UALAStyle.light, false, true);
        UALABooking.initialize(UALAStyle.light, false, this);
        // The field is static and set only after UALABooking.initialize returns, so it holds this
        // instance for the rest of the process.
        UALABooking.firebaseAnalytics = firebaseAnalytics;
        // The language chosen in the app (SelectLanguageFragment keeps it in LocaleKb) holds again at start.
        String language = new LocaleKb().getLanguage(this);
        // Null means no language was stored, so the device locale stays in effect and UrlKb keeps
        // its own setting.
        if (language != null) {
            Locale.setDefault(new Locale(language));
            // A copy of the current configuration is edited and then applied, so the resources'
            // own configuration object is not changed in place.
            Configuration conf = new Configuration(getResources().getConfiguration());
            conf.setLocale(Locale.getDefault());
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
            // UrlKb is given the same language code that the default locale and resources now use.
            UrlKb.setLocale(language);
        }
    }

    /** An empty setting is no setting: analytics stay off without their keys. */
    private String setting(int id) {
        String value = getString(id);
        // A zero-length resource string comes back as null; any other value is returned unchanged.
        return TextUtils.isEmpty(value) ? null : value;
    }
}

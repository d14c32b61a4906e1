/*
 * Embeds a Flutter screen that runs on the shared engine held by SDKPrivate and talks to Dart over
 * a single method channel. Incoming calls are either forwarded to the host's Delegate (back, auth,
 * checkout) or answered by pushing app state back to Dart. That state is the venue fields from
 * FlutterGlue, the user's auth token and the app language. The same state is pushed on isReady and
 * again on each onResume. The FlutterGlue.forceReload flag is consumed by whichever of the two
 * runs first. Every outbound call goes through invoke, which needs the channel created in
 * onActivityCreated.
 */
package com.evvovel.booking.androidx.fragment.ecommerce;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.booking.androidx.fragment.ecommerce.glue.FlutterGlue;
import com.evvovel.booking.androidx.fragment.ecommerce.support.SDKPrivate;
import com.evvovel.booking.support.model.FlutterLanguageData;
import com.evvovel.common.kb.LocaleKb;
import com.evvovel.common.net.HeaderKb;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class MyFlutterFragment extends FlutterFragment {

    public interface Delegate {
        void goBack();
        void authRequest();
        void checkoutEcommerce(Object cart);
    }

    /**
     * Set by the host, for example OverlayMyFlutterFragment in onAttachFragment; while it is null,
     * navigation, auth and checkout calls are still answered but do nothing.
     */
    public MyFlutterFragment.Delegate delegate;
    /**
     * Stays null until onActivityCreated runs, and invoke dereferences it when its posted runnable
     * executes.
     */
    MethodChannel channel;
    private Disposable localeDisposable;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Plugins are registered on the shared engine each time this fragment's activity is
        // created.
        GeneratedPluginRegistrant.registerWith(SDKPrivate.flutterEngine);

        // The channel name must match the one the Dart side uses, or no calls are exchanged.
        channel = new MethodChannel (SDKPrivate.flutterEngine.getDartExecutor().getBinaryMessenger(), "com.evvovel.multivenue.ecommerce/channel");
        // Each handled method replies success with an empty string; a method not named in these
        // checks gets no reply.
        channel.setMethodCallHandler((call, result) -> {
            if (call.method.equals("isPoppingRoot") ) {
                if (MyFlutterFragment.this.delegate != null) {
                    MyFlutterFragment.this.delegate.goBack();
                }
                result.success("");
            }
            if (call.method.equals("authRequest") ) {
                if (MyFlutterFragment.this.delegate != null) {
                    MyFlutterFragment.this.delegate.authRequest();
                }
                result.success("");
            }
            if (call.method.equals("checkoutEcommerce") ) {
                if (MyFlutterFragment.this.delegate != null) {
                    MyFlutterFragment.this.delegate.checkoutEcommerce(call.arguments);
                }
                result.success("");
            }
            if (call.method.equals("getLanguageResponse") ) {
                Object arguments = call.arguments;
                // Only a map payload is read; Gson converts it to a JSON tree and then into
                // FlutterLanguageData.
                if (arguments instanceof HashMap) {
                    Gson gson = new Gson();
                    JsonElement jsonElement = gson.toJsonTree(call.arguments);
                    FlutterLanguageData flutterLanguageData  = gson.fromJson(jsonElement , FlutterLanguageData.class);

                    String lang = HeaderKb.getAcceptLanguage(getContext());
                    // Dart is told to switch only when the languages differ ignoring case; for
                    // example, Dart reporting "EN" while the header gives "en" sends nothing.
                    if (!lang.equalsIgnoreCase(flutterLanguageData.getLang())) {
                        HashMap<String,Object> arg = new HashMap<>();
                        arg.put("lang", lang);
                        // Inside this lambda, this is the fragment, so the call goes through
                        // invoke and is posted to the main thread.
                        this.invoke("setLanguage", arg);
                    }

                }
                result.success("");
            }
            // isReady sends the same state as onResume, so Dart gets venue data, the token and a
            // language check even if it starts after the fragment resumed.
            if (call.method.equals("isReady")) {
                HashMap<String, Object> arg = new HashMap<>();
                arg.put("venueId", FlutterGlue.venueId);
                arg.put("venueSlug", FlutterGlue.venueSlug);
                arg.put("firstPageBack", FlutterGlue.firstPageBack);
                this.invoke("setState", arg);

                if (UserSingleton.getInstance(getContext()).isLoggedIn()) {
                    HashMap<String, Object> arg2 = new HashMap<>();
                    arg2.put("authToken", UserSingleton.getInstance(getContext()).getAuthToken());
                    this.invoke("setUser", arg2);
                }

                if (FlutterGlue.forceReload) {
                    // The flag is cleared before invoking, so only one forceReload is sent per
                    // raised flag.
                    FlutterGlue.forceReload = false;
                    this.invoke("forceReload", null);
                }

                this.invoke("getLanguage", null);
                result.success("");
            }

        });

        // Disposing any earlier subscription keeps a repeated onActivityCreated from leaving two
        // listeners that each re-query the language.
        if(localeDisposable!=null)
            localeDisposable.dispose();

        // Each locale trigger asks Dart for its language again, which leads back to the comparison
        // in getLanguageResponse.
        localeDisposable = LocaleKb.localeTriggerSubject.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                MyFlutterFragment.this.invoke("getLanguage", null);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(localeDisposable!=null)
            localeDisposable.dispose();
    }

    /**
     * MethodChannel calls must be made on the platform's main thread; posting to the main looper
     * allows invoke from any thread, and calls run in the order they were posted.
     */
    public void invoke(String method, HashMap<String,Object> arguments) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                channel.invokeMethod(method, arguments);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // These venue values are read from the static FlutterGlue fields at each resume, so
        // changes made elsewhere reach Dart here.
        HashMap<String,Object> arg = new HashMap<>();
        arg.put("venueId", FlutterGlue.venueId);
        arg.put("venueSlug", FlutterGlue.venueSlug);
        arg.put("firstPageBack", FlutterGlue.firstPageBack);
        this.invoke("setState", arg);

        if (FlutterGlue.forceReload) {
            FlutterGlue.forceReload = false;
            this.invoke("forceReload", null);
        }

        this.invoke("getLanguage", null);

        if (UserSingleton.getInstance(getContext()).isLoggedIn()) {
            HashMap<String,Object> arg2 = new HashMap<>();
            arg2.put("authToken", UserSingleton.getInstance(getContext()).getAuthToken());
            this.invoke("setUser", arg2);
        }
    }

    /**
     * Returning the shared engine means every instance of this fragment drives the same Dart
     * state.
     */
    @Override
    public FlutterEngine provideFlutterEngine(Context context) {
        return SDKPrivate.flutterEngine;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}

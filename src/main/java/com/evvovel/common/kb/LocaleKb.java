/*
 * Saves and reads the chosen language code in Tray app preferences under the key LANGUAGE. Also
 * exposes a Boolean stream that replays its latest value to new subscribers.
 */
package com.evvovel.common.kb;

import android.content.Context;

import io.reactivex.subjects.BehaviorSubject;

import net.grandcentrix.tray.AppPreferences;

public class LocaleKb {

    public void setLanguage(Context cxt, String language) {
        AppPreferences appPreferences = new AppPreferences(cxt);
        appPreferences.put("LANGUAGE",language);
    }

    public String getLanguage(Context cxt) {
        AppPreferences appPreferences = new AppPreferences(cxt);
        // Returns null when no language has been saved.
        return appPreferences.getString("LANGUAGE",null);
    }
    public static final BehaviorSubject<Boolean> localeTriggerSubject = BehaviorSubject.create();
}

/*
 * Pairs a java.util.Locale with a click listener; both are stored as passed, so a null Locale is
 * kept and not replaced by a default.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import java.util.Locale;

public class SettingsLanguageValue {

    private final Locale locale;
    private final View.OnClickListener onClickListener;

    public Locale getLocale() {
        return locale;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public SettingsLanguageValue(Locale locale, View.OnClickListener onClickListener) {
        this.locale = locale;
        this.onClickListener = onClickListener;
    }

}

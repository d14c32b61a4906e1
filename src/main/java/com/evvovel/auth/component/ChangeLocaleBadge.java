/*
 * A LinearLayout that inflates its binding once and, on setData, shows the locale's language code
 * in upper case in the semibold font.
 */
package com.evvovel.auth.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvovel.auth.databinding.UalaChangeLocaleBadgeBinding;
import com.evvovel.common.kb.FontKb;

import java.util.Locale;

/**
 * Badge on the login screen showing the app language; tapping it opens the language choice.
 */
public class ChangeLocaleBadge extends LinearLayout {

    private final UalaChangeLocaleBadgeBinding binding;

    public ChangeLocaleBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = UalaChangeLocaleBadgeBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(Locale locale) {
        binding.text.setTypeface(FontKb.getInstance().SemiboldFont());
        // Locale.ROOT keeps the upper-casing the same whatever the device language, so "it"
        // becomes "IT". A locale with no language gives an empty text.
        binding.text.setText(locale.getLanguage().toUpperCase(Locale.ROOT));
    }
}

// Stand-in for input-mask-android (com.redmadrobot.inputmask): formats a field's text with a mask as the user types and reports the value.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Mask syntax: inside [] each 0 takes a required digit, 9 an optional digit, A/a a required/optional
 * letter, _/- a required/optional letter or digit; text inside {} is inserted and kept in the
 * extracted value; any other text is inserted as a separator only. E.g. "[00]{/}[00]" turns "1226"
 * into "12/26", extracted "12/26"; "[0000] [0000]" turns "12345678" into "1234 5678", extracted
 * "12345678".
 */
public class MaskedTextChangedListener implements TextWatcher {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public static MaskedTextChangedListener installOn(EditText field, String format, ValueListener valueListener) {
            MaskedTextChangedListener listener = new MaskedTextChangedListener(format, field, valueListener);
            field.addTextChangedListener(listener);
            return listener;
        }
    }

    private final String format;
    private final ValueListener valueListener;
    private boolean formatting;

    public MaskedTextChangedListener(String format, EditText field) {
        this(format, field, null);
    }

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.format = format;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String input = s.toString();
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int next = 0;
        boolean filled = true;
        boolean inSlots = false;
        boolean inFixed = false;
        // The library by default also appends the separators that directly follow the last typed
        // character, so "12" in "[00]{/}[00]" shows as "12/"; this stub adds them only once the
        // next character arrives.
        for (int i = 0; i < format.length(); i++) {
            char m = format.charAt(i);
            if (!inFixed && (m == '[' || m == ']')) {
                inSlots = m == '[';
            } else if (!inSlots && (m == '{' || m == '}')) {
                inFixed = m == '{';
            } else if (inSlots) {
                while (next < input.length() && !accepts(m, input.charAt(next))) {
                    next++;
                }
                if (next < input.length()) {
                    formatted.append(input.charAt(next));
                    extracted.append(input.charAt(next));
                    next++;
                } else if (m == '0' || m == 'A' || m == '_') {
                    filled = false;
                }
            } else if (next < input.length()) {
                // A separator is written only once more input follows it; a typed copy is taken as it.
                formatted.append(m);
                if (inFixed) {
                    extracted.append(m);
                }
                if (input.charAt(next) == m) {
                    next++;
                }
            }
        }
        if (!formatted.toString().equals(input)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            // This stub always moves the caret to the end, so a character typed mid-text sends it
            // there; the library keeps it at the edit.
            Selection.setSelection(s, s.length());
            formatting = false;
        }
        if (valueListener != null) {
            valueListener.onTextChanged(filled, extracted.toString(), formatted.toString());
        }
    }

    private static boolean accepts(char slot, char c) {
        switch (slot) {
            case '0':
            case '9':
                return Character.isDigit(c);
            case 'A':
            case 'a':
                return Character.isLetter(c);
            default:
                return Character.isLetterOrDigit(c);
        }
    }
}

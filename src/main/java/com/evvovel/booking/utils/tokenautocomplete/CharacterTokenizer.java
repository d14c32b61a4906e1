/*
 * Splits the text of a MultiAutoCompleteTextView into tokens at any of a given set of boundary
 * characters. findTokenStart walks back from the cursor to just past the nearest boundary and
 * skips the spaces after it. findTokenEnd walks forward to the next boundary or to the end.
 * terminateToken appends a boundary plus a space unless the text already ends in a boundary,
 * ignoring trailing spaces.
 */
package com.evvovel.booking.utils.tokenautocomplete;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

import java.util.ArrayList;

/**
 * CharacterTokenizer that splits string on boundary characters, compressing them to nearest token
 * and terminating a token with a space pads correctly
 */
public class CharacterTokenizer implements MultiAutoCompleteTextView.Tokenizer {
    /**
     * Order matters: terminateToken appends the first entry, or the second when the first is a
     * space.
     */
    ArrayList<Character> splitChar;

    CharacterTokenizer(char[] splitChar) {
        this.splitChar = new ArrayList<Character>(splitChar.length);
        for (char c : splitChar) {
            this.splitChar.add(c);
        }
    }

    public int findTokenStart(CharSequence text, int cursor) {
        int i = cursor;

        while (i > 0 && !splitChar.contains(text.charAt(i - 1))) {
            i--;
        }
        // Example with splitChar {','}, text "a, b" and cursor 4: the first loop stops at 2, just
        // past the comma, and this loop skips the space to return 3. At index 0 no spaces are
        // skipped.
        while (i > 0 && i < cursor && text.charAt(i) == ' ') {
            i++;
        }

        return i;
    }

    public int findTokenEnd(CharSequence text, int cursor) {
        int i = cursor;
        int len = text.length();

        while (i < len) {
            if (splitChar.contains(text.charAt(i))) {
                return i;
            } else {
                i++;
            }
        }

        return len;
    }

    public CharSequence terminateToken(CharSequence text) {
        int i = text.length();

        while (i > 0 && text.charAt(i - 1) == ' ') {
            i--;
        }

        CharSequence result;
        if (i > 0 && splitChar.contains(text.charAt(i - 1))) {
            result = text;
        } else {
            Character terminalChar = splitChar.get(0);
            // Char 32 is the space; when it comes first, the second boundary is used so the
            // terminator is not just two spaces. For example, {' ', ','} gives ", ".
            if (splitChar.size() > 1 && splitChar.get(0) == (char) 32) {
                terminalChar = splitChar.get(1);
            }
            String separator = terminalChar + " ";
            // Spans over the original range are copied onto the longer string so existing styling
            // or chips survive the appended separator.
            if (text instanceof Spanned) {
                SpannableString sp = new SpannableString(text + separator);
                TextUtils.copySpansFrom((Spanned) text, 0, text.length(),
                        Object.class, sp, 0);
                result = sp;
            } else {
                result = text + separator;
            }
        }

        return result;
    }
}

// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public final class Validation {

    // Same rule as android.util.Patterns.EMAIL_ADDRESS, kept here so it works off-device too.
    private static final Pattern EMAIL = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
            "\\@" +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
            "(" +
            "\\." +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
            ")+");

    private Validation() {
    }

    /**
     * True for a non-empty address of the form local@domain.tld (surrounding spaces not allowed).
     */
    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}

// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.adapter.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows the text as typed. It is a PasswordTransformationMethod, so swapping it with a real
 * password one toggles a password field between shown and hidden.
 */
public class DoNothingTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source;
    }
}

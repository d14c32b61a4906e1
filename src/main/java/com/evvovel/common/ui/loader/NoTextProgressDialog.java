/*
 * Shows a dialog that holds only the bouncing circles loader, and ties the loader's animation to
 * the dialog being on screen. onCreate builds the loader, onStart starts it and onStop stops it.
 */
package com.evvovel.common.ui.loader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

/**
 * A modal loader without text: the bouncing circles on a transparent window. Unlike
 * ProgressDialog.show, title and message are not shown, and back does not cancel it; callers
 * close it with dismiss() or cancel().
 */
public class NoTextProgressDialog extends Dialog {

    private BounceCircles loader;

    public NoTextProgressDialog(Context context) {
        super(context);
    }

    public static NoTextProgressDialog show(Context context, CharSequence title, CharSequence message) {
        NoTextProgressDialog dialog = new NoTextProgressDialog(context);
        // Set before show(), so neither back nor a touch outside can close the dialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature can't be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        loader = new BounceCircles(getContext());
        setContentView(loader);
        if (getWindow() != null) {
            // A transparent window background removes the default dialog frame, so only the
            // circles show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate always runs before the first onStart, so loader is set here.
        loader.startAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        loader.stopAnimation();
    }
}

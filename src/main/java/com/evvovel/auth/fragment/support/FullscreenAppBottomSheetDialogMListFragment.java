/*
 * Extends the themed list bottom sheet so that, when shown, it sets the peek height to the screen
 * height from ScreenUtils. It also forwards cancel to the listener's onClose and dismiss to its
 * onDismiss, using a listener field inherited from the superclass.
 */
package com.evvovel.auth.fragment.support;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvovel.auth.R;
import com.evvovel.auth.support.ScreenUtils;

public abstract class FullscreenAppBottomSheetDialogMListFragment extends AppBottomSheetDialogMListFragment {

    private ScreenUtils screenUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // screenUtils stays null if no context is attached yet; onCreateDialog then skips the show
        // listener, and the sheet keeps its default peek height.
        if (getContext() != null)
            screenUtils = new ScreenUtils(getContext());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (screenUtils != null) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface f) {
                    BottomSheetDialog d = (BottomSheetDialog) f;
                    // Expand the sheet to the full screen height once it is shown
                    FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                    // findViewById may return null if the dialog has no such container, so the
                    // height is set only when the sheet is found.
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).setPeekHeight(screenUtils.getHeight());
                    }
                }
            });
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The listener is optional and may be null, so each forward is guarded.
        if (listener != null)
            listener.onClose();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null)
            listener.onDismiss();
    }
}

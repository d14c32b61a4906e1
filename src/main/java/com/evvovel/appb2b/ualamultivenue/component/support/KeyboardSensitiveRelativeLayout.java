/*
 * Checks on every global layout pass whether the gap between the root view's height and the
 * window's visible frame is large enough to mean the soft keyboard is up. The layout listener is
 * added when the view attaches and removed when it detaches. The last seen state lives in
 * keyboardShowing, so the callback fires only on a change.
 */
package com.evvovel.appb2b.ualamultivenue.component.support;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that tells its listener when the soft keyboard opens or closes. The keyboard
 * counts as open while the window's visible frame is more than 15% shorter than the window's
 * root view; the listener hears each change once.
 */
public class KeyboardSensitiveRelativeLayout extends RelativeLayout {

    public interface OnKeyboardShowHideListener {
        void onKeyboardShowHide(boolean isShowing);
    }

    private OnKeyboardShowHideListener keyboardListener;
    /**
     * Starts false, so a keyboard already open at attach is reported on the first layout pass.
     * Setting the listener later does not replay the current state.
     */
    private boolean keyboardShowing = false;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View root = getRootView();
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // Example: a 2000 px root with a 1200 px visible frame gives 800 > 300, so showing. An
            // 80 px gap for the status bar stays under 300, so hidden.
            boolean showing = root.getHeight() - visible.height() > root.getHeight() * 0.15f;
            if (showing != keyboardShowing) {
                keyboardShowing = showing;
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardShowHide(showing);
                }
            }
        }
    };

    public KeyboardSensitiveRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardSensitiveRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardSensitiveRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardListener(OnKeyboardShowHideListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the same instance that was added, so repeated attach and detach never stack
        // listeners.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }
}

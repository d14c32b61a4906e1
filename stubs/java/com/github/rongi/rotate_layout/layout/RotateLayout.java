// Stand-in for rotate-layout (com.github.rongi.rotate_layout): a layout that shows its child turned by a right angle, in the space it then takes.
package com.github.rongi.rotate_layout.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RotateLayout extends FrameLayout {

    private int angle;

    public RotateLayout(Context context) {
        super(context);
    }

    /**
     * The library takes its starting angle from the layout's angle attribute; this stub ignores
     * attrs, so it stays at 0 until setAngle is called.
     */
    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Multiples of 90 degrees; at 90 and 270 the child's width and height trade places. */
    public void setAngle(int angle) {
        this.angle = ((angle % 360) + 360) % 360;
        requestLayout();
    }

    private boolean sideways() {
        return angle == 90 || angle == 270;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (sideways()) {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Centred, then turned about its centre, the child fills the swapped box.
            int l = (width - w) / 2;
            int t = (height - h) / 2;
            child.layout(l, t, l + w, t + h);
            child.setRotation(angle);
        }
    }
}

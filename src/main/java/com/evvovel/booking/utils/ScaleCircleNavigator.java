/*
 * onPageScrolled and onPageSelected store the pager's position and offset and trigger a redraw.
 * onDraw derives each dot's size and colour from them through selection. onTouchEvent finds the
 * tapped dot with the same circleX that drawing uses, so taps and dots line up. setCircleCount
 * redraws but does not request a layout, so onMeasure picks up the new count on the next layout
 * pass.
 */
package com.evvovel.booking.utils;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * MagicIndicator navigator drawing one dot per page: the current page's dot is larger and in the
 * selected colour, and the dots grow and shrink as the pager scrolls. Tapping a dot reports its
 * index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    /**
     * Pixel sizes converted from dp: dots shrink to a 3 dp radius and grow to 4 dp, with 8 dp
     * between the full-size circles' edges.
     */
    private final int minRadius;
    private final int maxRadius;
    private final int circleSpacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    private int circleCount;
    private int normalCircleColor;
    private int selectedCircleColor;
    private int scrollPosition;
    private float scrollOffset;
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        minRadius = SizeUtils.dipToPixelsInt(context, 3);
        maxRadius = SizeUtils.dipToPixelsInt(context, 4);
        circleSpacing = SizeUtils.dipToPixelsInt(context, 8);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot reserves its largest diameter, so growing dots never push each other aside. For
        // example, 3 dots with maxRadius 8 px and spacing 16 px need 3 × 16 + 2 × 16 = 80 px, plus
        // padding.
        int width = circleCount * maxRadius * 2 + Math.max(0, circleCount - 1) * circleSpacing + getPaddingLeft() + getPaddingRight();
        int height = maxRadius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The dots are centred horizontally in the view.
     */
    private float circleX(int index) {
        int total = circleCount * maxRadius * 2 + Math.max(0, circleCount - 1) * circleSpacing;
        // Centred on the full width without subtracting padding. With a width of 120 and a total
        // of 80, the first centre is at 20 + 8 = 28.
        float left = (getWidth() - total) / 2f;
        return left + maxRadius + index * (maxRadius * 2 + circleSpacing);
    }

    /**
     * How selected a dot is, from 0 to 1, given the pager's scroll between two pages.
     */
    private float selection(int index) {
        if (index == scrollPosition) {
            // Between pages, the selection passes from the current dot to the next. With position
            // 2 and offset 0.3, dot 2 is 0.7 selected, dot 3 is 0.3 and every other dot is 0.
            return 1f - scrollOffset;
        }
        if (index == scrollPosition + 1) {
            return scrollOffset;
        }
        return 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            float fraction = selection(i);
            // The fraction blends the two colours, and the radius runs from minRadius at 0 to
            // maxRadius at 1.
            paint.setColor((Integer) argbEvaluator.evaluate(fraction, normalCircleColor, selectedCircleColor));
            canvas.drawCircle(circleX(i), y, minRadius + (maxRadius - minRadius) * fraction, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener or no dots, touches go to the default View handling.
        if (circleClickListener == null || circleCount == 0) {
            return super.onTouchEvent(event);
        }
        // Only the lift reports a click. Returning true for the other events keeps the rest of the
        // gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The dot nearest to the tap is the one clicked.
            int nearest = 0;
            float distance = Float.MAX_VALUE;
            for (int i = 0; i < circleCount; i++) {
                // Only the horizontal distance counts, because all the dots share one row.
                float d = Math.abs(circleX(i) - event.getX());
                if (d < distance) {
                    distance = d;
                    nearest = i;
                }
            }
            circleClickListener.onClick(nearest);
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        scrollPosition = position;
        // A settled page has no offset, so its dot is drawn fully selected.
        scrollOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}

/*
 * onMeasure and onLayout walk the visible children with the same wrapping rule, so the positions
 * chosen in layout match the size reported in measure. Only measure calls measure on the children;
 * layout just reads the sizes that pass left behind. Both passes store alternativeWidth, the x
 * reached after the last child. All three generate methods return zero spacing, so non-zero
 * spacing only comes from LayoutParams the caller builds with the two-argument constructor.
 * Attributes such as layout_width or margins given in XML are dropped.
 */
package com.evvovel.booking.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new line when a child does not fit. Each
 * child's LayoutParams give the space after it on its line and below its line.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Rewritten by every measure and layout pass, so it means something only after one of them has
     * run.
     */
    private int alternativeWidth;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Where the last line of children ends (spacing after the last child included): text set with
     * this leading margin starts right after the tags.
     */
    public int getAlternativeWidth() {
        return alternativeWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int right = width - getPaddingRight();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Children may be as tall as the parent allows but are not forced to that height. With an
        // unspecified parent height they measure freely.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        // Children are capped at the width inside the padding, so a child wider than a line is
        // limited to the line's width.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, right - getPaddingLeft()),
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);

        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(childWidthSpec, childHeightSpec);
            int childWidth = child.getMeasuredWidth();
            // A line wraps only once it already holds a child, so an oversized first child stays
            // alone on its line and no empty line is left behind. With an unspecified width
            // everything stays on one line. For example, with width 300, no padding and children
            // 120 wide with spacing 10: the first child sits at 0 and the second at 130. The third
            // would end at 380, so it wraps to x 0 on the next line.
            if (xpos > getPaddingLeft() && xpos + childWidth > right && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                xpos = getPaddingLeft();
                ypos += lineHeight;
                lineHeight = 0;
            }
            // Line height is the tallest child plus that child's vertical spacing, so the space
            // below a line comes from its tallest child.
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.vertical_spacing);
            widest = Math.max(widest, xpos + childWidth);
            // Horizontal spacing is added after every child, the last one included, which is why
            // alternativeWidth includes it.
            xpos += childWidth + lp.horizontal_spacing;
        }
        alternativeWidth = xpos;

        // Without an exact width, the view wraps to its widest line plus the right padding. widest
        // leaves out trailing spacing because it is taken before xpos advances.
        int measuredWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : widest + getPaddingRight();
        // The last line's vertical spacing is counted here as well, so it becomes space at the
        // bottom.
        int height = ypos + lineHeight + getPaddingBottom();
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The same rule as in onMeasure, but with no unspecified-width case, because real
            // bounds are known here.
            if (xpos > getPaddingLeft() && xpos + childWidth > right) {
                xpos = getPaddingLeft();
                ypos += lineHeight;
                lineHeight = 0;
            }
            child.layout(xpos, ypos, xpos + childWidth, ypos + childHeight);
            lineHeight = Math.max(lineHeight, childHeight + lp.vertical_spacing);
            xpos += childWidth + lp.horizontal_spacing;
        }
        // Replaces the value from measure with the one for the width actually given.
        alternativeWidth = xpos;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // All three generators give zero spacing, so children added without this class's
        // LayoutParams, or inflated from XML, sit edge to edge.
        return new LayoutParams(0, 0);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(0, 0);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public final int horizontal_spacing;
        public final int vertical_spacing;

        /**
         * Children keep their wrapped size; the arguments are the space after a child on its line
         * and below its line.
         */
        public LayoutParams(int horizontal_spacing, int vertical_spacing) {
            // Always WRAP_CONTENT. The margins inherited from MarginLayoutParams stay zero, and
            // FlowLayout never reads them.
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.horizontal_spacing = horizontal_spacing;
            this.vertical_spacing = vertical_spacing;
        }
    }
}

/*
 * Text span that draws a whole View in place of a run of characters, so a view can sit inline in
 * text. The view is measured and laid out once, lazily, no wider than maxWidth. getSize then
 * reports its width and line metrics, and draw paints it onto the text canvas.
 */
package com.evvovel.common.component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.view.ViewGroup;

public class CustomerCountViewSpan extends ReplacementSpan {
    protected View view;
    private boolean prepared;
    private int maxWidth;

    public CustomerCountViewSpan(View v, int maxWidth) {
        super();
        this.maxWidth=maxWidth;
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view = v;
    }

    /**
     * The prepared flag makes measure and layout run only on the first call, so content the view
     * gets later is never measured again.
     */
    private void prepView() {
        if (!prepared) {
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth,
                    View.MeasureSpec.AT_MOST);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            prepared = true;
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        prepView();
        canvas.save();

        // Moves the view 8 pixels below the line top. The restore call undoes the move so later
        // drawing is not shifted.
        canvas.translate(x, top + 8);
        view.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        prepView();
        if (fm != null) {
            int fullHeight = view.getMeasuredHeight();
            int baseLineHeight = view.getBaseline();
            if (baseLineHeight == -1) {
                baseLineHeight = fullHeight;
            }
            // Puts the view's baseline on the text baseline: with height 40 and baseline 30,
            // ascent is -30 and descent is 10. A view with no baseline (-1) sits entirely above
            // the line. The returned right edge is the width, because layout placed the view at x
            // = 0.
            fm.ascent = fm.top = -baseLineHeight;
            fm.descent = fm.bottom = fullHeight - baseLineHeight;
        }
        return view.getRight();
    }
}

// Stand-in for InstaDotView (com.hrskrs.instadotlib): a row of page dots, the current page's filled.
package com.hrskrs.instadotlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class InstaDotView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int noOfPages;
    private int activePage;

    public InstaDotView(Context context) {
        super(context);
    }

    public InstaDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoOfPages(int noOfPages) {
        this.noOfPages = noOfPages;
        activePage = 0;
        invalidate();
    }

    public void onPageChange(int page) {
        activePage = page;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub draws every page's dot in fixed grey shades; the library shows only its
        // visible dot count, shrinking the edge dots, in colours set by attributes.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (noOfPages - 1)) / 2f;
        for (int i = 0; i < noOfPages; i++) {
            paint.setColor(i == activePage ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}

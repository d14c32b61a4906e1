/*
 * Draws a text view over a white background with a light grey border, rounded when the radius is
 * positive, with its colors taken from StaticCache and its text in grey. Each onDraw fills the
 * clip bounds, strokes the border, then lets the superclass paint the text on top.
 */
package com.evvovel.booking.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ReviewCornerFontTextView extends AppCompatTextView {
    /**
     * Border stroke width and corner radius in pixels; the constructors set them to 1dp and 8dp,
     * and a radius of 0 or less switches both shapes to square corners.
     */
    public int mBorderWidth;

    public int mBorderRadius;

    private final int uala_grey;
    private final int uala_light_grey;
    private final int white;

    RectF mRectF = new RectF();
    Rect mRec = new Rect();
    Paint mPaint = new Paint();

    public ReviewCornerFontTextView(Context context) {
        super(context);
        this.uala_grey = StaticCache.getInstance(context).uala_grey;
        this.uala_light_grey =  StaticCache.getInstance(context).uala_light_grey;
        this.white = StaticCache.getInstance(context).white;
        mBorderWidth = SizeUtils.dipToPixelsInt(context, 1);
        mBorderRadius = SizeUtils.dipToPixelsInt(context, 8);
        setTextColor(this.uala_grey);
    }

    public ReviewCornerFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.uala_grey = StaticCache.getInstance(context).uala_grey;
        this.uala_light_grey =  StaticCache.getInstance(context).uala_light_grey;
        this.white = StaticCache.getInstance(context).white;
        mBorderWidth = SizeUtils.dipToPixelsInt(context, 1);
        mBorderRadius = SizeUtils.dipToPixelsInt(context, 8);
        setTextColor(this.uala_grey);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.getClipBounds(mRec);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(this.white);
        if (mBorderRadius > 0) {
            mRectF.set(mRec);
            canvas.drawRoundRect(mRectF, mBorderRadius, mBorderRadius, mPaint);
        } else {
            canvas.drawRect(mRec, mPaint);
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setColor(uala_light_grey);
        mPaint.setAntiAlias(true);
        if (mBorderRadius > 0) {
            mRectF.set(mRec);
            // The stroke straddles its path, so an inset of the full width keeps it inside the
            // bounds; with 1dp at density 2 the width is 2px and the outer edge lands 1px in.
            mRectF.left += mBorderWidth;
            mRectF.right -= mBorderWidth;
            mRectF.top += mBorderWidth;
            mRectF.bottom -= mBorderWidth;
            canvas.drawRoundRect(mRectF, mBorderRadius, mBorderRadius, mPaint);

            mRectF.left -= mBorderWidth;
            mRectF.right += mBorderWidth;
            mRectF.top -= mBorderWidth;
            mRectF.bottom += mBorderWidth;
        } else {
            canvas.drawRect(mRec, mPaint);
        }

        // Called last so the text is painted over the background and border.
        super.onDraw(canvas);
    }

}

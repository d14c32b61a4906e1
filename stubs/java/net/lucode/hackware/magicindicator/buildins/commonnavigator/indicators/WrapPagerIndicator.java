// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a filled pill behind the current tab's text, sliding with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pill = new RectF();
    /**
     * Both paddings start at 0 here, whereas the library's indicator starts them at 6dp vertical
     * and 10dp horizontal.
     */
    private int verticalPadding;
    private int horizontalPadding;
    private List<Rect> contentBounds;

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        this.contentBounds = contentBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (contentBounds == null || contentBounds.isEmpty()) {
            return;
        }
        // Positions past the last title reuse that title's bounds here, whereas the library
        // extrapolates an imitated rectangle beyond the ends.
        Rect current = contentBounds.get(Math.min(position, contentBounds.size() - 1));
        Rect next = contentBounds.get(Math.min(position + 1, contentBounds.size() - 1));
        pill.set(current.left + (next.left - current.left) * positionOffset - horizontalPadding,
                current.top + (next.top - current.top) * positionOffset - verticalPadding,
                current.right + (next.right - current.right) * positionOffset + horizontalPadding,
                current.bottom + (next.bottom - current.bottom) * positionOffset + verticalPadding);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(pill, pill.height() / 2, pill.height() / 2, paint);
    }
}

// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a line under the current tab, as wide as the tab or as its text, sliding with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode = MODE_MATCH_EDGE;
    private int[] colors = {0xFF000000};
    private List<Rect> titleBounds;
    private List<Rect> contentBounds;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** One colour per tab, in turn. */
    public void setColors(int... colors) {
        this.colors = colors;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        this.titleBounds = titleBounds;
        this.contentBounds = contentBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        List<Rect> bounds = mode == MODE_WRAP_CONTENT ? contentBounds : titleBounds;
        if (bounds == null || bounds.isEmpty()) {
            return;
        }
        // Positions past the last title reuse that title's bounds here, whereas the library
        // extrapolates an imitated rectangle beyond the ends.
        Rect current = bounds.get(Math.min(position, bounds.size() - 1));
        Rect next = bounds.get(Math.min(position + 1, bounds.size() - 1));
        float height = 3 * getResources().getDisplayMetrics().density;
        line.set(current.left + (next.left - current.left) * positionOffset, getHeight() - height,
                current.right + (next.right - current.right) * positionOffset, getHeight());
        // Only the current tab's colour is used here, whereas the library blends it toward the
        // next tab's colour by positionOffset.
        paint.setColor(colors[position % colors.length]);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, line.height() / 2, line.height() / 2, paint);
    }
}

// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under or behind the current tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The library's interface also has onPageSelected and onPageScrollStateChanged, and it passes
 * PositionData objects rather than two Rect lists.
 */
public interface IPagerIndicator {
    /** Each title's bounds and its content's bounds, in order, once the titles are laid out. */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}

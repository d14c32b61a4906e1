/*
 * Registers one OnPageChangeCallback on the pager that forwards each of the three page events to
 * the indicator with their arguments unchanged.
 */
package com.evvovel.auth.fragment.support.pager;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The ViewPager2 counterpart of MagicIndicator's ViewPagerHelper: hands the pager's page events to
 * the indicator so its tabs follow the pages.
 */
public class ViewPager2Helper {

    /**
     * Call this once per pager and indicator pair. Each call registers another callback, and every
     * registered callback forwards every event.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}

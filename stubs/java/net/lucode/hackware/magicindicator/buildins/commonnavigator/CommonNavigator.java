// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a scrolling row of the adapter's titles over its indicator, following the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Child 0 is a HorizontalScrollView holding, stacked, the indicator and the row of titles. Padding,
 * adjust mode and the adapter's content are read when the adapter is set or notifies a change.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int leftPadding;
    private int rightPadding;
    private HorizontalScrollView scrollView;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    private int position;
    private float positionOffset;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        // Builds at once, so padding and adjust mode set after this call wait for
        // notifyDataSetChanged, while the library builds when the navigator is attached to a
        // MagicIndicator; a null adapter throws here but is accepted by the library.
        build();
    }

    /** In adjust mode the titles share the width equally instead of scrolling. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    /** Titles passed over by a long jump are always reset to their normal look here. */
    public void setSkimOver(boolean skimOver) {
    }

    private void build() {
        removeAllViews();
        titles.clear();
        Context context = getContext();
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setPadding(leftPadding, 0, rightPadding, 0);
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            titleRow.addView((View) title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        FrameLayout content = new FrameLayout(context);
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            FrameLayout indicatorBox = new FrameLayout(context);
            indicatorBox.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            content.addView(indicatorBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView = new HorizontalScrollView(context);
        scrollView.setFillViewport(true);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!titles.isEmpty()) {
            onPageSelected(Math.min(position, titles.size() - 1));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null) {
            List<Rect> titleBounds = new ArrayList<>();
            List<Rect> contentBounds = new ArrayList<>();
            for (IPagerTitleView title : titles) {
                View view = (View) title;
                Rect bounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                titleBounds.add(bounds);
                if (title instanceof IMeasurablePagerTitleView) {
                    IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) title;
                    contentBounds.add(new Rect(measurable.getContentLeft(), measurable.getContentTop(), measurable.getContentRight(), measurable.getContentBottom()));
                } else {
                    contentBounds.add(bounds);
                }
            }
            indicator.onPositionDataProvide(titleBounds, contentBounds);
            indicator.onPageScrolled(position, positionOffset, 0);
        }
        scrollToTitle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titles.isEmpty()) {
            return;
        }
        this.position = Math.min(position, titles.size() - 1);
        this.positionOffset = positionOffset;
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == this.position) {
                // Always reports left to right, even when the user drags back; the library works
                // the direction out from the offsets.
                titles.get(i).onLeave(i, count, positionOffset, true);
            } else if (i == this.position + 1) {
                titles.get(i).onEnter(i, count, positionOffset, true);
            } else {
                titles.get(i).onLeave(i, count, 1f, true);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(this.position, positionOffset, positionOffsetPixels);
        }
        scrollToTitle();
    }

    @Override
    public void onPageSelected(int position) {
        if (titles.isEmpty()) {
            return;
        }
        this.position = Math.min(position, titles.size() - 1);
        positionOffset = 0f;
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == this.position) {
                titles.get(i).onSelected(i, count);
                titles.get(i).onEnter(i, count, 1f, true);
            } else {
                titles.get(i).onDeselected(i, count);
                titles.get(i).onLeave(i, count, 1f, true);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(this.position, 0f, 0);
        }
        scrollToTitle();
    }

    /**
     * Drops the state, where the library passes it on to the indicator.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** Keeps the current title, or the point between it and the next, in the middle. */
    private void scrollToTitle() {
        // Always centres the title with an instant scroll; the library's pivot and smooth-scroll
        // settings have no counterpart here.
        if (scrollView == null || adjustMode || titles.isEmpty()) {
            return;
        }
        View current = (View) titles.get(position);
        View next = (View) titles.get(Math.min(position + 1, titles.size() - 1));
        float center = (current.getLeft() + current.getRight()) / 2f;
        center += ((next.getLeft() + next.getRight()) / 2f - center) * positionOffset;
        scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
    }
}

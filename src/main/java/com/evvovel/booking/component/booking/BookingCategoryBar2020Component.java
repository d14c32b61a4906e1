/*
 * Builds a horizontal bar of category titles with the MagicIndicator library, bound to an
 * invisible ViewPager that has one page per category. setValues must run first: it creates the
 * pager adapter, the navigator whose titles come from each entry's first value, and the helper
 * that moves the indicator. Both a title tap and selectElement move the indicator through that
 * helper and then set the pager item. The pager's onPageSelected passes the position to the
 * delegate only while shouldCallDelegate is true. selectElement clears that flag on every call
 * after the first, while title taps and page-scroll callbacks set it back to true.
 */
package com.evvovel.booking.component.booking;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.utils.TwoValues;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.kb.FontKb;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BookingCategoryBar2020Component extends RelativeLayout  {

    /**
     * Holds the caller's list itself, not a copy, so the navigator count and titles read whatever
     * that list holds at the time.
     */
    private BookingCategoryBarComponentDelegate mDelegate;
    private List<TwoValues<String,Integer>> mList = new ArrayList<>();

    private ViewPager mViewPager;
    private ExamplePagerAdapter mExamplePagerAdapter;

    private MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    private FragmentContainerHelper mFramentContainerHelper;

    /**
     * Gate checked in onPageSelected; it is public, so outside code can also switch delegate
     * reports off or on.
     */
    public boolean shouldCallDelegate = true;
    /**
     * Lets the very first selectElement call leave the gate open, so that initial selection still
     * reaches the delegate.
     */
    private boolean isFirst = true;

    public BookingCategoryBar2020Component(final Context context) {
        super(context);
        initControl(context);
    }

    public BookingCategoryBar2020Component(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public BookingCategoryBar2020Component(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initControl(context);
    }

    public void setDelegate(BookingCategoryBarComponentDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Replays a touch as clicks by walking the children recursively and hit-testing the event
     * point. For title views the x coordinate is shifted by the scroll of the navigator's first
     * child: with ev.getX() at 50 and a scroll of 120, the test uses x = 170. FrameLayout and
     * LinearLayout children are searched deeper, and any other hit child is clicked directly.
     */
    private void propagateClick(final ViewGroup viewGroup, final View v, final MotionEvent ev){
        for(int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child =  viewGroup.getChildAt(i);
            Rect hitRect = new Rect(); //android.graphics.Rect
            child.getHitRect(hitRect);
            if(child instanceof SimplePagerTitleView){
                if( hitRect.contains( (int)ev.getX() + commonNavigator.getChildAt(0).getScrollX() ,(int)ev.getY())){
                    child.callOnClick();
                }
            }else{
                if( hitRect.contains( (int)ev.getX() , (int)ev.getY() )){
                    if(child instanceof FrameLayout){
                        propagateClick( (FrameLayout) child,v,ev);
                    }else if(child instanceof LinearLayout){
                        propagateClick( (LinearLayout) child,v,ev);
                    }else{
                        child.callOnClick();
                    }
                }
            }
        }
    }

    /**
     * Only inflates the layout and finds the pager and indicator; the navigator and helper do not
     * exist until setValues runs.
     */
    private void initControl(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_booking_2020_component_booking_category_bar, this);

        mViewPager = findViewById(R.id.component_booking_category_bar_view_pager);
        magicIndicator = findViewById(R.id.component_booking_category_bar_magic_indicator);
    }

    /**
     * Requires setValues to have run first, since mFramentContainerHelper is null before then.
     * Each call after the first closes the delegate gate, so selecting from code does not echo
     * back to the delegate until a scroll callback opens it again.
     */
    public void selectElement(final int position){
        if(!isFirst){
            shouldCallDelegate = false;
        }else{
            isFirst = false;
        }

        mFramentContainerHelper.handlePageSelected(position);
        mViewPager.setCurrentItem(position);
    }

    public void setValues(Context context,final List<TwoValues<String, Integer>> list) {
        mList = list;
        mExamplePagerAdapter = new ExamplePagerAdapter(this.mList);

        mViewPager.setAdapter(mExamplePagerAdapter);

        commonNavigator = new CommonNavigator(context);

        // The pager stays invisible and serves only as the selection state bound to the indicator.
        mViewPager.setVisibility(INVISIBLE);

        // Grey is used for unselected titles, white for the selected title, and green for the
        // indicator fill.
        final int uala_grey = StaticCache.getInstance(context).uala_grey;
        final int white = StaticCache.getInstance(context).white;
        final int uala_green = StaticCache.getInstance(context).uala_green;

        commonNavigator = new CommonNavigator(context);
        // Adds 20dp of padding at each end of the title strip.
        commonNavigator.setLeftPadding(SizeUtils.dipToPixelsInt(context, 20));
        commonNavigator.setRightPadding(SizeUtils.dipToPixelsInt(context, 20));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return BookingCategoryBar2020Component.this.mList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(uala_grey);
                simplePagerTitleView.setSelectedColor(white);
                simplePagerTitleView.setText(BookingCategoryBar2020Component.this.mList.get(index).getV1());
                simplePagerTitleView.setIncludeFontPadding(false);
                // A tap opens the gate before moving the pager, so the page selection it causes
                // does reach the delegate, unlike selectElement.
                simplePagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BookingCategoryBar2020Component.this.shouldCallDelegate = true;
                        BookingCategoryBar2020Component.this. mFramentContainerHelper.handlePageSelected(index);
                        mViewPager.setCurrentItem(index);
                    }
                });
                simplePagerTitleView.setTypeface(FontKb.getInstance().MediumFont());
                simplePagerTitleView.setTextSize(14);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is drawn as a green fill around the selected title, padded 7.5dp
                // above and below and 10dp to each side.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(uala_green);
                indicator.setVerticalPadding(it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(context, 7.5f));
                indicator.setHorizontalPadding(it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(context, 10));
                return indicator;
            }
        });

        // Created after the navigator so it can drive this indicator; both selectElement and title
        // taps go through it to move the highlight.
        mFramentContainerHelper = new FragmentContainerHelper(magicIndicator);

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, keeping the highlight
        // in step with the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll callback opens the gate again, which ends the suppression set by
                // selectElement.
                BookingCategoryBar2020Component.this.shouldCallDelegate = true;
            }

            @Override
            public void onPageSelected(int position) {
                // Reports the position to the delegate only while the gate is open and a delegate
                // has been set.
                if(shouldCallDelegate) {
                    if(mDelegate != null)
                        mDelegate.selected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Supplies one centered TextView page per entry, created on demand and removed again in
     * destroyItem; a null list counts as zero pages.
     */
    public class ExamplePagerAdapter extends PagerAdapter {

        private List<TwoValues<String, Integer>> mDataList;

        public ExamplePagerAdapter(List<TwoValues<String, Integer>> dataList) {
            mDataList = dataList;
        }

        @Override
        public int getCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, so identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView textView = new TextView(container.getContext());
            textView.setText(mList.get(position).getV1());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(24);
            container.addView(textView);
            return textView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            String str = ((TextView) object).getText().toString();
            int index = mDataList.indexOf(str);
            if (index >= 0) {
                return index;
            }
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position).getV1();
        }
    }

    /**
     * Receives the index of the category that became selected in the pager.
     */
    public interface BookingCategoryBarComponentDelegate{
        void selected(Integer position);
    }

}

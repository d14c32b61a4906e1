/*
 * Builds a scrollable category tab bar whose titles are the first value of each pair given to
 * setValues, kept in step with a hidden ViewPager. setValues must run before selectElement,
 * because it creates the FragmentContainerHelper that selectElement uses. Title taps and
 * selectElement both move the indicator through that helper and then call setCurrentItem on the
 * pager. The pager's onPageSelected then reports the position to the delegate. The shared
 * shouldCallDelegate flag decides whether that report fires, so code-driven selections after the
 * first one stay silent while taps and scrolls are reported.
 */
package com.evvovel.booking.component.booking;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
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

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BookingCategoryBarComponent extends RelativeLayout {

    private MagicIndicator  magicIndicator;
    /**
     * Holds the title pairs and is replaced by setValues; both the navigator adapter and the pager
     * adapter's instantiateItem read titles from it by index.
     */
    private List<TwoValues<String, Integer>> mList = new ArrayList<>();
    private  ViewPager      mViewPager;
    private BookingCategoryBarComponentDelegate mDelegate;
    private ExamplePagerAdapter mExamplePagerAdapter;
    private CommonNavigator commonNavigator;
    private long lastTouchDown;
    private FragmentContainerHelper mFramentContainerHelper;


    private static int CLICK_ACTION_THRESHHOLD = 200;

    /**
     * Receives the zero-based index of the newly selected category.
     */
    public interface BookingCategoryBarComponentDelegate{
        void selected(Integer position);
    }

    public void setDelegate(BookingCategoryBarComponentDelegate delegate) { this.mDelegate = delegate;}

    public BookingCategoryBarComponent(Context context) {
        super(context);
        initControl(context);
    }

    public BookingCategoryBarComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public BookingCategoryBarComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context);
    }

    /**
     * Walks the children of viewGroup, finds the one under the event's point and calls its click
     * listener, recursing into FrameLayout and LinearLayout children; view is only passed down
     * unchanged.
     */
    private void propagateClick(final ViewGroup viewGroup, final View view, final MotionEvent event) {

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);

            Rect outRect = new Rect();
            child.getHitRect(outRect);

            if(child instanceof SimplePagerTitleView) {
                // title views are laid out in the scrolled container, so add its scroll offset
                if (outRect.contains((int) event.getX() + commonNavigator.getChildAt(0).getScrollX(), (int) event.getY())) {
                    child.callOnClick();
                }
            } else {
                if (outRect.contains((int) event.getX(), (int) event.getY())) {

                    if (child instanceof FrameLayout) {
                        // child is a FrameLayout -> recursive call.
                        propagateClick((FrameLayout) child, view, event);
                    } else if (child instanceof LinearLayout) {
                        // child is a LinearLayout -> recursive call.
                        propagateClick((LinearLayout) child, view, event);
                    } else {

                        child.callOnClick();

                    }

                }
            }
        }

    }

   /**
    * All three constructors call this, so the inflated pager and indicator fields are set before
    * any other method runs.
    */
   private void initControl(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_booking_component_booking_category_bar, this);
        mViewPager = (ViewPager)findViewById(R.id.component_booking_category_bar_view_pager);
        magicIndicator = (MagicIndicator) findViewById(R.id.component_booking_category_bar_magic_indicator);

       magicIndicator.setBackgroundColor(StaticCache.getInstance(context).uala_ice);

    }

    /**
     * When true, the next onPageSelected reports to the delegate; selectElement clears it, while
     * taps, onPageScrolled and one suppressed onPageSelected set it back.
     */
    private boolean shouldCallDelegate = true;
    /**
     * Lets the first selectElement call keep the flag true, so that first selection is still
     * reported. For example, selectElement(2) then selectElement(3): the first call reports 2, and
     * the second call clears the flag, so onPageSelected(3) skips the delegate and re-arms the
     * flag.
     */
    private boolean isFirst = true;
    public void selectElement(int position){
        if(!isFirst)
            shouldCallDelegate = false;
        else
            isFirst = false;

        // The indicator is moved through the helper before the pager changes page; the helper
        // exists only after setValues has run.
        mFramentContainerHelper.handlePageSelected(position);
        mViewPager.setCurrentItem(position);

    }


    /**
     * Installs the list, builds the pager adapter and the navigator's title and indicator
     * factories, and links indicator and pager; calling it again replaces all of them.
     */
    public void setValues(final Context context, List<TwoValues<String,Integer>>list){
        mList = list;

        mExamplePagerAdapter = new ExamplePagerAdapter(mList);
        mViewPager.setAdapter(mExamplePagerAdapter);


        commonNavigator = new CommonNavigator(context);
        // The pager stays invisible; it serves only as the page-state source that the indicator
        // and the delegate follow.
        mViewPager.setVisibility(INVISIBLE);

        final Typeface SFUIMedium = StaticCache.getInstance(context).SFUIMedium;

        final int uala_ice = StaticCache.getInstance(context).uala_ice;
        final int uala_black = StaticCache.getInstance(context).uala_black;
        final int uala_grey = StaticCache.getInstance(context).uala_grey;


       commonNavigator = new CommonNavigator(context);
        // Adds 15 dp of padding on both ends of the title strip.
        commonNavigator.setLeftPadding(SizeUtils.dipToPixelsInt(context,15));
        commonNavigator.setRightPadding(SizeUtils.dipToPixelsInt(context,15));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

                 // Only the first title gets a search icon on its left with a 10 dp gap; every
                 // other title has no drawable and no padding.
                 if(index == 0){
                    simplePagerTitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.budicon_search,0,0,0);
                    simplePagerTitleView.setCompoundDrawablePadding(SizeUtils.dipToPixelsInt(context,10));

                } else {
                    simplePagerTitleView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    simplePagerTitleView.setCompoundDrawablePadding(0);

                }
                simplePagerTitleView.setNormalColor(uala_grey);
                simplePagerTitleView.setSelectedColor(uala_black);
                // The visible title is the first value of the pair at this index.
                simplePagerTitleView.setText(mList.get(index).getV1());


                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-arms the flag so that a tap is always reported, even right after a
                        // selectElement call cleared it.
                        shouldCallDelegate = true;
                        mFramentContainerHelper.handlePageSelected(index);
                        mViewPager.setCurrentItem(index);
                    }
                });


                simplePagerTitleView.setTypeface(SFUIMedium);
                simplePagerTitleView.setTextSize(11);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Draws a line as wide as the title text, coloured with the bar's background
                // colour.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(uala_ice);
                return indicator;
            }
        });

         mFramentContainerHelper = new FragmentContainerHelper(magicIndicator);
         magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlight
        // follows page changes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll progress re-arms reporting, so swipe-driven selections reach the
                // delegate.
                shouldCallDelegate = true;
            }

            @Override
            public void onPageSelected(int position) {
                // a programmatic selection from selectElement suppresses the delegate once
                if(shouldCallDelegate) {
                    if (mDelegate != null)
                        mDelegate.selected(position);
                }else
                    shouldCallDelegate = true;


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }



    /**
     * Supplies one centred TextView per entry as the page content for the invisible pager.
     */
    public class ExamplePagerAdapter extends PagerAdapter {
        private List<TwoValues<String,Integer>> mDataList;

        public ExamplePagerAdapter(List<TwoValues<String,Integer>> dataList) {
            mDataList = dataList;
        }



        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return mDataList == null ? 0 : mDataList.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView textView = new TextView(container.getContext());
            // The text is read from the outer mList, which setValues also passes in as mDataList.
            textView.setText(mList.get(position).getV1());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(24);
            container.addView(textView);
            return textView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same TextView that instantiateItem added; isViewFromObject matches pages
            // by that identity.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            String title = ((TextView) object).getText().toString();
            int index = mDataList.indexOf(title);
            if (index >= 0) {
                return index;
            }
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The page title is the pair's first value, the same text shown in the tab.
            return mDataList.get(position).getV1();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

    }
}

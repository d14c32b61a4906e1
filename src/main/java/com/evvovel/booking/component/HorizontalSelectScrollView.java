/*
 * Builds a horizontally scrolling row of text labels, one per element in the supplied list, and
 * keeps one of them marked as active. The constructor creates and measures every label up front,
 * storing the views in textViewList and their natural widths in widthList at the same indices as
 * mList; every later position calculation reads those widths. While a finger is down, onTouch
 * turns the drag distance into a candidate index and recolors the labels. On release it commits
 * that index to activeItem, notifies the handler and smooth-scrolls so the item sits at the left
 * edge, while taps and visibility changes go through scrollToElement for the same snap.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own touch listener and gesture listener; the gesture callbacks feed the detector
 * consulted at the start of onTouch.
 */
public class HorizontalSelectScrollView extends HorizontalScrollView implements View.OnTouchListener, GestureDetector.OnGestureListener {
    /**
     * Gap between labels in dp, chosen by isBig through getPadSize.
     */
    private static final int smallPad = 10;
    private static final int bigPad = 20;
    /**
     * Label text sizes in sp (TextView.setTextSize with a float uses sp), chosen by isBig through
     * getTextSize.
     */
    private static final int smallTextSize = 18;
    private static final int bigTextSize = 41;
    private HorizontalSelectScrollViewHandler handler;
    private List<HorizontalSelectScrollViewElement> mList;
    private GestureDetector gestureDetector;
    private List<TextView> textViewList;
    /**
     * Measured pixel width of each label, same index as mList and textViewList; when empty,
     * onTouch returns early.
     */
    private List<Integer> widthList;
    /**
     * Target horizontal scroll offset in pixels, recomputed before every snap.
     */
    private int scrollTo = 0;
    /**
     * Index of the committed selection; it changes on release, tap, scrollToElement and fling, but
     * not during a drag.
     */
    private int activeItem = 0;
    private VelocityTracker velocityTracker;

    /**
     * Raw screen x where the current drag began; set once per gesture while start is true.
     */
    private float prevScrollX = 0;
    private float currentScrollX;
    /**
     * True between gestures; the first DOWN or MOVE after it records the drag anchor, and UP or
     * CANCEL sets it back.
     */
    private boolean start = true;
    private boolean isBig;
    private int selectedColor;
    private int notSelectedColor;
    private boolean flingDisable = true;
    /**
     * activeItem captured at drag start, used as the base index for the live preview during MOVE.
     */
    private int initialActiveElement = 0;

    /**
     * Pixel thresholds read by onFling; a fling needs both distance and speed above 300.
     */
    private class ConfigurationParams {
        private static final int SWIPE_MIN_DISTANCE = 300;
        private static final int SWIPE_THRESHOLD_VELOCITY = 300;
        private static final int SWIPE_PAGE_ON_FACTOR = 10;
    }

    public HorizontalSelectScrollView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * selected is the index first drawn in selectedColor and becomes activeItem; list order sets
     * label order and the index passed to the handler.
     */
    public HorizontalSelectScrollView(Context context, boolean isBig, final int selected, final List<HorizontalSelectScrollViewElement> list) {
        this(context);
        this.isBig = isBig;
        final Typeface font = StaticCache.getInstance(context).SFUISemibold;
        int c_2 = StaticCache.getInstance(context).uala_green;
        gestureDetector = new GestureDetector(this);
        // Set the touch listener for the main view to be our custom gesture listener
        setOnTouchListener(this);
        //colors
        selectedColor = StaticCache.getInstance(context).uala_black;
        notSelectedColor = StaticCache.getInstance(context).uala_light_grey;
        this.setHorizontalScrollBarEnabled(false);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        LinearLayout layout = new LinearLayout(context);
        Space emptySpace = new Space(context);
        // Leading 35 dp spacer; the snap logic treats index 0 specially with the same 35 dp.
        emptySpace.setLayoutParams(new ViewGroup.LayoutParams((int) SizeUtils.dipToPixels(context, 35), 0));
        layout.addView(emptySpace);
        mList = list;
        textViewList = new ArrayList<>();
        widthList = new ArrayList<>();
        int i = 0;
        for (HorizontalSelectScrollViewElement e : mList) {
            final int finalI = i;
            TextView tv = new TextView(context);
            tv.setTextSize(getTextSize(isBig));
            tv.setTextColor(selected == i ? selectedColor : notSelectedColor);
            tv.setText(e.getText());
            // Elements without a selected-text variant get the semibold font; those with one keep
            // the default typeface and are highlighted by text swap in colorText.
            if (e.getSelectedText() == null)
                tv.setTypeface(font);
            // Tapping a label snaps to it and reports its index; finalI freezes the loop index for
            // the listener.
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollToElement(finalI);
                    if (handler != null)
                        handler.scrolledToElement(finalI);
                }
            });
            i++;
            layout.addView(tv);
            // Measuring with UNSPECIFIED specs gives each label its natural width before the view
            // is attached, so widthList is filled at construction rather than after layout.
            int w_tv = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h_tv = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tv.measure(w_tv, h_tv);
            tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
            textViewList.add(tv);
            widthList.add(tv.getMeasuredWidth());
            View v;
            // i has already been incremented, so a gap follows every label except the last: for
            // three elements the layout is spacer, A, gap, B, gap, C, end spacer.
            if (mList.size() != i) {
                v = new Space(context);
                v.setLayoutParams(new ViewGroup.LayoutParams((int) SizeUtils.dipToPixels(context, getPadSize(isBig)), 0));
                v.setBackgroundColor(c_2);
                layout.addView(v);
            }
        }
        Space es = new Space(context);
        // Trailing spacer as wide as the screen gives enough extra content that even the last
        // labels can be scrolled to the left edge.
        es.setLayoutParams(new ViewGroup.LayoutParams(displayMetrics.widthPixels, 0));
        layout.addView(es);
        layout.setPadding(0, 0, 0, 0);
        addView(layout);
        activeItem = selected;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Deferred with post so the snap runs after the current UI-thread work, including pending
        // layout, rather than inside the visibility callback.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToElement(activeItem);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The gesture callbacks below report nothing handled, so this normally falls through to
        // the manual drag handling.
        if (gestureDetector.onTouchEvent(event))
            return true;

        Boolean consumed = gestureDetector.onTouchEvent(event);
        // With no labels there are no widths to walk, and the widthList.get calls below need at
        // least one entry.
        if (widthList.isEmpty())
            return consumed;

        int nextActiveItem;
        int nextX = (int) event.getRawX();
        float delta = 0;
        float velocityX = 0;
        int totalWidthItems;
        float totalWidthActiveItem;
        int x_active_element;

        switch (event.getAction()) {
            // DOWN starts a fresh velocity sample, reusing the tracker when one exists, then falls
            // through so the anchor is recorded.
            case MotionEvent.ACTION_DOWN:
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(event);
                // falls through to the ACTION_MOVE handling
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(event);
                // Velocity unit is pixels per 100 ms; the value is read on ACTION_UP.
                velocityTracker.computeCurrentVelocity(100);

                // Only the first event of a gesture sets the anchor index and x; later MOVEs
                // measure from it.
                if (start) {
                    initialActiveElement = activeItem;
                    prevScrollX = nextX;
                    start = false;
                }
                if (!start) {
                    x_active_element = initialActiveElement;
                    // Finger moved toward smaller x: walk forward from the anchor, adding each
                    // label width plus one gap, and stop at the first label whose midpoint passes
                    // anchor width plus drag. With widths 100, 80, 120, gap 20 px, anchor 0, drag
                    // 150: target 250; after index 0 the sum is 220 and the test value 170; after
                    // index 1 the sum is 320, test 280 > 250, so the preview is index 1.
                    if (prevScrollX - nextX > 0) { // ha trascinato verso destra
                        delta = prevScrollX - nextX;
                        Log.d("delta >", String.valueOf(delta));
                        totalWidthItems = 0;
                        totalWidthItems = widthList.get(initialActiveElement).intValue(); //add first item width

                        x_active_element = initialActiveElement;
                        totalWidthActiveItem = totalWidthItems + delta - velocityX;
                        // If no label passes the target, the loop ends with x_active_element at
                        // the last index, so the result stays inside the list.
                        for (int i = initialActiveElement; i >= 0 && i < widthList.size(); i++) {

                            totalWidthItems += widthList.get(i).intValue() + SizeUtils.dipToPixelsInt(getContext(), getPadSize(isBig));
                            x_active_element = i;
                            if (totalWidthItems - widthList.get(i).intValue() / 2 > totalWidthActiveItem)
                                break;
                        }
                    } else if (prevScrollX - nextX < 0) { // ha trascinato verso sinistra
                        // Finger moved toward larger x: the same walk runs backwards with the
                        // distance taken as positive. With widths 100, 80, 120, gap 20 px, anchor
                        // 2, drag 150: target 270; after index 2 the sum is 260, test 200; after
                        // index 1 it is 360, test 320 > 270, so index 1.
                        delta = prevScrollX - nextX;

                        totalWidthItems = 0;
                        totalWidthItems = widthList.get(initialActiveElement).intValue(); //add first item width

                        x_active_element = initialActiveElement;
                        totalWidthActiveItem = totalWidthItems + (nextX - prevScrollX) + velocityX;
                        for (int i = initialActiveElement; i >= 0 && i < widthList.size(); i--) {
                            totalWidthItems += widthList.get(i).intValue() + SizeUtils.dipToPixelsInt(getContext(), getPadSize(isBig));
                            x_active_element = i;
                            if (totalWidthItems - widthList.get(i).intValue() / 2 > totalWidthActiveItem)
                                break;
                        }
                    }
                    // During a drag only the colors change; activeItem and the scroll position are
                    // left for ACTION_UP, and an unchanged x keeps the anchor index.
                    nextActiveItem=x_active_element;
                    Log.d("nextActiveItem", String.valueOf(nextActiveItem));
                    colorText(nextActiveItem);
                    return consumed;
                }


                break;
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    // X velocity is negative for leftward motion, so subtracting it in the forward
                    // case and adding it in the backward case both lengthen the target: a quick
                    // flick reaches further than the drag distance alone.
                    velocityX = velocityTracker.getXVelocity();
                }
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                // Resetting start lets the next gesture record a new anchor.
                start = true;

                currentScrollX = nextX;

                // Same walk as in ACTION_MOVE, but from activeItem and including velocity, and the
                // result is committed. If the finger ends where it began, activeItem is unchanged
                // and the code below still snaps and notifies.
                if (prevScrollX - currentScrollX > 0) { // ha trascinato verso destra
                    delta = prevScrollX - currentScrollX;
                    totalWidthItems = 0;
                    totalWidthItems = widthList.get(activeItem).intValue(); //add first item width

                    x_active_element = activeItem;
                    totalWidthActiveItem = totalWidthItems + delta - velocityX;
                    for (int i = activeItem; i >= 0 && i < widthList.size(); i++) {

                        totalWidthItems += widthList.get(i).intValue() + SizeUtils.dipToPixelsInt(getContext(), getPadSize(isBig));
                        x_active_element = i;
                        if (totalWidthItems - widthList.get(i).intValue() / 2 > totalWidthActiveItem)
                            break;
                    }
                    nextActiveItem = x_active_element;
                    activeItem = nextActiveItem;

                } else if (prevScrollX - currentScrollX < 0) { // ha trascinato verso sinistra
                    delta = prevScrollX - currentScrollX;

                    totalWidthItems = 0;
                    totalWidthItems = widthList.get(activeItem).intValue(); //add first item width

                    x_active_element = activeItem;
                    totalWidthActiveItem = totalWidthItems + (currentScrollX - prevScrollX) + velocityX;
                    for (int i = activeItem; i >= 0 && i < widthList.size(); i--) {
                        totalWidthItems += widthList.get(i).intValue() + SizeUtils.dipToPixelsInt(getContext(), getPadSize(isBig));
                        x_active_element = i;
                        if (totalWidthItems - widthList.get(i).intValue() / 2 > totalWidthActiveItem)
                            break;
                    }
                    nextActiveItem = x_active_element;
                    activeItem = nextActiveItem;

                }
                // Snap offset is the sum of widths before activeItem plus one gap per item: with
                // widths 100, 80, 120, gap 20 px and activeItem 2 it is 100 + 80 + 2 * 20 = 220.
                // Index 0 uses minus 35 dp instead.
                scrollTo = 0;
                for (int k = 0; k < activeItem; k++) {
                    if (widthList.size() > k)
                        scrollTo += widthList.get(k).intValue();
                }
                scrollTo += (SizeUtils.dipToPixelsInt(getContext(), getPadSize(isBig)) * activeItem);
                if (activeItem == 0) scrollTo = -1 * SizeUtils.dipToPixelsInt(getContext(), 35);
                Log.d("activeItem UP", String.valueOf(activeItem));
                colorText(activeItem);
                if (handler != null)
                    handler.scrolledToElement(activeItem);
                smoothScrollTo(scrollTo, 0);
                return true;
            // Cancel only re-arms the anchor; no selection change or snap occurs.
            case MotionEvent.ACTION_CANCEL:
                start = true;
                break;
        }
        return consumed;
    }

    /**
     * These gesture callbacks report nothing handled, leaving the drag logic to onTouch.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // flingDisable is initialized true and not set elsewhere in this class, so flings return
        // here with no effect.
        if (flingDisable)
            return false;
        if (e1 != null && e2 != null) {
            // Right to left swipe
            boolean rightSwipe = true;
            if (e1.getX() - e2.getX() > ConfigurationParams.SWIPE_MIN_DISTANCE && Math.abs(velocityX) > ConfigurationParams.SWIPE_THRESHOLD_VELOCITY) {
                if (activeItem < mList.size() - 1)
                    activeItem += 1;
            }
            // Left to right swipe
            else if (e2.getX() - e1.getX() > ConfigurationParams.SWIPE_MIN_DISTANCE && Math.abs(velocityX) > ConfigurationParams.SWIPE_THRESHOLD_VELOCITY) {
                if (activeItem > 0)
                    activeItem += -1;
            } else
                rightSwipe = false;
            scrollTo = 0;

            for (int i = 0; i < activeItem; i++) {
                if (widthList.size() > i)
                    scrollTo += widthList.get(i).intValue();
            }
            scrollTo += (SizeUtils.dipToPixelsInt(getContext(), getPadSize(isBig)) * activeItem);
            if (activeItem == 0) scrollTo = -1 * SizeUtils.dipToPixelsInt(getContext(), 35);
            if (handler != null)
                handler.scrolledToElement(activeItem);
            smoothScrollTo(0, scrollTo);
            return rightSwipe;
        }
        return false;
    }

    /**
     * Sets the selection, recolors and starts the snap without calling the handler itself; the
     * label click listener notifies the handler separately. The width sum stops at the list size,
     * so a larger index sums every width.
     */
    public void scrollToElement(int index) {
        activeItem = index;
        colorText(activeItem);
        int scrollTo = 0;
        for (int i = 0; i < activeItem; i++) {
            if (widthList.size() > i)
                scrollTo += widthList.get(i).intValue();
        }
        scrollTo += (SizeUtils.dipToPixelsInt(getContext(), getPadSize(isBig)) * index);
        // Index 0 scrolls to minus 35 dp, matching the leading spacer; other indices use the
        // summed offset.
        smoothScrollTo(index == 0 ? -1 * SizeUtils.dipToPixelsInt(getContext(), 35) : scrollTo, 0);
    }

    /**
     * Highlights one index: labels with a selected-text variant switch their text, others switch
     * their color. An index outside the list leaves every label unselected.
     */
    private void colorText(int selected) {
        for (int i = 0; i < textViewList.size(); i++) {
            TextView tv = textViewList.get(i);
            if (mList.get(i).getSelectedText() != null) {
                HorizontalSelectScrollViewElement e = mList.get(i);
                tv.setText(selected == i ? e.getSelectedText() : e.getText());
            } else {
                tv.setTextColor(selected == i ? selectedColor : notSelectedColor);
            }
        }
    }

    /**
     * Gap width in dp; callers convert it to pixels.
     */
    private int getPadSize(boolean isBig) {
        return isBig ? bigPad : smallPad;
    }

    private int getTextSize(boolean isBig) {
        return isBig ? bigTextSize : smallTextSize;
    }

    /**
     * Optional listener; every notify site checks for null, so it may be set late or never.
     */
    public void setHandler(HorizontalSelectScrollViewHandler h) {
        handler = h;
    }

    /**
     * Receives the index of the element that became active on tap, release or fling.
     */
    public interface HorizontalSelectScrollViewHandler {
        void scrolledToElement(int index);
    }

    /**
     * One label's data: text shows when unselected, the optional selectedText replaces it while
     * selected, and value is carried for the caller; this view never reads it.
     */
    public static class HorizontalSelectScrollViewElement<T> {
        private CharSequence text;
        private CharSequence selectedText;
        private T value;

        public HorizontalSelectScrollViewElement(T value, CharSequence text) {
            this(value, text, null);
        }

        public HorizontalSelectScrollViewElement(T value, CharSequence text, CharSequence selectedText) {
            this.value = value;
            this.text = text;
            this.selectedText = selectedText;
        }

        public CharSequence getText() {
            return text;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }

        public CharSequence getSelectedText() {
            return selectedText;
        }

        public void setSelectedText(CharSequence selectedText) {
            this.selectedText = selectedText;
        }
    }

}

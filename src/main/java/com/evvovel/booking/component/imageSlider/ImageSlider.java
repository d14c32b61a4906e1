/*
 * Shows a list of image URLs as swipeable pages. setImages wraps a copy of the list in a private
 * PagerAdapter, which builds one center-cropped Fresco image view per page and removes it when the
 * pager drops that page. dispatchTouchEvent passes every touch to the optional GestureDetector
 * before the pager handles it, so the detector sees taps and swipes without consuming them.
 */
package com.evvovel.booking.component.imageSlider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of images loaded from their URLs, swiped sideways. Touches also go to the gesture detector
 * set by the row, so a tap on the slider can open the row.
 */
public class ImageSlider extends ViewPager {

    private GestureDetector gestureDetector;

    public ImageSlider(Context context) {
        super(context);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImages(Context context, List<String> images) {
        // The list is copied, so later changes to the caller's list cannot make getCount disagree
        // with the data. Each call sets a new adapter, which replaces the pages.
        setAdapter(new ImageSliderAdapter(context, new ArrayList<>(images)));
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            // The detector's return value is ignored, so it only observes; the pager still gets
            // every event and scrolls as usual.
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private static class ImageSliderAdapter extends PagerAdapter {

        private final Context context;
        private final List<String> images;

        ImageSliderAdapter(Context context, List<String> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView image = new SimpleDraweeView(context);
            image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            image.setImageURI(images.get(position));
            // PagerAdapter requires instantiateItem to add the page to the container; destroyItem
            // removes the same object it returned.
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

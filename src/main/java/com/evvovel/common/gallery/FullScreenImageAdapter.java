/*
 * Feeds a ViewPager. instantiateItem builds a new SimpleDraweeView for each page, adds it to the
 * container and returns it as the page key. destroyItem removes that same view when the pager
 * drops the page.
 */
package com.evvovel.common.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Pages of the full-screen galleries (the shell's venue gallery and the booking venue gallery):
 * one image per page, fitted inside the page.
 */
public class FullScreenImageAdapter extends PagerAdapter {

    private final Context context;
    private final List<? extends GalleryImage> images;

    public FullScreenImageAdapter(Context context, List<? extends GalleryImage> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of a crash.
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        SimpleDraweeView image = new SimpleDraweeView(context);
        // FIT_CENTER scales the whole image to fit inside the page and keeps its aspect ratio, so
        // nothing is cropped.
        image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        image.setImageURI(images.get(position).getGalleryUrl());
        // The page fills the container in both directions.
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

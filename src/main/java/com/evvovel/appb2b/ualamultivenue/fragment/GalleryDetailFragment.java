/*
 * Shows the venue images full screen in a swipeable pager, starting at the index tapped on the
 * gallery list. onCreate loads the image list and start index that GalleryFragment stored in
 * DataCache. initView wires the close, back and next buttons and the pager, and keeps a "n /
 * total" counter and the arrow icons in step with the current page. It also subscribes to the
 * OrientationKb orientation stream; on each change it animates the rotate layout toward the new
 * side, then fixes it at that side's angle. The subscription lasts from initView until onDestroy.
 */
package com.evvovel.appb2b.ualamultivenue.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.rongi.rotate_layout.layout.RotateLayout;
import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCache;
import com.evvovel.appb2b.ualamultivenue.kb.data.GalleryData;
import com.evvovel.common.gallery.FullScreenImageAdapter;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.OrientationKb;

import io.reactivex.disposables.Disposable;

import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

public class GalleryDetailFragment extends BaseFragment {

    private GalleryData galleryData;

    private ViewPager pager;
    private TextView text;
    private FullScreenImageAdapter adapter;
    private RotateLayout rotateLayout;
    private ImageView galleryBack, galleryNext;

    /**
     * Subscription to orientation updates; replaced on each initView and disposed in onDestroy.
     */
    private Disposable orientationDisposable;
    /**
     * Side the layout is currently drawn for; it starts at up and is the starting side when the
     * next turn is worked out.
     */
    private OrientationKb.Orientation currentOrientation = OrientationKb.Orientation.up;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getContext() != null)
        this.galleryData = new DataCache().getGalleryData(getContext());
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        v.findViewById(R.id.fragmet_gallery_close).setOnClickListener(view -> goBack());

        rotateLayout = v.findViewById(R.id.fragment_gallery_rotateLayout);
        galleryBack = v.findViewById(R.id.gallery_back);
        galleryNext = v.findViewById(R.id.gallery_next);
        galleryBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page with animation; on the first page (index 0) the tap does
                // nothing.
                if(pager.getCurrentItem() - 1>= 0){
                    pager.setCurrentItem(pager.getCurrentItem() -1, true);
                }
            }
        });

        galleryNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward only while a next index exists; with 5 images index 4 is the last,
                // so a tap there is ignored.
                if(pager.getCurrentItem() + 1< galleryData.getImages().size()){
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                }
            }
        });


        // pager is assigned after the arrow listeners are set; they read it only when tapped, by
        // which time it is assigned.
        pager = v.findViewById(R.id.fragment_gallery_pager);
        text = v.findViewById(R.id.text);
        text.setTypeface(FontKb.getInstance().RegularFont());
        adapter = new FullScreenImageAdapter(getContext(), galleryData.getImages());
        pager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The page listener is added only below, so the counter and icons for the start page are
        // set by hand here.
        pager.setCurrentItem(galleryData.getPosition());
        setPositionText(galleryData.getPosition());
        setPositionIcon(galleryData.getPosition(), galleryData.getImages().size());

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, by swipe or by the arrow buttons, updates the counter and
                // both arrow icons.
                setPositionText(position);
                setPositionIcon(position, galleryData.getImages().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A re-created view disposes the previous subscription before subscribing again; the last
        // one is released in onDestroy.
        if(orientationDisposable != null){
            orientationDisposable.dispose();
        }
        orientationDisposable = OrientationKb.orientation.subscribe(this::handleOrientationChange);
    }

    /**
     * Shows the active or greyed-out arrows. Next is active while a page follows (size - position
     * - 1 > 0) and back while position > 0. Example: size 5, position 4 leaves 0 following pages,
     * so next shows gallery_next_no and back shows gallery_back.
     */
    private void setPositionIcon(int position, int size) {
        if(size - position -1 >0){
            galleryNext.setImageResource(R.drawable.gallery_next);
        } else {
            galleryNext.setImageResource(R.drawable.gallery_next_no);
        }
        if(position > 0){
            galleryBack.setImageResource(R.drawable.gallery_back);
        }else {
            galleryBack.setImageResource(R.drawable.gallery_back_no);
        }
    }

    /**
     * Ignores an orientation equal to the current one. Otherwise it picks a signed turn from the
     * old side to the new, animates the view rotation to it over 250 ms, and at the end resets the
     * rotation to 0 and sets the RotateLayout angle for the new side (up 0, left 90, down 180,
     * right 270).
     */
    private void handleOrientationChange(OrientationKb.Orientation newOrientation) {
            if(newOrientation != currentOrientation) {
                int degrees = 0;
                // Each old side lists the three other sides; degrees stays 0 only for a pair not
                // listed. Example: up to left gives -90, so the layout turns a quarter
                // counterclockwise and then takes angle 90.
                switch (currentOrientation) {
                    case right:
                        switch (newOrientation) {
                            case up:
                                degrees = -90;
                                break;
                            case down:
                                degrees = 90;
                                break;
                            case left:
                                degrees = -180;
                                break;
                        }
                        break;

                    case left:
                        switch (newOrientation) {
                            case up:
                                degrees = 90;
                                break;
                            case down:
                                degrees = -90;
                                break;
                            case right:
                                degrees = -180;
                                break;
                        }
                        break;

                    case up:
                        switch (newOrientation) {
                            case left:
                                degrees = -90;
                                break;
                            case right:
                                degrees = 90;
                                break;
                            case down:
                                degrees = 180;
                                break;
                        }
                        break;

                    case down:
                        switch (newOrientation) {
                            case left:
                                degrees = 90;
                                break;
                            case right:
                                degrees = -90;
                                break;
                            case up:
                                degrees = 180;
                                break;
                        }
                        break;
                }

                // In every branch, setRotation(0) undoes the animated view rotation so that only
                // the RotateLayout angle stays applied.
                switch (newOrientation) {
                            case up:
                                rotateLayout.animate().rotation(degrees).setDuration(250).setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        rotateLayout.setRotation(0);
                                        rotateLayout.setAngle(0);
                                    }
                                });
                                break;

                            case down:
                                rotateLayout.animate().rotation(degrees).setDuration(250).setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        rotateLayout.setRotation(0);
                                        rotateLayout.setAngle(180);
                                    }
                                });
                                break;

                            case left:
                                rotateLayout.animate().rotation(degrees).setDuration(250).setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        rotateLayout.setRotation(0);
                                        rotateLayout.setAngle(90);
                                    }
                                });
                                break;

                            case right:
                                rotateLayout.animate().rotation(degrees).setDuration(250).setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        rotateLayout.setRotation(0);
                                        rotateLayout.setAngle(270);
                                    }
                                });
                                break;
                        }

                // Set at once, before the animation ends, so the next change works out its turn
                // from this side.
                currentOrientation = newOrientation;
            }
    }

    private void setPositionText(int position) {
        // Shows a 1-based counter: position 0 of 5 images reads "1 / 5".
        this.text.setText(position + 1  + " / " + this.galleryData.getImages().size());
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_gallery_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(orientationDisposable != null){
            orientationDisposable.dispose();
        }
    }
}

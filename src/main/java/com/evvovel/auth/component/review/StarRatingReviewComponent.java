/*
 * A row of five star images used as a 1-to-5 rating input. Tapping the k-th star clears all stars,
 * refills the first k one by one with a fade, and reports k to the delegate at once, without
 * waiting for the animation. reset and setValue set the images directly with no animation, and the
 * constructor starts all five empty. Each method gathers the same five views into a list, so
 * position s maps to star s + 1.
 */
package com.evvovel.auth.component.review;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evvovel.auth.R;

import java.util.ArrayList;
import java.util.List;

public class StarRatingReviewComponent extends LinearLayout {

    public void setDelegate(StarRatingReviewComponentDelegate mDelegate) {
        this.mDelegate = mDelegate;
    }

    /**
     * Optional; while it is null, taps still animate but no value is reported.
     */
    @Nullable
    private StarRatingReviewComponentDelegate mDelegate;

    private ImageView one;
    private ImageView two;
    private ImageView three;
    private ImageView four;
    private ImageView five;

    public StarRatingReviewComponent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
        // Must run after initControl, because it reads the star views that initControl looks up.
        updateComponent(0);
    }

    private void initControl(final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_auth_component_star_rating_review, this);
        one = (ImageView) findViewById(R.id.one);
        two = (ImageView) findViewById(R.id.two);
        three = (ImageView) findViewById(R.id.three);
        four = (ImageView) findViewById(R.id.four);
        five = (ImageView) findViewById(R.id.five);

        // Each star passes its own 1-based position.
        one.setOnClickListener(new OnClickListener() {
            public void onClick(final View v) {
                selected(1);
            }
        });
        two.setOnClickListener(new OnClickListener() {
            public void onClick(final View v) {
                selected(2);
            }
        });
        three.setOnClickListener(new OnClickListener() {
            public void onClick(final View v) {
                selected(3);
            }
        });
        four.setOnClickListener(new OnClickListener() {
            public void onClick(final View v) {
                selected(4);
            }
        });
        five.setOnClickListener(new OnClickListener() {
            public void onClick(final View v) {
                selected(5);
            }
        });
    }

    /**
     * Sets all five stars to the empty image at once, with the same result as setValue(0).
     */
    public void reset(){
        List<ImageView> list = new ArrayList<ImageView>(){{
            add(one);add(two);add(three);add(four);add(five);
        }};
        for(ImageView imageView:list){
            imageView.setImageResource(R.drawable.star_green_empty_big);
        }
    }

    private void selected(final int i) {
        final List<ImageView> list = new ArrayList<ImageView>(){{
            add(one);add(two);add(three);add(four);add(five);
        }};
        // Clearing first makes a lower choice after a higher one drop the extra stars; tapping 2
        // after 4 leaves stars 3 and 4 empty.
        reset();
        // Fill the stars one after another, 100 ms apart
        for (int s =0; s < i; s++){
            final int finalS = s;
            // Tapping 3 posts fills for stars 1, 2 and 3 at 0, 100 and 200 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImageViewAnimatedChange(getContext(), list.get(finalS), R.drawable.star_green_full_big);
                }
            }, s*100);
        }
        // The delegate hears the value before the delayed fills have run.
        if(mDelegate != null)mDelegate.selected(i);
    }

    /**
     * Fills the first i stars and empties the rest, with no animation. With i = 2, two stars are
     * full and three empty; any i of 5 or more fills all five, and 0 or less fills none.
     */
    private void updateComponent(final int i) {
        final List<ImageView> list = new ArrayList<ImageView>(){{
            add(one);add(two);add(three);add(four);add(five);
        }};
        for (int s = 0; s < list.size(); s++) {
            setStar(list.get(s), s < i);
        }
    }

    private void setStar(final ImageView imageView, final boolean selected) {
        imageView.setImageResource(selected ? R.drawable.star_green_full_big : R.drawable.star_green_empty_big);
    }

    public void setValue(final int i) {
        updateComponent(i);
    }

    /**
     * Swaps an image with a fade. The new image is set only when the fade-out ends, and the
     * fade-in starts from there, so the change happens while the view is faded out.
     */
    public static void ImageViewAnimatedChange(Context c, final ImageView v, final int new_image) {
        final Animation anim_out = AnimationUtils.loadAnimation(c, android.R.anim.fade_out);
        final Animation anim_in  = AnimationUtils.loadAnimation(c, android.R.anim.fade_in);
        anim_out.setAnimationListener(new Animation.AnimationListener()
        {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation)
            {
                v.setImageResource(new_image);
                anim_in.setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) {}
                    @Override public void onAnimationRepeat(Animation animation) {}
                    @Override public void onAnimationEnd(Animation animation) {}
                });
                v.startAnimation(anim_in);
            }
        });
        v.startAnimation(anim_out);
    }

    public interface StarRatingReviewComponentDelegate {
        void selected(int val);
    }

}

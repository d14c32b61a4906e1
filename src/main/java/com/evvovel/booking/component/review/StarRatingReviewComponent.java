/*
 * Five-star picker. Tapping star n clears all stars, then fills stars 1 to n one after another
 * with a fade out and in, and reports n to the delegate right away. reset empties the stars
 * without notifying anyone, and setValue sets them at once with no animation or callback. Each
 * method rebuilds a list of the five ImageViews in order, so index 0 is always the first star.
 */
package com.evvovel.booking.component.review;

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

import com.evvovel.booking.R;

import java.util.ArrayList;
import java.util.List;

public class StarRatingReviewComponent extends LinearLayout {

    public interface StarRatingReviewComponentDelegate {
        void selected(int val);
    }

    public void setDelegate(StarRatingReviewComponentDelegate mDelegate) {
        this.mDelegate = mDelegate;
    }

    private StarRatingReviewComponentDelegate mDelegate;

    private ImageView one;
    private ImageView two;
    private ImageView three;
    private ImageView four;
    private ImageView five;

    public StarRatingReviewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
        // Starts with every star empty.
        updateComponent(0);
    }

    private void initControl(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_booking_component_star_rating_review, this);

        one = (ImageView) findViewById(R.id.one);
        two = (ImageView) findViewById(R.id.two);
        three = (ImageView) findViewById(R.id.three);
        four = (ImageView) findViewById(R.id.four);
        five = (ImageView) findViewById(R.id.five);

        one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selected(1);
            }
        });

        two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selected(2);
            }
        });

        three.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selected(3);
            }
        });

        four.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selected(4);
            }
        });

        five.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selected(5);
            }
        });
    }

    public void reset() {
        // Double-brace initialization creates an anonymous ArrayList subclass holding the five
        // stars in order.
        List<ImageView> list = new ArrayList<ImageView>() {{
            add(one);
            add(two);
            add(three);
            add(four);
            add(five);
        }};

        for (ImageView t: list) {
            t.setImageResource(R.drawable.star_green_empty_big);
        }
    }

    /**
     * i is the tapped star, from 1 to 5, as wired by the click listeners.
     */
    private void selected(int i) {
        final List<ImageView> list = new ArrayList<ImageView>() {{
            add(one);
            add(two);
            add(three);
            add(four);
            add(five);
        }};

        // Clearing first makes a lower rating drop the extra stars, e.g. going from 5 to 2 leaves
        // stars 3 to 5 empty.
        reset();

        // fill the stars one after another with a short delay each
        for (int y=0; y < i; y++) {
            final int finalY = y;
            // Star y starts after 100*y ms, so a rating of 3 starts fades at 0, 100 and 200 ms;
            // finalY copies y because the anonymous Runnable needs an effectively final value.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImageViewAnimatedChange(getContext(), list.get(finalY), R.drawable.star_green_full_big);
                }
            }, 100 * finalY);
        }

        // The delegate is told before any fill animation runs, because the posted tasks execute
        // later.
        if (mDelegate != null) {
            mDelegate.selected(i);
        }
    }

    private void updateComponent(int value) {
        List<ImageView> list = new ArrayList<ImageView>() {{
            add(one);
            add(two);
            add(three);
            add(four);
            add(five);
        }};

        // Star i is full when i < value, so a value of 3 fills indices 0 to 2, a value of 0 or
        // less empties all five, and 5 or more fills all five.
        for (int i = 0; i < list.size(); i++) {
            setStar(list.get(i), (i < value));
        }
    }

    private void setStar(ImageView star, boolean on) {
        star.setImageResource((on ? R.drawable.star_green_full_big : R.drawable.star_green_empty_big));
    }

    public void setValue(int value) {
        updateComponent(value);
    }

    /**
     * Fades the view out, swaps in the new image when the fade-out ends, then fades back in, so
     * the image changes only at the midpoint of the effect.
     */
    public static void ImageViewAnimatedChange(Context c, final ImageView v, final int new_image) {
        final Animation anim_out = AnimationUtils.loadAnimation(c, android.R.anim.fade_out);
        final Animation anim_in  = AnimationUtils.loadAnimation(c, android.R.anim.fade_in);
        anim_out.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                v.setImageResource(new_image);
                // The fade-in listener is empty, so nothing runs after the new image has faded in.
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
}

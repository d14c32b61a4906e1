/*
 * Custom top bar view that inflates its own layout and cross-fades between a small and a big
 * background, showing the category bar only in the big state. Clicks on its back, search, share
 * and favorite buttons are forwarded to a handler given through setHandler, and clicks that arrive
 * before a handler is set are ignored. The search and share buttons both call search while the bar
 * is big and share while it is small. loadFavorite chooses whether the filled icons, the empty
 * icons or neither are shown for a venue.
 */
package com.evvovel.booking.component.booking;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.auth.net.APIClientManager;
import com.evvovel.booking.R;
import com.evvovel.booking.UALABooking;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.model.singlevenue.SingleVenueResult;

public class BookingTopBar2020Component extends RelativeLayout {

    private BookingCategoryBar2020Component categoryBar;
    private View background_container_small, background_container_big;
    /**
     * Two copies of the favorite button, each holding an empty and a filled icon; loadFavorite
     * always gives both copies the same state.
     */
    private View favorite_1, favorite_2, favorite_empty_1, favorite_fill_1, favorite_empty_2, favorite_fill_2;
    private BookingTopBar2020Handler handler;
    private TextView title;
    /**
     * True while the bar is in its big state; it starts false, so calling setIsBig(false) on a new
     * bar runs no animation.
     */
    private boolean currentState;
    /**
     * Length of each fade in milliseconds; it also divides a running fade's play time to get the
     * fraction already played.
     */
    private static final int ANIMATION_DURATION = 200;
    /**
     * The last fade started for each background, kept so a new fade can read how far the running
     * one got.
     */
    private ObjectAnimator alphaAnimatorSmall, alphaAnimatorBig;

    public BookingTopBar2020Component(Context context) {
        this(context, null);
    }

    /**
     * Both constructors build the whole view hierarchy at once, so the setters below can be called
     * right after construction.
     */
    public BookingTopBar2020Component(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    /**
     * Load component XML layout
     */
    private void initControl(Context context) {
        // Attaching the inflated layout to this view lets the findViewById calls below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.uala_booking_2020_component_topbar, this, true);

        title = findViewById(R.id.title);
        title.setTypeface(FontKb.getInstance().SemiboldFont());

        background_container_small = findViewById(R.id.background_container_small);
        background_container_big = findViewById(R.id.background_container_big);

        categoryBar = findViewById(R.id.booking_categoryBar);

        // The two back buttons share one action, and each click is dropped while no handler is
        // set.
        findViewById(R.id.back_1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.back();
                }
            }
        });

        findViewById(R.id.back_2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.back();
                }
            }
        });

        // The search and share buttons act alike: the current state, not the button pressed,
        // chooses between search and share.
        findViewById(R.id.search).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    if (currentState)
                        handler.search();
                    else
                        handler.share();
                }
            }
        });

        findViewById(R.id.share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    if (currentState)
                        handler.search();
                    else
                        handler.share();
                }
            }
        });

        favorite_1 = findViewById(R.id.favorite_1);
        favorite_2 = findViewById(R.id.favorite_2);

        favorite_empty_1 = findViewById(R.id.favorite_empty_1);
        favorite_fill_1 = findViewById(R.id.favorite_fill_1);
        favorite_empty_2 = findViewById(R.id.favorite_empty_2);
        favorite_fill_2 = findViewById(R.id.favorite_fill_2);

        favorite_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.favorite();
                }
            }
        });
        favorite_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.favorite();
                }
            }
        });

        // In custom mode both favorite buttons are hidden, and INVISIBLE keeps their space in the
        // layout.
        if (UALABooking.isCustom) {
            favorite_1.setVisibility(View.INVISIBLE);
            favorite_2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Switching state fades one background out and the other in over ANIMATION_DURATION; passing
     * the current state does nothing.
     */
    public void setIsBig(boolean isBig) {
        if (currentState != isBig) {

            //Fade animation small background
            float alreadyUsed = 0;
            // If the previous fade is still running, the fraction it has played shifts the start
            // value of the new one; for example, 50 ms into a fade gives 0.25, so a fade-out
            // starts at 0.75 and a fade-in at 0.25.
            if (alphaAnimatorSmall != null && alphaAnimatorSmall.isRunning()) {
                alreadyUsed = (float) alphaAnimatorSmall.getCurrentPlayTime() / ANIMATION_DURATION;
            }
            if (isBig) {
                alphaAnimatorSmall = ObjectAnimator.ofFloat(background_container_small, View.ALPHA, (1f - alreadyUsed), 0);
            } else {
                alphaAnimatorSmall = ObjectAnimator.ofFloat(background_container_small, View.ALPHA, alreadyUsed, 1f);
            }
            alphaAnimatorSmall.setDuration(ANIMATION_DURATION);
            alphaAnimatorSmall.start();

            //Fade animation big background
            alreadyUsed = 0;
            // The same carry-over applies to the big background, with the start values mirrored.
            if (alphaAnimatorBig != null && alphaAnimatorBig.isRunning()) {
                alreadyUsed = (float) alphaAnimatorBig.getCurrentPlayTime() / ANIMATION_DURATION;
            }
            if (isBig) {
                alphaAnimatorBig = ObjectAnimator.ofFloat(background_container_big, View.ALPHA, alreadyUsed, 1f);
            } else {
                alphaAnimatorBig = ObjectAnimator.ofFloat(background_container_big, View.ALPHA, (1f - alreadyUsed), 0);
            }
            alphaAnimatorBig.setDuration(ANIMATION_DURATION);
            alphaAnimatorBig.start();

            // This is recorded after both fades start, and the search and share listeners read it
            // to choose their action.
            currentState = isBig;

            // INVISIBLE keeps the category bar's space when it is hidden, so the layout does not
            // shift between states.
            if (isBig) {
                //Show category bar
                categoryBar.setVisibility(VISIBLE);
            } else {
                //Hide category bar
                categoryBar.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Callers get the category bar here to fill it, while setIsBig alone controls whether it is
     * shown.
     */
    public BookingCategoryBar2020Component getCategoryBar() {
        return categoryBar;
    }

    /**
     * The handler may be null, and every click listener checks for that before calling it.
     */
    public void setHandler(BookingTopBar2020Handler handler) {
        this.handler = handler;
    }

    /**
     * Show || Hide favorite button
     */
    public void loadFavorite(Context context, SingleVenueResult mVenue) {
        // Venues booked by phone show neither icon; for other venues, the favorite state stored
        // for the venue id picks the filled or the empty pair.
        if (mVenue.getBookByPhone()) {
            favorite_fill_1.setVisibility(INVISIBLE);
            favorite_fill_2.setVisibility(INVISIBLE);
            favorite_empty_1.setVisibility(INVISIBLE);
            favorite_empty_2.setVisibility(INVISIBLE);
        } else if (APIClientManager.getInstance().isVenueFavorite(context, mVenue.getId())) {
            favorite_fill_1.setVisibility(VISIBLE);
            favorite_fill_2.setVisibility(VISIBLE);
            favorite_empty_1.setVisibility(INVISIBLE);
            favorite_empty_2.setVisibility(INVISIBLE);
        } else {
            favorite_fill_1.setVisibility(INVISIBLE);
            favorite_fill_2.setVisibility(INVISIBLE);
            favorite_empty_1.setVisibility(VISIBLE);
            favorite_empty_2.setVisibility(VISIBLE);
        }
    }

    /**
     * The title view already has the semibold font set in initControl.
     */
    public void setTitle(String title) {
        this.title.setText(title);
    }
}

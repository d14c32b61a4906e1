/*
 * Five-star display read from the XML value attribute and updatable through setValue; stars before
 * the value are full and the rest are empty.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvovel.booking.R;

import java.util.ArrayList;
import java.util.List;

public class StarRatingComponent extends LinearLayout {

    private ImageView one;
    private ImageView two;
    private ImageView three;
    private ImageView four;
    private ImageView five;

    public StarRatingComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StarRatingComponent, 0, 0);

        // Defaults to 0, with all stars empty, when the attribute is absent.
        int starValue = attributes.getInt(R.styleable.StarRatingComponent_value, 0);

        // initControl must run before updateComponent, which uses the star views it looks up.
        initControl(context);
        updateComponent(starValue);

        attributes.recycle();
    }

    private void initControl(Context pContext) {
        LayoutInflater inflater = (LayoutInflater)pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_booking_component_star_rating, this);

        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        five = findViewById(R.id.five);
    }

    private void updateComponent(int value) {
        // The list fixes star order from one to five, so index i stands for star i+1.
        List<ImageView> list = new ArrayList<ImageView>() {
            {
                add(one);
                add(two);
                add(three);
                add(four);
                add(five);
            }
        };

        for(int i = 0; i < list.size(); i++) {
            // Star i is full when i < value: value 3 fills the first three, 0 or less leaves all
            // empty, and 5 or more fills all.
            setStar(list.get(i), i < value);
        }
    }

    private void setStar(ImageView pIv, boolean pStar) {
        pIv.setImageResource(pStar ? R.drawable.star_green_full : R.drawable.star_green_empty);
    }

    public void setValue(int value) {
        updateComponent(value);
    }
}

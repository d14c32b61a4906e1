/*
 * Three-segment step indicator; the step attribute or setStep picks each segment's background.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evvovel.booking.R;

public class StepComponent extends LinearLayout {

    private FrameLayout step_1;
    private FrameLayout step_2;
    private FrameLayout step_3;

    public StepComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StepComponent, 0, 0);

        // A missing attribute gives 0, which takes the default branch.
        int starValue = attributes.getInt(R.styleable.StepComponent_step, 0);

        // The views must be looked up before updateComponent sets their backgrounds.
        initControl(context);
        updateComponent(starValue);

        attributes.recycle();
    }

    private void initControl(Context pContext) {
        LayoutInflater inflater = (LayoutInflater)pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_booking_component_step, this);

        step_1 = findViewById(R.id.step_1);
        step_2 = findViewById(R.id.step_2);
        step_3 = findViewById(R.id.step_3);
    }

    private void updateComponent(int step) {
        // For step n, segments 1 to n get the light green background, segment n+1 gets green and
        // later ones get ice; e.g. step 1 gives light green, green, ice, and step 2 gives light
        // green, light green, green.
        switch(step) {
            case 1:
                step_1.setBackgroundResource(R.drawable.uala_booking_step_light_green_background);
                step_2.setBackgroundResource(R.drawable.uala_booking_step_green_background);
                step_3.setBackgroundResource(R.drawable.uala_booking_step_ice_background);
                break;
            case 2:
                step_1.setBackgroundResource(R.drawable.uala_booking_step_light_green_background);
                step_2.setBackgroundResource(R.drawable.uala_booking_step_light_green_background);
                step_3.setBackgroundResource(R.drawable.uala_booking_step_green_background);
                break;
            // Any value other than 1 or 2, including 0, negatives and values above 2, acts as step
            // 0: green, ice, ice.
            default:
                step_1.setBackgroundResource(R.drawable.uala_booking_step_green_background);
                step_2.setBackgroundResource(R.drawable.uala_booking_step_ice_background);
                step_3.setBackgroundResource(R.drawable.uala_booking_step_ice_background);
                break;
        }
    }

    /**
     * Every segment's background is replaced on each call, so steps can be set in any order.
     */
    public void setStep(int step) {
        updateComponent(step);
    }
}

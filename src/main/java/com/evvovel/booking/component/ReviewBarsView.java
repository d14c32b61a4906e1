/*
 * Shows a stack of five ReviewBarView rows and hands each one entry of a list, by position: entry
 * 0 to bar1 through entry 4 to bar5. Lists with fewer than five entries leave all bars as they
 * were, and entries past the fifth are ignored.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evvovel.booking.R;
import com.evvovel.booking.component.utils.ReviewBarData;

import java.util.List;

public class ReviewBarsView extends RelativeLayout {

    private List<ReviewBarData> data;

    private ReviewBarView bar1;
    private ReviewBarView bar2;
    private ReviewBarView bar3;
    private ReviewBarView bar4;
    private ReviewBarView bar5;

    public ReviewBarsView(Context context) {
        this(context, null);
    }

    public ReviewBarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater.from(context).inflate(R.layout.uala_booking_2020_component_review_bars_view, this, true);

        this.bar1 = findViewById(R.id.bar1);
        this.bar2 = findViewById(R.id.bar2);
        this.bar3 = findViewById(R.id.bar3);
        this.bar4 = findViewById(R.id.bar4);
        this.bar5 = findViewById(R.id.bar5);
    }

    protected void updateComponent() {
        // Needs at least five entries; with four, none of the bars is updated, not just the fifth.
        if (this.data != null && this.data.size() >= 5) {
            if (this.bar1 != null)
                this.bar1.setData(this.data.get(0));
            if (this.bar2 != null)
                this.bar2.setData(this.data.get(1));
            if (this.bar3 != null)
                this.bar3.setData(this.data.get(2));
            if (this.bar4 != null)
                this.bar4.setData(this.data.get(3));
            if (this.bar5 != null)
                this.bar5.setData(this.data.get(4));
        }
    }

    public void setData(List<ReviewBarData> data) {
        // Null is ignored, and a non-null list is kept by reference.
        if (data != null) {
            this.data = data;

            this.updateComponent();
        }
    }

}

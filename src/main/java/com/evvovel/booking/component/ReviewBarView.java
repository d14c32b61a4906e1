/*
 * Displays one review bar: a left label, a right label and a progress bar filled from a
 * ReviewBarData. Views are inflated and their fonts set once in the constructor; setData stores
 * the data and pushes its values into them.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.component.utils.ReviewBarData;
import com.evvovel.common.kb.FontKb;

public class ReviewBarView extends RelativeLayout {

    /**
     * Last non-null data passed to setData; null until then.
     */
    private ReviewBarData data;

    private TextView left;
    private TextView right;
    private ProgressBar progress;

    public ReviewBarView(Context context) {
        this(context, null);
    }

    public ReviewBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater.from(context).inflate(R.layout.uala_booking_2020_component_review_bar_view, this, true);

        this.left = findViewById(R.id.left);
        this.right = findViewById(R.id.right);
        this.progress = findViewById(R.id.progress);

        this.left.setTypeface(FontKb.getInstance().MediumFont());
        this.right.setTypeface(FontKb.getInstance().SemiboldFont());
    }

    /**
     * Reads this.data, so setData must have stored a value first.
     */
    protected void updateComponent() {
        if (this.left != null)
            this.left.setText(this.data.getLeft());
        if (this.right != null)
            this.right.setText(this.data.getRight());
        if (this.progress != null)
            this.progress.setProgress(this.data.getProgress());
    }

    public void setData(ReviewBarData data) {
        // Null input is ignored, keeping the bar's current content.
        if (data != null) {
            this.data = data;

            this.updateComponent();
        }
    }

}

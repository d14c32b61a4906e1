/*
 * Shows one treatment of a bundle as a tag: the constructor inflates the bundle view layout into
 * this layout and styles the count and name views, and setData fills them from a
 * TreatmentBundleTagValue.
 */
package com.evvovel.booking.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.common.kb.FontKb;

public class TreatmentBundleTag extends RelativeLayout {

    private TreatmentBundleTagValue data;
    private TextView count, name;
    private View plus;

    public TreatmentBundleTag(Context context) {
        this(context, null);
    }

    public TreatmentBundleTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.uala_booking_2020_component_treatment_bundle_view, this, true);
        count = findViewById(R.id.count);
        name = findViewById(R.id.name);
        plus = findViewById(R.id.plus);
        count.setTypeface(FontKb.getInstance().SemiboldFont());
        name.setTypeface(FontKb.getInstance().MediumFont());
    }

    /**
     * Needs data to be set first; setData calls this only after assigning it. A count of 3 shows
     * "3x", and the plus view is hidden on the last tag only.
     */
    protected void updateComponent() {
        if (this.name != null) {
            this.name.setText(data.getName());
        }
        if (this.count != null) {
            this.count.setText(data.getCount() + "x");
        }
        if (this.plus != null) {
            this.plus.setVisibility(data.isLast() ? View.GONE : View.VISIBLE);
        }
    }

    public void setData(TreatmentBundleTagValue data) {
        // A null value is ignored, leaving the previous values on screen.
        if (data != null) {
            this.data = data;
            updateComponent();
        }
    }

}

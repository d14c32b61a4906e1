/*
 * Fixed label view that inflates its layout and shows a bold text taken from R.string.ora_chiuso.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.common.kb.FontKb;

import org.apache.commons.lang3.StringUtils;

public class TodayClosedView extends RelativeLayout {

    public TodayClosedView(Context context) {
        this(context, null);
    }

    public TodayClosedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater.from(context).inflate(R.layout.uala_booking_2020_component_today_closed, this, true);

        TextView text = findViewById(R.id.text);

        text.setTypeface(FontKb.getInstance().BoldFont());
        // Lowercasing first and then capitalizing gives sentence case, e.g. "ABC DEF" becomes "Abc
        // def"; toLowerCase uses the default locale.
        text.setText(StringUtils.capitalize(context.getString(R.string.ora_chiuso).toLowerCase()));
    }
}

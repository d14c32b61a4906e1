/*
 * Compound view that inflates the component_gps_request layout into itself and sets its text label
 * to the regular typeface from FontKb. Each of the four constructors hands its arguments to
 * LinearLayout and then runs the same setup.
 */
package com.evvovel.appb2b.ualamultivenue.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.common.kb.FontKb;

public class GpsRequestButton extends LinearLayout{

    public GpsRequestButton(Context context){
        super(context);
        initControl(context);
    }

    public GpsRequestButton(Context context, AttributeSet attrs){
        super(context, attrs);
        initControl(context);
    }

    public GpsRequestButton(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initControl(context);
    }

    public GpsRequestButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        initControl(context);
    }

    private void initControl(Context context){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true puts the layout's children under this view, so
        // findViewById on the next line finds the label.
        inflater.inflate(R.layout.component_gps_request, this, true);
        TextView textView = (TextView)findViewById(R.id.component_gps_request_text);
        textView.setTypeface(FontKb.getInstance().RegularFont());
    }

}

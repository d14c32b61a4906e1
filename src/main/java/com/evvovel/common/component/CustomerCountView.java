/*
 * Compound view that inflates a layout into itself and shows a string in one text view of that
 * layout, using the shared semibold font. Each of the four constructors runs the same setup, so
 * the text view is found once and setText then writes to it.
 */
package com.evvovel.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovel.common.R;
import com.evvovel.common.kb.FontKb;

public class CustomerCountView extends LinearLayout{
    private TextView textView;

    public CustomerCountView(Context context) {
        super(context);
        initControl(context);
    }

    public CustomerCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public CustomerCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context);
    }

    public CustomerCountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initControl(context);
    }

    /**
     * Inflating with this view as the parent attaches the layout's children directly to it. The
     * text view lookup has to come after inflation, because before it the child does not exist.
     */
    private void initControl(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_common_component_customer_count, this);
        textView=findViewById(R.id.uala_common_component_customer_count_text);
        textView.setTypeface(FontKb.getInstance().SemiboldFont());
    }

    public void setText(String text){
        if(textView!=null){
            textView.setText(text);
        }
    }
}

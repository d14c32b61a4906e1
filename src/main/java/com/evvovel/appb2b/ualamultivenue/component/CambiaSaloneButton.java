/*
 * Compound view that inflates the component_cambia_salone layout into itself and gives its text
 * label the medium typeface from FontKb. The four constructors differ only in what they pass to
 * LinearLayout; each then runs the same setup.
 */
package com.evvovel.appb2b.ualamultivenue.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.common.kb.FontKb;

public class CambiaSaloneButton extends LinearLayout{

    public CambiaSaloneButton(Context context){
        super(context);
        initControl(context);
    }

    public CambiaSaloneButton(Context context, AttributeSet attrs){
        super(context, attrs);
        initControl(context);
    }

    public CambiaSaloneButton(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initControl(context);
    }

    public CambiaSaloneButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        initControl(context);
    }

    private void initControl(Context context){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become children of this LinearLayout,
        // which is why findViewById on the next line can reach the label.
        inflater.inflate(R.layout.component_cambia_salone, this, true);
        TextView textView = (TextView)findViewById(R.id.component_cambia_salone_text);
        textView.setTypeface(FontKb.getInstance().MediumFont());
    }

}

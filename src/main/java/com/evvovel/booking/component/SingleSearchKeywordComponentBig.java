/*
 * Keyword chip in one of two layouts, normal or the _small variant, showing text given either by a
 * constructor argument or by XML attributes.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovel.booking.R;

public class SingleSearchKeywordComponentBig extends LinearLayout {
    private String mText = "";
    /**
     * True picks the normal layout; XML sets it false when componentMaxWidth is non-zero.
     */
    private boolean mNormal = true;
    private TextView textView;

    public SingleSearchKeywordComponentBig(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public SingleSearchKeywordComponentBig(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context, attrs);
    }

    public SingleSearchKeywordComponentBig(Context pContext, String text, boolean normal) {
        super(pContext);
        this.mText = text;
        this.mNormal = normal;

        initControl(pContext, null);
    }

    private void initControl(Context context, AttributeSet attrs) {
        TypedArray attributes = null;

        // Only the XML constructors pass attrs; the text is then read from keywordText, replacing
        // the default, and is null if that attribute is absent.
        if (attrs != null) {
            attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SingleSearchKeywordComponentBig, 0, 0);
            mText = attributes.getString(R.styleable.SingleSearchKeywordComponentBig_keywordText);
            int maxWidth = attributes.getInt(R.styleable.SingleSearchKeywordComponentBig_componentMaxWidth, 0);

            if(maxWidth != 0)
                mNormal = false;
        }

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(mNormal ?
            R.layout.uala_booking_component_single_search_keyword_big :
            R.layout.uala_booking_component_single_search_keyword_big_small,this);

        // The same id is looked up whichever layout was inflated.
        textView = findViewById(R.id.component_single_search_keyword_big_text);
        textView.setText(mText);
        // The styled array is recycled only after its values are read, and only when one was
        // obtained.
        if (attributes != null) {
            attributes.recycle();
        }
    }
}

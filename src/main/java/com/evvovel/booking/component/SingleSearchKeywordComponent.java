/*
 * Single keyword chip whose layout and text view are picked by size: big, small, or otherwise mid.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovel.booking.R;

public class SingleSearchKeywordComponent extends LinearLayout {
    /**
     * These defaults apply to the XML constructors, which never set text or size, so those chips
     * use the small layout with empty text.
     */
    private String mText = "";
    private SearchKeywordComponent.KeywordSize mSize = SearchKeywordComponent.KeywordSize.small;

    public SingleSearchKeywordComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public SingleSearchKeywordComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context);
    }

    public SingleSearchKeywordComponent(Context pContext, String text, SearchKeywordComponent.KeywordSize size) {
        super(pContext);
        // Field initializers run when super returns, so assigning here and only then calling
        // initControl keeps these values from being replaced by the defaults.
        this.mText = text;
        this.mSize = size;

        initControl(pContext);
    }

    private void initControl(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(mSize == SearchKeywordComponent.KeywordSize.big ?
            R.layout.uala_booking_component_single_search_keyword_big :
            mSize == SearchKeywordComponent.KeywordSize.small ?
                R.layout.uala_booking_component_single_search_keyword :
                R.layout.uala_booking_component_single_search_keyword_mid, this);
        // The id must match the layout chosen above, since each size layout has its own text view
        // id.
        TextView textView = findViewById(mSize == SearchKeywordComponent.KeywordSize.big ?
            R.id.component_single_search_keyword_big_text :
            mSize == SearchKeywordComponent.KeywordSize.small ?
                R.id.component_single_search_keyword_text :
                R.id.component_single_search_keyword_mid_text);

        textView.setText(mText);
    }
}

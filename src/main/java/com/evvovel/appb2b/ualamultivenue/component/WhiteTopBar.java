/*
 * TopBar variant whose only change is the layout: it always inflates component_top_bar, the layout
 * TopBar uses outside dark style, even when the global style is dark. Constructors, titles and
 * delegate handling all come from TopBar.
 */
package com.evvovel.appb2b.ualamultivenue.component;

import android.content.Context;
import android.util.AttributeSet;

import com.evvovel.appb2b.ualamultivenue.R;

public class WhiteTopBar extends TopBar {

    public WhiteTopBar(Context context) {
        super(context);
    }

    public WhiteTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WhiteTopBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    int getLayout() {
        return R.layout.component_top_bar;
    }
}

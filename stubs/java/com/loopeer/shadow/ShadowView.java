// Stand-in for loopeer ShadowView (com.loopeer.shadow): a container that draws its children, with the platform elevation shadow.
package com.loopeer.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowView extends FrameLayout {

    public ShadowView(Context context) {
        super(context);
    }

    /**
     * This stub ignores the shadow attributes; the library reads them and draws its own shadow
     * from them.
     */
    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

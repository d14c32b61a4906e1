// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.component;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * An overlay view with the place it takes in the activity's overlay container.
 */
public class SituatedComponent {

    private final View view;
    private final RelativeLayout.LayoutParams layoutParams;

    public SituatedComponent(View view, RelativeLayout.LayoutParams layoutParams) {
        this.view = view;
        this.layoutParams = layoutParams;
    }

    public View getView() {
        return view;
    }

    public RelativeLayout.LayoutParams getLayoutParams() {
        return layoutParams;
    }
}

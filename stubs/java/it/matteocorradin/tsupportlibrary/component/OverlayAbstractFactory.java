// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.component;

import android.content.Context;

import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;

/**
 * Builds one overlay (e.g. the tab bar) that a page asks the activity to show. The tag names the
 * overlay: an overlay already shown under the same tag is kept rather than built again.
 */
public abstract class OverlayAbstractFactory {

    public abstract SituatedComponent getSituatedComponent(Context context, OverlayViewSupportActivity activity);

    public abstract Integer getTag();
}

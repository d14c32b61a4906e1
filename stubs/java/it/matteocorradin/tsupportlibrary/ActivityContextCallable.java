// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary;

import android.app.Activity;
import android.content.Context;

/**
 * Work that needs the host activity and a context; run by the fragments' isReady only while they
 * are attached.
 */
public interface ActivityContextCallable {
    void call(Activity activity, Context context);
}

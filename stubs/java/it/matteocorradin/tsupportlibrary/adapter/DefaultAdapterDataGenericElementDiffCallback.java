// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.adapter;

import it.matteocorradin.tsupportlibrary.adapter.utils.AdapterDataGenericElementDiffCallback;

/**
 * The row comparison lists use by default.
 */
public class DefaultAdapterDataGenericElementDiffCallback extends AdapterDataGenericElementDiffCallback {
}

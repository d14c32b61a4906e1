// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.adapter;

import android.view.ViewGroup;

import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

/**
 * Builds the holder (and its row view) for one kind of row.
 */
public abstract class AdapterDataViewHolderAbstractFactory {

    public abstract ViewHolder getViewHolder(ViewGroup parent);
}

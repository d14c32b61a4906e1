// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

/**
 * The HomeAdapter lists use unless they need their own.
 */
public class DefaultHomeAdapter extends HomeAdapter {

    public DefaultHomeAdapter(@NonNull DiffUtil.ItemCallback<AdapterDataGenericElement> diffCallback) {
        super(diffCallback);
    }
}

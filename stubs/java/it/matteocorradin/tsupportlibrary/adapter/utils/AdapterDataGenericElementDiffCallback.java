// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.adapter.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

/**
 * Compares rows for submitList: rows of the same type are the same item (so a row is updated in
 * place rather than removed and added), and their contents are the same when they are equal rows
 * or rows of one class carrying equal values. A change carries a payload, so the shown holder is rebound in place
 * (keeping focus and scroll) instead of being swapped for a new one.
 */
public class AdapterDataGenericElementDiffCallback extends DiffUtil.ItemCallback<AdapterDataGenericElement> {

    @Override
    public boolean areItemsTheSame(@NonNull AdapterDataGenericElement oldItem, @NonNull AdapterDataGenericElement newItem) {
        return oldItem == newItem || oldItem.getType() == newItem.getType();
    }

    @Override
    public boolean areContentsTheSame(@NonNull AdapterDataGenericElement oldItem, @NonNull AdapterDataGenericElement newItem) {
        if (oldItem == newItem) {
            return true;
        }
        if (oldItem.getClass() != newItem.getClass()) {
            return false;
        }
        if (oldItem instanceof AdapterDataGenericElementWithValue) {
            Object oldValue = ((AdapterDataGenericElementWithValue<?>) oldItem).getValue();
            Object newValue = ((AdapterDataGenericElementWithValue<?>) newItem).getValue();
            return oldValue == null ? newValue == null : oldValue.equals(newValue);
        }
        return oldItem.equals(newItem);
    }

    @Override
    public Object getChangePayload(@NonNull AdapterDataGenericElement oldItem, @NonNull AdapterDataGenericElement newItem) {
        return newItem;
    }
}

/*
 * A HomeAdapter that also holds one RecyclerView. The list is passed in at construction and
 * getRecyclerView returns it unchanged, while the diff callback goes straight to the HomeAdapter
 * base.
 */
package com.evvovel.auth.adapter.support;

import androidx.recyclerview.widget.RecyclerView;

import it.matteocorradin.tsupportlibrary.adapter.DefaultAdapterDataGenericElementDiffCallback;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;

/**
 * Adapter of a list nested in a row. It keeps the RecyclerView it serves, so an inner row can
 * scroll its own list, e.g. a chosen chip into view.
 */
public class DefaultHomeAdapterForInnerRecyclerView extends HomeAdapter {

    /**
     * Final, so the held list cannot be replaced after construction.
     */
    private final RecyclerView recyclerView;

    public DefaultHomeAdapterForInnerRecyclerView(RecyclerView recyclerView, DefaultAdapterDataGenericElementDiffCallback diffCallback) {
        super(diffCallback);
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}

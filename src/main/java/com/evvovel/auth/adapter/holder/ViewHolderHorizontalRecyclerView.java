/*
 * Shows a nested, horizontally scrolling list inside one row of an outer list. For an
 * AdapterDataHorizontalRecyclerView model, bind takes the element list, using an empty list when
 * it is null. It then sets a layout manager, any item decorations and the inner adapter on the
 * nested RecyclerView, and finally pushes the list through updateList. getAdapter, getList,
 * getLayoutManager and getItemDecorations are protected hooks, so a subclass can change the inner
 * adapter, data, layout or spacing while bind keeps this call order.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataHorizontalRecyclerView;
import com.evvovel.auth.adapter.support.DefaultHomeAdapterForInnerRecyclerView;

import it.matteocorradin.tsupportlibrary.adapter.DefaultAdapterDataGenericElementDiffCallback;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class ViewHolderHorizontalRecyclerView extends ViewHolder {
    /**
     * Starts empty, so getList does not return null even before the first bind.
     */
    private List<AdapterDataGenericElement> mList =  new ArrayList<>();
    private final RecyclerView recyclerView;
    /**
     * Created on first use by getAdapter and reused on later binds, so one inner adapter serves
     * this holder.
     */
    private HomeAdapter adapter;

    public ViewHolderHorizontalRecyclerView(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.row_horizontal_recyclerview);
    }

    @Override
    public void bind(AdapterDataGenericElement model, HomeAdapter adapter) {
        super.bind(model, adapter);
        // Any other model type is ignored, and the nested list keeps what it showed before.
        if (model instanceof AdapterDataHorizontalRecyclerView) {
            AdapterDataHorizontalRecyclerView horizontalModel = (AdapterDataHorizontalRecyclerView) model;
            if (horizontalModel.getValue() != null){
                mList = horizontalModel.getValue();
            } else {
                mList = new ArrayList<>();
            }
            // A new layout manager is set on each bind, before the adapter is attached.
            recyclerView.setLayoutManager(getLayoutManager());
            List<RecyclerView.ItemDecoration> itemDecorations = getItemDecorations();
            // With the default hook the list is empty and nothing is added.
            if(itemDecorations.size() > 0) {
                for(RecyclerView.ItemDecoration itemDecoration : itemDecorations) {
                    recyclerView.addItemDecoration(itemDecoration);
                }
            }
            recyclerView.setAdapter(getAdapter(recyclerView));
            updateList();
        }
    }

    /**
     * Submits the current list and then calls notifyDataSetChanged, so every inner row is redrawn
     * even when the diff callback finds no change. It goes through getAdapter, so an overriding
     * subclass's adapter is the one updated.
     */
    protected void updateList() {
        HomeAdapter adapter = getAdapter(recyclerView);
        if (adapter != null) {
            adapter.submitList(getList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the RecyclerView passed on the first call reaches the new adapter; later calls return
     * the cached adapter and ignore rv.
     */
    protected HomeAdapter getAdapter(RecyclerView rv) {
        if (adapter == null) {
            adapter = new DefaultHomeAdapterForInnerRecyclerView(rv, new DefaultAdapterDataGenericElementDiffCallback());
        }
        return adapter;
    }

    protected List<AdapterDataGenericElement> getList() {
        return mList;
    }

    /**
     * Builds a horizontal LinearLayoutManager from the holder's context.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager llm =  new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        return llm;
    }

    protected List<RecyclerView.ItemDecoration> getItemDecorations() {
        return new ArrayList<>();
    }
}

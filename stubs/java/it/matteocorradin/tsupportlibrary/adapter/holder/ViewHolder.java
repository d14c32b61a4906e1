// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

/**
 * Holder of one list row. Subclasses override bind and call super.bind first.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    protected Context mContext;

    public ViewHolder(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();
    }

    public void bind(AdapterDataGenericElement element, HomeAdapter adapter) {
        this.mContext = itemView.getContext();
    }

    /**
     * Called by the adapter when the row view enters the window.
     */
    public void onAttached() {
    }

    /**
     * Called by the adapter when the row view leaves the window.
     */
    public void onDetached() {
    }

    /**
     * Called by the adapter when the holder goes back to the pool.
     */
    public void onRecycled() {
    }
}

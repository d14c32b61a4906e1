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
        // The holder follows its view into and out of the window: a row of a list, the list as a
        // whole, and a holder that the app binds by hand inside another row alike.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onAttached();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onDetached();
            }
        });
    }

    public void bind(AdapterDataGenericElement element, HomeAdapter adapter) {
        this.mContext = itemView.getContext();
    }

    /**
     * Called when the row view enters the window.
     */
    public void onAttached() {
    }

    /**
     * Called when the row view leaves the window.
     */
    public void onDetached() {
    }

    /**
     * Called by the adapter when the holder goes back to the pool.
     */
    public void onRecycled() {
    }
}

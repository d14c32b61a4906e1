// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * RecyclerView adapter over AdapterDataGenericElement rows: the view type is the row's type, the
 * holder comes from the factory registered for it, and bind gets the row. submitList diffs the new
 * rows against the shown ones (on the calling thread; the result is applied on the main thread)
 * so only what changed is rebound. It also tells each holder when it goes back to the pool.
 */
public abstract class HomeAdapter extends ListAdapter<AdapterDataGenericElement, ViewHolder> {

    private static final Executor SAME_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    protected HomeAdapter(@NonNull DiffUtil.ItemCallback<AdapterDataGenericElement> diffCallback) {
        super(new AsyncDifferConfig.Builder<>(diffCallback).setBackgroundThreadExecutor(SAME_THREAD).build());
    }

    /**
     * Shows these rows. A copy is kept, so the caller may go on changing its own list.
     */
    @Override
    public void submitList(List<AdapterDataGenericElement> list) {
        super.submitList(list == null ? null : new ArrayList<>(list));
    }

    @Override
    public void submitList(List<AdapterDataGenericElement> list, Runnable commitCallback) {
        super.submitList(list == null ? null : new ArrayList<>(list), commitCallback);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return AdapterDataElementClass.getADET(viewType).getFactory().getViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position), this);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onRecycled();
    }
}

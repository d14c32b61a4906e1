// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * RecyclerView adapter over AdapterDataGenericElement rows: the view type is the row's type, the
 * holder comes from the factory registered for it, and bind gets the row. submitList diffs the new
 * rows against the shown ones (on the calling thread; the result is applied on the main thread)
 * so only what changed is rebound. It also drives the holders' attach/detach/recycle callbacks,
 * and stops them while the whole list is out of the window.
 */
public abstract class HomeAdapter extends ListAdapter<AdapterDataGenericElement, ViewHolder> {

    private static final Executor SAME_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private final Set<ViewHolder> holders = Collections.newSetFromMap(new WeakHashMap<ViewHolder, Boolean>());

    private final View.OnAttachStateChangeListener listWindowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            for (ViewHolder holder : new ArrayList<>(holders)) {
                if (holder.itemView.isAttachedToWindow()) {
                    holder.onAttached();
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            for (ViewHolder holder : new ArrayList<>(holders)) {
                holder.onDetached();
            }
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
        holders.add(holder);
        holder.bind(getItem(position), this);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetached();
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        holders.remove(holder);
        holder.onRecycled();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(listWindowListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(listWindowListener);
    }
}

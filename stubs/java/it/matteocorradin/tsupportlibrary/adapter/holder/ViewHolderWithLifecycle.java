// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

/**
 * A holder that is a LifecycleOwner, so bind can observe LiveData with this. Each bind starts a
 * fresh lifecycle (the observers of the previous row are dropped); it is resumed while the row is
 * in the window, stopped while it is out of it, and destroyed when the holder is recycled.
 */
public class ViewHolderWithLifecycle extends ViewHolder implements LifecycleOwner {

    private LifecycleRegistry lifecycleRegistry;
    private boolean attached;

    public ViewHolderWithLifecycle(View itemView) {
        super(itemView);
        lifecycleRegistry = newRegistry();
    }

    private LifecycleRegistry newRegistry() {
        LifecycleRegistry registry = new LifecycleRegistry(this);
        registry.setCurrentState(Lifecycle.State.CREATED);
        return registry;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void bind(AdapterDataGenericElement element, HomeAdapter adapter) {
        super.bind(element, adapter);
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
        lifecycleRegistry = newRegistry();
        // A row bound while already on screen (an in-place update) is live at once; otherwise it
        // goes live when attached.
        if (attached || itemView.isAttachedToWindow()) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        }
    }

    @Override
    public void onAttached() {
        attached = true;
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        }
    }

    @Override
    public void onDetached() {
        attached = false;
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        }
    }

    @Override
    public void onRecycled() {
        attached = false;
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }
}

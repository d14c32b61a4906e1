// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import it.matteocorradin.tsupportlibrary.adapter.DefaultAdapterDataGenericElementDiffCallback;
import it.matteocorradin.tsupportlibrary.adapter.DefaultHomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.List;

/**
 * A bottom sheet whose body is a list of rows, as in DefaultMListFragment.
 */
public abstract class BottomSheetDialogMListFragment extends BottomSheetDialogBaseFragment {

    protected RecyclerView recyclerView;
    private HomeAdapter adapter;

    protected abstract int getRecyclerViewResourceId();

    protected abstract List<AdapterDataGenericElement> getList();

    protected HomeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new DefaultHomeAdapter(new DefaultAdapterDataGenericElementDiffCallback());
        }
        return adapter;
    }

    @Override
    void onViewInflated(View view) {
        recyclerView = FragmentSupport.setUpList(view, getRecyclerViewResourceId(), getAdapter());
    }

    public void updateList() {
        FragmentSupport.submit(getAdapter(), getList());
    }
}

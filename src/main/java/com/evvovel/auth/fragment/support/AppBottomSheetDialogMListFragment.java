/*
 * Base list bottom sheet that applies the auth bottom-sheet theme in onCreate and points the list
 * at the list id from the booking module's resources. It also creates one diff-based adapter
 * lazily and keeps it in a field.
 */
package com.evvovel.auth.fragment.support;

import android.os.Bundle;

import com.evvovel.auth.R;

import it.matteocorradin.tsupportlibrary.adapter.DefaultAdapterDataGenericElementDiffCallback;
import it.matteocorradin.tsupportlibrary.adapter.DefaultHomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogMListFragment;

public abstract class AppBottomSheetDialogMListFragment extends BottomSheetDialogMListFragment {

    protected HomeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.UalaAuthBottomSheetDialogTheme);
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return com.evvovel.booking.R.id.list;
    }

    @Override
    protected HomeAdapter getAdapter() {
        // The adapter is created on the first call and reused afterwards, so every caller of
        // getAdapter gets the same instance.
        if (adapter == null)
            this.adapter = new DefaultHomeAdapter(new DefaultAdapterDataGenericElementDiffCallback());
        return adapter;
    }
}

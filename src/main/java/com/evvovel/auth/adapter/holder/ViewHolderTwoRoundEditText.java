/*
 * Shows two round edit text fields in one row by delegating to two inner ViewHolderRoundEditText
 * instances built over the first and second sub-views.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;

import androidx.annotation.CallSuper;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataEditText;
import com.evvovel.auth.adapter.model.AdapterDataTwoRoundEditText;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderTwoRoundEditText extends ViewHolderWithLifecycle {
    /**
     * Created once per row view and reused across binds; they are bound only through this holder's
     * bind, not by the adapter.
     */
    private final ViewHolderRoundEditText first;
    private final ViewHolderRoundEditText second;

    public ViewHolderTwoRoundEditText(View itemView){
        super(itemView);
        first = new ViewHolderRoundEditText(itemView.findViewById(R.id.first));
        second = new ViewHolderRoundEditText(itemView.findViewById(R.id.second));
    }

    @CallSuper
    @Override public void bind(final AdapterDataGenericElement item, final HomeAdapter homeAdapter){
        super.bind(item, homeAdapter);
        if (item instanceof AdapterDataTwoRoundEditText){
            AdapterDataTwoRoundEditText data = (AdapterDataTwoRoundEditText) item;

            // Each half of the item is wrapped in a fresh AdapterDataEditText with the flag true
            // and bound with the same adapter.
            first.bind(new AdapterDataEditText(data.getValue().getFirst(), true), homeAdapter);
            second.bind(new AdapterDataEditText(data.getValue().getSecond(), true), homeAdapter);
        }
    }
}

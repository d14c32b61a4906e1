/*
 * Binds a selectable chip and keeps its look in sync with a shared observable selection. Each chip
 * observes the selection with the holder as lifecycle owner. When the selected value equals the
 * chip's own value, the chip shows its check icon and selected background. Inside an inner
 * recycler adapter it also scrolls itself into view, and otherwise it reverts to the unselected
 * look.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataChip;
import com.evvovel.auth.adapter.support.DefaultHomeAdapterForInnerRecyclerView;
import com.evvovel.auth.model.support.IDValue;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderChip extends ViewHolderWithLifecycle {

    private final View selected_icon;
    private final TextView text;
    private final View button;

    public ViewHolderChip(@NonNull View itemView) {
        super(itemView);
        button = itemView.findViewById(R.id.button);
        selected_icon = itemView.findViewById(R.id.selected_icon);
        text = itemView.findViewById(R.id.text);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter homeAdapter) {
        super.bind(adapterDataGenericElement, homeAdapter);

        if (adapterDataGenericElement instanceof AdapterDataChip) {
            AdapterDataChip data = ((AdapterDataChip) adapterDataGenericElement);

            text.setTypeface(FontKb.getInstance().MediumFont());
            // The label is the IDValue's toString, so its string form is what the user sees.
            text.setText(data.getValue().getValue().toString());

            button.setOnClickListener(data.getValue().getOnClickListener());

            data.getValue().getSelected().observe(this, new Observer<IDValue>() {
                @Override
                public void onChanged(IDValue idValue) {
                    // A null selection leaves the chip unselected. The icon becomes INVISIBLE
                    // rather than GONE, so the chip keeps its width when selection changes.
                    if (idValue != null && idValue.equals(data.getValue().getValue())) {
                        selected_icon.setVisibility(View.VISIBLE);
                        button.setBackgroundResource(R.drawable.chip_selected);
                        // Only DefaultHomeAdapterForInnerRecyclerView exposes its recycler view,
                        // so chips under any other adapter skip the scroll.
                        if (homeAdapter instanceof DefaultHomeAdapterForInnerRecyclerView)
                            ((DefaultHomeAdapterForInnerRecyclerView)homeAdapter).getRecyclerView().smoothScrollToPosition(getAdapterPosition());
                    }else {
                        selected_icon.setVisibility(View.INVISIBLE);
                        button.setBackgroundResource(R.drawable.chip_not_selected);
                    }
                }
            });
        }
    }
    
}

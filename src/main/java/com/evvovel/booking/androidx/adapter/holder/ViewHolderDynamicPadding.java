/*
 * Renders a blank spacer whose width or height follows a LiveData<Double>, so padding can change
 * while the row is shown. Horizontal data sets the width and leaves the height wrapping content;
 * otherwise the height is set and the width matches the parent. The value is used as pixels and
 * truncated by intValue, so 12.7 gives 12.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataDynamicPadding;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderDynamicPadding extends ViewHolderWithLifecycle {
    public ViewHolderDynamicPadding(View itemView) {
        super(itemView);
        container = (LinearLayout)itemView.findViewById(R.id.dynamic_padding_container);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter adapter) {
        super.bind(adapterDataGenericElement, adapter);

        if(adapterDataGenericElement instanceof AdapterDataDynamicPadding) {
            final AdapterDataDynamicPadding data = (AdapterDataDynamicPadding) adapterDataGenericElement;
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The background resource comes from the data item and is set again on every bind.
            container.setBackgroundResource(data.getBackground());

            // Each change builds fresh LayoutParams and assigns them, which requests a new layout.
            // Null values leave the current size unchanged.
            data.getValue().observe(this, new Observer<Double>() {
                @Override
                public void onChanged(final Double value) {
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    if(value != null) {
                        if (data.isHorizontal()) {
                            layoutParams.width = value.intValue();
                        } else {
                            layoutParams.height = value.intValue();
                        }
                        container.setLayoutParams(layoutParams);
                    }
                }
            });

            // Applies the value already present at bind time directly, in addition to the
            // observer.
            if(data.getValue().getValue() != null) {
                Double value = data.getValue().getValue();

                if (data.isHorizontal()) {
                    layoutParams.width = value.intValue();
                } else {
                    layoutParams.height = value.intValue();
                }
                container.setLayoutParams(layoutParams);
            }
        }
    }

    public final LinearLayout container;
}

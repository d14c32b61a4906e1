/*
 * Binds a verify-request row whose two titles and one text view follow two flags from
 * TwoActiveValue. When the first flag is off or null, all three views are gone. When it is on, the
 * titles show and the text is visible only if the second flag is true, otherwise INVISIBLE. Only
 * the first flag is observed: a change posts an adapter redraw, which rebinds and re-reads both
 * flags.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.TwoActiveValue;
import com.evvovel.auth.adapter.model.AdapterDataPhoneVerifyRequest;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderPhoneVerifyRequest extends ViewHolderWithLifecycle {

    private final View container;
    private final TextView text;
    private final TextView title1;
    private final TextView title2;

    public ViewHolderPhoneVerifyRequest(View view) {
        super(view);

        container = view.findViewById(R.id.container);
        text = (TextView) view.findViewById(R.id.row_phone_verify_verify_text);
        title1 = (TextView) view.findViewById(R.id.row_phone_verify_title_1);
        title2 = (TextView) view.findViewById(R.id.row_phone_verify_title_2);

    }

    /**
     * Last value of the first flag applied by bind, used so that only a real change requests a
     * redraw.
     */
    private Boolean currentState = null;

    @Override
    public void bind(final AdapterDataGenericElement adapterDataGenericElement, final HomeAdapter homeAdapter) {
        super.bind(adapterDataGenericElement,homeAdapter);

        if(adapterDataGenericElement instanceof AdapterDataPhoneVerifyRequest) {
            final AdapterDataPhoneVerifyRequest item = (AdapterDataPhoneVerifyRequest) adapterDataGenericElement;

            Boolean value = item.getValue().getValue1().getValue();
            currentState = value != null && value;
            if (currentState) {
                Boolean value2 = item.getValue().getValue2().getValue();
                if (value2 != null && value2) {
                    text.setVisibility(View.VISIBLE);
                }
                else
                {
                    // INVISIBLE rather than GONE keeps the text's space in the layout, so the row
                    // does not change height when the second flag flips.
                    text.setVisibility(View.INVISIBLE);
                }
                title1.setVisibility(View.VISIBLE);
                title2.setVisibility(View.VISIBLE);

            }
            else
            {
                text.setVisibility(View.GONE);
                title1.setVisibility(View.GONE);
                title2.setVisibility(View.GONE);

            }

            item.getValue().getValue1().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Null counts as false, matching the state computed in bind.
                    boolean newState = aBoolean != null && aBoolean;
                    if (currentState != newState)
                    {
                        currentState = newState;
                        // Posting defers notifyItemChanged until the observer has returned; the
                        // rebind then recomputes visibility from both flags.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                homeAdapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                     }
                }
            });
        }
    }
}

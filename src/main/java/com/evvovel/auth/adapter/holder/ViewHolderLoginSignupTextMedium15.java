/*
 * Shows a title line whose visibility follows a LiveData flag held in the bound data. bind applies
 * the flag's current value at once and then observes it with the holder as lifecycle owner. On a
 * real change, it posts an adapter rebind of this position, so the new state is applied by the
 * next bind rather than by the observer itself.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.TextActiveValue;
import com.evvovel.auth.adapter.model.AdapterDataSignupTextMedium15;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderLoginSignupTextMedium15 extends ViewHolderWithLifecycle {

    private final TextView text;
    private final LinearLayout container;
    /**
     * Last visibility applied from the flag. A null or unset flag counts as false.
     */
    private Boolean currentState = null;

    public ViewHolderLoginSignupTextMedium15(View view) {
        super(view);
        container = view.findViewById(R.id.container);
        text = view.findViewById(R.id.row_text_medium_15);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        if (data instanceof AdapterDataSignupTextMedium15) {

            AdapterDataSignupTextMedium15 adt = (AdapterDataSignupTextMedium15) data;

            Boolean onResumeShow = adt.getValue().getValue().getValue();
            currentState = onResumeShow != null && onResumeShow;
            setVisibility(currentState);

            text.setText(adt.getValue().getTitle());
            adt.getValue().getValue().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean value) {
                    // Nulls and unchanged values are ignored. The notify is posted on the
                    // container so the adapter is not told to rebind while the current bind or
                    // layout is still running.
                    if (value != null && currentState != value) {
                        currentState = value;
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * Only the text is hidden or shown, not the container. The fade-in (200 ms delay, 500 ms long)
     * plays only when the text was not already visible, so a rebind of a visible row does not
     * replay it.
     */
    private void setVisibility(boolean val) {
        if (val) {
            if (text.getVisibility() != View.VISIBLE) {
                text.setVisibility(View.VISIBLE);

                    text.setAlpha(0f);
                    text.animate().alpha(1f).setStartDelay(200).setDuration(500);
            }
        }
        else {
            text.setVisibility(View.GONE);
        }
    }
}

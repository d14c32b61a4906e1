/*
 * Binds a centred text row whose model value holds a title and a Boolean LiveData that decides
 * whether the text is shown. bind reads the current value, stores it in currentState and applies
 * it through setVisibility. The observer never touches the views itself. When a non-null value
 * differs from currentState, the observer records it and asks the adapter to rebind this position,
 * and that next bind shows or hides the text.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataSignupBlackCenteredText;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderLoginSignupBlackCenteredText extends ViewHolderWithLifecycle {
    private final LinearLayout container;
    private final TextView text;
    /**
     * State last applied by bind; the observer compares against it so that repeated equal values
     * cause no rebind.
     */
    private Boolean currentState = null;

    public ViewHolderLoginSignupBlackCenteredText(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        text = itemView.findViewById(R.id.row_signup_black_centered_text);
    }

    @Override
    public void bind(AdapterDataGenericElement model, final HomeAdapter adapter) {
        super.bind(model, adapter);
        if (model instanceof AdapterDataSignupBlackCenteredText) {
            AdapterDataSignupBlackCenteredText classCast = (AdapterDataSignupBlackCenteredText) model;
            Boolean active = classCast.getValue().getValue().getValue();
            // Null counts as hidden.
            currentState = active != null && active;

            setVisibility(currentState);
            text.setText(classCast.getValue().getTitle());
            classCast.getValue().getValue().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Null values are skipped here, so they neither change currentState nor cause
                    // a rebind.
                    if (aBoolean!=null && currentState != aBoolean){
                        currentState = aBoolean;
                        // Posting moves notifyItemChanged out of this callback onto the view's
                        // message queue, because RecyclerView does not accept change notifications
                        // while it is computing a layout or binding.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                // getAdapterPosition is read when the runnable runs, so it uses
                                // the holder's position at that moment.
                                adapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Fades the text in only when it turns visible from another state: alpha goes from 0 to 1 over
     * 500 ms after a 200 ms delay. Text that is already visible is left alone, so a rebind with no
     * change does not restart the fade. Hiding uses GONE at once, so the text takes no space.
     */
    private void setVisibility(boolean val) {
        if (val) {
            if (text.getVisibility() != View.VISIBLE) {
                text.setVisibility(View.VISIBLE);
                text.setAlpha(0f);
                text.animate().alpha(1f).setStartDelay(200).setDuration(500);
            }
        } else {
            text.setVisibility(View.GONE);
        }
    }

}

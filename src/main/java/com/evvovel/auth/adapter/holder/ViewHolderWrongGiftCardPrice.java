/*
 * Shows a fixed gift-card-amount error row whose visibility follows the observable boolean held by
 * the bound element. Bind reads the current value, with null counting as false, to set visibility,
 * then observes the same holder with this view holder as lifecycle owner. A changed value is
 * stored in currentState and a rebind of this position is posted, so the next bind applies it. The
 * message and semibold face are set again on every bind.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataWrongGiftCardPrice;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderWrongGiftCardPrice extends ViewHolderWithLifecycle {

    private final LinearLayout container;
    private final TextView text;

    /**
     * Null only before the first bind; the observer compares against it to drop repeated values.
     */
    private Boolean currentState = null;

    public ViewHolderWrongGiftCardPrice(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        text = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    public void bind(@NonNull AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data,adapter);
        if (data instanceof AdapterDataWrongGiftCardPrice) {
            AdapterDataWrongGiftCardPrice value = (AdapterDataWrongGiftCardPrice) data;

            Boolean state = value.getValue().getValue();
            currentState = state != null && state;
            if(currentState){
                text.setVisibility(View.VISIBLE);
            }
            else{
                text.setVisibility(View.GONE);
            }

            value.getValue().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (currentState == aBoolean)
                        return;
                    currentState = aBoolean;
                    // Deferred through the view's message queue, so the adapter is notified
                    // outside the observer callback.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemChanged(getAdapterPosition());
                        }
                    });
                }
            });
            text.setText(mContext.getText(R.string.giftcard_importo_error));
            text.setTypeface(FontKb.getInstance().SemiboldFont());
        }
    }
}

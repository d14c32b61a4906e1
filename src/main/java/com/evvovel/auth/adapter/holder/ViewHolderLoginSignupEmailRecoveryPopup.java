/*
 * Binds a recovery popup row made of three containers and an icon, which are all shown or all
 * removed together according to a Boolean LiveData held by the model value. bind applies the
 * current value and records it in currentState. The observer only reacts to a real change: it
 * stores the new state and posts a rebind of this position to the adapter, and that rebind sets
 * the views.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataLoginSignupEmailRecoveryPopup;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderLoginSignupEmailRecoveryPopup extends ViewHolderWithLifecycle {
    /**
     * Null until the first bind; after that, the state the views were last set to.
     */
    private Boolean currentState = null;
    private final View container;
    private final View container2;
    private final View container3;
    private final View icon;


    public ViewHolderLoginSignupEmailRecoveryPopup(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        container2 = itemView.findViewById(R.id.container2);
        container3 = itemView.findViewById(R.id.container3);
        icon = itemView.findViewById(R.id.icon);
    }

    @Override
    public void bind(AdapterDataGenericElement model, final HomeAdapter adapter) {
        super.bind(model, adapter);
        if (model instanceof AdapterDataLoginSignupEmailRecoveryPopup) {
            AdapterDataLoginSignupEmailRecoveryPopup classCast = (AdapterDataLoginSignupEmailRecoveryPopup) model;
            Boolean active = classCast.getValue().getValue().getValue();
            currentState = active != null && active;
            // All four views change together, and GONE rather than INVISIBLE means the hidden row
            // takes no space.
            if(currentState){
                icon.setVisibility(View.VISIBLE);
                container2.setVisibility(View.VISIBLE);
                container3.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
                container2.setVisibility(View.GONE);
                container3.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
            }
            // The callback never sets views; it only triggers a rebind, so the show and hide logic
            // lives in bind alone.
            classCast.getValue().getValue().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Null counts as false, as in bind, so only a real change of state
                    // gets stored and triggers a rebind.
                    boolean newState = aBoolean != null && aBoolean;
                    if (currentState != newState){
                        currentState = newState;
                        // Posted so the notification runs after this callback and outside any
                        // layout pass. For example, when the value goes from false to true,
                        // newState differs, currentState becomes true, and the posted rebind shows
                        // all four views.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                // The adapter position is read when the runnable runs.
                                adapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });
        }
    }

}

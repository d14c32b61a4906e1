/*
 * Binds an inline wrong-email message row. Its icon and text are shown or removed together
 * according to a Boolean LiveData in the model value, and the text comes from the value's title.
 * bind applies the current state. The observer triggers a rebind through the adapter only when the
 * state really changes.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataLoginSignupEmailWrong;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderLoginSignupEmailWrong extends ViewHolderWithLifecycle {

    private final LinearLayout container;
    private final View icon;
    private final TextView text;
    /**
     * State last applied by bind; null until the first bind.
     */
    private Boolean currentState = null;

    public ViewHolderLoginSignupEmailWrong(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.row_login_signup_email_wrong_container);
        icon = itemView.findViewById(R.id.icon);
        text = itemView.findViewById(R.id.text);
    }

    @Override
    public void bind(AdapterDataGenericElement model, final HomeAdapter adapter) {
        super.bind(model, adapter);
        if (model instanceof AdapterDataLoginSignupEmailWrong) {
            AdapterDataLoginSignupEmailWrong classCast = (AdapterDataLoginSignupEmailWrong) model;
            Boolean active = classCast.getValue().getValue().getValue();
            currentState = active != null && active;
            // Both views use GONE when hidden, so the message takes no space.
            if(currentState){
                icon.setVisibility(View.VISIBLE);
                text.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
            }
            // The title is set whether or not the message is shown, so it is already in place when
            // the state turns true.
            text.setText(classCast.getValue().getTitle());
            classCast.getValue().getValue().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // A null value counts as false, as in bind, so it cannot rebind forever.
                    if (currentState != (aBoolean != null && aBoolean)){
                        currentState = aBoolean != null && aBoolean;
                        // Defers the rebind until after this callback. For example, a value going
                        // from true to null counts as false, differs from true, is stored as
                        // false, and the rebind hides icon and text.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                // The position is read when the runnable runs.
                                adapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });
        }
    }

}

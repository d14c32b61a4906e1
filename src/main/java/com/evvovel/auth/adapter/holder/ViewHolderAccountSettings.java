/*
 * Binds a settings row to a LiveData Boolean inside an AccountSettingsValue. True shows the open
 * icon and hides close; false or null does the reverse. The row's click listener also comes from
 * that value. When the flag changes, the observer records it and requests a rebind, and the rebind
 * redraws the icons.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.AccountSettingsValue;
import com.evvovel.auth.adapter.model.AdapterDataAccountSettings;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAccountSettings extends ViewHolderWithLifecycle {

    public final TextView title;
    public final ImageView close;
    public final ImageView open;

    /**
     * Last state drawn or observed; the observer compares against it so a rebind is requested only
     * when the flag actually changes.
     */
    private boolean currentState;

    public ViewHolderAccountSettings(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.row_account_settings_title);
        close = itemView.findViewById(R.id.row_account_settings_close);
        open = itemView.findViewById(R.id.row_account_settings_open);
    }

    @Override
    public void bind(AdapterDataGenericElement genericElement, final HomeAdapter homeAdapter) {
        super.bind(genericElement, homeAdapter);
        if(genericElement instanceof AdapterDataAccountSettings) {
            final AdapterDataAccountSettings element = (AdapterDataAccountSettings) genericElement;
            title.setTypeface(FontKb.getInstance().RegularFont());
            // Null is treated as false, so the close icon shows until the flag holds true.
            currentState = ((AccountSettingsValue)element.getValue()).getValue().getValue() != null && ((AccountSettingsValue)element.getValue()).getValue().getValue();
            // Icons are set from the value just read, before the observer is attached.
            setState();
            ((AccountSettingsValue)element.getValue()).getValue().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Null and unchanged values are ignored. A change is stored, and the row
                    // rebinds through a posted notifyItemChanged that runs after the callback
                    // returns.
                    if(aBoolean != null && currentState != aBoolean) {
                        currentState = aBoolean;
                        itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                homeAdapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });
            // This holder does not flip the flag itself. The flag must change through the LiveData
            // for the icons to update.
            itemView.setOnClickListener(element.getValue().getClickListener());
        }
    }

    /**
     * GONE rather than INVISIBLE means only one of the two icons takes up space at a time.
     */
    private void setState() {
        if(currentState) {
            open.setVisibility(View.VISIBLE);
            close.setVisibility(View.GONE);
        }
        else {
            open.setVisibility(View.GONE);
            close.setVisibility(View.VISIBLE);
        }
    }
}

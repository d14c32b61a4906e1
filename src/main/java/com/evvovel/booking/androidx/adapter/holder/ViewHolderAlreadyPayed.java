/*
 * Shows an already-paid amount with its label, driven by a LiveData of String carried in the
 * element's value. Both views are hidden while the value is null and shown once a price arrives.
 * The holder itself is the lifecycle owner for the observation.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataAlreadyPayed;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAlreadyPayed extends ViewHolderWithLifecycle {

    public final TextView price;
    public final TextView text;

    public ViewHolderAlreadyPayed(@NonNull View itemView) {
        super(itemView);
        price = (TextView) itemView.findViewById(R.id.price);
        text = (TextView) itemView.findViewById(R.id.text);
    }

    /**
     * Works only for AdapterDataAlreadyPayed elements. Any other element type leaves visibility
     * and text untouched.
     */
    @Override
    public void bind(AdapterDataGenericElement object, HomeAdapter homeAdapter) {
        super.bind(object, homeAdapter);
        if (object instanceof AdapterDataAlreadyPayed) {
            text.setTypeface(FontKb.getInstance().RegularFont());
            price.setTypeface(FontKb.getInstance().RegularFont());
            // Visibility is set from the current value before observing, so the row does not
            // briefly show with stale content. The price text itself is written only by the
            // observer.
            if(((LiveData<String>) ((AdapterDataAlreadyPayed) object).getValue()).getValue() == null) {
                price.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
            } else {
                price.setVisibility(View.VISIBLE);
                text.setVisibility(View.VISIBLE);
            }
            ((LiveData<String>) ((AdapterDataAlreadyPayed) object).getValue()).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // A null value hides the price and label together. Any non-null string, even
                    // an empty one, is written as the price and shows both views.
                    if(s != null) {
                        price.setText(s);
                        price.setVisibility(View.VISIBLE);
                        text.setVisibility(View.VISIBLE);
                    } else {
                        price.setVisibility(View.GONE);
                        text.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}

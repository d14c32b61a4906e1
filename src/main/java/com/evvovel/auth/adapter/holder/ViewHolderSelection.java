/*
 * Binds an AdapterDataSelection item to a row of text and a radio button. The row is checked when
 * the item's shared selection LiveData holds this item's id. The same click listener is set on the
 * row and the radio. An observer re-evaluates the check each time the selection changes, so
 * picking one id unchecks every other row observing the same LiveData.
 */
package com.evvovel.auth.adapter.holder;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.SelectionValue;
import com.evvovel.auth.adapter.model.AdapterDataSelection;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderSelection extends ViewHolderWithLifecycle {

    public final TextView text;
    public final AppCompatRadioButton radio;

    public ViewHolderSelection(View view) {
        super(view);
        text = view.findViewById(R.id.text);
        radio = view.findViewById(R.id.radio);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, final HomeAdapter homeAdapter) {
        super.bind(adapterDataGenericElement, homeAdapter);
        if(adapterDataGenericElement instanceof AdapterDataSelection){
            final AdapterDataSelection item = (AdapterDataSelection) adapterDataGenericElement;

            // The font and the text are set on every bind, so a recycled row shows the new item's
            // text.
            text.setTypeface(FontKb.getInstance().RegularFont());
            text.setText(item.getValue().getText());

            // The same listener on the row and the radio means a tap on either runs the item's
            // selection action.
            itemView.setOnClickListener(item.getValue().getOnClickListener());
            radio.setOnClickListener(item.getValue().getOnClickListener());
            Integer id = item.getValue().getSelection().getValue();
            // A null selection leaves the radio unchecked, so a recycled row does not keep another
            // item's state.
            radio.setChecked(id != null && id.equals(item.getValue().getId()));
            item.getValue().getSelection().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(final Integer id) {
                    // The check is applied through a post on the radio, so it is not set inside
                    // the LiveData dispatch.
                    radio.post(new Runnable() {
                        @Override
                        public void run() {
                            radio.setChecked(id != null && id.equals(item.getValue().getId()));
                        }
                    });
                }
            });

            // ColorStateList takes the first state set that matches. The negated state_checked
            // entry matches any unchecked radio, and the second entry matches a checked one.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_checked}, // unchecked
                            new int[]{android.R.attr.state_checked} // checked
                    },
                    new int[] {
                            StaticCache.getInstance(mContext).uala_grey, // unchecked
                            StaticCache.getInstance(mContext).uala_green // checked
                    }
            );
            radio.setSupportButtonTintList(colorStateList);

        }
    }
}

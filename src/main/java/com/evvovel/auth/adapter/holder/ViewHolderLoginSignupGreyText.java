/*
 * Binds grey text rows for two model types: plain text, and underlined, clickable text. Both model
 * values are cast to TextActiveValue to reach a Boolean LiveData that decides whether the text is
 * shown. bind applies that value, and the observer requests a rebind through the adapter when a
 * non-null value differs from currentState. The underlined branch also underlines the title and
 * sets the value's click listener on the container. setVisibility fades the text in when it
 * becomes visible and removes it with GONE.
 */
package com.evvovel.auth.adapter.holder;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.TextActiveValue;
import com.evvovel.auth.adapter.model.AdapterDataSignupGreyText;
import com.evvovel.auth.adapter.model.AdapterDataSignupGreyUnderlinedText;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderLoginSignupGreyText extends ViewHolderWithLifecycle {

    private final LinearLayout container;
    private final TextView text;
    /**
     * State last applied by bind; shared by both branches.
     */
    private Boolean currentState = null;

    public ViewHolderLoginSignupGreyText(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        text = itemView.findViewById(R.id.row_signup_grey_text);
    }

    @Override
    public void bind(AdapterDataGenericElement model, final HomeAdapter adapter) {
        super.bind(model, adapter);
        if (model instanceof AdapterDataSignupGreyText) {
            AdapterDataSignupGreyText classCast = (AdapterDataSignupGreyText) model;
            // The model value must be a TextActiveValue; any other type throws ClassCastException
            // here.
            Boolean active = ((TextActiveValue)classCast.getValue()).getValue().getValue();
            currentState = active != null && active;
            setVisibility(currentState);
            text.setText(classCast.getValue().getTitle());
            ((TextActiveValue)classCast.getValue()).getValue().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Null values are skipped, so they do not change currentState or cause a
                    // rebind.
                    if (aBoolean!=null && currentState != aBoolean){
                        currentState = aBoolean;
                        // Posting defers notifyItemChanged until after this callback and outside
                        // any layout pass.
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
        // A separate check from the one above; this branch adds the underline span and a click
        // listener.
        if(model instanceof AdapterDataSignupGreyUnderlinedText) {
            AdapterDataSignupGreyUnderlinedText classCast = (AdapterDataSignupGreyUnderlinedText) model;
            Boolean active = ((TextActiveValue)classCast.getValue()).getValue().getValue();
            currentState = active != null && active;
            setVisibility(currentState);
            SpannableString aString = new SpannableString(classCast.getValue().getTitle());
            // The underline spans the whole title, from 0 to its length.
            aString.setSpan(new UnderlineSpan(), 0, aString.length(), 0);
            text.setText(aString);
            ((TextActiveValue)classCast.getValue()).getValue().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Same change test as in the plain branch: null is skipped.
                    if (aBoolean!=null &&  currentState != aBoolean){
                        currentState = aBoolean;
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });
            // Only the underlined variant sets a click listener on the container.
            container.setOnClickListener(classCast.getValue().getOnClickListener());
        }
    }

    /**
     * When the text turns visible from another state, alpha goes from 0 to 1 over 500 ms after a
     * 200 ms delay. Already visible text is left alone, so a rebind with no change does not
     * restart the fade. Hiding uses GONE, which removes the text's space at once.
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

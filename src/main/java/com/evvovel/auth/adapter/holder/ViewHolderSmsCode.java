/*
 * Renders a code entry row. The user types into one EditText, and the text watcher posts that text
 * into the item's string LiveData. An observer then spreads the first five characters over five
 * text views and recolours the separator under each. A Boolean LiveData shows or hides the
 * EditText and hidden1, and any change to it makes the adapter rebind the row. Focus comes from a
 * tap on the interceptor or from the item's optional focus trigger, after a 400 ms delay.
 */
package com.evvovel.auth.adapter.holder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.model.AdapterDataSmsCode;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.kb.style.UALAStyle;

import de.morrox.fontinator.FontTextView;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderSmsCode extends ViewHolderWithLifecycle {
    private final View container;
    private final View interceptor;
    private final EditText editText;
    private final View hidden1;
    private final FontTextView code1;
    private final FontTextView code2;
    private final FontTextView code3;
    private final FontTextView code4;
    private final FontTextView code5;
    private final View separator1;
    private final View separator2;
    private final View separator3;
    private final View separator4;
    private final View separator5;
    private TextWatcher textWatcher;
    /**
     * Visibility last applied by bind, null before the first bind; a null LiveData value is stored
     * as false. The visibility observer compares incoming values against it to decide whether a
     * rebind is needed.
     */
    private Boolean currentState = null;

    /**
     * For the value "12", positions 0 and 1 show "1" and "2", and positions 2 to 4 are blanked
     * with grey separators; characters after the fifth never appear.
     */
    private final Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String val) {
            if (val != null) {
                setCode(code1, separator1, val, 0);
                setCode(code2, separator2, val, 1);
                setCode(code3, separator3, val, 2);
                setCode(code4, separator4, val, 3);
                setCode(code5, separator5, val, 4);
            }else{
                editText.setText("");
            }
        }
    };

    public ViewHolderSmsCode(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        interceptor = itemView.findViewById(R.id.interceptor);
        editText = itemView.findViewById(R.id.row_sms_code_edittext);
        hidden1 = itemView.findViewById(R.id.hidden1);
        code1 = itemView.findViewById(R.id.row_sms_code_1);
        code2 = itemView.findViewById(R.id.row_sms_code_2);
        code3 = itemView.findViewById(R.id.row_sms_code_3);
        code4 = itemView.findViewById(R.id.row_sms_code_4);
        code5 = itemView.findViewById(R.id.row_sms_code_5);
        separator1 = itemView.findViewById(R.id.row_sms_code_separator_1);
        separator2 = itemView.findViewById(R.id.row_sms_code_separator_2);
        separator3 = itemView.findViewById(R.id.row_sms_code_separator_3);
        separator4 = itemView.findViewById(R.id.row_sms_code_separator_4);
        separator5 = itemView.findViewById(R.id.row_sms_code_separator_5);
    }

    /**
     * Shows the single character at position, or blanks the slot when the value is too short.
     * Filled slots get a white separator under the dark style and uala_green otherwise; empty ones
     * get uala_grey, with colours read from the StaticCache instance for this holder's context.
     */
    private void setCode(FontTextView code, View separator, String value, int position){
        if (value.length() > position){
            code.setText(value.substring(position, position+1));
            separator.setBackgroundColor(UALAAuth.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).uala_green);
        }else{
            code.setText("");
            separator.setBackgroundColor(StaticCache.getInstance(mContext).uala_grey);
        }
    }

    @CallSuper
    @Override public void bind(final AdapterDataGenericElement item, final HomeAdapter homeAdapter) {
        super.bind(item, homeAdapter);
        if (item instanceof AdapterDataSmsCode){
            AdapterDataSmsCode data = (AdapterDataSmsCode) item;
            data.getValue().getValue().observe(this, observer);

            // Visibility is applied from the current value right away rather than waiting for the
            // observer, so a rebind caused by a visibility change lays out the new state at once.
            Boolean state = data.getValue().getVisible().getValue();
            currentState = state != null ? state : false;
            if (currentState){
                hidden1.setVisibility(View.VISIBLE);
                editText.setVisibility(View.VISIBLE);
            }else{
                hidden1.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
            }

            interceptor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestFocus(null);
                }
            });

            // Only a change from the stored state triggers a rebind, and the stored value is
            // updated first so the rebind's own read agrees with it. The notify is posted to the
            // container's queue so it runs after this callback, and getAdapterPosition is read
            // when it runs.
            data.getValue().getVisible().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean state) {
                    if (currentState != state){
                        currentState = state;
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                homeAdapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });

            // Removing the previous watcher keeps rebinds from stacking watchers, which would
            // otherwise post each keystroke to every item this holder was once bound to.
            if (textWatcher != null){
                editText.removeTextChangedListener(textWatcher);
            }
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    data.getValue().getValue().postValue(s.toString());
                }
            };
            editText.addTextChangedListener(textWatcher);

            // The focus trigger is optional; when it turns true, it is passed along so it can be
            // reset after focusing.
            if (data.getValue().getFocusTrigger() != null){
                data.getValue().getFocusTrigger().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean != null && aBoolean){
                            requestFocus(data.getValue().getFocusTrigger());
                        }
                    }
                });
            }
        }
    }

    /**
     * Waits 400 ms before asking for focus. Only if the EditText takes focus is the keyboard shown
     * implicitly and the trigger, when given, set back to false, so a later true fires again.
     */
    private void requestFocus(final MutableLiveData<Boolean> focusTrigger) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (editText.requestFocus()) {
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }

                    if (focusTrigger != null){
                        focusTrigger.setValue(false);
                    }
                }
            }
        }, 400);
    }
}

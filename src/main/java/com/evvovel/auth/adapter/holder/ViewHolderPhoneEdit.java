/*
 * Binds a phone-number row, a prefix field plus a number field, to the LiveData inside
 * AdapterDataPhoneEdit in both directions. Text watchers post each edit into the model, and
 * observers write model values back into the fields only when they differ, so the two paths do not
 * keep re-triggering each other. bind also follows a status (title and separator colours), a
 * visibility flag (which asks the adapter to redraw the row), an optional enter trigger and an
 * optional focus trigger. Because the holder is reused, each bind first detaches the watchers and
 * the editor listener left by the previous bind.
 */
package com.evvovel.auth.adapter.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.data.EditTextValue;
import com.evvovel.auth.adapter.data.PhoneValue;
import com.evvovel.auth.adapter.model.AdapterDataPhoneEdit;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.adapter.utils.DoNothingTransformation;

import java.util.Arrays;
import java.util.List;

public class ViewHolderPhoneEdit extends ViewHolderWithLifecycle {

    private final View container;
    private final TextView title;
    private final EditText editText;
    private final EditText prefixText;
    private final View separator;
    private final View separator_prefix;

    /**
     * Hidden helper views that are part of getViews, so they are shown, hidden and faded together
     * with the visible parts of the row.
     */
    private final View hidden1;
    private final View hidden2;

    public ViewHolderPhoneEdit(View itemView) {
        super(itemView);

        this.container = itemView.findViewById(R.id.container);
        this.title = (TextView) itemView.findViewById(R.id.row_phone_edit_title);
        this.editText = (EditText)itemView.findViewById(R.id.row_phone_edit_editable);
        this.prefixText = (EditText)itemView.findViewById(R.id.row_phone_edit_editable_prefix);
        this.separator = itemView.findViewById(R.id.row_phone_edit_separator);
        this.separator_prefix = itemView.findViewById(R.id.row_phone_edit_separator_prefix);

        hidden1 = itemView.findViewById(R.id.hidden1);
        hidden2 = itemView.findViewById(R.id.hidden2);


    }

    /**
     * Last visibility this holder applied: null before the first bind, then true or false. The
     * visibility observer compares against it, so only a real change asks the adapter for a
     * redraw.
     */
    private Boolean currentState = null;

    /**
     * Watchers are kept in fields so the next bind on this reused holder can remove them;
     * otherwise old watchers would keep posting edits into the previously bound row's model.
     */
    private TextWatcher textWatcher;
    private TextWatcher textWatcherPrefix;

    @Override
    public void bind(final AdapterDataGenericElement adapterDataGenericElement, final HomeAdapter homeAdapter) {
        super.bind(adapterDataGenericElement, homeAdapter);

        if(adapterDataGenericElement instanceof AdapterDataPhoneEdit) {

            final AdapterDataPhoneEdit ad = (AdapterDataPhoneEdit)adapterDataGenericElement;
            // The observers are single instances held in fields, and this holder is passed as the
            // lifecycle owner for them.
            ad.getValue().getValue().observe(this,observer);
            ad.getValue().getValue_prefix().observe(this,observer_prefix);

            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // On Enter key-down, focus moves to the next view below if it is an EditText;
            // otherwise the soft keyboard is hidden. Only the key-down is consumed, and the key-up
            // returns false.
            editText.setOnKeyListener(new View.OnKeyListener(){
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                     final View v1 = editText.focusSearch(View.FOCUS_DOWN);
                     if (v1 instanceof EditText)
                       v1.requestFocus();
                     else
                     {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        }
                     }
                     return true;
                     }
                return false;
                }
            });

            // Clears any listener from a previous bind, so a row with no enter trigger cannot fire
            // another row's trigger.
            editText.setOnEditorActionListener(null);
            if (ad.getValue().getEnterTrigger() != null) {
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The low byte of actionId is the IME action; zero (unspecified) is
                        // ignored. The trigger is checked again here because it is read when the
                        // callback runs, not when bind ran.
                        if (((actionId & 0xff) != 0) && (ad.getValue().getEnterTrigger() != null)) {
                            ad.getValue().getEnterTrigger().postValue(true);
                            return true;
                        }
                        return false;
                    }
                });
            }

            if (textWatcher != null) editText.removeTextChangedListener(textWatcher);
            if (textWatcherPrefix != null) prefixText.removeTextChangedListener(textWatcherPrefix);

            textWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // postValue delivers later on the main thread; the observer then finds the
                    // field already equal to the value and skips setText.
                    ad.getValue().getValue().postValue(editable.toString());

                }
            };

            textWatcherPrefix = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                  ad.getValue().getValue_prefix().postValue(editable.toString());

                }
            };

            editText.addTextChangedListener(textWatcher);
            prefixText.addTextChangedListener(textWatcherPrefix);

            setStatus(ad.getValue().getStatus().getValue());

            ad.getValue().getStatus().observe(this, new Observer<PhoneValue.Status>() {
                @Override
                public void onChanged(PhoneValue.Status status) {
                    setStatus(status);
                }
            });

            // A null visible value counts as hidden, so a fresh model with no value yet starts
            // with the row gone.
            Boolean value = ad.getValue().getVisible().getValue();
            currentState = value != null && value;
            if (currentState) {
                setVisibility(View.VISIBLE);
            }
            else
            {
                setVisibility(View.GONE);
            }

            // A visibility change re-binds the row so the adapter can re-layout it
            ad.getValue().getVisible().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Example: with currentState false, a true value sets currentState to true and
                    // posts one redraw, and a second true is ignored. The rebind then reads the
                    // visible flag again and calls setVisibility with the new state.
                    if (aBoolean != null && currentState != aBoolean) {
                        currentState = aBoolean;
                        // Posting on the container defers notifyItemChanged until the current
                        // callback has finished, instead of changing the adapter from inside the
                        // observer.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                homeAdapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });

            if (ad.getValue().getFocusTrigger() != null) {
                ad.getValue().getFocusTrigger().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean != null) {
                            if (aBoolean) {
                                // Only a true value starts a focus request; false and null do
                                // nothing, so clearing the trigger after focusing does not loop.
                                requestFocus(ad.getValue().getFocusTrigger());
                              }
                            }
                        }
                });
            }
        }
    }

    /**
     * A null value clears the field. A non-null value is written only when it differs, because
     * setText would fire the watcher and post the same value again, and it would also reset the
     * cursor.
     */
    private final Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String string) {
            if (string != null)
            {
                if (!editText.getText().toString().equals(string)) editText.setText(string);
            } else
            {
                editText.setText("");
            }
        }
    };

    private final Observer<String> observer_prefix = new Observer<String>() {
        @Override
        public void onChanged(String string) {
            if (string != null)
            {
                if (!prefixText.getText().toString().equals(string)) prefixText.setText(string);
            } else
            {
                prefixText.setText("");
            }
        }
    };

    /**
     * Waits 400 ms before asking for focus. Only if focus is granted does it move the cursor to
     * the end, show the keyboard and set the trigger back to false, so a later true can fire
     * again. If focus is refused, the trigger stays true.
     */
    private void requestFocus(final MutableLiveData<Boolean> trigger) {
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (editText.requestFocus()) {
                        editText.setSelection(editText.getText().length());
                        InputMethodManager inputMethodManager = (InputMethodManager) (editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                        if (inputMethodManager != null) {
                            inputMethodManager.showSoftInput(editText,1);
                        }
                        trigger.setValue(false);
                    }
                }
            },400);
    }

    /**
     * Maps the requested type to an input class and a text transformation. PASSWORD saves the
     * typeface before changing the input type and restores it afterwards. The final line then
     * applies the light font in every case.
     */
    private void setInputType(EditTextValue.EditTextType inputType) {
            switch (inputType) {
                case TEXT:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    editText.setTransformationMethod(new DoNothingTransformation());
                    break;
                case EMAIL:
                    editText.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));
                    editText.setTransformationMethod(new DoNothingTransformation());
                    break;
                case PASSWORD:
                    Typeface tf = editText.getTypeface();
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    editText.setTypeface(tf);
                    break;
            }
            editText.setTypeface(FontKb.getInstance().LightFont());
    }


    /**
     * A null status is painted the same as NONE, with a grey title and separators. OK keeps the
     * title grey and colours both separators white in the dark style and green otherwise. KO turns
     * the title and both separators red.
     */
    private void setStatus(PhoneValue.Status status) {

        if (status == null) {
            title.setTextColor(StaticCache.getInstance(mContext).uala_grey);
            separator.setBackgroundColor(StaticCache.getInstance(mContext).uala_grey);
            separator_prefix.setBackgroundColor(StaticCache.getInstance(mContext).uala_grey);

            return;
        }

        switch (status) {
            case NONE:
                title.setTextColor(StaticCache.getInstance(mContext).uala_grey);
                separator.setBackgroundColor(StaticCache.getInstance(mContext).uala_grey);
                separator_prefix.setBackgroundColor(StaticCache.getInstance(mContext).uala_grey);
                break;
                case OK:
                    title.setTextColor(StaticCache.getInstance(mContext).uala_grey);
                    separator.setBackgroundColor(UALAAuth.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).uala_green);
                    separator_prefix.setBackgroundColor(UALAAuth.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).uala_green);
                    break;
                case KO:
                    title.setTextColor(StaticCache.getInstance(mContext).uala_red);
                    separator.setBackgroundColor(StaticCache.getInstance(mContext).uala_red);
                    separator_prefix.setBackgroundColor(StaticCache.getInstance(mContext).uala_red);
                    break;
            }
    }

    /**
     * Skips null views and changes a view's visibility only when it differs. A view that goes from
     * not visible to VISIBLE fades from alpha 0 to 1 over 500 ms after a 200 ms delay. Views that
     * are already visible are not animated, and hiding is never animated.
     */
    private void setVisibility(int visibility) {
        List<View> viewList = getViews();
        for(View v : viewList)
        {
            if (v != null) {
                boolean animate = visibility == View.VISIBLE && v.getVisibility() != View.VISIBLE;
                if (visibility != v.getVisibility())
                    v.setVisibility(visibility);
                if (animate) {
                    v.setAlpha(0f);
                    v.animate().alpha(1.0f).setStartDelay(200L).setDuration(500L);
                }
            }
        }
    }

    /**
     * The list can contain nulls when a view is absent from the layout; both callers skip null
     * entries.
     */
    private List<View> getViews() {
        return Arrays.asList(container,hidden1,hidden2,prefixText,title,editText,separator,separator_prefix);
    }

    /**
     * Returns the first view in getViews whose transition name equals the argument. It returns
     * null below API 21 or when no view matches.
     */
    public View getViewWithTransitionName(String transitionName)
    {
        View v = null;
        if (Build.VERSION.SDK_INT >= 21) {
            List<View> viewList = getViews();
            for(View view : viewList)
            {
                if (view != null && view.getTransitionName() != null && view.getTransitionName().equals(transitionName)) return view;
            }
        }
        return v;
    }

}

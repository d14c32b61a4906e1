/*
 * Binds a card payment form of four text fields (card number, CVV, expiry, card holder) to the
 * EditTextValue LiveData objects of an AdapterDataCardInput, in a RecyclerView holder that also
 * acts as the lifecycle owner for its observers. For each field, setEditText wires a two-way sync:
 * an Observer copies the LiveData text into the EditText, and a TextWatcher posts typed text back.
 * Status, visibility, focus and enter triggers are observed alongside. Input masks from
 * setInputType format the digits, and the brand icon follows its own LiveData. Each bind first
 * removes the text and mask watchers left by the previous bind, so they do not pile up on a
 * recycled view.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.EditTextValue;
import com.evvovel.booking.androidx.adapter.model.AdapterDataCardInput;
import com.evvovel.booking.component.data.CardBrand;
import com.evvovel.booking.utils.Boxing;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import org.jetbrains.annotations.NotNull;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import static android.content.Context.INPUT_METHOD_SERVICE;

public class ViewHolderCardInput extends ViewHolderWithLifecycle {

    /**
     * Seeds for the one-element arrays built in bind; the arrays, not these fields, are what
     * setEditText and its visibility observers read and update.
     */
    private Boolean cardNumberCurrentState;
    private Boolean cvvCurrentState;
    private Boolean expireCurrentState;
    private Boolean cardHolderCurrentState;

    /**
     * Mask watchers installed by setInputType, kept so a later bind can remove each from its
     * EditText before installing a new one.
     */
    private MaskedTextChangedListener cvvMaskedListener;
    private MaskedTextChangedListener expireMaskedListener;
    private MaskedTextChangedListener cardMaskedListener;

    public ViewHolderCardInput(View itemView) {
        super(itemView);

        row1 = itemView.findViewById(R.id.row1_container);
        row2 = itemView.findViewById(R.id.row2_container);
        row3 = itemView.findViewById(R.id.row3_container);

        card_icon = (ImageView)itemView.findViewById(R.id.card_icon);

        card_number_text = (EditText)itemView.findViewById(R.id.card_number_text);
        card_number_placeholder = (TextView)itemView.findViewById(R.id.card_number_placeholder);
        card_number_separator = itemView.findViewById(R.id.card_number_separator);

        cvv_text = (EditText)itemView.findViewById(R.id.cvv_text);
        cvv_placeholder = (TextView)itemView.findViewById(R.id.cvv_placeholder);
        cvv_separator = itemView.findViewById(R.id.cvv_separator);

        expire_text = (EditText)itemView.findViewById(R.id.expire_text);
        expire_placeholder = (TextView)itemView.findViewById(R.id.expire_placeholder);
        expire_separator = itemView.findViewById(R.id.expire_separator);

        card_holder_text = (EditText)itemView.findViewById(R.id.card_holder_text);
        card_holder_placeholder = (TextView)itemView.findViewById(R.id.card_holder_placeholder);
        card_holder_separator = itemView.findViewById(R.id.card_holder_separator);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, final HomeAdapter adapter) {
        super.bind(adapterDataGenericElement, adapter);

        // Fonts are set again on every bind, and setInputType applies the light font once more
        // after it changes input type and key listener.
        card_number_text.setTypeface(FontKb.getInstance().LightFont());
        card_number_placeholder.setTypeface(FontKb.getInstance().LightFont());
        cvv_text.setTypeface(FontKb.getInstance().LightFont());
        cvv_placeholder.setTypeface(FontKb.getInstance().LightFont());
        expire_text.setTypeface(FontKb.getInstance().LightFont());
        expire_placeholder.setTypeface(FontKb.getInstance().LightFont());
        card_holder_text.setTypeface(FontKb.getInstance().LightFont());
        card_holder_placeholder.setTypeface(FontKb.getInstance().LightFont());

        if(adapterDataGenericElement instanceof AdapterDataCardInput) {
            AdapterDataCardInput data = (AdapterDataCardInput) adapterDataGenericElement;

            // Each call wraps the field's value in a fresh one-element array, so the visibility
            // observer registered by that call compares against state held only in that array.
            setEditText(data.getValue().getCardNumber(), textWatcherCardNumber, card_number_text, card_number_separator, row1, new Boolean[]{cardNumberCurrentState}, adapter, observerCardNumber);
            setEditText(data.getValue().getCvv(), textWatcherCvv, cvv_text, cvv_separator, row2, new Boolean[]{cvvCurrentState}, adapter, observerCvv);
            // Expiry shares row2 with CVV, so this later call decides row2's initial visibility,
            // and a change on either field's visible LiveData causes a rebind.
            setEditText(data.getValue().getExpire(), textWatcherExpire, expire_text, expire_separator, row2, new Boolean[]{expireCurrentState}, adapter, observerExpire);
            setEditText(data.getValue().getCardHolder(), textWatcherCardHolder, card_holder_text, card_holder_separator, row3, new Boolean[]{cardHolderCurrentState}, adapter, observerCardHolder);

            // Swaps the icon whenever the brand LiveData changes; brand.toDrawable() supplies the
            // drawable resource id.
            data.getValue().getCardBrand().observe(this, new Observer<CardBrand>() {
                @Override
                public void onChanged(CardBrand brand) {
                    card_icon.setImageResource(brand.toDrawable());
                }
            });
        }
    }

    /**
     * Mutable holders for each field's current watcher, so setEditText can remove the previous
     * bind's watcher before adding a new one.
     */
    private Boxing<TextWatcher> textWatcherCardNumber = new Boxing<>(null);
    private Boxing<TextWatcher> textWatcherCvv = new Boxing<>(null);
    private Boxing<TextWatcher> textWatcherExpire = new Boxing<>(null);
    private Boxing<TextWatcher> textWatcherCardHolder = new Boxing<>(null);

    /**
     * The observer is a field, so one instance serves this EditText across binds. The equality
     * check skips setText when the field already shows the value; otherwise setText would fire the
     * TextWatcher, which posts the same text, which calls this observer again, looping. A null
     * value clears the field.
     */
    private Observer<String> observerCardNumber = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String value) {
            if(value != null) {
                if (!card_number_text.getText().toString().equals(value))
                    card_number_text.setText(value);
            } else {
                card_number_text.setText("");
            }
        }
    };

    /**
     * Same rule as observerCardNumber, applied to the CVV field.
     */
    private Observer<String> observerCvv = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String value) {
            if(value != null) {
                if (!cvv_text.getText().toString().equals(value))
                    cvv_text.setText(value);
            } else {
                cvv_text.setText("");
            }
        }
    };

    /**
     * Same rule as observerCardNumber, applied to the expiry field.
     */
    private Observer<String> observerExpire = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String value) {
            if(value != null) {
                if (!expire_text.getText().toString().equals(value))
                    expire_text.setText(value);
            } else {
                expire_text.setText("");
            }
        }
    };

    /**
     * Same rule as observerCardNumber, applied to the card holder field.
     */
    private Observer<String> observerCardHolder = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String value) {
            if(value != null) {
                if (!card_holder_text.getText().toString().equals(value))
                    card_holder_text.setText(value);
            } else {
                card_holder_text.setText("");
            }
        }
    };

    /**
     * Wires one field to its EditTextValue. It removes the old watcher, installs key and
     * editor-action handling, observes value, status, visibility and focus trigger, then applies
     * the input type. container is the row shown or hidden by ad's visible value, and currentState
     * is the one-element array the visibility observer compares against.
     */
    private void setEditText(final EditTextValue ad, Boxing<TextWatcher> textWatcher, final EditText editText, final View separator, final View container, final Boolean[] currentState,
                             final HomeAdapter adapter, Observer<String> observer) {
        // Removing first keeps a recycled EditText from also posting its text to the LiveData of a
        // previous bind.
        if (textWatcher.value != null)
            editText.removeTextChangedListener(textWatcher.value);

        // Replaces any click listener left by an earlier bind with one that does nothing.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // On Enter key-down, the card holder field hides the keyboard; the other fields move focus
        // to the next EditText found by focusSearch, or hide the keyboard if there is none.
        // Returning true consumes that key-down; key-up and other keys return false and get normal
        // handling.
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Exceptions thrown while moving focus or hiding the keyboard are ignored, and
                    // the Enter key-down is still consumed.
                    try {
                        if(editText == card_holder_text) {
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                            if(imm != null)
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        } else {
                            View target = editText.focusSearch(View.FOCUS_FORWARD);
                            if (target instanceof EditText)
                                target.requestFocus();
                            else {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                                if(imm != null)
                                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                            }
                        }
                    } catch (Exception e) {
                    }
                    return true;
                }
                return false;
            }
        });

        // Cleared first so a field whose new data has no enter trigger does not keep the listener
        // from an earlier bind.
        editText.setOnEditorActionListener(null);
        if(ad.getEnterTrigger() != null) {
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // IME_NULL is the no-action id, so any masked IME action, such as Done or
                    // Next, posts true to the enter trigger and is consumed.
                    if ((actionId & EditorInfo.IME_MASK_ACTION) != EditorInfo.IME_NULL && ad.getEnterTrigger() != null) {
                        ad.getEnterTrigger().postValue(true);
                        return true;
                    }

                    return false;
                }
            });
        }

        editText.setHint(ad.getHint());

        // With this holder as owner, LiveData delivers its current value once the owner is active,
        // which fills the field at bind.
        ad.getValue().observe(this, observer);

        textWatcher.value = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // postValue hands the text back later on the main thread; the observer then finds
                // the field equal to it and does not set it again.
                ad.getValue().postValue(editable.toString());

                // Status is reread here so that, while it is null or NONE, going between empty and
                // non-empty text switches the separator between black and grey.
                setStatus(editText, separator, ad.getStatus().getValue());
            }
        };

        editText.addTextChangedListener(textWatcher.value);

        // Colours the separator at once from the current status, without waiting for the observer
        // below.
        setStatus(editText, separator, ad.getStatus().getValue());

        ad.getStatus().observe(this, new Observer<EditTextValue.Status>() {
            @Override
            public void onChanged(EditTextValue.Status status) {
                setStatus(editText, separator, status);
            }
        });

        // currentState is a one-element holder shared with the visibility observer below
        currentState[0] = ad.getVisible().getValue() != null && ad.getVisible().getValue();
        if(currentState[0]) {
            setVisibility(container, View.VISIBLE);
        }
        else {
            setVisibility(container, View.GONE);
        }

        // Only a real change does work: currentState is updated and the adapter is asked to rebind
        // this item, whose next bind applies setVisibility. Null values are ignored.
        ad.getVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if(value != null) {
                    if (currentState[0] != value) {
                        currentState[0] = value;
                        // Posting defers notifyItemChanged to a later main-thread pass, so it does
                        // not run while RecyclerView may be computing a layout or scrolling, when
                        // such calls throw.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged((ViewHolderCardInput.this).getAdapterPosition());
                            }
                        });
                    }
                }
            }
        });

        setInputType(editText, ad.getType());

        // Only fields with a focus trigger observe it; a true value hands the field to
        // requestFocus, which later resets the trigger to false.
        if (ad.getFocusTrigger() != null) {
            ad.getFocusTrigger().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    if (aBoolean != null && aBoolean) {
                        requestFocus(editText, ad.getFocusTrigger());
                    }
                }
            });
        }
    }

    /**
     * Sets visibility only when it differs. The container fades in (alpha 0 to 1, after a 200 ms
     * delay, over 500 ms) only when it goes from not visible to visible; hiding is immediate. A
     * null container is ignored.
     */
    private void setVisibility(View container, int visibility) {
        if (container != null) {
            boolean visibilityChanged = false;

            if (visibility == View.VISIBLE && container.getVisibility() != View.VISIBLE)
                visibilityChanged = true;

            if (visibility != container.getVisibility()) {
                container.setVisibility(visibility);
            }

            if (visibilityChanged) {
                container.setAlpha(0f);
                container.animate().alpha(1f).setStartDelay(200).setDuration(500);
            }
        }
    }

    /**
     * OK paints the separator green and KO red. Null and NONE both give grey when the field has
     * text and black when it is empty, so typing the first digit turns black to grey. Any status
     * without a case leaves the colour as it was.
     */
    private void setStatus(EditText editText, View separator, EditTextValue.Status status) {
        if(status == null) {
            if (editText.getText().toString().length() > 0) {
                separator.setBackgroundColor(StaticCache.getInstance(mContext).uala_grey);
            } else {
                separator.setBackgroundColor(StaticCache.getInstance(mContext).uala_black);
            }
        } else {
            switch (status) {
                case OK: {
                    separator.setBackgroundColor(StaticCache.getInstance(mContext).uala_green);
                }
                break;
                case KO: {
                    separator.setBackgroundColor(StaticCache.getInstance(mContext).uala_red);
                }
                break;
                case NONE: {
                    if (editText.getText().toString().length() > 0) {
                        separator.setBackgroundColor(StaticCache.getInstance(mContext).uala_grey);
                    } else {
                        separator.setBackgroundColor(StaticCache.getInstance(mContext).uala_black);
                    }
                }
            }
        }
    }

    /**
     * Waits 400 ms, then, only if focus was taken, shows the soft keyboard and sets the trigger
     * back to false. The reset matters because LiveData redelivers its last value to an observer
     * registered on a later bind, so a trigger left true would refocus the field on every bind.
     */
    private void requestFocus(final EditText editText, final MutableLiveData<Boolean> focusTrigger) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean res = editText.requestFocus();

                if(res) {
                    InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                    if(focusTrigger != null)
                        focusTrigger.setValue(false);
                }
            }
        }, 400);
    }

    /**
     * CARD_NUMBER, CVV and EXPIRE_DATE get a numeric keyboard without suggestions, a digits key
     * listener and an input mask; TEXT only gets text input. Each mask type keeps its listener in
     * its own field, removed from the EditText before a new one is installed, so repeated binds do
     * not stack masks.
     */
    private void setInputType(EditText edt, final EditTextValue.EditTextType type) {
        switch (type) {
            case CARD_NUMBER: {
                edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                // The space is accepted alongside digits, matching the separators the mask places
                // between groups.
                edt.setKeyListener(DigitsKeyListener.getInstance("0123456789 "));

                if(cardMaskedListener != null)
                    edt.removeTextChangedListener(cardMaskedListener);

                // Four groups of four digits: typing 4111111111111111 shows 4111 1111 1111 1111.
                // The value listener is empty, so the formatted text reaches the data only through
                // the TextWatcher added in setEditText.
                cardMaskedListener = MaskedTextChangedListener.Companion.installOn(
                        edt,
                        "[0000] [0000] [0000] [0000]",
                        new MaskedTextChangedListener.ValueListener() {
                            @Override
                            public void onTextChanged(boolean maskFilled, @NotNull final String extractedValue, @NotNull final String formattedValue) {

                            }
                        }
                );

            }
            break;
            case CVV: {
                edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                edt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

                if(cvvMaskedListener != null)
                    edt.removeTextChangedListener(cvvMaskedListener);
                // Up to four digits with no separators.
                cvvMaskedListener = MaskedTextChangedListener.Companion.installOn(
                        edt,
                        "[0000]",
                        new MaskedTextChangedListener.ValueListener() {
                            @Override
                            public void onTextChanged(boolean maskFilled, @NotNull final String extractedValue, @NotNull final String formattedValue) {

                            }
                        }
                );
            }
            break;
            case EXPIRE_DATE: {
                edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                edt.setKeyListener(DigitsKeyListener.getInstance("0123456789/"));

                if(expireMaskedListener != null)
                    edt.removeTextChangedListener(expireMaskedListener);
                // Two digits, a slash, two digits: typing 1225 shows 12/25, and the slash is among
                // the accepted characters.
                expireMaskedListener = MaskedTextChangedListener.Companion.installOn(
                        edt,
                        "[00]{/}[00]",
                        new MaskedTextChangedListener.ValueListener() {
                            @Override
                            public void onTextChanged(boolean maskFilled, @NotNull final String extractedValue, @NotNull final String formattedValue) {

                            }
                        }
                );
            }
            break;
            case TEXT: {
                edt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            }
            break;
        }

        edt.setTypeface(FontKb.getInstance().LightFont());
    }

    /**
     * row1 to row3 are the containers whose visibility follows the fields' visible LiveData; row2
     * is shared by CVV and expiry.
     */
    private final View row1;
    private final View row2;
    private final View row3;

    private final ImageView card_icon;

    private final EditText card_number_text;
    private final TextView card_number_placeholder;
    private final View card_number_separator;

    private final EditText cvv_text;
    private final TextView cvv_placeholder;
    private final View cvv_separator;

    private final EditText expire_text;
    private final TextView expire_placeholder;
    private final View expire_separator;

    private final EditText card_holder_text;
    private final TextView card_holder_placeholder;
    private final View card_holder_separator;
}

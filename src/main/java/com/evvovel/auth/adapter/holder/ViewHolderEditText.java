/*
 * Binds one of three row models to a single labelled text-field layout in a list adapter. For the
 * two editable models, bind wires the field both ways to the model's LiveData: the shared observer
 * copies model text into the EditText, and a TextWatcher posts typed text back, while status,
 * visibility and focus LiveData are observed against this holder's lifecycle. For the passive
 * model the row only shows title and hint, is disabled, and hands its title, field and separator
 * views to the model's click listener. setStatus recolours the title and separator, and setClear
 * toggles the clear and show/hide buttons, both from the current text and field type. Visibility
 * changes are not applied in place; they ask the adapter to rebind the row.
 */
package com.evvovel.auth.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.data.EditTextTransitionReturnValue;
import com.evvovel.auth.adapter.data.EditTextTransitionValue;
import com.evvovel.auth.adapter.data.EditTextValue;
import com.evvovel.auth.adapter.model.AdapterDataEditText;
import com.evvovel.auth.adapter.model.AdapterDataEditTextTransitionActive;
import com.evvovel.auth.adapter.model.AdapterDataEditTextTransitionPassive;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.adapter.utils.DoNothingTransformation;

import java.util.Arrays;
import java.util.List;

/**
 * Holders are recycled across models, so every bind first detaches the listeners left by the
 * previous one before wiring new ones.
 */
public class ViewHolderEditText extends ViewHolderWithLifecycle {

    /**
     * Mask listener, created only for DATE fields in setInputType.
     */
    private MaskedTextChangedListener listener;
    /**
     * Watcher from the latest bind, kept so the next bind can detach it; otherwise a recycled row
     * would keep posting typed text into an earlier model.
     */
    private TextWatcher textWatcher;
    /**
     * Last visibility applied by bind (null before the first editable bind); the visibility
     * observer compares against it so only a real change causes a rebind.
     */
    private Boolean currentState = null;

    private final TextView title;
    private final EditText editText;
    private final View clear;
    private final View container;
    private final View separator;
    private final View interceptor;
    private final ImageView passwordShowHide;
    private final View buttons;
    private final View marginView;
    private final TextView editTextNoEdit;

    /**
     * findViewById returns null for an id missing from the inflated layout, which is why some of
     * these views are null-checked later.
     */
    public ViewHolderEditText(@NonNull View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        title = itemView.findViewById(R.id.row_edit_text_title);
        editText = itemView.findViewById(R.id.row_edit_text_edit);
        clear = itemView.findViewById(R.id.row_edit_text_clear);
        separator = itemView.findViewById(R.id.row_text_edit_separator);
        interceptor = itemView.findViewById(R.id.interceptor);
        passwordShowHide = itemView.findViewById(R.id.row_edit_text_password_show_hide);
        buttons = itemView.findViewById(R.id.buttons);
        marginView = itemView.findViewById(R.id.margin_view);
        editTextNoEdit = itemView.findViewById(R.id.row_edit_text_edit_no_edit);
    }

    @Override
    public void bind(AdapterDataGenericElement genericElement, final HomeAdapter homeAdapter) {
        super.bind(genericElement, homeAdapter);

        // Only the plain AdapterDataEditText branch can turn the dark theme off, through its
        // forced-light flag.
        boolean changeTheme = true;

        // Re-enabled on every bind because the passive branch disables the field and this holder
        // may be reused for another model.
        editText.setEnabled(true);

        if (genericElement instanceof AdapterDataEditText) {
            final AdapterDataEditText adapterDataEditText = (AdapterDataEditText) genericElement;
            final EditTextValue editTextValue = adapterDataEditText.getValue();
            changeTheme = !adapterDataEditText.isForcedLightStyle();

            title.setText(editTextValue.getTitle());

            // The new watcher is attached only near the end of this block, so text set while
            // wiring up (observer delivery, initial setClear) is not posted back into the model.
            if (textWatcher != null) {
                editText.removeTextChangedListener(textWatcher);
            }

            // The date mask listener is removed here but never nulled. The active-transition
            // branch removes it as well.
            if (listener != null) {
                editText.removeTextChangedListener(listener);
            }

            // An empty listener replaces whatever click listener a previous bind left on the
            // field.
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Enter on key-down moves focus to the next EditText below, or hides the keyboard when
            // there is none; returning true consumes the key either way.
            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        final View next = editText.focusSearch(View.FOCUS_DOWN);
                        if (next instanceof EditText) {
                            next.requestFocus();
                        } else {
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });

            // Cleared first so a recycled row whose model has no enter trigger cannot fire the
            // previous model's trigger.
            editText.setOnEditorActionListener(null);
            if (editTextValue.getEnterTrigger() != null) {
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                        boolean handled = false;

                        // Any real IME action posts true; for example IME_ACTION_DONE (6) masked
                        // with IME_MASK_ACTION (0xff) stays 6, while a hardware Enter reports
                        // IME_NULL (0), equal to IME_ACTION_UNSPECIFIED, and is left unhandled.
                        if ((actionId & EditorInfo.IME_MASK_ACTION) != EditorInfo.IME_ACTION_UNSPECIFIED) {
                            if (editTextValue.getEnterTrigger() != null) {
                                editTextValue.getEnterTrigger().postValue(true);
                                handled = true;
                            }
                        }

                        return handled;
                    }
                });
            }

            editText.setHint(editTextValue.getHint());

            editTextValue.getValue().observe(this, observer);

            this.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // postValue delivers later on the main thread; the observer then finds the
                    // same text already in the field and does not call setText again.
                    editTextValue.getValue().postValue(s.toString());
                    setClear(s, editTextValue.getType());

                    // Re-applied on every edit because the NONE and null colours depend on whether
                    // the field is empty.
                    setStatus(adapterDataEditText.getValue().getStatus().getValue());
                }
            };

            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing goes through the watcher, which posts "" to the model; focus is
                    // then requested with no trigger to reset.
                    editText.setText("");
                    requestFocus(null);
                }
            });

            passwordShowHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Caret end is saved and restored around the swap; a null transformation shows
                    // the text and a PasswordTransformationMethod masks it.
                    final int selection = editText.getSelectionEnd();
                    if (editText.getTransformationMethod() != null) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(new PasswordTransformationMethod());
                    }
                    editText.setSelection(selection);
                }
            });

            // Initial button and colour state comes from the model before the status observer is
            // attached.
            setClear(editTextValue.getValue().getValue(), editTextValue.getType());
            setStatus(adapterDataEditText.getValue().getStatus().getValue());
            adapterDataEditText.getValue().getStatus().observe(this, new Observer<EditTextValue.Status>() {
                @Override
                public void onChanged(EditTextValue.Status status) {
                    setStatus(status);
                }
            });

            editText.addTextChangedListener(this.textWatcher);

            final Boolean visible = editTextValue.getVisible().getValue();
            // A null visibility value is treated as hidden.
            currentState = visible != null && visible;
            if (currentState) {
                setVisibility(View.VISIBLE);
                // Focusability follows the editable flag only in layouts that contain the
                // non-editable text view.
                if (editTextNoEdit != null) {
                    final Boolean editable = editTextValue.getEditable().getValue();
                    if (editable != null && editable) {
                        editText.setFocusable(true);
                    } else {
                        editText.setFocusable(false);
                    }
                }
                // setVisibility has just made every view visible, including clear and show/hide,
                // so setClear hides them again according to the text and type.
                setClear(editText.getText(), editTextValue.getType());
            } else {
                setVisibility(View.GONE);
            }

            // The observer only records the new state and posts notifyItemChanged, so the adapter
            // rebinds this row and the block above applies the visibility; for example false to
            // true rebinds with the views fading in, and null is ignored.
            editTextValue.getVisible().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean visible) {
                    if (visible != null && currentState != visible) {
                        currentState = visible;
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                homeAdapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });

            // For DATE this also attaches the mask listener, after the model watcher.
            setInputType(editTextValue.getType());

            if (editTextValue.getFocusTrigger() != null) {
                editTextValue.getFocusTrigger().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean editTextValueFocusTriggerValue) {

                        if (editTextValueFocusTriggerValue != null && editTextValueFocusTriggerValue) {
                            // requestFocus resets this trigger to false once focus succeeds, so a
                            // later true fires again.
                            requestFocus(editTextValue.getFocusTrigger());
                        }
                    }
                });
            }
        }

        // Mirrors the plain branch, but without enter-trigger handling, the forced-light flag, the
        // editable check or refocusing after clear, and with transition names set on the views.
        if (genericElement instanceof AdapterDataEditTextTransitionActive) {
            final AdapterDataEditTextTransitionActive adapterDataEditTextTransitionActive = (AdapterDataEditTextTransitionActive) genericElement;
            final EditTextValue editTextValue = adapterDataEditTextTransitionActive.getValue().getEditTextValue();

            title.setText(editTextValue.getTitle());

            if (textWatcher != null) {
                editText.removeTextChangedListener(textWatcher);
            }

            if (listener != null) {
                editText.removeTextChangedListener(listener);
            }

            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        final View next = editText.focusSearch(View.FOCUS_DOWN);
                        if (next instanceof EditText) {
                            next.requestFocus();
                        } else {
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });
            editText.setHint(editTextValue.getHint());

            editTextValue.getValue().observe(this, observer);

            this.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    editTextValue.getValue().postValue(s.toString());
                    setClear(s, editTextValue.getType());

                    setStatus(adapterDataEditTextTransitionActive.getValue().getEditTextValue().getStatus().getValue());
                }
            };

            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.setText("");
                }
            });

            passwordShowHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int selection = editText.getSelectionEnd();
                    if (editText.getTransformationMethod() != null) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(new PasswordTransformationMethod());
                    }
                    editText.setSelection(selection);
                }
            });

            setClear(editTextValue.getValue().getValue(), editTextValue.getType());
            setStatus(adapterDataEditTextTransitionActive.getValue().getEditTextValue().getStatus().getValue());
            adapterDataEditTextTransitionActive.getValue().getEditTextValue().getStatus().observe(this, new Observer<EditTextValue.Status>() {
                @Override
                public void onChanged(EditTextValue.Status status) {
                    setStatus(status);
                }
            });

            editText.addTextChangedListener(this.textWatcher);

            final Boolean visible = editTextValue.getVisible().getValue();
            currentState = visible != null && visible;
            if (currentState) {
                setVisibility(View.VISIBLE);
                // Re-hides clear and show/hide after setVisibility made them visible.
                setClear(editText.getText(), editTextValue.getType());
            } else {
                setVisibility(View.GONE);
            }

            // Names come from the model so getViewWithTransitionName can later find these views.
            ViewCompat.setTransitionName(title, adapterDataEditTextTransitionActive.getValue().getTransitionNameValue().getTitle());
            ViewCompat.setTransitionName(editText, adapterDataEditTextTransitionActive.getValue().getTransitionNameValue().getEditText());
            ViewCompat.setTransitionName(separator, adapterDataEditTextTransitionActive.getValue().getTransitionNameValue().getSeparator());

            setInputType(editTextValue.getType());

            if (editTextValue.getFocusTrigger() != null) {
                editTextValue.getFocusTrigger().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean editTextValueFocusTriggerValue) {

                        if (editTextValueFocusTriggerValue != null && editTextValueFocusTriggerValue) {
                            requestFocus(editTextValue.getFocusTrigger());
                        }
                    }
                });
            }
        }

        // Display-only row: no watcher, observers or input type are set here.
        if (genericElement instanceof AdapterDataEditTextTransitionPassive) {
            final AdapterDataEditTextTransitionPassive adapterDataEditTextTransitionPassive = (AdapterDataEditTextTransitionPassive) genericElement;
            final EditTextValue editTextValue = adapterDataEditTextTransitionPassive.getValue().getEditTextValue();

            title.setText(editTextValue.getTitle());
            editText.setHint(editTextValue.getHint());

            clear.setVisibility(View.INVISIBLE);

            // NONE gives grey when the field already holds text, otherwise the default colour for
            // the current style.
            setStatus(EditTextValue.Status.NONE);

            editText.setEnabled(false);

            ViewCompat.setTransitionName(title, adapterDataEditTextTransitionPassive.getValue().getTransitionNameValue().getTitle());
            ViewCompat.setTransitionName(editText, adapterDataEditTextTransitionPassive.getValue().getTransitionNameValue().getEditText());
            ViewCompat.setTransitionName(separator, adapterDataEditTextTransitionPassive.getValue().getTransitionNameValue().getSeparator());

            // The click listener also carries a value: the three views are stored in it, and it
            // then handles taps on the interceptor.
            adapterDataEditTextTransitionPassive.getValue().getClickListener().setValue(new EditTextTransitionReturnValue(title, editText, separator));
            interceptor.setOnClickListener(adapterDataEditTextTransitionPassive.getValue().getClickListener());
        }

        // Applied only when the forced-light flag is off; the two transition branches always leave
        // changeTheme true.
        if (changeTheme && UALAAuth.style == UALAStyle.dark) {
            itemView.setBackgroundResource(R.color.black);
            editText.setTextColor(StaticCache.getInstance(mContext).white);
            editText.setHintTextColor(StaticCache.getInstance(mContext).uala_grey);
            if (passwordShowHide != null) {
                // Fully opaque white.
                final int color = Color.argb(255, 255, 255, 255);
                passwordShowHide.setColorFilter(color);
            }
        }
    }

    /**
     * Runs after a 400 ms delay; if the field takes focus the keyboard is shown implicitly and the
     * trigger is set back to false, and if focus fails the trigger stays true.
     */
    private void requestFocus(final MutableLiveData<Boolean> focusTrigger) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (editText.requestFocus()) {
                    InputMethodManager imm = (InputMethodManager) editText.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }

                    if (focusTrigger != null) {
                        focusTrigger.setValue(false);
                    }
                }
            }
        }, 400);
    }

    /**
     * Only EMAIL, PASSWORD, TEXT and DATE change the input type; other types such as
     * EMAIL_NO_CLEAR and TEXT_NO_CLEAR keep whatever input type the field already had.
     */
    private void setInputType(EditTextValue.EditTextType type) {
        switch (type) {
            case EMAIL: {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                editText.setTransformationMethod(new DoNothingTransformation());
            }
            break;
            case PASSWORD: {
                // Setting the password variation can change the typeface, so the previous one is
                // saved and restored.
                final Typeface typeface = editText.getTypeface();
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.setTypeface(typeface);
            }
            break;
            case TEXT: {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                editText.setTransformationMethod(new DoNothingTransformation());
            }
            break;
            case DATE: {
                editText.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
                editText.setTransformationMethod(new DoNothingTransformation());
                // Restricts typed characters to digits and the listed separators.
                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789 /-.+()"));

                // Mask of two, two and four digits joined by literal slashes.
                listener = new MaskedTextChangedListener(
                        "[00]{/}[00]{/}[0000]",
                        editText);
                editText.addTextChangedListener(listener);
            }
            break;
        }

        // Runs for every type after the switch, so it replaces the typeface restored in the
        // PASSWORD case.
        editText.setTypeface(FontKb.getInstance().LightFont());
        // editTextNoEdit can be null in some layouts (see bind). Here it is checked before use.
        if (editTextNoEdit != null) {
            editTextNoEdit.setTypeface(FontKb.getInstance().LightFont());
        }
    }

    /**
     * A null status and NONE behave the same. KO is red for title and separator. OK gives a grey
     * title, with a green separator in the light style or a white one in the dark style.
     */
    private void setStatus(EditTextValue.Status status) {
        if (status == null) {
            if (editText.getText().toString().length() > 0) {
                title.setTextColor(StaticCache.getInstance(mContext).uala_grey);
                separator.setBackgroundColor(StaticCache.getInstance(mContext).uala_grey);
            } else {
                title.setTextColor(UALAAuth.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).uala_black);
                separator.setBackgroundColor(UALAAuth.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).uala_black);
            }
        } else {
            switch (status) {
                case NONE: {
                    if (editText.getText().toString().length() > 0) {
                        title.setTextColor(StaticCache.getInstance(mContext).uala_grey);
                        separator.setBackgroundColor(StaticCache.getInstance(mContext).uala_grey);
                    } else {
                        title.setTextColor(UALAAuth.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).uala_black);
                        separator.setBackgroundColor(UALAAuth.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).uala_black);
                    }
                }
                break;
                case KO: {
                    title.setTextColor(StaticCache.getInstance(mContext).uala_red);
                    separator.setBackgroundColor(StaticCache.getInstance(mContext).uala_red);
                }
                break;
                case OK: {
                    title.setTextColor(StaticCache.getInstance(mContext).uala_grey);
                    separator.setBackgroundColor(UALAAuth.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).uala_green);
                }
                break;
            }
        }
    }

    /**
     * Editable overload, used by the watcher and by bind with the field's own text.
     */
    private void setClear(Editable s, EditTextValue.EditTextType type) {
        setClear(s.toString(), type);
    }

    /**
     * Null or empty text hides both buttons. Otherwise PASSWORD shows only show/hide, DATE shows
     * neither, the NO_CLEAR types also collapse the buttons container, and any other type shows
     * only clear; for example PASSWORD with "abc" shows show/hide and hides clear.
     */
    private void setClear(String value, EditTextValue.EditTextType type) {
        if (value != null && !value.equals("")) {
            if (type == EditTextValue.EditTextType.EMAIL_NO_CLEAR || type == EditTextValue.EditTextType.TEXT_NO_CLEAR) {
                passwordShowHide.setVisibility(View.INVISIBLE);
                clear.setVisibility(View.INVISIBLE);
                buttons.setVisibility(View.GONE);
            } else if (type == EditTextValue.EditTextType.DATE) {
                clear.setVisibility(View.INVISIBLE);
                passwordShowHide.setVisibility(View.INVISIBLE);
            } else if (type == EditTextValue.EditTextType.PASSWORD) {
                passwordShowHide.setVisibility(View.VISIBLE);
                clear.setVisibility(View.INVISIBLE);
            } else {
                clear.setVisibility(View.VISIBLE);
                passwordShowHide.setVisibility(View.INVISIBLE);
            }
        } else {
            clear.setVisibility(View.INVISIBLE);
            passwordShowHide.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Applies one visibility to every non-null row view; views going from not visible to VISIBLE
     * fade from alpha 0 to 1 after a 200 ms delay over 500 ms, and views already visible are not
     * animated.
     */
    private void setVisibility(int visibility) {

        for (View view : getViews()) {
            if (view != null) {
                boolean setAlpha = visibility == View.VISIBLE && view.getVisibility() != View.VISIBLE;

                if (visibility != view.getVisibility()) {
                    view.setVisibility(visibility);
                }

                if (setAlpha) {
                    view.setAlpha(0f);
                    view.animate().alpha(1f).setStartDelay(200).setDuration(500);
                }
            }
        }
    }

    private List<View> getViews() {
        // The list may hold nulls for views missing from the layout; callers skip them.
        return Arrays.asList(editText, title, clear, separator, interceptor, passwordShowHide, buttons, marginView, editTextNoEdit);
    }

    /**
     * Returns the first row view whose transition name equals the argument. Below Lollipop, where
     * View has no transition names, it returns null.
     */
    public View getViewWithTransitionName(String transitionName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (View view : getViews()) {
                if (view != null && view.getTransitionName() != null && view.getTransitionName().equals(transitionName)) {
                    return view;
                }
            }
        }

        return null;
    }

    /**
     * One instance is shared across binds. Null clears the field, and equal text is skipped, so
     * the watcher's own post does not trigger setText again and move the caret.
     */
    private final Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String value) {
            if (value != null) {
                final String text = editText.getText().toString();
                if (!text.equals(value)) {
                    editText.setText(value);
                }
            } else {
                editText.setText("");
            }
        }
    };

}

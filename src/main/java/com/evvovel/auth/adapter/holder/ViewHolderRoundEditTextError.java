/*
 * Binds an AdapterDataEditText item to a rounded EditText row that also shows an OK or KO icon
 * next to the field, and keeps the field and the item's EditTextValue LiveData in step in both
 * directions. Each bind detaches the text watcher and date mask of the previous item, installs new
 * key, focus and editor-action listeners, and observes the value, status, visibility and
 * focus-trigger LiveData with the holder as lifecycle owner. Text typed by the user is posted into
 * the value LiveData, while observed values reach the field only when they differ from what it
 * shows. Status selects both the background drawable and which icon is visible, and a visibility
 * change makes the adapter rebind the row so the new visibility is applied.
 */
package com.evvovel.auth.adapter.holder;

import android.content.Context;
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
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.data.EditTextValue;
import com.evvovel.auth.adapter.model.AdapterDataEditText;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.adapter.utils.DoNothingTransformation;

import java.util.Arrays;
import java.util.List;

public class ViewHolderRoundEditTextError extends ViewHolderWithLifecycle {

    private final EditText editText;
    private final View container;
    private final View marginView;
    /**
     * Icons beside the field, toggled only by setStatus.
     */
    private final View okIcon;
    private final View koIcon;
    /**
     * Held across binds so the next bind can detach it; without that, a recycled row would keep
     * writing its text into an earlier item's LiveData.
     */
    private TextWatcher textWatcher;

    /**
     * Visibility applied by the last bind, null before any bind; the visibility observer notifies
     * the adapter only when a new value differs from it.
     */
    private Boolean currentState = null;
    /**
     * Input mask attached only for DATE fields, kept so it can be detached on the next bind.
     */
    private MaskedTextChangedListener listener;

    public ViewHolderRoundEditTextError(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        editText = itemView.findViewById(R.id.row_edit_text_edit);
        marginView = itemView.findViewById(R.id.margin_view);
        okIcon = itemView.findViewById(R.id.ok_icon);
        koIcon = itemView.findViewById(R.id.ko_icon);
    }

    @Override
    public void bind(AdapterDataGenericElement item, final HomeAdapter homeAdapter) {
        super.bind(item, homeAdapter);
        // True by default so items that are not AdapterDataEditText still receive dark styling at
        // the end of bind when the global style is dark.
        boolean isStyleDark = true;
        if(item instanceof AdapterDataEditText){
            final AdapterDataEditText data = (AdapterDataEditText) item;
            final EditTextValue editTextValue = data.getValue();

            isStyleDark = !data.isForcedLightStyle();

            // Detached first so that writing the new item's hint and text does not reach the old
            // item's watcher or an old mask.
            if(textWatcher != null){
                editText.removeTextChangedListener(textWatcher);
            }
            if(listener != null){
                editText.removeTextChangedListener(listener);
            }

            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    // Enter on key-down moves focus to the next EditText found forward, or hides
                    // the keyboard when the next focusable view is not an EditText. It returns
                    // true in both cases; key-up is left to other handlers.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_ENTER:
                                View nextFocus = editText.focusSearch(View.FOCUS_FORWARD);
                                if (nextFocus instanceof EditText) {
                                    nextFocus.requestFocus();
                                } else {
                                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null)
                                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                }
                                return true;
                            default:
                                break;
                        }
                    }
                    return false;
                }
            });

            // Focus only matters for the NONE and null backgrounds, so the current status is
            // re-applied on every focus change.
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    setStatus(data.getValue().getStatus().getValue());
                }
            });

            // Cleared so a recycled row whose new item has no enter trigger drops the previous
            // item's action listener.
            editText.setOnEditorActionListener(null);
            if(editTextValue.getEnterTrigger() != null){
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Any concrete IME action leaves a non-zero value after masking; for
                        // example IME_ACTION_NEXT (5) gives 5 and posts true, while
                        // IME_ACTION_UNSPECIFIED (0) gives 0 and returns false.
                        if ((actionId & EditorInfo.IME_MASK_ACTION) != 0 && editTextValue.getEnterTrigger() != null) {
                            editTextValue.getEnterTrigger().postValue(true);
                            return true;
                        }
                        return false;
                    }
                });
            }

            editText.setHint(editTextValue.getHint());

            // The shared observer field pushes stored values into the field for every bound item.
            editTextValue.getValue().observe(this, observer);

            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // postValue is asynchronous; when the value observer later runs, the field
                    // already holds this text, so setText is skipped.
                    editTextValue.getValue().postValue(s.toString());
                    // Re-applies the current status after each edit, keeping the focus-dependent
                    // background in step.
                    setStatus(data.getValue().getStatus().getValue());
                }
            };
            // Called once immediately so background and icons match the status before the status
            // observer first delivers.
            setStatus(data.getValue().getStatus().getValue());
            data.getValue().getStatus().observe(this, new Observer<EditTextValue.Status>() {
                @Override
                public void onChanged(EditTextValue.Status status) {
                    setStatus(status);
                }
            });
            editText.addTextChangedListener(textWatcher);

            Boolean tmpVisibility = editTextValue.getVisible().getValue();
            // Null visibility counts as hidden.
            if(tmpVisibility!=null && tmpVisibility){
                currentState = true;
                setVisibility(View.VISIBLE);
            }else{
                currentState = false;
                setVisibility(View.GONE);
            }
            editTextValue.getVisible().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean visible) {
                    // Acts only on a non-null value that differs from currentState. The row is
                    // then rebound, and bind reads the new value and calls setVisibility.
                    if(visible != null && currentState!=visible){
                        currentState = visible;
                        // Posted so notifyItemChanged runs outside the current call stack, which
                        // may be the RecyclerView's own bind or layout pass.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                homeAdapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });
            // Called after the text watcher is added, so for DATE the mask listener is added after
            // that watcher.
            setInputType(editTextValue.getType());
            if(editTextValue.getFocusTrigger() != null){
                editTextValue.getFocusTrigger().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean request) {
                        if(request != null && request){
                            // The trigger LiveData is passed along so it can be reset once focus
                            // succeeds.
                            requestFocus(editTextValue.getFocusTrigger());
                        }
                    }
                });
            }
        }

        // Dark colours apply only when the item does not force light style and the global style is
        // dark.
        if(isStyleDark){
            if(UALAAuth.style == UALAStyle.dark) {
                itemView.setBackgroundResource(R.color.black);

                editText.setTextColor(StaticCache.getInstance(mContext).white);
                editText.setHintTextColor(StaticCache.getInstance(mContext).uala_grey);
            }
        }
    }

    private void requestFocus(final MutableLiveData<Boolean> focusTrigger){
        // Focus is requested after 400 ms; when requestFocus returns false, the keyboard is not
        // shown and the trigger remains true.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(editText.requestFocus()){
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    if(focusTrigger != null) {
                        // Resetting to false stops a later observe or rebind from requesting focus
                        // again; setValue is valid here because the runnable runs on the main
                        // thread.
                        focusTrigger.setValue(false);
                    }
                }
            }
        }, 400);

    }

    /**
     * A null value clears the field; a value equal to the current text is ignored, which avoids
     * resetting the cursor and posting the same text back through the watcher.
     */
    private final Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String value) {
            if(value != null){
                String text = editText.getText().toString();
                if(!text.equals(value)){
                    editText.setText(value);
                }
            }else{
                editText.setText("");
            }
        }
    };



    private void setInputType(EditTextValue.EditTextType type) {
        // Non-PASSWORD branches set DoNothingTransformation, replacing any password transformation
        // a recycled view kept from an earlier PASSWORD bind.
        switch (type){
            case EMAIL:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS );
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            case TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS );
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            case NUMBER:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            case DATE:
                editText.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
                editText.setTransformationMethod(new DoNothingTransformation());
                // Typed characters are limited to digits, space and the listed punctuation.
                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789 /-.+()"));
                // Two digits, slash, two digits, slash, four digits: input 31122024 is shown as
                // 31/12/2024.
                listener = new MaskedTextChangedListener("[00]{/}[00]{/}[0000]", editText);
                editText.addTextChangedListener(listener);
                break;
            case PASSWORD:
                // A password input type changes the typeface, so the current one is saved first
                // and restored after.
                Typeface font = editText.getTypeface();
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.setTypeface(font);
                break;
        }

        // Applied for every type, so the light font is the typeface the field ends with.
        editText.setTypeface(FontKb.getInstance().LightFont());
    }

    /**
     * NONE and null pick grey or light grey by focus, OK picks green, KO picks red. Only the three
     * enum branches touch the icons: NONE hides both, OK shows ok_icon, KO shows ko_icon.
     * INVISIBLE keeps each icon's space in the layout. A null status changes only the background,
     * and the icons keep their current visibility.
     */
    private void setStatus(EditTextValue.Status status){
        if(status == null){
            if(editText.hasFocus()){
                editText.setBackgroundResource(R.drawable.round_edit_text_grey);
            }else{
                editText.setBackgroundResource(R.drawable.round_edit_text_light_grey);
            }
        }else{
            switch (status){
                case NONE:
                    if(editText.hasFocus()){
                        editText.setBackgroundResource(R.drawable.round_edit_text_grey);
                    }else{
                        editText.setBackgroundResource(R.drawable.round_edit_text_light_grey);
                    }
                    okIcon.setVisibility(View.INVISIBLE);
                    koIcon.setVisibility(View.INVISIBLE);
                    break;
                case OK:
                    editText.setBackgroundResource(R.drawable.round_edit_text_green);
                    okIcon.setVisibility(View.VISIBLE);
                    koIcon.setVisibility(View.INVISIBLE);
                    break;
                case KO:
                    editText.setBackgroundResource(R.drawable.round_edit_text_red);
                    okIcon.setVisibility(View.INVISIBLE);
                    koIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Set view visibility
     */
    private void setVisibility(int visibility) {

        for(View itemView : getViews()) {

            if (itemView == null) {
                continue;
            }

            boolean animateHeight = false;

            // Fades in only a view that was not visible before: alpha 0, then 1 over 500 ms after
            // a 200 ms delay. Hiding is immediate.
            if (visibility == View.VISIBLE && itemView.getVisibility()!=View.VISIBLE) {
                animateHeight = true;
            }

            if(visibility != itemView.getVisibility()) {
                itemView.setVisibility(visibility);
            }

            if (animateHeight) {
                itemView.setAlpha(0.0f);
                itemView.animate().alpha(1.0f).setStartDelay(200).setDuration(500);
            }
        }
    }


    /**
     * The field and its margin view only; container and icons are not included. Callers skip null
     * entries.
     */
    private List<View> getViews(){
        return Arrays.asList(new View[] {
                editText,
                marginView
        });
    }

    /**
     * On API 21 and above, returns the first listed view whose transition name equals the
     * argument; returns null below API 21, when nothing matches, or for a null argument.
     */
    public View getViewWithTransitionName(String transitionName){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            for(View itemView : getViews()) {
                if (itemView == null) {
                    continue;
                }

                if(itemView.getTransitionName()!=null) {
                    if (itemView.getTransitionName().equals(transitionName)) {
                        return itemView;
                    }
                }
            }
        }
        return null;
    }
}

/*
 * Binds an AdapterDataEditText item to a rounded EditText row and keeps the field and the item's
 * EditTextValue LiveData in step in both directions. On each bind the holder removes the text
 * watcher and date mask left by the previous item. It then installs fresh key, focus and
 * editor-action listeners and observes the value, status, visibility and focus-trigger LiveData,
 * with itself as lifecycle owner. Typed text is posted into the value LiveData, and observed
 * values are written into the field only when they differ, so the two paths do not feed each
 * other. Status picks the background drawable, and a visibility change asks the adapter to rebind
 * the row, which then shows or hides the views.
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

public class ViewHolderRoundEditText extends ViewHolderWithLifecycle {

    private final EditText editText;
    private final View container;
    private final View marginView;
    /**
     * Kept between binds so the next bind can detach it before adding a new one; otherwise a
     * recycled row would go on posting its text into the previous item's LiveData.
     */
    private TextWatcher textWatcher;

    /**
     * Visibility last applied by bind: null before the first bind, then true or false. The
     * visibility observer compares against it so the adapter is notified only on a real change.
     */
    private Boolean currentState = null;
    /**
     * Date mask attached only for the DATE type; kept so a later bind can detach it from the
     * EditText.
     */
    private MaskedTextChangedListener listener;

    public ViewHolderRoundEditText(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        editText = itemView.findViewById(R.id.row_edit_text_edit);
        marginView = itemView.findViewById(R.id.margin_view);
    }

    @Override
    public void bind(AdapterDataGenericElement item, final HomeAdapter homeAdapter) {
        super.bind(item, homeAdapter);
        // Starts true so that items which are not AdapterDataEditText still get the dark styling
        // at the end of bind when the global style is dark.
        boolean isStyleDark = true;
        if(item instanceof AdapterDataEditText){
            final AdapterDataEditText data = (AdapterDataEditText) item;
            final EditTextValue editTextValue = data.getValue();

            isStyleDark = !data.isForcedLightStyle();

            // Both listeners are removed before anything else so that setting hint or text for the
            // new item does not fire the old item's watcher or re-mask through a stale mask.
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

            // Focus changes only affect the NONE/null background (grey when focused, light grey
            // otherwise), so the current status is re-applied whenever focus moves.
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    setStatus(data.getValue().getStatus().getValue());
                }
            });

            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Enter is handled on key-down only: focus moves to the next EditText found
                    // forward, or the keyboard is hidden when the next focusable view is not an
                    // EditText. The event is consumed either way, and key-up falls through as
                    // unhandled.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_ENTER:
                                View nextFocus = editText.focusSearch(View.FOCUS_FORWARD);
                                if (nextFocus instanceof EditText) {
                                    nextFocus.requestFocus();
                                } else {
                                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                }
                                return true;
                            default:
                                break;
                        }
                    }
                    return false;
                }
            });

            // Cleared first so that a recycled row whose new item has no enter trigger does not
            // keep the previous item's action listener.
            editText.setOnEditorActionListener(null);
            if(editTextValue.getEnterTrigger() != null){
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Masking with IME_MASK_ACTION is non-zero for any concrete IME action;
                        // for example IME_ACTION_DONE (6) gives 6 and posts true, while
                        // IME_ACTION_UNSPECIFIED (0) gives 0 and leaves the event unhandled.
                        if ((actionId & EditorInfo.IME_MASK_ACTION) != 0 && editTextValue.getEnterTrigger() != null) {
                            editTextValue.getEnterTrigger().postValue(true);
                            return true;
                        }
                        return false;
                    }
                });
            }

            editText.setHint(editTextValue.getHint());

            // The shared observer field is used for every bind; it pushes stored values into the
            // field.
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
                    // postValue delivers asynchronously on the main thread, so the value observer
                    // sees this text later, finds it equal to the field and does not call setText
                    // again.
                    editTextValue.getValue().postValue(s.toString());
                    setStatus(data.getValue().getStatus().getValue());
                }
            };
            // Applied once right away so the background is correct before the status observer
            // first delivers.
            setStatus(data.getValue().getStatus().getValue());
            data.getValue().getStatus().observe(this, new Observer<EditTextValue.Status>() {
                @Override
                public void onChanged(EditTextValue.Status status) {
                    setStatus(status);
                }
            });
            editText.addTextChangedListener(textWatcher);

            // A null visibility value is treated as hidden.
            Boolean tmpVisibility = editTextValue.getVisible().getValue();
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
                    // Only a non-null value that differs from currentState triggers work; the row
                    // is rebound rather than changed here, and that rebind reads the new value and
                    // calls setVisibility.
                    if(visible != null && currentState!=visible){
                        currentState = visible;
                        // Posted so that notifyItemChanged does not run inside the current call
                        // stack, which may be the bind or layout pass of the RecyclerView itself.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                homeAdapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });
            // Runs after the text watcher is attached, so for DATE the mask listener is added
            // after that watcher.
            setInputType(editTextValue.getType());
            if(editTextValue.getFocusTrigger() != null){
                editTextValue.getFocusTrigger().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean request) {
                        if(request != null && request){
                            // The same LiveData is passed in so requestFocus can reset it once
                            // focus is taken.
                            requestFocus(editTextValue.getFocusTrigger());
                        }
                    }
                });
            }
        }

        // Dark colours are applied only when the item did not force light style and the global
        // style is dark; otherwise the layout's own colours stay.
        if(isStyleDark){
            if(UALAAuth.style == UALAStyle.dark) {
                itemView.setBackgroundResource(R.color.black);

                editText.setTextColor(StaticCache.getInstance(mContext).white);
                editText.setHintTextColor(StaticCache.getInstance(mContext).uala_grey);
            }
        }
    }

    private void requestFocus(final MutableLiveData<Boolean> focusTrigger){
        // Focus is requested 400 ms later; if requestFocus returns false, neither the keyboard nor
        // the trigger reset happens, so the trigger stays true.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
               if(editText.requestFocus()){
                   InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   if (imm != null)
                       imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                   if(focusTrigger != null) {
                       // Resetting to false means a later observe or rebind will not request focus
                       // again; setValue is allowed because the runnable runs on the main thread.
                       focusTrigger.setValue(false);
                   }
               }
            }
        }, 400);

    }

    /**
     * Writes the stored value into the field: null clears it, and a value equal to the current
     * text is skipped so the cursor is not reset and the text watcher does not post back a
     * duplicate.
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
        // Every branch other than PASSWORD sets DoNothingTransformation, which replaces a password
        // transformation left by an earlier PASSWORD bind on the same recycled view.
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
                // The key listener limits typed characters to digits, space and the listed
                // punctuation.
                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789 /-.+()"));
                // Mask of two digits, slash, two digits, slash, four digits: typing 01012000 shows
                // 01/01/2000.
                listener = new MaskedTextChangedListener("[00]{/}[00]{/}[0000]", editText);
                editText.addTextChangedListener(listener);
                break;
            case PASSWORD:
                // Setting a password input type changes the EditText typeface, so the current one
                // is saved and put back right after.
                Typeface font = editText.getTypeface();
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.setTypeface(font);
                break;
        }

        // Runs for every type, so the light font ends as the field's typeface whatever the branch
        // set.
        editText.setTypeface(FontKb.getInstance().LightFont());
    }

    /**
     * Background by status: null and NONE give grey when focused and light grey when not, OK gives
     * green, KO gives red.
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
                    break;
                case OK:
                    editText.setBackgroundResource(R.drawable.round_edit_text_green);
                    break;
                case KO:
                    editText.setBackgroundResource(R.drawable.round_edit_text_red);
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

            // Only a view going from not visible to visible fades in: alpha 0, then to 1 over 500
            // ms after a 200 ms delay. Hiding happens at once without animation.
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
     * Fixed list of the field and its margin view; the container is not part of it. Callers skip
     * null entries, since findViewById may not have found a view.
     */
    private List<View> getViews(){
        return Arrays.asList(new View[] {
                editText,
                marginView
        });
    }

    /**
     * On API 21 and above, returns the first of those views whose transition name equals the
     * argument; returns null below API 21, when nothing matches, or when the argument is null.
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

/*
 * Token input field whose tokens are treatment results, each shown as a deletable chip with the
 * result's name. The constructor forbids collapsing and duplicate tokens and makes a token click
 * delete it. A back key seen before the IME clears focus and is passed on to an optional listener.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.net.RESTClient.model.result.TreatmentsCallResult;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.booking.utils.tokenautocomplete.TokenCompleteTextView;

public class SingleSearchKeywordTCTV extends TokenCompleteTextView<TreatmentsCallResult> {
    private onKeyPreIme onKeyPreImeListener = null;
    private Context context;

    public SingleSearchKeywordTCTV(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.allowCollapse(false);
        this.allowDuplicates(false);
        this.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete);

        this.setTypeface(StaticCache.getInstance(context).SFUILight);
    }

    public interface onKeyPreIme {
        boolean onKeyPreIme(int keyCode, KeyEvent event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Focus is dropped on back before the listener and the superclass see the event; the
        // listener's return value is ignored and the superclass decides the result.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            clearFocus();
        }
        if (onKeyPreImeListener != null) {
            onKeyPreImeListener.onKeyPreIme(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyPreIme(onKeyPreIme listener) {
        onKeyPreImeListener = listener;
    }

    public void deleteText() {
        Editable text = this.getText();
        // Removes the in-progress completion text from the end of the editable and leaves existing
        // tokens in place; this relies on that text being the trailing part.
        text.replace(text.length() - this.currentCompletionText().length(), text.length(), "");
    }

    public String getCurrentCompletionText()
    {
        return this.currentCompletionText();
    }

    @Override
    protected View getViewForObject(TreatmentsCallResult object) {
        RelativeLayout layout = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.uala_booking_component_single_search_keyword_big_delete, (ViewGroup)getParent(), false);
        TextView textView = layout.findViewById(R.id.component_single_search_keyword_big_delete_text);
        textView.setText(object.getName());
        return layout;
    }

    @Override
    protected TreatmentsCallResult defaultObject(String completionText) {
        // No object is built from free typed text.
        return null;
    }
}

/*
 * The tokenizer splits on comma and semicolon. Picking a suggestion goes through
 * convertSelectionToString, which remembers the object, and then replaceText, which swaps the
 * typed fragment for the terminated text and lays a TokenSpan over it. Done and Enter take the
 * same path with the object from defaultObject. The tokens' objects live only in those spans, so
 * getObjects reads them back from the text, and deleting a token's text drops its object. A tap
 * can delete a token, and losing focus can collapse the field to one line.
 */
package com.evvovel.booking.utils.tokenautocomplete;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text field that turns completed entries into tokens: the chosen object is drawn with the view
 * that getViewForObject builds for it, in place of its text. Typed text that matches nothing
 * becomes a token only if defaultObject returns one for it.
 *
 * @param <T> the type of the tokens' objects
 */
public abstract class TokenCompleteTextView<T> extends AppCompatMultiAutoCompleteTextView {

    /**
     * What a tap on a token does.
     */
    public enum TokenClickStyle {
        None,
        Delete
    }

    /**
     * The same tokenizer is handed to the superclass, so suggestions and token bounds use the same
     * separators.
     */
    private final CharacterTokenizer tokenizer = new CharacterTokenizer(new char[]{',', ';'});
    /**
     * Passes the object from convertSelectionToString to replaceText, which the superclass calls
     * in that order when a suggestion is picked.
     */
    private T selectedObject;
    private boolean allowCollapse = true;
    private boolean allowDuplicates = true;
    private TokenClickStyle tokenClickStyle = TokenClickStyle.None;

    public TokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(tokenizer);
    }

    protected abstract View getViewForObject(T object);

    protected abstract T defaultObject(String completionText);

    /**
     * When allowed, the field shows a single line while it has no focus.
     */
    public void allowCollapse(boolean allowCollapse) {
        this.allowCollapse = allowCollapse;
        if (!allowCollapse) {
            // Turning collapse off also lifts a one-line limit set while the field had no focus.
            setMaxLines(Integer.MAX_VALUE);
        }
    }

    public void allowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    public void setTokenClickStyle(TokenClickStyle tokenClickStyle) {
        this.tokenClickStyle = tokenClickStyle;
    }

    /**
     * The text typed after the last token, up to the cursor.
     */
    protected String currentCompletionText() {
        Editable editable = getText();
        int end = getSelectionEnd();
        // No text or no cursor gives an empty string, which completeTypedText treats as nothing to
        // complete.
        if (editable == null || end < 0) {
            return "";
        }
        int start = tokenizer.findTokenStart(editable, end);
        return TextUtils.substring(editable, start, end);
    }

    private List<T> getObjects() {
        List<T> objects = new ArrayList<>();
        Editable editable = getText();
        if (editable != null) {
            // Each token adds its object, so with duplicates allowed the same object can appear
            // more than once.
            for (TokenSpan span : editable.getSpans(0, editable.length(), TokenSpan.class)) {
                objects.add(span.token);
            }
        }
        return objects;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected CharSequence convertSelectionToString(Object selectedObject) {
        this.selectedObject = (T) selectedObject;
        // A null selection gives an empty string and leaves selectedObject null, so replaceText
        // only erases the typed fragment.
        return selectedObject == null ? "" : selectedObject.toString();
    }

    @Override
    protected void replaceText(CharSequence text) {
        clearComposingText();
        // Taken and cleared first, so a remembered object serves only one replacement, even when
        // this method returns early.
        T object = selectedObject;
        selectedObject = null;
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        int end = getSelectionEnd();
        int start = tokenizer.findTokenStart(editable, end);
        // With no object, or with a duplicate while duplicates are off, the typed fragment is
        // erased rather than left as plain text. contains relies on the objects' equals.
        if (object == null || (!allowDuplicates && getObjects().contains(object))) {
            editable.replace(start, end, "");
            return;
        }
        // getViewForObject builds the view for this token, and the span keeps it for every later
        // measure and draw.
        CharSequence tokenText = tokenizer.terminateToken(text);
        editable.replace(start, end, tokenText);
        // The separator's trailing space stays outside the span, so typing continues after it.
        editable.setSpan(new TokenSpan(object, getViewForObject(object)), start, start + tokenText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Done or Enter turns the typed text into a token when defaultObject gives one.
     */
    @Override
    public void onEditorAction(int actionCode) {
        // Done completes the typed text before the default action runs, so the token already
        // exists when the action is handled.
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            completeTypedText();
        }
        super.onEditorAction(actionCode);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Enter only completes while no suggestion list is showing, so it does not compete with a
        // suggestion chosen from the open list.
        if (keyCode == KeyEvent.KEYCODE_ENTER && !isPopupShowing()) {
            completeTypedText();
        }
        return super.onKeyUp(keyCode, event);
    }

    private void completeTypedText() {
        String typed = currentCompletionText();
        // Blank or whitespace-only text never becomes a token.
        if (typed.trim().length() == 0) {
            return;
        }
        T object = defaultObject(typed);
        if (object != null) {
            selectedObject = object;
            // Goes through the same two steps as a picked suggestion, so the duplicate check and
            // span creation apply in the same way.
            replaceText(convertSelectionToString(object));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tokenClickStyle == TokenClickStyle.Delete && event.getAction() == MotionEvent.ACTION_UP && getText() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            Editable editable = getText();
            TokenSpan[] spans = editable.getSpans(offset, offset, TokenSpan.class);
            if (spans.length > 0) {
                // The bounds are read before removeSpan, because the span's start and end can no
                // longer be looked up once it is removed.
                int start = editable.getSpanStart(spans[0]);
                int end = editable.getSpanEnd(spans[0]);
                editable.removeSpan(spans[0]);
                // The separator's space after the token goes with it.
                editable.delete(start, Math.min(editable.length(), end + 1));
                // Returning true keeps the tap from also reaching the default text handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Applies only while collapsing is allowed; otherwise the limit set by
        // allowCollapse(false) stays.
        if (allowCollapse) {
            setMaxLines(focused ? Integer.MAX_VALUE : 1);
        }
    }

    /**
     * Draws a token's view in place of its text.
     */
    private class TokenSpan extends ReplacementSpan {

        /**
         * The object that getObjects reads back and that the duplicate check compares.
         */
        private final T token;
        private final View view;

        TokenSpan(T token, View view) {
            this.token = token;
            this.view = view;
        }

        private void prepareView() {
            // Tokens are measured against the field's inner width, so a wide token view is limited
            // to it. Before the field is laid out that width is 0, and the view takes its natural
            // size.
            int maxWidth = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
            int widthSpec = maxWidth > 0 ? MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The view is measured again on every call, so a change in the field's width reaches
            // the token at the next text layout.
            prepareView();
            if (fm != null) {
                // The line grows to the token's height, split around the baseline.
                int height = view.getMeasuredHeight();
                // For example, an ascent of −20 and a descent of 5 give 25. A 35-pixel view needs
                // 10 more, so the descent becomes 10 and the ascent −25.
                int need = height - (fm.descent - fm.ascent);
                if (need > 0) {
                    fm.descent += need / 2;
                    fm.ascent -= need - need / 2;
                    fm.bottom = fm.descent;
                    fm.top = fm.ascent;
                }
            }
            return view.getMeasuredWidth();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            prepareView();
            canvas.save();
            // Centres the view vertically in the line; x is where the span's text would start.
            canvas.translate(x, top + (bottom - top - view.getMeasuredHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
    }
}

/*
 * Immutable holder for a text row's content and styling, filled by one constructor call and read
 * back through getters by the code that binds it to a view.
 */
package com.evvovel.common.adapter.model.text;

import android.graphics.Typeface;
import android.view.View;

/**
 * What a text row shows: the text with its font, gravity, colour and size (size in sizeUnit, a
 * TypedValue unit such as COMPLEX_UNIT_SP), the padding in pixels, and an optional click
 * listener, set on the text alone when clickWrap is true and on the whole row otherwise.
 */
public class TextValue {
    /**
     * A CharSequence rather than a String, so styled text with spans can be stored.
     */
    private final CharSequence text;
    private final Typeface typeface;
    private final int gravity;
    private final int textColor;
    /**
     * The paddings are stored separately in the constructor's order: left, right, top, bottom.
     * That differs from the left, top, right, bottom order of View.setPadding.
     */
    private final int paddingLeft;
    private final int paddingRight;
    private final int paddingTop;
    private final int paddingBottom;
    /**
     * May be null for a row without a click action; clickWrap only chooses which view receives it.
     */
    private final View.OnClickListener onClickListener;
    private final boolean clickWrap;
    /**
     * Read together with sizeUnit: size 14 with COMPLEX_UNIT_SP means 14 scaled pixels.
     */
    private final float size;
    private final int sizeUnit;

    /**
     * Parameters follow the field order, with padding given as left, right, top, bottom.
     */
    public TextValue(CharSequence text, Typeface typeface, int gravity, int textColor,
                     int paddingLeft, int paddingRight, int paddingTop, int paddingBottom,
                     View.OnClickListener onClickListener, boolean clickWrap, float size, int sizeUnit) {
        this.text = text;
        this.typeface = typeface;
        this.gravity = gravity;
        this.textColor = textColor;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.onClickListener = onClickListener;
        this.clickWrap = clickWrap;
        this.size = size;
        this.sizeUnit = sizeUnit;
    }

    public CharSequence getText() {
        return text;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getGravity() {
        return gravity;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public boolean isClickWrap() {
        return clickWrap;
    }

    public float getSize() {
        return size;
    }

    public int getSizeUnit() {
        return sizeUnit;
    }
}

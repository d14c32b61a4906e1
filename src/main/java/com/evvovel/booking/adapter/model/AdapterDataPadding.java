/*
 * A PADDING element whose value is a Double size, plus a horizontal flag and a scaled flag. The
 * Integer and Double overloads convert to Double and chain down to the three-argument constructor,
 * which fixes type and key. Horizontal defaults to false and scaled to true.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataPadding extends AdapterDataGenericElementWithValue<Double> {

    private boolean horizontal;
    /**
     * The initializer runs inside the constructor that calls super, so the assignment in the
     * (boolean, Double) constructor, made after this(...) returns, is what sticks.
     */
    private boolean scaled = true;
    /**
     * Named int sizes callers can pass to the Integer constructors; for example new
     * AdapterDataPadding(PADDING_SMALL) stores 28.0.
     */
    public final static int PADDING_LOGIN_SIGNUP = 26;
    public final static int PADDING_HORIZONTAL_SMALL = 10;
    public final static int PADDING_STATUS_BAR_LOGO = 58;
    public final static int PADDING_20 = 20;
    public final static int PADDING_SMALL = 28;
    public final static int PADDING_HORIZONTAL_BIG = 35;
    public final static int PADDING_BIG = 50;
    public final static int PADDING_LISTING_OVERLAY = 6;
    public final static int PADDING_LISTING_OVERLAY_NO_TREAT = 40;

    private static String mKey = "PADDING";

    /**
     * Integer overloads unbox with doubleValue, so a null Integer throws NullPointerException.
     */
    public AdapterDataPadding(Integer value) {
        this(value.doubleValue());
    }

    public AdapterDataPadding(Double value) {
        this(value, false);
    }

    /**
     * Always non-horizontal; this is the only overload that can turn scaling off.
     */
    public AdapterDataPadding(boolean scaled, Double value) {
        this(value, false);
        this.scaled = scaled;
    }

    public AdapterDataPadding(Double value, boolean horizontal) {
        this(value, horizontal, null);
    }

    public AdapterDataPadding(Integer value, boolean horizontal) {
        this(value.doubleValue(), horizontal, null);
    }

    public AdapterDataPadding(Double value, boolean horizontal, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action) {
        super(AdapterDataElementType.PADDING, _action, mKey, value);
        this.horizontal = horizontal;
    }

    public AdapterDataPadding(Double value, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action) {
        this(value, false, _action);
    }

    public AdapterDataPadding(Integer value, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action) {
        this(value.doubleValue(), false, _action);
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public boolean isScaled() {
        return scaled;
    }
}

/*
 * List element describing a spacer row, with its size as a Double value plus flags for
 * orientation, dp scaling and background. Every constructor chains to the (Double, boolean) one,
 * so the defaults are scaled with a transparent background. Only the (Double, boolean) and
 * (Integer, boolean) forms can make it horizontal.
 */
package com.evvovel.common.adapter.model;

import com.evvovel.common.adapter.UalaADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataPadding extends AdapterDataGenericElementWithValue<Double> {

    private boolean scaled = true;
    private int background = android.R.color.transparent;
    private boolean horizontal;

    public AdapterDataPadding(Double value, boolean horizontal) {
        // Tags the element with the PADDING type so ViewHolderPadding renders it.
        super(AdapterDataElementClass.addADET(UalaADET.PADDING.getAdet()), value);
        this.horizontal = horizontal;
    }

    /**
     * Integer values are unboxed and widened, so a null Integer throws NullPointerException.
     */
    public AdapterDataPadding(Integer value, boolean horizontal) {
        this(Double.valueOf(value), horizontal);
    }

    public AdapterDataPadding(Integer value, int background) {
        this(Double.valueOf(value), false);
        this.background = background;
    }

    public AdapterDataPadding(Integer value) {
        this(Double.valueOf(value), false);
    }

    public AdapterDataPadding(Double value) {
        this(value, false);
    }

    /**
     * This is the only constructor that can turn dp scaling off.
     */
    public AdapterDataPadding(boolean scaled, Double value) {
        this(value, false);
        this.scaled = scaled;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public boolean isScaled() {
        return scaled;
    }

    public int getBackground() {
        return background;
    }
}

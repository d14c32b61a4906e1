/*
 * Adapter element for the DYNAMIC_PADDING type of BookingADET. It pairs a MutableLiveData<Double>
 * with two settings fixed at construction: a background colour int and whether the padding is
 * horizontal. The LiveData can change after the element is built, but the two settings cannot.
 */
package com.evvovel.booking.androidx.adapter.model;

import androidx.lifecycle.MutableLiveData;

import com.evvovel.booking.androidx.adapter.BookingADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataDynamicPadding extends AdapterDataGenericElementWithValue<MutableLiveData<Double>> {
  private final int background;
  private final boolean horizontal;
  public AdapterDataDynamicPadding(MutableLiveData<Double> value, int color, boolean horizontalPadding) {
    super(AdapterDataElementClass.addADET(BookingADET.DYNAMIC_PADDING.getAdet()), value);
    this.background = color;
    this.horizontal = horizontalPadding;
  }

  public boolean isHorizontal() {
    return horizontal;
  }

  public int getBackground() {
    return background;
  }
}

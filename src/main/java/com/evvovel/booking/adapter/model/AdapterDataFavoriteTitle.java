/*
 * Row model marked with the FAVORITE_TITLE type, carrying no data.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataFavoriteTitle extends AdapterDataGenericElement {
  public AdapterDataFavoriteTitle() {
    super(AdapterDataElementType.FAVORITE_TITLE);
  }
}

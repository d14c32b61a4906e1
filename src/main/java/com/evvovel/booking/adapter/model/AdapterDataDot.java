/*
 * Row model marked with the DOT element type, carrying no data.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataDot extends AdapterDataGenericElement {
  public AdapterDataDot() {
    super(AdapterDataElementType.DOT);
  }
}

/*
 * Adapter element for the CART_ITEM_RECAP type of BookingRecapADET; it holds an ecommerce Item
 * from the REST client model as its value, unconverted, for the cart recap row.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;
import com.evvovel.booking.net.RESTClient.model.ecommerce.Item;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataCartItemRecap extends AdapterDataGenericElementWithValue<Item> {
  public AdapterDataCartItemRecap(Item value) {
    super(AdapterDataElementClass.addADET(BookingRecapADET.CART_ITEM_RECAP.getAdet()), value);
  }
}

/*
 * Wraps an Item as a list element whose type comes from UalaAuthEcommerceADET.CART_ITEM rather
 * than from the UalaAuthADET constants used by its neighbours.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthEcommerceADET;
import com.evvovel.booking.net.RESTClient.model.ecommerce.Item;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataCartItem extends AdapterDataGenericElementWithValue<Item> {
    public AdapterDataCartItem(Item item) {
        // The item is passed through unchanged as the value.
        super(AdapterDataElementClass.addADET(UalaAuthEcommerceADET.CART_ITEM.getAdet()), item);
    }
}

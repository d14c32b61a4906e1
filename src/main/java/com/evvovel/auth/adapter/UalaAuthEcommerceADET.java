/*
 * Lists the ecommerce list element types in three groups: orders, cart detail (item, shipping
 * option recap, subtotal, total) and order detail info. Each constant wraps an
 * IAdapterDataElementType. That type reports the constant's own name and builds the matching
 * view-holder factory. Adapter code reaches the wrapped type through getAdet.
 */
package com.evvovel.auth.adapter;

import com.evvovel.auth.adapter.factory.CartItemFactory;
import com.evvovel.auth.adapter.factory.OrderDetailInfoFactory;
import com.evvovel.auth.adapter.factory.OrdersFactory;
import com.evvovel.auth.adapter.factory.ShippingOptionFactory;
import com.evvovel.auth.adapter.factory.SubtotalFactory;
import com.evvovel.auth.adapter.factory.TotalFactory;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.model.IAdapterDataElementType;

public enum UalaAuthEcommerceADET {
    ORDERS(new IAdapterDataElementType() {
        @Override
        public String getName() {
            // ORDERS.name() inside the anonymous class is evaluated only when getName is called,
            // after the enum is initialised, so the self-reference is valid. It returns "ORDERS".
            // Every other constant uses the same pattern.
            return ORDERS.name();
        }

        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            // A new factory instance is built on each call; none is cached.
            return new OrdersFactory();
        }
    }),


    //region Cart detail

    CART_ITEM(new IAdapterDataElementType() {
        @Override
        public String getName() {
            return CART_ITEM.name();
        }

        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new CartItemFactory();
        }
    }),
    /**
     * Its getName returns the full name "SHIPPING_OPTION_RECAP", but its factory is
     * ShippingOptionFactory.
     */
    SHIPPING_OPTION_RECAP(new IAdapterDataElementType() {
        @Override
        public String getName() {
            return SHIPPING_OPTION_RECAP.name();
        }

        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new ShippingOptionFactory();
        }
    }),
    SUBTOTAL(new IAdapterDataElementType() {
        @Override
        public String getName() {
            return SUBTOTAL.name();
        }

        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SubtotalFactory();
        }
    }),

    TOTAL(new IAdapterDataElementType() {
        @Override
        public String getName() {
            return TOTAL.name();
        }

        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new TotalFactory();
        }
    }),

    //endregion

    //region Order Detail

    ORDER_DETAIL_INFO(new IAdapterDataElementType() {
        @Override
        public String getName() {
            return ORDER_DETAIL_INFO.name();
        }

        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new OrderDetailInfoFactory();
        }
    });







    //endregion

    private IAdapterDataElementType adet;

    /**
     * Called once per constant with its anonymous element type. The field is not reassigned after
     * that.
     */
    UalaAuthEcommerceADET(IAdapterDataElementType adet) {
        this.adet = adet;
    }

    public IAdapterDataElementType getAdet() {
        return adet;
    }

}

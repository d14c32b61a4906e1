/*
 * Lists the list element types of this module, each wrapping a descriptor whose factory builds the
 * matching view holder and whose name identifies the type.
 */
package com.evvovel.common.adapter;

import com.evvovel.common.adapter.factory.PaddingFactory;
import com.evvovel.common.adapter.factory.TextFactory;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.model.IAdapterDataElementType;

public enum UalaADET {
    /**
     * getFactory makes a new factory on each call; PADDING rows are built by PaddingFactory and
     * TEXT rows by TextFactory.
     */
    PADDING(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new PaddingFactory();
        }

        @Override
        public String getName() {
            return "PADDING";
        }
    }),
    TEXT(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new TextFactory();
        }

        @Override
        public String getName() {
            return "TEXT";
        }
    });

    private IAdapterDataElementType adet;

    UalaADET(IAdapterDataElementType adet) {
        this.adet = adet;
    }

    /**
     * Model classes pass this descriptor to AdapterDataElementClass.addADET when they are built.
     */
    public IAdapterDataElementType getAdet() {
        return adet;
    }
}

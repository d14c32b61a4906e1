/*
 * List element whose value is a nested list of other generic elements, tagged with the id that
 * addADET returns for the HORIZONTAL_RECYCLER_VIEW code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

import java.util.List;

public class AdapterDataHorizontalRecyclerView
        extends AdapterDataGenericElementWithValue<List<AdapterDataGenericElement>> {

    /**
     * The list reference goes to the superclass as given: this constructor makes no copy and no
     * null or empty check, so an empty list is accepted.
     */
    public AdapterDataHorizontalRecyclerView(List<AdapterDataGenericElement> data) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.HORIZONTAL_RECYCLER_VIEW.getAdet()), data);
    }
}

/*
 * Wraps a SelectionValue as a list element, tagged with the type id that addADET returns for the
 * SELECTION code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.SelectionValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSelection
		extends AdapterDataGenericElementWithValue<SelectionValue> {

	/**
	 * Passes the freshly computed id and the unchanged value to the superclass.
	 */
	public AdapterDataSelection(SelectionValue data) {
		super(AdapterDataElementClass.addADET(UalaAuthADET.SELECTION.getAdet()), data);
	}
}

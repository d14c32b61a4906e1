/*
 * Wraps a TextActiveValue as a list element, tagged with the type id that addADET returns for the
 * SIGNUP_BLACK_CENTERED_TEXT code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.TextActiveValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSignupBlackCenteredText
		extends AdapterDataGenericElementWithValue<TextActiveValue> {

	/**
	 * Several elements share TextActiveValue, so this id alone distinguishes the black centered
	 * variant.
	 */
	public AdapterDataSignupBlackCenteredText(TextActiveValue data) {
		super(AdapterDataElementClass.addADET(UalaAuthADET.SIGNUP_BLACK_CENTERED_TEXT.getAdet()), data);
	}
}

/*
 * Wraps a TextActiveValue as a list element, tagged with the type id that addADET returns for the
 * SIGNUP_GREY_UNDERLINED_TEXT code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.TextActiveValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSignupGreyUnderlinedText
		extends AdapterDataGenericElementWithValue<TextActiveValue> {

	/**
	 * Shares its value class with the plain grey text element, so the id alone separates the two.
	 */
	public AdapterDataSignupGreyUnderlinedText(TextActiveValue data) {
		super(AdapterDataElementClass.addADET(UalaAuthADET.SIGNUP_GREY_UNDERLINED_TEXT.getAdet()), data);
	}
}

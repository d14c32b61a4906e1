/*
 * Wraps a SignupNewTosSmallMultipleValue as a list element, tagged with the type id that addADET
 * returns for the SIGNUP_NEW_TOS_SMALL_MULTIPLE code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.SignupNewTosSmallMultipleValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSignupNewTosSmallMultiple
		extends AdapterDataGenericElementWithValue<SignupNewTosSmallMultipleValue> {

	/**
	 * The value is forwarded as given, with no null check, together with the id just computed.
	 */
	public AdapterDataSignupNewTosSmallMultiple(SignupNewTosSmallMultipleValue data) {
		super(AdapterDataElementClass.addADET(UalaAuthADET.SIGNUP_NEW_TOS_SMALL_MULTIPLE.getAdet()), data);
	}
}

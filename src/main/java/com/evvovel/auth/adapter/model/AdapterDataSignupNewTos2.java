/*
 * Wraps a SignupNewTos2Value as a list element, tagged with the type id that addADET returns for
 * the SIGNUP_NEW_TOS_2 code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.SignupNewTos2Value;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSignupNewTos2
		extends AdapterDataGenericElementWithValue<SignupNewTos2Value> {

	/**
	 * Computes the id, then hands it with the unchanged value to the superclass.
	 */
	public AdapterDataSignupNewTos2(SignupNewTos2Value data) {
		super(AdapterDataElementClass.addADET(UalaAuthADET.SIGNUP_NEW_TOS_2.getAdet()), data);
	}
}

/*
 * Wraps a ConsentValue as a list element; the public constructor uses the SIGNUP_CONSENT id, while
 * a package-private one accepts any id for variants.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.ConsentValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSignupConsent
		extends AdapterDataGenericElementWithValue<ConsentValue> {

	/**
	 * Package-private so that same-package subclasses such as AdapterDataSignupConsentRight can
	 * reuse this class with a different type id.
	 */
	AdapterDataSignupConsent(int adet, ConsentValue data) {
		super(adet, data);
	}

	/**
	 * Resolves the default consent id and delegates to the id-taking constructor.
	 */
	public AdapterDataSignupConsent(ConsentValue data) {
		this(AdapterDataElementClass.addADET(UalaAuthADET.SIGNUP_CONSENT.getAdet()), data);
	}
}

/*
 * Consent element that reuses AdapterDataSignupConsent unchanged but is tagged with the
 * SIGNUP_CONSENT_RIGHT id.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.ConsentValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;

public class AdapterDataSignupConsentRight
		extends AdapterDataSignupConsent {

	/**
	 * Reaches the parent's package-private constructor, which only works because both classes
	 * share a package.
	 */
	public AdapterDataSignupConsentRight(ConsentValue data) {
		super(AdapterDataElementClass.addADET(UalaAuthADET.SIGNUP_CONSENT_RIGHT.getAdet()), data);
	}
}

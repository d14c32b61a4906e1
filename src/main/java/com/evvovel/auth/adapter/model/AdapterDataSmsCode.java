/*
 * Wraps an SmsCodeValue as a list element, tagged with the type id that addADET returns for the
 * SMS_CODE code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.SmsCodeValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSmsCode
		extends AdapterDataGenericElementWithValue<SmsCodeValue> {

	/**
	 * Passes the freshly computed id and the unchanged value to the superclass.
	 */
	public AdapterDataSmsCode(SmsCodeValue data) {
		super(AdapterDataElementClass.addADET(UalaAuthADET.SMS_CODE.getAdet()), data);
	}
}

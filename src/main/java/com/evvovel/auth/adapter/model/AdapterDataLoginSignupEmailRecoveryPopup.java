/*
 * Wraps an ActiveValue as a list element, tagged with the id that addADET returns for the
 * LOGIN_SIGNUP_EMAIL_RECOVERY_POPUP code.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.ActiveValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataLoginSignupEmailRecoveryPopup
        extends AdapterDataGenericElementWithValue<ActiveValue> {

    /**
     * Only the id ties this element to its type, because other elements may share the ActiveValue
     * value class.
     */
    public AdapterDataLoginSignupEmailRecoveryPopup(ActiveValue data) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.LOGIN_SIGNUP_EMAIL_RECOVERY_POPUP.getAdet()), data);
    }
}

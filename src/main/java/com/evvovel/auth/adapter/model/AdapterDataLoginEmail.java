/*
 * List element whose value is a click listener rather than a data object, tagged with the id that
 * addADET returns for the LOGIN_EMAIL code.
 */
package com.evvovel.auth.adapter.model;

import android.view.View;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataLoginEmail
        extends AdapterDataGenericElementWithValue<View.OnClickListener> {

    private static String mKey = "LOGIN_EMAIL";

    /**
     * The listener becomes the element's value unchanged; a null listener is not rejected here.
     */
    public AdapterDataLoginEmail(View.OnClickListener onClickListener) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.LOGIN_EMAIL.getAdet()), onClickListener);
    }
}

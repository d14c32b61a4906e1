/*
 * Pairs a nullable click listener with the element class that AdapterDataElementClass.addADET
 * returns for UalaAuthADET.ACCOUNT_DELETE.
 */
package com.evvovel.auth.adapter.model;

import android.view.View;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAccountDelete extends AdapterDataGenericElementWithValue<View.OnClickListener> {

    /**
     * A null listener is passed to the superclass as it is.
     */
    public AdapterDataAccountDelete(@Nullable View.OnClickListener value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.ACCOUNT_DELETE.getAdet()), value);
    }
}

/*
 * Bundles an existing edit text element with a gender LiveData and two toggle listeners into one
 * list element typed by EDIT_TEXT_WITH_GENDER. The nested AdapterDataEditText keeps its own
 * EDIT_TEXT type and value. The renderer reads the parts through the getters, observes gender for
 * changes and wires the male and female listeners to the toggles. All four fields are final and
 * stored without null checks.
 */
package com.evvovel.auth.adapter.model;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.evvovel.auth.adapter.UalaAuthADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class AdapterDataEditTextAndGender extends AdapterDataGenericElement {

    private final AdapterDataEditText adapterDataEditText;
    private final LiveData<String> gender;
    private final View.OnClickListener maleToggle;
    private final View.OnClickListener femaleToggle;

    public AdapterDataEditTextAndGender(AdapterDataEditText adapterDataEditText, LiveData<String> gender, View.OnClickListener maleToggle, View.OnClickListener femaleToggle) {
        // The element type is EDIT_TEXT_WITH_GENDER, whatever type the nested edit text element
        // was built with.
        super(AdapterDataElementClass.addADET(UalaAuthADET.EDIT_TEXT_WITH_GENDER.getAdet()));
        this.adapterDataEditText = adapterDataEditText;
        this.gender = gender;
        this.maleToggle = maleToggle;
        this.femaleToggle = femaleToggle;
    }

    public AdapterDataEditText getAdapterDataEditText() {
        return adapterDataEditText;
    }

    /**
     * It returns the LiveData itself, so observers see later updates without this element being
     * rebuilt.
     */
    public LiveData<String> getGender() {
        return gender;
    }

    public View.OnClickListener getMaleToggle() {
        return maleToggle;
    }

    public View.OnClickListener getFemaleToggle() {
        return femaleToggle;
    }

}

/*
 * Holds a pair of a string and a Boolean as a selection element, plus a listener for changes to
 * the Boolean. The element's key comes from the caller's groupId.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.AdapterDataValueChangeListener;
import com.evvovel.booking.adapter.utils.TwoValues;

public class AdapterProfilationSelection extends AdapterDataGenericElementWithValue<TwoValues<String, Boolean>> {

    private AdapterDataValueChangeListener<Boolean> changeListener;

    public AdapterProfilationSelection(
            String groupId,
            TwoValues<String, Boolean> value,
            AdapterDataValueChangeListener<Boolean> changeListener) {

        // The key here is not a fixed constant but the groupId argument, so selections that share
        // a groupId share a key.
        super(AdapterDataElementType.PROFILATION_SELECT, groupId, value);
        this.changeListener = changeListener;
    }

    public AdapterDataValueChangeListener<Boolean> getChangeListener() {
        return changeListener;
    }
}
